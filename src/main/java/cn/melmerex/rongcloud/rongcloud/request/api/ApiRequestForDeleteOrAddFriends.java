/*
 * Builds a POST request to the addUser group path that carries five string values: the acting
 * user, the group id and name, the joined user ids and a status. It extends the base request as a
 * raw type, so it declares no result bean type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 添加或删除群成员
 */
public class ApiRequestForDeleteOrAddFriends extends BaseSeHttpPostRequest {

    private String userId;
    private String groupId;
    private String groupJoinUserIds;
    private String groupName;
    private String status;
    public ApiRequestForDeleteOrAddFriends(Context context,String userId,String groupId,String groupJoinUserIds,String groupName,String status){
        super(context);
        this.userId = userId;
        this.groupId = groupId;
        this.groupJoinUserIds = groupJoinUserIds;
        this.groupName = groupName;
        this.status = status;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("groupId",groupId);
        // Sent as one string exactly as the caller built it, so any joining of several ids has to
        // happen before construction.
        map.put("groupJoinUserIds",groupJoinUserIds);
        map.put("groupName",groupName);
        map.put("status",status);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/addUser";
    }


    @Override
    protected String apiName() {
        return "(咨询)添加或删除群成员";
    }
}
