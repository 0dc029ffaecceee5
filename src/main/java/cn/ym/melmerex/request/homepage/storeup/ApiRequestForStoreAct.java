/*
 * Paged request for /qctYm/ym/listCollectOfActivity under the inherited url. The constructor takes
 * a user id, page number and page size as strings, and getMapParam puts them into a three-key map.
 * The base class is typed with List<ActivityBean>.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.bean.homepage.ActivityBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：我的收藏——活动列表
 */

public class ApiRequestForStoreAct extends BaseSeHttpPostRequest<List<ActivityBean>> {

    private String userId;
    private String pageNum;
    private String numPerPage;

    /**
     * Order here is userId, pageNum, numPerPage, the same order ApiRequestForCase takes although
     * that class declares its fields differently.
     */
    public ApiRequestForStoreAct(Context context, String userId, String pageNum, String numPerPage) {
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
        // This path does not sit under /listCollect/, unlike the case, news and project list
        // paths.
        return url + "/qctYm/ym/listCollectOfActivity";
    }

    @Override
    protected String apiName() {
        return "【我的收藏】活动列表（新版）【2018-5-18改动】";
    }
}
