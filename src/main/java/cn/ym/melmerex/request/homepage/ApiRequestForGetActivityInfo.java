/*
 * Fetches details for one activity as a POST request that carries the caller-supplied userId and
 * activityId. The reply is read as a single ActivityBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.bean.homepage.ActivityBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)根据活动ID查询
 */
public class ApiRequestForGetActivityInfo extends BaseSeHttpPostRequest<ActivityBean> {

    private String userId;
    private String activityId;

    /**
     * Both IDs come from the caller; unlike the requests that use UserCache, the user ID here is
     * not looked up.
     */
    public ApiRequestForGetActivityInfo(Context context, String userId, String activityId) {
        super(context);
        this.userId = userId;
        this.activityId = activityId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each key matches its field name, and null arguments are kept as null values.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        mapParam.put("activityId", activityId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getActivityById";
    }

    @Override
    protected String apiName() {
        return "(首页)根据活动ID查询活动详情";
    }
}
