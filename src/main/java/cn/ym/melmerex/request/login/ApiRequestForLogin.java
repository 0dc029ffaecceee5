/*
 * Builds the password login POST request: the phone number and password given to the constructor
 * go into a parameter map for the login path, and the reply is typed as a UserInfoBean.
 */
package cn.ym.melmerex.request.login;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 用户登录接口
 */
public class ApiRequestForLogin extends BaseSeHttpPostRequest<UserInfoBean> {
    private String password;
    private String phoneNo;

    public ApiRequestForLogin(Context context, String phoneNo, String password) {
        super(context);
        // The assignment order differs from the parameter order, but each argument lands in its
        // matching field.
        this.password = password;
        this.phoneNo = phoneNo;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("password", password);
        return map;
    }

    @Override
    protected String getUrl() {
        return url+"/qctYm/ym/login";
    }

    @Override
    protected String apiName() {
        return "(登录)用户登录";
    }

}
