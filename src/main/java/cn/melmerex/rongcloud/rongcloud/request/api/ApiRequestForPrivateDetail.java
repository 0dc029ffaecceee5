/*
 * Builds a POST request that sends one userId to the getConUserInfo path and declares
 * SePrivateBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SePrivateBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取好友信息
 */
public class ApiRequestForPrivateDetail extends BaseSeHttpPostRequest<SePrivateBean> {

    private String userId;

    public ApiRequestForPrivateDetail(Context context, String userId){
        super(context);
        this.userId = userId;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        // The single userId is sent under the key userId, and a null value stays a null entry in
        // the HashMap.
        map.put("userId",userId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getConUserInfo";
    }

    @Override
    protected String apiName() {
        return "(咨询)获取到好友信息";
    }
}
