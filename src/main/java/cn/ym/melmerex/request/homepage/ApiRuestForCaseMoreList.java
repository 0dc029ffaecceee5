/*
 * Requests one page of success cases for a country. The constructor arguments map onto countryId,
 * pageNum and numPerPage. The reply is read as one CaseMoreListBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.CaseMoreListBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)成功案例（更多）
 */
public class ApiRuestForCaseMoreList extends BaseSeHttpPostRequest<CaseMoreListBean> {

    /**
     * The fields are declared in a different order from the constructor arguments; each is
     * assigned by name, so the declaration order does not matter.
     */
    private String numPerPage;
    private String pageNum;
    private String countryId;

    public ApiRuestForCaseMoreList(Context context, String countryId, String pageNum, String numPerPage) {
        super(context);
        this.countryId = countryId;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The paging strings are passed through unchanged; for example, pageNum "1" with
        // numPerPage "20" asks for the first twenty cases.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("countryId", countryId);
        mapParam.put("pageNum", pageNum);
        mapParam.put("numPerPage", numPerPage);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        // This path is under /appspecial rather than /qctYm, again appended to the inherited url.
        return url + "/appspecial/caseMoreList";
    }

    @Override
    protected String apiName() {
        return "(首页)成功案例（更多）";
    }
}
