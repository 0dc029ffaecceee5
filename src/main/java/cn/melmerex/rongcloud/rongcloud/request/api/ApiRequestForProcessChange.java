/*
 * Builds a POST request that sends one userId to the noticBaskList path and declares
 * SeMessageNoticeProjectsBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter.SeMessageNoticeProjectsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 进度变化
 */
public class ApiRequestForProcessChange extends BaseSeHttpPostRequest<SeMessageNoticeProjectsBean> {

    private String userId;

    public ApiRequestForProcessChange(Context context, String userId){
        super(context);
        this.userId = userId;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/noticBaskList";
    }


    @Override
    protected String apiName() {
        // This label uses the (进度变化) group tag, unlike the (咨询) tag on the other requests in this
        // package.
        return "(进度变化)进度变化的监听";
    }
}
