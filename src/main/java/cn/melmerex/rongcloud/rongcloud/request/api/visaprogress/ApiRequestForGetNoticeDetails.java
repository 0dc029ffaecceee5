/*
 * Describes the POST request for the notice of an investment project, with the reply typed as
 * SwInvesNoticeBean. The constructor keeps conId and userId, getMapParam sends them under matching
 * keys, and getUrl appends the notice-details path to the inherited url.
 */
package cn.melmerex.rongcloud.rongcloud.request.api.visaprogress;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SwInvesNoticeBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForGetNoticeDetails extends BaseSeHttpPostRequest<SwInvesNoticeBean> {

    private String conId;
    private String userId;

    public ApiRequestForGetNoticeDetails(Context context, String conId,String userId) {
        super(context);
        this.conId = conId;
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // A fresh HashMap is built on each call, and a null id is stored as a null value rather
        // than left out.
        Map<String,String> mapParams = new HashMap<>();
        mapParams.put("conId",conId);
        mapParams.put("userId",userId);
        return mapParams;
    }

    @Override
    protected String getUrl() {
        return this.url+"/qctYm/ym/getNoticeDetails";
    }

    @Override
    protected String apiName() {
        return "查看投资项目公告";
    }
}
