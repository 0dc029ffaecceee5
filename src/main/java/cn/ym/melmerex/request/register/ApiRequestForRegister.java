/*
 * Registers an account by POSTing a phone number, chosen password and SMS code, with the response
 * typed as UserInfoBean. The code is expected from ApiRequestRegisterForIdentify.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForRegister extends BaseSeHttpPostRequest<UserInfoBean> {

    // 用户手机号
    private String phoneNo;
    // 用户注册时设置的密码
    private String password;
    // 验证码
    private String code;

    /**
     * 申请注册
     *
     * @param context
     * @param phoneNo 用户手机号
     * @param password 用户注册时设置的密码
     * @param code 验证码
     */

    public ApiRequestForRegister(Context context, String phoneNo, String password,String code) {
        super(context);
        this.phoneNo = phoneNo;
        this.password = password;
        this.code = code;
    }

    /**
     * All three values, including the password, are placed in the map as given. Nothing is
     * trimmed, hashed or checked for null here.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        map.put("password", password);
        map.put("code", code);
        return map;
    }

    /**
     * Endpoint built by appending the register path to the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/register";
    }

    @Override
    protected String apiName() {
        return "(注册)申请注册";
    }

}
