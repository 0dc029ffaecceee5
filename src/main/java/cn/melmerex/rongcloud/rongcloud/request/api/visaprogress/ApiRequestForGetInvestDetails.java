/*
 * Describes the POST request for one investment-progress record, with the reply typed as
 * SeInvestProgressBean. The constructor keeps conId and userId, getMapParam sends them under
 * matching keys, and getUrl appends the invest-details path to the inherited url.
 */
package cn.melmerex.rongcloud.rongcloud.request.api.visaprogress;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeInvestProgressBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForGetInvestDetails extends BaseSeHttpPostRequest<SeInvestProgressBean> {
    private String conId;
    private String userId;

    public ApiRequestForGetInvestDetails(Context context, String conId,String userId) {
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
        return this.url+"/qctYm/ym/getInvestDetails";
    }

    @Override
    protected String apiName() {
        return "(投资进度)点击查看投资进度详情";
    }
}
