/*
 * Paged request sending userId, pageNum and numPerPage as a three-key string map to
 * /qctYm/ym/listCollect/project under the inherited url. The base class is typed with
 * List<SeStoreUpProjectBean>.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * Description：项目列表
 */
public class ApiRequestForStoreProject extends BaseSeHttpPostRequest<List<SeStoreUpProjectBean>> {

    private String userId;
    private String pageNum;
    private String numPerPage;

    /**
     * Takes userId, pageNum and numPerPage in that order, as strings, e.g. (ctx, "42", "3", "20")
     * gives pageNum "3"; no value is parsed or bounded here.
     */
    public ApiRequestForStoreProject(Context context, String userId, String pageNum, String numPerPage) {
        super(context);
        this.userId = userId;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String>map=new HashMap<>();
        map.put("userId",userId);
        map.put("pageNum",pageNum);
        map.put("numPerPage",numPerPage);

        return map;
    }

    @Override
    protected String getUrl() {
        // Last segment "project" is what separates this request from the news and case lists on
        // the same prefix.
        return url + "/qctYm/ym/listCollect/project";
    }

    @Override
    protected String apiName() {
        return "(我的收藏)项目列表";
    }
}
