/*
 * Empty marker class with no members; its type alone carries meaning.
 */
package cn.ym.melmerex.bean.eventbus;

public class EbUserShimingSuccess {
}
