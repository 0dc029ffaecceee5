/*
 * Verifies a signing identity by POSTing a phone number, an SMS code and a user ID, with the
 * response typed as UserInfoBean. The code is expected from the SMS sent by
 * ApiRequestRegisterForISign.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForCheckSignUser extends BaseSeHttpPostRequest<UserInfoBean> {

    // 手机号
    private String phoneNo;
    // 验证码
    private String code;
    //用户ID
    private String userId;

    /**
     * (注册)签约身份认证
     *
     * @param context
     * @param phoneNo 电话号码
     * @param code 签约身份认证时手机收到的短信验证码
     * @param userId 用户ID
     */

    public ApiRequestForCheckSignUser(Context context, String phoneNo, String code,String userId) {
        super(context);
        this.phoneNo = phoneNo;
        this.code = code;
        this.userId = userId;
    }

    /**
     * All three keys are always present, with values copied as given. The phone number is not
     * space-stripped, unlike in ApiRequestForAuth.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        map.put("code", code);
        map.put("userId",userId);
        return map;
    }

    /**
     * Appends the signing-check path to the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/checkSignUser";
    }

    @Override
    protected String apiName() {
        return "(注册)签约身份认证";
    }

}
