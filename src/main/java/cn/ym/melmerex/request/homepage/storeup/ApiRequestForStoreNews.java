/*
 * Paged request sending userId, pageNum and numPerPage as a three-key string map to
 * /qctYm/ym/listCollect/news under the inherited url. The base class is typed with
 * List<SeStoreUpNewsBean>.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.request.bean.storeup.SeStoreUpNewsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * Description：资讯列表
 */
public class ApiRequestForStoreNews extends BaseSeHttpPostRequest<List<SeStoreUpNewsBean>> {

    private String userId;
    private String pageNum;
    private String numPerPage;

    /**
     * All three values are strings, so paging numbers arrive as text, e.g. "2" rather than 2, and
     * no range check is made here.
     */
    public ApiRequestForStoreNews(Context context, String userId, String pageNum, String numPerPage) {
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
        // Shares the /qctYm/ym/listCollect/ prefix with the case and project lists; only the last
        // segment differs.
        return url + "/qctYm/ym/listCollect/news";
    }

    @Override
    protected String apiName() {
        return "(我的收藏)资讯列表";
    }
}
