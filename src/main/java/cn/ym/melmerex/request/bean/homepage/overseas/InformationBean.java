/*
 * Holds one news item's fields as plain strings and exposes them through the ISwWebBean getters.
 * Code that only knows ISwWebBean can read the item's id, links, title and text without knowing
 * this class. Each interface getter forwards to a plain getter, so a value set through a setter
 * shows up through both paths at once.
 */
package cn.ym.melmerex.request.bean.homepage.overseas;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

public class InformationBean implements ISwWebBean {

    /**
     * Fields start null, and the setters store whatever they are given without null or format
     * checks.
     */
    private String newsId;
    private String onlineTime;
    private String newsPic;
    private String newsTitle;
    private String newsContent;
    private String newsUrl;
    private String newsShareUrl;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    public void setNewsShareUrl(String newsShareUrl) {
        this.newsShareUrl = newsShareUrl;
    }

    /**
     * getSwWebShareTitle and getSwWebTitle both return newsTitle, so one title serves the page and
     * the share, while newsUrl and newsShareUrl stay separate.
     */
    @Override
    public String getSwWebId() {
        return getNewsId();
    }

    @Override
    public String getSwWebShareUrl() {
        return getNewsShareUrl();
    }

    @Override
    public String getSwWebShareTitle() {
        return getNewsTitle();
    }

    @Override
    public String getSwWebShareContent() {
        return getNewsContent();
    }

    @Override
    public String getSwWebUrl() {
        return getNewsUrl();
    }

    @Override
    public String getSwWebTitle() {
        return getNewsTitle();
    }

    /**
     * Returns the same constant, YmAppModuleTypeEnum.最新资讯, for every instance, whatever the fields
     * hold.
     */
    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        return YmAppModuleTypeEnum.最新资讯;
    }
}
