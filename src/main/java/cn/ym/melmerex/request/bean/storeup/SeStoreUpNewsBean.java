/*
 * A favorited news item that also implements ISwWebBean, so the shared web-page code can open and
 * share it. There is no setter or constructor, so the fields arrive only by reflective population.
 * The interface methods map onto these fields: newsTitle serves as both the page title and the
 * share title, newsUrl is the page to open, newsShareUrl is the link to share, and newsContent is
 * the share text.
 */
package cn.ym.melmerex.request.bean.storeup;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

/**
 * 收藏的资讯
 */
public class SeStoreUpNewsBean implements ISwWebBean {
    private String newsId;
    private String newsPic;
    private String newsTitle;
    private String newsContent;
    private String newsUrl;
    private String onlineTime;
    private String newsShareUrl;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        // Always reports the latest-news module, whatever the field values are.
        return YmAppModuleTypeEnum.最新资讯;
    }

    @Override
    public String getSwWebTitle() {
        return newsTitle;
    }

    @Override
    public String getSwWebUrl() {
        return newsUrl;
    }

    @Override
    public String getSwWebShareTitle() {
        return newsTitle;
    }

    @Override
    public String getSwWebShareUrl() {
        // Sharing uses the separate share link, while getSwWebUrl opens newsUrl.
        return newsShareUrl;
    }

    @Override
    public String getSwWebShareContent() {
        return newsContent;
    }

    @Override
    public String getSwWebId() {
        // newsId doubles as the web id.
        return newsId;
    }
}
