/*
 * Request sending a user id and a score type as a two-key string map to
 * /appspecial/toScoreTypeDetailList under the inherited url. The base class is typed with
 * IntegralDetailBean.
 */
package cn.ym.melmerex.request.integralcenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.integralcenter.IntegralDetailBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForIntegralDetail extends BaseSeHttpPostRequest<IntegralDetailBean> {

    private String userId;
    /**
     * Passed through as the caller's string without checking against any set of known values.
     */
    private String scoreType;

    public ApiRequestForIntegralDetail(Context context, String userId, String scoreType){
        super(context);
        this.userId=userId;
        this.scoreType=scoreType;
    }
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map=new HashMap<>();
        // Both keys are always present, so a null scoreType is sent as a null map value, not
        // omitted.
        map.put("userId",userId);
        map.put("scoreType",scoreType);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/toScoreTypeDetailList";
    }

    @Override
    protected String apiName() {
        return "(积分中心)积分明细";
    }
}
