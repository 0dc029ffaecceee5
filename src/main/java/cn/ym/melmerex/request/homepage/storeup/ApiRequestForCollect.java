/*
 * Request object holding a collect type, user id, target id and an extra type value. getMapParam
 * returns them as a four-key string map, and getUrl targets /qctYm/ym/collect under the inherited
 * url. It extends BaseSeHttpPostRequest with no type argument.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForCollect extends BaseSeHttpPostRequest {


    private String collectType;
    private String userId;
    private String typeId;
    /**
     * Sent under its own key "type", separate from collectType; both go into the map and neither
     * is checked here.
     */
    private String type;

    public ApiRequestForCollect(Context context, String collectType, String userId, String typeId, String type) {
        super(context);
        this.collectType = collectType;
        this.userId = userId;
        this.typeId = typeId;
        this.type = type;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String>map=new HashMap<>();
        map.put("collectType",collectType);
        map.put("userId",userId);
        map.put("typeId",typeId);
        map.put("type",type);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/collect";
    }

    @Override
    protected String apiName() {
        return "(收藏)判断是否已收藏";
    }
}
