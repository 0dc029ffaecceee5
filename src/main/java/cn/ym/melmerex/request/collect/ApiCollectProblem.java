/*
 * Requests one page of the user's collected problem items, typed as a list of ProblemBean. The
 * constructor keeps the user id and the paging values as strings, and getMapParam passes them to
 * the inherited base unchanged.
 */
package cn.ym.melmerex.request.collect;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：收藏-焦点问题
 */
public class ApiCollectProblem extends BaseSeHttpPostRequest<List<ProblemBean>> {
    private String userId;
    /**
     * Paging values are strings and are not parsed or range-checked here; a null goes into the map
     * as a null value, which HashMap allows.
     */
    private String pageNum;
    private String numPerPage;

    public ApiCollectProblem(Context act, String uid, String pageNum, String numPerPage) {
        super(act);
        this.userId = uid;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", pageNum);
        params.put("numPerPage", numPerPage);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listCollect/problem";
    }

    @Override
    protected String apiName() {
        return "【我的收藏】焦点问题列表";
    }
}
