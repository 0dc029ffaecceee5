/*
 * Sends a user ID, feedback text and contact phone as three POST parameters to the feedback
 * endpoint. The constructor stores them, and getMapParam copies them into the request map
 * unchanged.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForFeedback extends BaseSeHttpPostRequest {

    // 	用户ID
    private String logId;
    // 反馈内容
    private String fbContent;
    //  联系电话
    private String phoneNo;

    /**
     * 我要反馈
     *
     * @param context
     * @param logId 用户ID
     * @param fbContent 反馈内容
     * @param phoneNo 联系电话
     */
    public ApiRequestForFeedback(Context context, String logId, String fbContent,String phoneNo) {
        super(context);
        this.logId = logId;
        this.fbContent = fbContent;
        this.phoneNo = phoneNo;
    }

    /**
     * Keys match the field names, and a new map is returned each call. Empty or null values go in
     * as given, with no length or format checks.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("logId", logId);
        map.put("fbContent", fbContent);
        map.put("phoneNo", phoneNo);
        return map;
    }

    /**
     * The path is appended directly to the inherited url with no separator added.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/feedback";
    }

    @Override
    protected String apiName() {
        return "(会员中心)我要反馈";
    }

}
