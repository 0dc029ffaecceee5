/*
 * POSTs a user ID when a family-group member enters the app; it declares no response type
 * argument.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForEnterByHome extends BaseSeHttpPostRequest {

    // 	用户ID
    private String userId;

    /**
     * 家庭组成员进入app
     *
     * @param context
     * @param userId 用户ID
     */
    public ApiRequestForEnterByHome(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Single userId entry in a new map. A null ID stays as a null value.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * The path is concatenated onto the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/enterByHome";
    }

    @Override
    protected String apiName() {
        return "(注册)家庭组成员进入app";
    }

}
