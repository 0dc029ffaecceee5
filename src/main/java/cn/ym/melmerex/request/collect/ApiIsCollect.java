/*
 * Asks whether the user has already collected an item, typed to SeIsCollectedBean. Two
 * constructors decide how the collectType parameter is formed: one takes a CollectType, the other
 * a YmAppModuleTypeEnum. getMapParam reconciles the two and passes the user id and target id as
 * given.
 */
package cn.ym.melmerex.request.collect;

import android.content.Context;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.storeup.SeIsCollectedBean;
import cn.ym.melmerex.request.collect.enums.CollectType;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：判断是否已收藏
 */
public class ApiIsCollect extends BaseSeHttpPostRequest<SeIsCollectedBean> {
    private CollectType collectType;
    private String typeId;
    private String userId;
    /**
     * Package-private and set only by the second constructor, so it stays null when the
     * CollectType constructor is used.
     */
    YmAppModuleTypeEnum ymAppModuleTypeEnum;

    public ApiIsCollect(Context act, CollectType collectType, String uid, String typeId) {
        super(act);
        this.collectType = collectType;
        this.userId = uid;
        this.typeId = typeId;
    }

    public ApiIsCollect(Context act, YmAppModuleTypeEnum ymAppModuleTypeEnum, String uid, String typeId) {
        super(act);
        this.ymAppModuleTypeEnum = ymAppModuleTypeEnum;
        this.userId = uid;
        this.typeId = typeId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Written first so the key is always present. With the second constructor collectType is
        // null, so this puts an empty string, which the next step then replaces.
        params.put("collectType", (collectType == null ? "" : collectType.getValue()));
        if (ymAppModuleTypeEnum != null) {
            // the module type, when given, overrides the collect type
            params.put("collectType", ymAppModuleTypeEnum.getOldType());
        }
        params.put("userId", userId);
        // Both ids go through unchanged, and a null id is stored as a null map value.
        params.put("typeId", typeId);
        return params;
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
