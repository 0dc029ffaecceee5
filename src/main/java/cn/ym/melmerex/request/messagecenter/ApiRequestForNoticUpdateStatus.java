/*
 * Marks one message as read by posting its msId to the updateNoticReadStatus path. The class binds
 * no response type argument, so only the request side is defined here.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 自定义接口
 */
public class ApiRequestForNoticUpdateStatus extends BaseSeHttpPostRequest {
    private String msId;

    public ApiRequestForNoticUpdateStatus(Context context, String msId) {
        super(context);
        this.msId = msId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        // A null msId is kept as a null map value rather than rejected.
        map.put("msId", msId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/updateNoticReadStatus";
    }

    @Override
    protected String apiName() {
        return "(消息中心)消息改为已读";
    }
}
