/*
 * Asks the server to send a verification code to a phone number by posting phoneNo. The base type
 * is used without a type argument, so no reply type is bound.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * (首页)快捷登录、活动报名、移民评估时发送验证码
 */
public class ApiRequestForSendIdentifyCode extends BaseSeHttpPostRequest {

    private String phoneNo;

    public ApiRequestForSendIdentifyCode(Context context, String phoneNo) {
        super(context);
        // The phone number is stored as given; no format or length check happens here.
        this.phoneNo = phoneNo;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // The map holds one entry, phoneNo.
        mapParam.put("phoneNo", phoneNo);
        return mapParam;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sendSms/login";
    }

    @Override
    protected String apiName() {
        return "(首页)快捷登录、活动报名、移民评估时发送验证码";
    }
}
