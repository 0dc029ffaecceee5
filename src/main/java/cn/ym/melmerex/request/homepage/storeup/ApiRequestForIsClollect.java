/*
 * Query request sending a collect type, user id and target id as a three-key string map to
 * /qctYm/ym/isCollect under the inherited url, typed with SeIsCollectedBean. Unlike
 * ApiRequestForCollect, it carries no type key.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.request.bean.storeup.SeIsCollectedBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForIsClollect extends BaseSeHttpPostRequest<SeIsCollectedBean> {

    private String collectType;
    private String userId;
    private String typeId;

    public ApiRequestForIsClollect(Context context, String collectType, String userId, String typeId) {
        super(context);
        this.collectType = collectType;
        this.userId = userId;
        this.typeId = typeId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // No key is skipped for a null field; HashMap keeps the key with a null value.
        Map<String,String>map=new HashMap<>();
        map.put("collectType",collectType);
        map.put("userId",userId);
        map.put("typeId",typeId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/isCollect";
    }

    @Override
    protected String apiName() {
        return "(收藏)判断是否已收藏";
    }

}
