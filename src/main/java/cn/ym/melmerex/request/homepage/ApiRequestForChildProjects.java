/*
 * Loads the child projects of one project by posting its projectId and reads the reply as a list
 * of SeCounChildProBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 了解项目>>显示子项目列表
 */
public class ApiRequestForChildProjects extends BaseSeHttpPostRequest<List<SeCounChildProBean>> {

    private String projectId;

    public ApiRequestForChildProjects(Context context, String projectId) {
        super(context);
        // The projectId is stored unchanged and is not checked for null.
        this.projectId = projectId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // This is the only parameter, so the server can distinguish calls only by this ID.
        mapParam.put("projectId", projectId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getChildProjects";
    }

    @Override
    protected String apiName() {
        return "(了解项目)显示子项目列表";
    }


}
