/*
 * Wraps the hot news list; each item reuses InformationBean's fields through the AdviceListBean
 * subclass.
 */
package cn.ym.melmerex.request.bean.homepage;

import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;

import java.util.List;

/**
 * 热门资讯列表
 */
public class HotNewsBean {
    private List<AdviceListBean> adviceList;

    public List<AdviceListBean> getAdviceList() {
        return adviceList;
    }

    /**
     * 一条资讯，字段与InformationBean相同
     */
    public static class AdviceListBean extends InformationBean {

        /**
         * Fills the inherited fields through InformationBean's setters in parameter order; as the
         * only constructor, it means no AdviceListBean can be created without arguments.
         */
        public AdviceListBean(String newsId, String newsTitle, String newsContent, String newsUrl, String onlineTime, String newsShareUrl, String newsPic) {
            setNewsId(newsId);
            setNewsTitle(newsTitle);
            setNewsContent(newsContent);
            setNewsUrl(newsUrl);
            setOnlineTime(onlineTime);
            setNewsShareUrl(newsShareUrl);
            setNewsPic(newsPic);
        }
    }
}
