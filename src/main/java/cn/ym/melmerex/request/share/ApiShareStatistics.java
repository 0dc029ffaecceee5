/*
 * Reports a share event for statistics: the three constructor strings are posted as shareType,
 * moduleType and moduleId to the countShareByType path under the inherited base url.
 */
package cn.ym.melmerex.request.share;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiShareStatistics extends BaseSeHttpPostRequest {
    private String shareType;
    private String moduleType;
    private String moduleId;


    public ApiShareStatistics(Context context,String shareType,String moduleType,String moduleId) {
        super(context);
        this.shareType = shareType;
        this.moduleType = moduleType;
        this.moduleId = moduleId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each key is always put, even when its value is null, since HashMap keeps null values.
        Map<String, String> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("moduleType", moduleType);
        map.put("moduleId", moduleId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/countShareByType";
    }

    @Override
    protected String apiName() {
        return "分享统计";
    }
}
