/*
 * Accepts a family-group invitation. The constructor takes the relation id and the chosen
 * relation, and getMapParam sends both as strings.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForAcceptInvite extends BaseSeHttpPostRequest {
    public String relation;
    public String relaId;

    /**
     * The arguments run relaId then relation, the reverse of the field order. Swapping them at a
     * call site sends each value under the wrong key, and the compiler cannot catch it because
     * both are strings.
     */
    public ApiRequestForAcceptInvite(Context act, String relaId, String relation) {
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
        return url + "/qctYm/ym/acceptInvite";
    }

    @Override
    protected String apiName() {
        return "(家庭组)接受邀请";
    }
}
