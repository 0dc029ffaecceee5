/*
 * Fetches navigation projects as a POST request using three type IDs, gjTypeId, ymTypeId and
 * tzTypeId. The reply is read as a list of SeNavProjectsBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeNavProjectsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取导航项目
 */
public class ApiRequestForNavProjects extends BaseSeHttpPostRequest<List<SeNavProjectsBean>> {

    private String gjTypeId;
    private String ymTypeId;
    private String tzTypeId;

    /**
     * The constructor takes ymTypeId before tzTypeId; callers must follow this order, since all
     * three parameters are plain strings and a swap would not be caught.
     */
    public ApiRequestForNavProjects(Context context, String gjTypeId, String ymTypeId, String tzTypeId) {
        super(context);
        this.gjTypeId = gjTypeId;
        this.ymTypeId = ymTypeId;
        this.tzTypeId = tzTypeId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The keys are inserted in a different order than the constructor takes them. HashMap
        // iteration order does not follow insertion order, so this ordering has no effect.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("gjTypeId", gjTypeId);
        mapParam.put("tzTypeId", tzTypeId);
        mapParam.put("ymTypeId", ymTypeId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getNavProjects";
    }

    @Override
    protected String apiName() {
        return "(首页)首页列表";
    }
}
