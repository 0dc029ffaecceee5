/*
 * Requests a page of news items for a country. The constructor stores countryId, the paging values
 * and a title, getMapParam copies them into a new map under the same four names, and getUrl
 * appends /appspecial/adviceMoreList to the inherited url. The response type is HotNewsBean.
 */
package cn.ym.melmerex.request.homepage.hotnewsActivity;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HotNewsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(热移民资讯)获取更多资讯
 */
public class ApiRequestForHotNews extends BaseSeHttpPostRequest<HotNewsBean> {

        private String countryId;
        private String pageNum;
        private String numPerPage;
        /**
         * title is sent as given. Because HashMap stores null values, a null title still produces
         * a "title" key in the map.
         */
        private String title;

        public ApiRequestForHotNews(Context context, String countryId, String pageNum, String numPerPage, String title) {
                super(context);
                this.countryId = countryId;
                this.pageNum = pageNum;
                this.numPerPage = numPerPage;
                this.title = title;
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                map.put("countryId", this.countryId);
                map.put("pageNum", this.pageNum);
                map.put("numPerPage", this.numPerPage);
                map.put("title", this.title);

                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/appspecial/adviceMoreList";
        }

        @Override
        protected String apiName() {
                return "(热门活动)获取更多资讯";
        }

}
