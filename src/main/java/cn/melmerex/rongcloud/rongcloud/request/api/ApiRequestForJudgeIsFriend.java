/*
 * Builds a POST request that sends a userId together with a groupCreateUserId to the isfrend path
 * and declares SeIsFriendBean as the result type.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.isfriends.SeIsFriendBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 判断是否是自己的好友或自己的群
 */
public class ApiRequestForJudgeIsFriend extends BaseSeHttpPostRequest<SeIsFriendBean> {

    private String userId;
    private String groupCreateUserId;
    public ApiRequestForJudgeIsFriend(Context context,String userId,String groupCreateUserId){
        super(context);
        this.userId = userId;
        // Both ids are kept as given and read only when getMapParam runs; neither is checked here
        // for null or empty.
        this.groupCreateUserId = groupCreateUserId;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("groupCreateUserId",groupCreateUserId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/isfrend";
    }


    @Override
    protected String apiName() {
        return "(咨询)判断是否是我的好友或者是我的群";
    }
}
