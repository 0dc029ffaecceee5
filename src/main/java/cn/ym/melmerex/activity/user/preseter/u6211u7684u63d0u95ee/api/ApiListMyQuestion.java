/*
 * Defines a POST request for the current user's question list. The body carries only the user id
 * from UserCache, the endpoint path is appended to the inherited base url, and the response is
 * typed as a list of MyQuestionApiBean.
 */
package cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.api;

import android.content.Context;

import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.bean.MyQuestionApiBean;
import cn.ym.melmerex.cache.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiListMyQuestion extends BaseSeHttpPostRequest<List<MyQuestionApiBean>> {

    public ApiListMyQuestion(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserCache.getUserID());
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/listQuestionByUser";
    }

    @Override
    protected String apiName() {
        return "我的提问【3.6.0】";
    }
}
