/*
 * Builds a POST request for one group's details, sending only groupId to the getGroupDetil path
 * and declaring SeGroupDetailBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeGroupDetailBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取群组信息
 */
public class ApiRequestForGetGroupDetail extends BaseSeHttpPostRequest<SeGroupDetailBean> {

    private String groupId;
    public ApiRequestForGetGroupDetail(Context context,String groupId){
        super(context);
        this.groupId = groupId;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        // The map holds exactly one entry; a null groupId is stored as a null value rather than
        // rejected.
        map.put("groupId",groupId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getGroupDetil";
    }


    @Override
    protected String apiName() {
        return "(咨询)获取群组信息";
    }
}
