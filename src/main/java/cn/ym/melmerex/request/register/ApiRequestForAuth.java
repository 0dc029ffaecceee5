/*
 * Submits identity verification by POSTing a user ID, real name, ID-card number and phone number,
 * typed as UserInfoBean. Only the phone number is normalised before sending.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForAuth extends BaseSeHttpPostRequest<UserInfoBean> {

    // 用户ID
    private String userId;
    // 用户真实姓名
    private String realName;
    // 用户身份证号码
    private String idCard;
    // 用户预留手机号码
    private String phoneNo;

    /**
     * 实名认证
     *
     * @param context
     * @param userId 用户ID
     * @param realName 用户真实姓名
     * @param idCard 身份证号码
     * @param phoneNo 电话号码
     */

    public ApiRequestForAuth(Context context, String userId, String realName,String idCard,String phoneNo) {
        super(context);
        this.userId = userId;
        this.realName = realName;
        this.idCard = idCard;
        this.phoneNo = phoneNo;
    }

    /**
     * Builds a new map each call. Name and ID-card go in unchanged, while the phone value is
     * rewritten below.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("realName", realName);
        map.put("idCard", idCard);

        // Removes every plain space character, so "12 34 56" becomes "123456"; tabs and other
        // whitespace remain. A null phoneNo throws NullPointerException here, which propagates out
        // of getMapParam.
        map.put("phoneNo", phoneNo.replace(" ", ""));
        return map;
    }

    /**
     * Endpoint is the inherited url plus this path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/auth";
    }

    @Override
    protected String apiName() {
        return "(注册)实名认证";
    }

}
