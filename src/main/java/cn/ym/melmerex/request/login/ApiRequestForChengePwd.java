/*
 * Sends a userId with a new password and its confirmation to the updatePasswordByForget path as a
 * POST request. The class extends the base request without a type argument, so no response bean
 * type is bound here.
 */
package cn.ym.melmerex.request.login;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 修改密码
 */

public class ApiRequestForChengePwd extends BaseSeHttpPostRequest{

    private String userId;

    private String password;

    private String passwordConfirm;

    public ApiRequestForChengePwd(Context context, String userId, String password,String passwordConfirm) {
        super(context);
        this.userId = userId;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("password", password);
        // Nothing here compares password and passwordConfirm; both are sent exactly as given.
        map.put("passwordConfirm", passwordConfirm);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/updatePasswordByForget";
    }

    @Override
    protected String apiName() {
        return "(忘记密码)忘记密码修改密码";
    }
}
