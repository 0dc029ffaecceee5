package cn.ym.melmerex.request.bean.homepage;

import java.util.List;

/**
 * 热门资讯列表
 */
public class HotNewsBean {
    private List<AdviceListBean> adviceList;

    public List<AdviceListBean> getAdviceList() {
        return adviceList;
    }

    public static class AdviceListBean {
        private String newsId;
        private String newsPic;
        private String newsTitle;
        private String newsContent;
        private String newsUrl;
        private String onlineTime;
        private String newsShareUrl;

        public AdviceListBean(String newsId, String newsTitle, String newsContent, String newsUrl, String onlineTime, String newsShareUrl, String newsPic) {
            this.newsId = newsId;
            this.newsTitle = newsTitle;
            this.newsContent = newsContent;
            this.newsUrl = newsUrl;
            this.onlineTime = onlineTime;
            this.newsShareUrl = newsShareUrl;
            this.newsPic = newsPic;
        }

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
    }
}
