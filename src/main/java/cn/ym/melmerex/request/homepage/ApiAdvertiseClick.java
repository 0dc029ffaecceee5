/*
 * Reports a click on one advertisement by posting its advertId. The base type is used without a
 * type argument, so no reply type is bound.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.bean.homepage.AdvertiseBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 点击广告（统计广告的点击率）
 */
public class ApiAdvertiseClick extends BaseSeHttpPostRequest {

    private AdvertiseBean advertiseBean;

    public ApiAdvertiseClick(Context context, AdvertiseBean advertiseBean) {
        super(context);
        // The bean is held by reference, and its advertId is read only later, in getMapParam.
        this.advertiseBean = advertiseBean;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // If the bean is null, an empty map is returned and no advertId key is sent at all.
        if (advertiseBean != null) {
            mapParam.put("advertId", advertiseBean.getAdvertId());
        }
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/clickAdvert";
    }

    @Override
    protected String apiName() {
        return "点击广告（统计广告的点击率）";
    }
}
