/*
 * Requests a registration SMS code with a GET request carrying the phone number. The code is later
 * sent back through ApiRequestForRegister.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;

public class ApiRequestRegisterForIdentify extends BaseSeHttpGetRequest {

    // 用户手机号码
    private String phoneNo;

    /**
     * 注册获取验证码
     *
     * @param context
     * @param phoneNo 用户手机号码
     */
    public ApiRequestRegisterForIdentify(Context context, String phoneNo) {
        super(context);
        this.phoneNo = phoneNo;
    }

    /**
     * The phone number goes in unchanged, with spaces kept. Each call returns a new map.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        return map;
    }

    /**
     * The inherited url followed by the registration SMS path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendSms/register";
    }

    @Override
    protected String apiName() {
        return "(注册)注册获取验证码";
    }

}
