/*
 * Requests one page of lessons for a country and reads the reply as a list of
 * HomePageBean.LessonBean. The countryId, pageNum and pageSize strings become the form parameters.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取移民课堂列表
 */
public class ApiYmKeTangList extends BaseSeHttpPostRequest<List<HomePageBean.LessonBean>> {

    /**
     * The page-size field is named pageSize here, whereas the other list requests in this package
     * use numPerPage.
     */
    private String countryId, pageNum, pageSize;

    public ApiYmKeTangList(Context context, String countryId, String pageNum, String pageSize) {
        super(context);
        this.countryId = countryId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("countryId", countryId);
        mapParam.put("pageNum", pageNum);
        // The key sent is pageSize, not numPerPage. For example, pageNum "3" with pageSize "10"
        // asks for items 21 to 30 if pages count from 1.
        mapParam.put("pageSize", pageSize);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/listLesson";
    }

    @Override
    protected String apiName() {
        return "移民课堂列表";
    }
}
