/*
 * Fetches the relation options shown when accepting, typed to SeSelectByRelationBean, from the
 * user id and the relation id.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeSelectByRelationBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForGetSelectByRelation extends BaseSeHttpPostRequest<SeSelectByRelationBean> {
    public String relaId;
    public String userId;

    /**
     * Takes userId before relaId, unlike the accept and confirm requests, which put relaId first.
     */
    public ApiRequestForGetSelectByRelation(Context act, String userId,String relaId) {
        super(act);
        this.relaId =relaId;
        this.userId = userId;

    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // Both keys are always put; a null argument becomes a null map value.
        params.put("userId", this.userId);
        params.put("relaId", this.relaId);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getSelectByRelation";
    }

    @Override
    protected String apiName() {
        return "(家庭组)查看接受时显示可选关系项";
    }

}
