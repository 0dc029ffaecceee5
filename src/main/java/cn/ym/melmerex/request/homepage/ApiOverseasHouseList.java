/*
 * Requests one page of overseas property listings filtered by country and city. The reply is read
 * as a list of SeCounChildProBean. Four constructor strings map one-to-one onto form parameters.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取房产列表
 */

public class ApiOverseasHouseList extends BaseSeHttpPostRequest<List<SeCounChildProBean>> {

    /**
     * The paging values stay strings and are passed through unparsed; for example, pageNum "2"
     * with numPerPage "10" asks for the second page of ten items.
     */
    private String countryId, cityId, pageNum, numPerPage;

    public ApiOverseasHouseList(Context context, String countryId, String cityId, String pageNum, String numPerPage) {
        super(context);
        this.countryId = countryId;
        this.cityId = cityId;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("countryId", countryId);
        mapParam.put("cityId", cityId);
        mapParam.put("pageNum", pageNum);
        mapParam.put("numPerPage", numPerPage);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        // Unlike most endpoints in this package, this path is not under /qctYm; it is appended
        // directly to the inherited url.
        return url + "/house/getHouseList";
    }

    @Override
    protected String apiName() {
        return "(海外房产)获取房产列表";
    }

}
