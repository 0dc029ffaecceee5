/*
 * Request sending one stId as a one-key string map to /appspecial/getScoreDetailDesc under the
 * inherited url. The base class is typed with DeviceBean from the device bean package.
 */
package cn.ym.melmerex.request.integralcenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.device.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForScoreDetailDes extends BaseSeHttpPostRequest<DeviceBean> {

    private String stId;

    public ApiRequestForScoreDetailDes(Context context, String stId){
        super(context);
        this.stId=stId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map=new HashMap<>();
        // The only entry; a null stId stays in the map under its key.
        map.put("stId",stId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/getScoreDetailDesc";
    }

    @Override
    protected String apiName() {
        return "(积分中心)进入积分类型列表";
    }
}
