/*
 * Packs a phone number and a verification code into a POST request to the updatePasswordCheckPhone
 * path, typed to return an UpdatePasswordCheckPhoneBean. Both values are fixed at construction and
 * copied into a fresh map on each getMapParam call.
 */
package cn.ym.melmerex.request.login;

import android.content.Context;

import cn.ym.melmerex.request.bean.device.UpdatePasswordCheckPhoneBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 忘记密码验证手机号及验证码
 */
public class ApiRequestForCheckIdentify extends  BaseSeHttpPostRequest<UpdatePasswordCheckPhoneBean>{

    private String phoneNo;
    private String code;

    public ApiRequestForCheckIdentify(Context context, String phoneNo,String code) {
        super(context);
        this.phoneNo = phoneNo;
        this.code = code;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("code", code);
        return map;
    }

    @Override
    protected String getUrl() {
        // The path begins with a slash, so the inherited url should carry no trailing slash or the
        // result holds a double slash.
        return url + "/qctYm/ym/updatePasswordCheckPhone";
    }

    @Override
    protected String apiName() {
        return "(忘记密码)忘记密码验证手机号及验证码";
    }
}
