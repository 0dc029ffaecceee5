/*
 * Builds a POST request for one user's details, sending only userId to the getUserDetil path and
 * declaring SeUserDetailBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeUserDetailBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取用户
 */
public class ApiRequestForGetUserDetail extends BaseSeHttpPostRequest<SeUserDetailBean> {

    private String userId;

    public ApiRequestForGetUserDetail(Context context,String userId){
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
        // Appended directly to the inherited url with its own leading slash, so a url that ends in
        // a slash would yield a double slash.
        return url + "/apiImYmGroup/getUserDetil";
    }


    @Override
    protected String apiName() {
        return "(咨询)获取用户";
    }
}
