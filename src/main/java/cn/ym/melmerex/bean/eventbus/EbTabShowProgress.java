/*
 * Carries no data; the type of an instance is the whole message.
 */
package cn.ym.melmerex.bean.eventbus;

public class EbTabShowProgress {


    public EbTabShowProgress() {
    }

}
