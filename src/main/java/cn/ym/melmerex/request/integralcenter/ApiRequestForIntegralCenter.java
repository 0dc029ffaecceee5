/*
 * Request carrying only a user id, sent as a one-key string map to /appspecial/toScoreList under
 * the inherited url and typed with IntegralCenterBean.
 */
package cn.ym.melmerex.request.integralcenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.integralcenter.IntegralCenterBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForIntegralCenter extends BaseSeHttpPostRequest<IntegralCenterBean> {
    private String userId;

    public ApiRequestForIntegralCenter(Context context, String userId){
        super(context);
        this.userId=userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map=new HashMap<>();
        // The only parameter; a null userId stays in the map as a null value rather than being
        // dropped.
        map.put("userId",userId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/toScoreList";
    }

    @Override
    protected String apiName() {
        return "(积分中心)进入积分中心";
    }
}
