/*
 * Sets a user's initial password by POSTing the user ID and password. The response type is
 * declared as DeviceBean.
 */
package cn.ym.melmerex.request.register;

import android.content.Context;

import cn.ym.melmerex.request.bean.device.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForinitPassword extends BaseSeHttpPostRequest<DeviceBean> {

    // 用户ID
    private String userId;
    // 用户密码
    private String password;

    /**
     * 设置初始密码
     *
     * @param context
     * @param userId 用户ID
     * @param password 用户密码
     */
    public ApiRequestForinitPassword(Context context, String userId, String password) {
        super(context);
        this.userId = userId;
        this.password = password;
    }

    /**
     * Two entries in a new map, copied without checks. Null values are kept as null entries.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("password", password);
        return map;
    }

    /**
     * The inherited url concatenated with the init-password path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/initPassword";
    }

    @Override
    protected String apiName() {
        return "(设置)设置初始密码";
    }

}
