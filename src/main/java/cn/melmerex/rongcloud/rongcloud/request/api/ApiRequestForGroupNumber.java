/*
 * Builds a POST request for a group's member list, sending both userId and groupId to the
 * getGroupUsers path and declaring SeGroupNumberBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeGroupNumberBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取群成员
 */
public class ApiRequestForGroupNumber extends BaseSeHttpPostRequest<SeGroupNumberBean> {

    private String userId;
    private String groupId;
    public ApiRequestForGroupNumber(Context context, String userId, String groupId){
        super(context);
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Both keys are always added; if either value is null, it is stored as a null entry rather
        // than left out.
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("groupId",groupId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getGroupUsers";
    }

    @Override
    protected String apiName() {
        return "(咨询)获取群成员";
    }
}
