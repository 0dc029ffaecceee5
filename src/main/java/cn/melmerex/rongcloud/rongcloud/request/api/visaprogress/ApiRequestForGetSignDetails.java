/*
 * Describes the POST request for visa-progress details, with the reply typed as
 * SeProjectProcessBean. The constructor keeps conId and userId, getMapParam sends them under
 * matching keys, and getUrl appends the sign-progress path to the inherited url.
 */
package cn.melmerex.rongcloud.rongcloud.request.api.visaprogress;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForGetSignDetails extends BaseSeHttpPostRequest<SeProjectProcessBean> {

    private String conId;
    private String userId;

    public ApiRequestForGetSignDetails(Context context, String conId,String userId) {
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
        return this.url+"/qctYm/ym/getSignProgress";
    }

    @Override
    protected String apiName() {
        return "(签证进度)显示签证进度详情";
    }
}
