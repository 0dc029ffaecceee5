/*
 * Removes a family-group relation by sending only its relation id; the request carries no user id.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForRemoveRelation extends BaseSeHttpPostRequest {
    private String relaId;

    public ApiRequestForRemoveRelation(Context act, String relaId) {
        super(act);
        this.relaId = relaId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null relaId goes in as a null value, since HashMap accepts null values.
        params.put("relaId", relaId);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/removeRelation";
    }

    @Override
    protected String apiName() {
        return "(家庭组)解除关系";
    }
}
