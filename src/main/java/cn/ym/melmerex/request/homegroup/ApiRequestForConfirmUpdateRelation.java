/*
 * Confirms a requested relation change in a family group by sending the relation id and the new
 * relation. No type argument is given to the base, so the response type is raw.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForConfirmUpdateRelation extends BaseSeHttpPostRequest {
    public String relation;
    public String relaId;

    /**
     * As in the accept-invite request, relaId comes before relation in the argument list, and both
     * are plain strings.
     */
    public ApiRequestForConfirmUpdateRelation(Context act, String relaId, String relation) {
        super(act);
        this.relaId = relaId;
        this.relation = relation;

    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("relation", this.relation);
        params.put("relaId", this.relaId);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/confirmUpdateRelation";
    }

    @Override
    protected String apiName() {
        return "(家庭组)确认修改请求";
    }
}
