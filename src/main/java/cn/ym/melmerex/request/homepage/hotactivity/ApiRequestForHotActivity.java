/*
 * Requests one page of the activity list for a user. The constructor stores the user id and paging
 * values, getMapParam places them under userId, pageNum and numPerPage, and getUrl appends
 * /appspecial/activityMoreList to the inherited url. HotActivityBean is the response type declared
 * to the base class.
 */
package cn.ym.melmerex.request.homepage.hotactivity;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HotActivityBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(热门活动)获取更多活动
 */
public class ApiRequestForHotActivity extends BaseSeHttpPostRequest<HotActivityBean> {

        private String userId;
        /**
         * Paging values are kept as strings and passed through without parsing, so page "2" with
         * "10" per page is sent exactly as that text.
         */
        private String pageNum;
        private String numPerPage;

        public ApiRequestForHotActivity(Context context, String userId, String pageNum, String numPerPage) {
                super(context);
                this.userId = userId;
                this.pageNum = pageNum;
                this.numPerPage = numPerPage;
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", this.userId);
                map.put("pageNum", this.pageNum);
                map.put("numPerPage", this.numPerPage);

                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/appspecial/activityMoreList";
        }

        @Override
        protected String apiName() {
                return "(热门活动)获取更多活动";
        }

}
