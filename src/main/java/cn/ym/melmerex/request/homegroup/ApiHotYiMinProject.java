/*
 * Requests hot projects for a display type, typed as an ArrayList of
 * HomePageBean.YiMinProjectBean. The single showType parameter comes from the enum passed to the
 * constructor.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：热门移民项目
 */
public class ApiHotYiMinProject extends BaseSeHttpPostRequest<ArrayList<HomePageBean.YiMinProjectBean>> {
    YmAppModuleTypeEnum showType;

    public ApiHotYiMinProject(Context act, YmAppModuleTypeEnum showType) {
        super(act);
        this.showType = showType;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // The enum's getValue string is sent as showType, so the constructor argument must be
        // non-null before parameters are built.
        params.put("showType", this.showType.getValue());
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/emigrateProjects";
    }

    @Override
    protected String apiName() {
        return "热门移民项目";
    }
}
