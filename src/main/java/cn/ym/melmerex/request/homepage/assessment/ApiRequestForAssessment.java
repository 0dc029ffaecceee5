/*
 * Submits an assessment entry. The constructor stores eight caller-supplied strings, and
 * getMapParam copies each into a fresh map under a key spelled like its field. getUrl appends
 * /appspecial/addEval to the inherited url, and apiName returns a label for the request. The
 * constructor is the only place the fields are set, so every value must be passed there.
 */
package cn.ym.melmerex.request.homepage.assessment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(移民评估)提交评估
 */
public class ApiRequestForAssessment extends BaseSeHttpPostRequest {

        private String userId;
        private String userName;
        private String phoneNo;
        private String countryName;
        private String mdName;
        private String zcName;
        private String bjName;
        private String sfName;

        /**
         * Values are stored exactly as given, with no checks, so a null or empty argument reaches
         * the map unchanged.
         */
        public ApiRequestForAssessment(Context context, String userId, String userName, String phoneNo, String countryName, String mdName, String zcName, String bjName, String sfName) {
                super(context);
                this.userId = userId;
                this.userName = userName;
                this.phoneNo = phoneNo;
                this.countryName = countryName;
                this.mdName = mdName;
                this.zcName = zcName;
                this.bjName = bjName;
                this.sfName = sfName;
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                // A new HashMap is built on each call. HashMap accepts null values, so a missing
                // argument becomes a key with a null value rather than an absent key.
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", this.userId);
                map.put("userName", this.userName);
                map.put("phoneNo", this.phoneNo);
                map.put("countryName", this.countryName);
                map.put("mdName", this.mdName);
                map.put("zcName", this.zcName);
                map.put("bjName", this.bjName);
                map.put("sfName", this.sfName);

                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/appspecial/addEval";
        }

        @Override
        protected String apiName() {
                return "(移民评估)提交评估";
        }

}
