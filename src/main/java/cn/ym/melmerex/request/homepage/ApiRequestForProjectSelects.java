/*
 * Fetches the project selection data with a parameterless POST and reads the reply as a single
 * SeProjectSelectsBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeProjectSelectsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (了解项目)显示项目列表
 */
public class ApiRequestForProjectSelects extends BaseSeHttpPostRequest<SeProjectSelectsBean> {

    /**
     * No fields are stored, so every instance sends the same request.
     */
    public ApiRequestForProjectSelects(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The map is intentionally empty and is created fresh on each call, so the request carries
        // no form parameters.
        Map<String, String> mapParam = new HashMap<>();
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getProjectSelects";
    }

    @Override
    protected String apiName() {
        return "(首页)首页列表";
    }
}
