/*
 * Sends a family-group invitation, typed to SeInviteBean. It carries two user ids, a relation and
 * two id-list strings, each sent under its own field name.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeInviteBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForSendInvite extends BaseSeHttpPostRequest<SeInviteBean> {
    private String userId;
    /**
     * Sent under the key bUserId next to userId; both are plain strings and are not compared or
     * checked here.
     */
    private String bUserId;
    private String relation;
    private String conIds;
    private String investConIds;

    /**
     * Every argument after the context is a String, in the order userId, bUserId, relation,
     * conIds, investConIds, so a swap at a call site compiles but sends values under the wrong
     * keys.
     */
    public ApiRequestForSendInvite(Context act, String userId, String bUserId, String relation, String conIds,String investConIds) {
        super(act);
        this.userId = userId;
        this.bUserId = bUserId;
        this.relation = relation;
        this.conIds = conIds;
        this.investConIds = investConIds;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("bUserId", bUserId);
        params.put("relation", relation);
        params.put("conIds", conIds);
        params.put("investConIds", investConIds);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendInvite";
    }

    @Override
    protected String apiName() {
        return "(家庭组)确认邀请";
    }
}
