/*
 * Builds a collect or uncollect call. The constructor stores the collect type, user id, target id
 * and a flag, and getMapParam turns them into four string parameters for the inherited base.
 * getUrl appends the endpoint path to the inherited url.
 */
package cn.ym.melmerex.request.collect;

import android.content.Context;

import cn.ym.melmerex.request.collect.enums.CollectType;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：收藏/取消收藏
 */
public class ApiCollect extends BaseSeHttpPostRequest {
    private CollectType collectType;
    private String typeId;
    private String userId;
    private boolean isCollect;

    public ApiCollect(Context act, CollectType collectType, String uid, String typeId, boolean isCollect) {
        super(act);
        this.collectType = collectType;
        this.userId = uid;
        this.typeId = typeId;
        this.isCollect = isCollect;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null collect type is sent as an empty string, not left out of the map.
        params.put("collectType", (collectType == null ? "" : collectType.getValue()));
        params.put("userId", userId);
        params.put("typeId", typeId);
        // The flag becomes "Y" when true and "N" when false.
        params.put("type", isCollect ? "Y" : "N");
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/collect";
    }

    @Override
    protected String apiName() {
        return "收藏/取消收藏【2018-3-14改动】";
    }
}
