/*
 * Asks for a WeChat invitation for one user by posting that user's ID, with the reply typed as
 * SeWxInviteBean.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeWxInviteBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 发送微信邀请
 */
public class ApiRequestForSendWxInvite extends BaseSeHttpPostRequest<SeWxInviteBean> {

    private String userId;

    /**
     * The userId is stored as given; nothing here checks it for null or empty.
     */
    public ApiRequestForSendWxInvite(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // The map holds exactly one entry, and it is rebuilt on each call from the stored userId.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendWxInvite";
    }

    @Override
    protected String apiName() {
        return "(家庭组)微信邀请";
    }
}
