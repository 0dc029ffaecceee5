/*
 * The favorited flag is held as a String, not a boolean, and stays null until filled.
 */
package cn.ym.melmerex.request.bean.storeup;

/**
 * 是否已收藏
 */
public class SeIsCollectedBean {
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }
}
