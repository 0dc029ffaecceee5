/*
 * Builds a POST request that sends a user's id, name and picture to the getToken path and declares
 * SeTokenBean as the result type. The three values are fixed at construction and are read only
 * when getMapParam builds the map.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeTokenBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取token
 */
public class ApiRequestForGetToken extends BaseSeHttpPostRequest<SeTokenBean>{

    private String userId;
    private String userName;
    private String userPic;
    public ApiRequestForGetToken(Context context, String userId, String userName, String userPic) {
        super(context);
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
    }


    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each field goes under a key of the same name, and null values are kept as null entries.
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("userName",userName);
        map.put("userPic",userPic);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getToken";
    }

    @Override
    protected String apiName() {
        return "(咨询)获取token";
    }
}
