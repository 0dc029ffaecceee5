/*
 * Requests a forgotten-password SMS code with a GET request carrying the phone number; no response
 * type argument is given.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;

public class ApiRequestForIdentify extends BaseSeHttpGetRequest {

    // 用户手机号码
    private String phoneNo;

    /**
     * 忘记密码获取验证码
     *
     * @param context
     * @param phoneNo 用户手机号码
     */
    public ApiRequestForIdentify(Context context, String phoneNo) {
        super(context);
        this.phoneNo = phoneNo;
    }

    /**
     * Phone number is passed unchanged, so any spaces are kept. Each call returns a new one-entry
     * map.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        return map;
    }

    /**
     * The inherited url plus the forgot-password SMS path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendSms/forget";
    }

    @Override
    protected String apiName() {
        return "(忘记密码)注册获取验证码";
    }

}
