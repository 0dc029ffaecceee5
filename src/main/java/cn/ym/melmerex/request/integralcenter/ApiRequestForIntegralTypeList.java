/*
 * Request sending only a typeId, with no user id, as a one-key string map to
 * /appspecial/toScoreTypeList under the inherited url. The base class is typed with
 * SeIntegralDataBean.
 */
package cn.ym.melmerex.request.integralcenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.integralcenter.SeIntegralDataBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForIntegralTypeList extends BaseSeHttpPostRequest<SeIntegralDataBean> {

    private String typeId;

    public ApiRequestForIntegralTypeList(Context context,String typeId){
        super(context);
        this.typeId=typeId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map=new HashMap<>();
        // Single entry; a null typeId is stored as a null value under the typeId key.
        map.put("typeId",typeId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/toScoreTypeList";
    }

    @Override
    protected String apiName() {
        return "(积分中心)进入积分类型列表";
    }
}
