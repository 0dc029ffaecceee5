/*
 * Fetches the relations offered when adding a member, typed to SeListSelectRelasBean, and sends
 * only the user id.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeListSelectRelasBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForListSelectRelas extends BaseSeHttpPostRequest<SeListSelectRelasBean> {
    private String userId;

    public ApiRequestForListSelectRelas(Context act, String userId) {
        super(act);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // The sole parameter; a null user id is put as a null map value rather than skipped.
        params.put("userId", this.userId);
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listSelectRelas";
    }

    @Override
    protected String apiName() {
        return "(家庭组)添加成员获取关系列表";
    }
}
