/*
 * Submits a role change for a home-group member as a POST request. It sends relaId, relation and
 * userId as form parameters to the path that getUrl builds from the inherited url. The base type
 * is used without a type argument, so no reply type is bound here.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 家庭组修改角色
 */
public class ApiRequestForSendUpdateRelation extends BaseSeHttpPostRequest {

    private String relaId;
    private String relation;
    private String userId;

    /**
     * The three identifiers are stored unchanged and are read only when getMapParam runs.
     */
    public ApiRequestForSendUpdateRelation(Context context, String relaId, String relation, String userId) {
        super(context);
        this.relaId = relaId;
        this.relation = relation;
        this.userId = userId;
    }


    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each key matches its field name; a null argument is kept as a null value rather than
        // being dropped.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("relaId", relaId);
        mapParam.put("relation", relation);
        mapParam.put("userId", userId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendUpdateRelation";
    }

    @Override
    protected String apiName() {
        return "(家庭组)发送修改请求";
    }

}
