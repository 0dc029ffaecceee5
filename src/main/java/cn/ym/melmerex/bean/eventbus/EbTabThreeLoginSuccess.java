/*
 * Field-less marker class; only its type distinguishes it from other messages.
 */
package cn.ym.melmerex.bean.eventbus;

public class EbTabThreeLoginSuccess {


    public EbTabThreeLoginSuccess() {
    }

}
