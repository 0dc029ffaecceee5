/*
 * Sends only the user id to a group-deletion endpoint. No type argument is given to the base, so
 * the response type is raw.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForDeleteGroup extends BaseSeHttpPostRequest {
    public String userId;

    public ApiRequestForDeleteGroup(Context act, String userId) {
        super(act);
        this.userId = userId;

    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", this.userId);

        return params;
    }

    @Override
    protected String getUrl() {
        // Unlike the other family-group requests here, this path does not start with /qctYm/ym.
        return url + "/apiImYmGroup/deleteGroupAllfimUser";
    }

    @Override
    protected String apiName() {
        return "(家庭组)确认修改请求";
    }
}
