/*
 * Builds a POST request that sends a single userId to the getChangeUser path under the inherited
 * url prefix and declares SeGetChangeUserBean as the type of its result.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.tuisong.SeGetChangeUserBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 顾问变更
 */
public class ApiRequestForConsumerChange extends BaseSeHttpPostRequest<SeGetChangeUserBean> {

    private String userId;

    public ApiRequestForConsumerChange(Context context, String userId){
        super(context);
        this.userId = userId;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        // A null userId is kept as a null map value, because HashMap accepts null values.
        map.put("userId",userId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getChangeUser";
    }


    @Override
    protected String apiName() {
        return "(咨询)顾问变更";
    }
}
