/*
 * Fetches one project's details by posting its projectId. It reads the reply as a single
 * SeCounChildProBean, the same type used for each entry of the child-project and property lists.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)根据项目ID查询项目详情
 */
public class ApiRuestForGetProjectInfo extends BaseSeHttpPostRequest<SeCounChildProBean> {

    private String projectId;

    public ApiRuestForGetProjectInfo(Context context, String projectId) {
        super(context);
        // The projectId is stored unchanged and read only in getMapParam.
        this.projectId = projectId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // There is one entry; a null projectId is kept as a null value.
        mapParam.put("projectId", projectId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getProjectInfo";
    }

    @Override
    protected String apiName() {
        return "(首页)根据项目ID查询项目详情";
    }
}
