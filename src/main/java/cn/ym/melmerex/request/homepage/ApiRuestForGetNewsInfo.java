/*
 * Fetches one news item by posting its newsId and reads the reply as the nested
 * HomePageBean.NewsBean type, not as a full HomePageBean.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)根据资讯ID查询资讯详情
 */
public class ApiRuestForGetNewsInfo extends BaseSeHttpPostRequest<HomePageBean.NewsBean> {

    private String newsId;

    public ApiRuestForGetNewsInfo(Context context, String newsId) {
        super(context);
        // The newsId is kept as passed, with no null check.
        this.newsId = newsId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // newsId is the only form parameter.
        mapParam.put("newsId", newsId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getNewsInfo";
    }

    @Override
    protected String apiName() {
        return "(首页)根据资讯ID查询资讯详情";
    }
}
