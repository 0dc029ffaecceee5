/*
 * Read-only content for a WeChat invitation to the family group, with title, description and link.
 */
package cn.ym.melmerex.request.bean.homegroup;

/**
 * 微信邀请家庭成员的分享内容
 */
public class SeWxInviteBean {
    private String title;
    private String content;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
