/*
 * Holds the content of a share: title, description text, link and an int icon value, all set
 * through plain setters with no checks. It is Serializable, so it can travel as an Intent or
 * Bundle extra.
 */
package cn.wq.baseActivity.bean;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、链接、图标
 */
public class ShareBean implements Serializable {

    private String title;
    private String content;
    private String url;
    private int shareIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }
}
