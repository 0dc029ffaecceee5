/*
 * Loads the details of one family-group member, typed to SeMemberDetailsBean, by sending the user
 * id, the relation id and a conIds string.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeMemberDetailsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForMemberDetails extends BaseSeHttpPostRequest<SeMemberDetailsBean> {
    private String userId;
    private String relaId;
    private String conIds;

    /**
     * The arguments are userId, relaId and conIds in that order, and each is sent unchanged under
     * its own name.
     */
    public ApiRequestForMemberDetails(Context act, String userId, String relaId, String conIds) {
        super(act);
        this.userId = userId;
        this.relaId = relaId;
        this.conIds = conIds;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("relaId", relaId);
        // conIds is one string and is neither split nor checked here.
        params.put("conIds", conIds);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/memberDetails";
    }

    @Override
    protected String apiName() {
        return "(家庭组)点击成员显示详情";
    }
}
