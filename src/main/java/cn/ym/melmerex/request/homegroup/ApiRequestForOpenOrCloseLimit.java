/*
 * Sets a permission on one item for a family-group member. Five strings from the constructor are
 * sent as userId, relaId, conId, limitStatus and conType. The response type is raw.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForOpenOrCloseLimit extends BaseSeHttpPostRequest {
    private String userId;
    private String relaId;
    private String conId;
    /**
     * Passed through as given; this class defines no set of allowed status values.
     */
    private String limitStatus;
    private String conType;

    /**
     * conType comes last, after limitStatus. All five arguments are strings, so the order must
     * match at call sites without help from the compiler.
     */
    public ApiRequestForOpenOrCloseLimit(Context act, String userId, String relaId, String conId, String limitStatus,String conType) {
        super(act);
        this.userId = userId;
        this.relaId = relaId;
        this.conId = conId;
        this.limitStatus = limitStatus;
        this.conType = conType;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("relaId", relaId);
        params.put("conId", conId);
        params.put("limitStatus", limitStatus);
        params.put("conType", conType);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/setLimit";
    }

    @Override
    protected String apiName() {
        return "(家庭组)项目设置权限";
    }
}
