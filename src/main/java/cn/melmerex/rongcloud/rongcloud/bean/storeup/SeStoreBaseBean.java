/*
 * Declares an empty class with no members, so its instances hold no state.
 */
package cn.melmerex.rongcloud.rongcloud.bean.storeup;

public class SeStoreBaseBean {
}
