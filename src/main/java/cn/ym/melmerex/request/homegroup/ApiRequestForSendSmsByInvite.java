/*
 * Sends a text-message invitation as a POST request. The constructor stores five strings, and
 * getMapParam turns them into form parameters under the same key names. getUrl appends the
 * endpoint path to the inherited url field. The reply is typed as SeInviteBean.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.request.bean.homegroup.SeInviteBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 发送短信通知-有手机号
 */
public class ApiRequestForSendSmsByInvite extends BaseSeHttpPostRequest<SeInviteBean> {

    private String userId;
    private String bPhoneNo;
    private String relation;
    private String conIds;
    private String investConIds;

    /**
     * All five values are kept exactly as passed, with no null or format check, so a missing
     * argument reaches getMapParam as null.
     */
    public ApiRequestForSendSmsByInvite(Context context, String userId, String bPhoneNo, String relation, String conIds, String investConIds) {
        super(context);
        this.userId = userId;
        this.bPhoneNo = bPhoneNo;
        this.relation = relation;
        this.conIds = conIds;
        this.investConIds = investConIds;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // A new map is built on every call, so changes to a returned map never touch the stored
        // fields; because HashMap permits null values, a null field still appears as a key mapped
        // to null.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("userId", userId);
        mapParam.put("bPhoneNo", bPhoneNo);
        mapParam.put("relation", relation);
        mapParam.put("conIds", conIds);
        mapParam.put("investConIds", investConIds);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendSmsByInvite";
    }

    @Override
    protected String apiName() {
        return "(家庭组)添加成员(未注册)发送短信邀请";
    }

}
