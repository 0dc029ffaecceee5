/*
 * Lists the members of a user's family group by sending the single userId. No type argument is
 * given to the base, so the response type is raw.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForListMember extends BaseSeHttpPostRequest {
    private String userId;

    public ApiRequestForListMember(Context act, String userId) {
        super(act);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The only parameter; a null user id is stored as a null value and not dropped.
        params.put("userId", userId);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listMember";
    }



    @Override
    protected String apiName() {
        return "(家庭组)获取成员列表";
    }
}
