/*
 * Fetches a user's invite data with a GET request carrying the user ID. The response type is
 * declared as SeMyInviteBean through the GET base class's type argument.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import cn.ym.melmerex.request.bean.mine.SeMyInviteBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;

public class ApiRequestForMyInvite extends BaseSeHttpGetRequest<SeMyInviteBean> {

    // 用户ID
    private String userId;

    /**
     * 我的推荐
     *
     * @param context
     * @param userId 用户ID
     */
    public ApiRequestForMyInvite(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * A single userId entry in a new map each call. The value is not checked for null or empty.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * Builds the endpoint by appending the path to the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/myInvite";
    }

    @Override
    protected String apiName() {
        return "(我的)我的推荐";
    }

}
