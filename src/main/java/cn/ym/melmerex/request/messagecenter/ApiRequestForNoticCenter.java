/*
 * Posts a userId and a version string to the noticCenter path and types the reply as a
 * SeMessageCenterBean. No paging parameters are sent, unlike the noticCenterList request.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.messagecenter.SeMessageCenterBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 自定义接口
 */
public class ApiRequestForNoticCenter extends BaseSeHttpPostRequest<SeMessageCenterBean> {
    private String userId;
    private String version;

    public ApiRequestForNoticCenter(Context context, String userId, String version) {
        super(context);
        this.userId = userId;
        this.version = version;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each call builds a new map, so editing it leaves the stored fields intact.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        // version is forwarded as an opaque string; nothing here compares or formats it.
        map.put("version", version);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/noticCenter";
    }

    @Override
    protected String apiName() {
        return "(消息中心)消息中心";
    }
}
