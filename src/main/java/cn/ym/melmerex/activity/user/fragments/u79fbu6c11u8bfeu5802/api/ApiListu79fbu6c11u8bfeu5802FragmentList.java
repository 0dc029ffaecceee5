/*
 * Describes a POST request to the selectLessonCollectList endpoint whose response is parsed as a
 * list of HomePageBean.LessonBean. The constructor stores the page number and page size as
 * strings. getMapParam sends them together with the user id, and getUrl appends the endpoint path
 * to the inherited base url.
 */
package cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.api;

import android.content.Context;

import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiListu79fbu6c11u8bfeu5802FragmentList extends
        BaseSeHttpPostRequest<List<HomePageBean.LessonBean>> {

    private String pageNum;

    private String pageSize;

    public ApiListu79fbu6c11u8bfeu5802FragmentList(Context context, String pageNum, String pageSize) {
        super(context);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The user id is read from UserCache when the parameters are built, not when the request
        // object is constructed.
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserCache.getUserID());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    @Override
    protected String getUrl() {
        // url is the base address field from BaseSeHttpPostRequest; the endpoint path is appended
        // to it.
        return url + "/qctYm/ymnew/selectLessonCollectList";
    }

    @Override
    protected String apiName() {
        // Returns a fixed label string for this request.
        return "我的收藏-移民课堂列表【3.6.0】";
    }
}
