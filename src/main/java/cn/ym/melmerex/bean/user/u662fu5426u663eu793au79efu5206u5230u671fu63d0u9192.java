/*
 * Holds two string flags, editInfoStatus and scoreShow, filled from a response shaped like the
 * sample JSON in the class comment.
 */
package cn.ym.melmerex.bean.user;

public class u662fu5426u663eu793au79efu5206u5230u671fu63d0u9192 {


    /**
     * editInfoStatus : 0
     * scoreShow : false
     * {"success":true,"code":200,"msg":"请求成功","data":{"editInfoStatus":"0","scoreShow":"true"},"pageUrl":"","isTry":false}
     */

    private String editInfoStatus;   //0没有编辑过  1 编辑过
    /**
     * Kept as text, as the sample shows, so callers compare it with the string true rather than
     * reading a boolean.
     */
    private String scoreShow;   // true


    public String getEditInfoStatus() {
        return editInfoStatus;
    }

    public void setEditInfoStatus(String editInfoStatus) {
        this.editInfoStatus = editInfoStatus;
    }

    public String getScoreShow() {
        return scoreShow;
    }

    public void setScoreShow(String scoreShow) {
        this.scoreShow = scoreShow;
    }
}
