/*
 * Holds the invite data for the current user. There is no setter or constructor here, so the
 * fields can only be filled reflectively, as JSON parsing does. Only the share text and links have
 * getters.
 */
package cn.ym.melmerex.request.bean.mine;

/**
 * 我的邀请
 */
public class SeMyInviteBean {
    private String userId;
    private String inviteCode;
    private String inviteCount;
    private String title;
    private String content;
    private String url;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
