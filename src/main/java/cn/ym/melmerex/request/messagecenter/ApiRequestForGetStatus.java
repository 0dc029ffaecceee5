/*
 * Posts a userId and an activityId to the getActivityStatus path and types the reply as an
 * ActivityBean. It is the only request among these whose path sits under appspecial rather than
 * qctYm or apiImYmGroup.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import cn.ym.melmerex.bean.homepage.ActivityBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 小秘书列表点击前获取活动状态
 */
public class ApiRequestForGetStatus extends BaseSeHttpPostRequest<ActivityBean> {
    private String userId;
    private String activityId;

    public ApiRequestForGetStatus(Context context, String userId,String activityId) {
        super(context);
        this.userId = userId;
        this.activityId = activityId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("activityId", activityId);
        // The fields are set only in the constructor, so one request object always sends the same
        // pair.
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/getActivityStatus";
    }

    @Override
    protected String apiName() {
        return "(消息中心)小秘书列表点击前调用";
    }
}
