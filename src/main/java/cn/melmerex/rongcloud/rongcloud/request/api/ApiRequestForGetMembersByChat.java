/*
 * Builds a POST request that sends one userId to the getMembersByChat path; as a raw subclass of
 * the base request it declares no result bean type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取家庭组成员
 */
public class ApiRequestForGetMembersByChat extends BaseSeHttpPostRequest{

    private String userId;
    public ApiRequestForGetMembersByChat(Context context,String userId){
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
        // This path sits under /qctYm/ym, not under /apiImYmGroup like the other requests here.
        return url + "/qctYm/ym/getMembersByChat";
    }


    @Override
    protected String apiName() {
        return "(咨询)获取家庭组成员";
    }
}
