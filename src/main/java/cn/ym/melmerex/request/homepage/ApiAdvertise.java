/*
 * Fetches the advertisement list for an app module as a POST request and reads the reply as a list
 * of AdvertiseBean. The module enum from the constructor and the current user ID from UserCache
 * become the form parameters.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.homepage.AdvertiseBean;
import cn.ym.melmerex.cache.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 广告列表
 */
public class ApiAdvertise extends BaseSeHttpPostRequest<List<AdvertiseBean>> {

    private YmAppModuleTypeEnum advertiseType;

    public ApiAdvertise(Context context, YmAppModuleTypeEnum type) {
        super(context);
        this.advertiseType = type;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // With a null type, advertType is left out entirely instead of being sent as null, so only
        // userId is posted.
        if (advertiseType != null) {
            mapParam.put("advertType", advertiseType.getValue());
        }
        // The user ID is read from UserCache when the parameters are built, not when the request
        // is constructed, so it reflects the cache at send time.
        mapParam.put("userId", UserCache.getUserID());
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/listAdvertByType";
    }

    @Override
    protected String apiName() {
        return "广告列表";
    }
}
