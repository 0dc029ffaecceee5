/*
 * Requests the total unread message count for one user by posting only a userId to the
 * getAllNoReadCount path, with the reply typed as a ReadCountBean.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.messagecenter.ReadCountBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 自定义接口
 */
public class ApiRequestForGetAllNoReadCount extends BaseSeHttpPostRequest<ReadCountBean> {
    private String userId;

    public ApiRequestForGetAllNoReadCount(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        // HashMap keeps no insertion order, but with a single key the map always holds exactly
        // this one entry.
        map.put("userId", userId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getAllNoReadCount";
    }

    @Override
    protected String apiName() {
        return "(消息中心)获取所有未读消息数";
    }
}
