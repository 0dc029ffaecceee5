/*
 * Submits a sign-up for an activity. The constructor copies the phone number, activity id, user
 * id, user name and userCount into fields. getMapParam puts them into a new map under keys
 * matching the field names, and getUrl appends /appspecial/addactivity to the inherited url.
 */
package cn.ym.melmerex.request.homepage.hotactivity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(热门活动)报名提交，类似活动通知
 */
public class ApiRequestForSignUo extends BaseSeHttpPostRequest {

        private String phoneNo;
        private String activityId;
        private String userId;
        private String userName;
        /**
         * userCount is a string like the other values and is neither parsed nor range-checked
         * here, so "0" or a negative count passes through unchanged.
         */
        private String userCount;

        public ApiRequestForSignUo(Context context, String phoneNo, String activityId, String userId, String userName, String userCount) {
                super(context);
                this.phoneNo = phoneNo;
                this.activityId = activityId;
                this.userId = userId;
                this.userName = userName;
                this.userCount = userCount;
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                map.put("phoneNo", this.phoneNo);
                map.put("activityId", this.activityId);
                map.put("userId", this.userId);
                map.put("userName", this.userName);
                map.put("userCount", this.userCount);

                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/appspecial/addactivity";
        }

        @Override
        protected String apiName() {
                return "(热门活动)报名提交，类似活动通知";
        }

}
