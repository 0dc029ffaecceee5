/*
 * Adds a family-group member, typed to SeAddMemberBean. The constructor keeps five strings, and
 * getMapParam sends each one under a key of the same name.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeAddMemberBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForAddMember extends BaseSeHttpPostRequest<SeAddMemberBean> {
    /**
     * The fields are public, so callers can change them after construction; getMapParam reads
     * whatever they hold when it runs.
     */
    public String relation;
    public String phoneNo;
    public String userId;
    public String conIds;
    public String investConIds;

    /**
     * All five arguments after the context are strings, so their order at call sites is not
     * checked by the compiler.
     */
    public ApiRequestForAddMember(Context act, String relation, String phoneNo, String userId, String conIds,String investConIds) {
        super(act);
        this.relation = relation;
        this.phoneNo = phoneNo;
        this.userId = userId;
        this.conIds = conIds;
        this.investConIds = investConIds;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("relation", this.relation);
        params.put("phoneNo", this.phoneNo);
        params.put("userId", this.userId);
        // conIds and investConIds go through as single strings, unchanged and not split.
        params.put("conIds", this.conIds);
        params.put("investConIds", this.investConIds);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/addMember";
    }

    @Override
    protected String apiName() {
        return "(家庭组)添加成员";
    }
}
