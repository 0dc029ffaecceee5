/*
 * Wraps one boolean flag supplied at construction and read through isShouldIntercept; there is no
 * setter.
 */
package cn.ym.melmerex.bean.eventbus;

public class EbYmWenDaView {
    boolean shouldIntercept;

    public EbYmWenDaView(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    public boolean isShouldIntercept() {
        return shouldIntercept;
    }
}
