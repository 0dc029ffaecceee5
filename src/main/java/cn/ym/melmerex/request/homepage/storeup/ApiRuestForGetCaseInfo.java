/*
 * Single-field request sending one caseId to /qctYm/ym/getCaseInfo under the inherited url, typed
 * with the nested type HomePageBean.SucCaseBean.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRuestForGetCaseInfo extends BaseSeHttpPostRequest<HomePageBean.SucCaseBean> {

    private String caseId;

    public ApiRuestForGetCaseInfo(Context context, String caseId) {
        super(context);
        this.caseId = caseId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The map holds exactly one entry; a null caseId is still stored under the caseId key.
        Map<String,String>map=new HashMap<>();
        map.put("caseId",caseId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getCaseInfo";
    }

    @Override
    protected String apiName() {
        return "(首页)根据案例ID查询案例详情";
    }
}
