/*
 * Builds the code-based login POST request for the quickLogin path, typed to return a UserInfoBean
 * like the password login. The phone number, code and createType are fixed at construction and
 * copied into the map.
 */
package cn.ym.melmerex.request.login;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 快捷登录，活动报名，移民评估时登录接口
 */
public class ApiRequestForquickLogin extends BaseSeHttpPostRequest<UserInfoBean> {
    private String code;
    private String phoneNo;
    private String createType;

    public ApiRequestForquickLogin(Context context, String phoneNo, String code, String createType) {
        super(context);
        this.code = code;
        this.phoneNo = phoneNo;
        this.createType = createType;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("code", code);
        // createType is passed through as an opaque string with no check on its value, and a null
        // is stored as a null entry.
        map.put("createType", createType);
        return map;
    }

    @Override
    protected String getUrl() {
        return url+"/qctYm/ym/quickLogin";
    }

    @Override
    protected String apiName() {
        return "(登录)快捷登录、活动报名、移民评估时登录";
    }

}
