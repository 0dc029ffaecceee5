/*
 * Requests a user's project information by POSTing their user ID. The base class's type argument
 * declares the response type as SeGetProjectsBean.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import cn.ym.melmerex.request.bean.mine.SeGetProjectsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForGetProjects extends BaseSeHttpPostRequest<SeGetProjectsBean> {

    // 	用户ID
    private String userId;

    /**
     * 在会员首页点击会员获取项目信息
     *
     * @param context
     * @param userId  用户ID
     */
    public ApiRequestForGetProjects(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Returns a new map holding only userId. A null ID still produces the key, with a null value.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * Simple concatenation: the inherited url followed by this path, which begins with its own
     * slash.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getProjects";
    }

    @Override
    protected String apiName() {
        return "(会员首页)点击会员显示项目信息";
    }

}
