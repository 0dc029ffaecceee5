/*
 * Sends a password change as a POST request: the constructor stores the user id, old password and
 * new password, getMapParam puts them under the keys userId, oldPassword and password, and getUrl
 * appends the update path to the inherited base url.
 */
package cn.ym.melmerex.request.setting;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForModifyPwd extends BaseSeHttpPostRequest {
    private String userId;
    private String oldPassword;
    private String password;

    public ApiRequestForModifyPwd(Context context,String userId,String oldPassword,String password) {
        super(context);
        this.userId = userId;
        this.oldPassword = oldPassword;
        this.password = password;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // HashMap accepts null values, so a null argument is stored as a null entry rather than
        // dropped.
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("oldPassword",oldPassword);
        map.put("password",password);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/updatePasswordByAccount";
    }

    @Override
    protected String apiName() {
        return "(会员中心)修改密码";
    }

}
