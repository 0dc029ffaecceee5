/*
 * Requests the system configuration with an empty parameter map and LooyuBean as its type
 * argument; getUrl appends the sysConfig path to the inherited base url and apiName returns its
 * label.
 */
package cn.ym.melmerex.request.setting;

import android.content.Context;

import cn.ym.melmerex.request.bean.app.LooyuBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForSysConfig extends BaseSeHttpPostRequest<LooyuBean> {
    public ApiRequestForSysConfig(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap();

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/sysConfig";
    }

    @Override
    protected String apiName() {
        return "(客服中心)客服";
    }
}
