/*
 * Loads the home-page data as a POST request with userId, navPage and activityBack as form
 * parameters. The reply is read as one HomePageBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)首页列表
 */
public class ApiRequestForHomePage extends BaseSeHttpPostRequest<HomePageBean> {

    private String userId;
    private String navPage;
    private String activityBack;

    /**
     * All three strings are passed through unparsed and unchecked, so their format is whatever the
     * caller supplies.
     */
    public ApiRequestForHomePage(Context context, String userId, String navPage, String activityBack) {
        super(context);
        this.userId = userId;
        this.navPage = navPage;
        this.activityBack = activityBack;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Rebuilt on each call from the stored fields; any null argument appears as a key with a
        // null value.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        mapParam.put("navPage", navPage);
        mapParam.put("activityBack", activityBack);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/index";
    }

    @Override
    protected String apiName() {
        return "(首页)首页列表";
    }
}
