/*
 * Opens the card for a user by POSTing their user ID, overriding the base request's parameter, URL
 * and name hooks; it extends the base class without a response type argument.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiOpenCard extends BaseSeHttpPostRequest{

    // 用户ID
    private String userId;

    /**
     * 开通新享卡
     *
     * @param context
     * @param userId 用户ID
     */
    public ApiOpenCard(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Builds a new single-entry map on each call; a null userId is stored as a null value because
     * HashMap allows null values.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * Concatenates the path onto the url field inherited from the base class, so the path supplies
     * its own leading slash.
     */
    @Override
    protected String getUrl() {
        return url + "/appspecial/openCard";
    }

    @Override
    protected String apiName() {
        return "开通新享卡";
    }

}
