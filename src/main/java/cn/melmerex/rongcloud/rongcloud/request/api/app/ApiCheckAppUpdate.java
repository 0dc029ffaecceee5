/*
 * Describes the POST request that asks the server about a newer app release. The constructor keeps
 * the version and type strings, and getMapParam sends them under the keys "version" and "type".
 * getUrl joins the update path onto the inherited url, and the reply is typed as
 * CheckAppUpdateBean.
 */
package cn.melmerex.rongcloud.rongcloud.request.api.app;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.app.CheckAppUpdateBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描述：检查app是否有新的版本
 */

public class ApiCheckAppUpdate extends BaseSeHttpPostRequest<CheckAppUpdateBean> {
    private String version;
    private String type;

    public ApiCheckAppUpdate(Context context, String version,String type) {
        super(context);
        this.version = version;
        this.type = type;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("version", version);
        map.put("type", type);
        return map;
    }

    @Override
    protected String getUrl() {

        return this.url+"/qctYm/ym/appUpdate";
    }

    @Override
    protected String apiName() {
        return "检查app最新";
    }
}
