/*
 * Sends an SMS code for signing-identity verification with a GET request carrying the phone
 * number. The code is later checked by ApiRequestForCheckSignUser.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;

public class ApiRequestRegisterForISign extends BaseSeHttpGetRequest {

    // 在签约身份认证时获取签约身份时输入的手机号码
    private String phoneNo;

    /**
     * (签约身份验证)根据手机号发送验证码
     *
     * @param context
     * @param phoneNo 在签约身份认证时获取签约身份时输入的手机号码
     */
    public ApiRequestRegisterForISign(Context context, String phoneNo) {
        super(context);
        this.phoneNo = phoneNo;
    }

    /**
     * One phoneNo entry, passed unchanged, in a new map each call.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        return map;
    }

    /**
     * Appends the auth SMS path to the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendSms/auth";
    }

    @Override
    protected String apiName() {
        return "(签约身份验证)根据手机号发送验证码";
    }

}
