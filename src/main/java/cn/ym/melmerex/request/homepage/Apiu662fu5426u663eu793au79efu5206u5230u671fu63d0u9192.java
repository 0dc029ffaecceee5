/*
 * Queries the user-center endpoint with the current user ID taken from UserCache. The reply is
 * read into a bean whose name matches this class's name after the Api prefix.
 */
package cn.ym.melmerex.request.homepage;

import android.content.Context;

import cn.ym.melmerex.bean.user.u662fu5426u663eu793au79efu5206u5230u671fu63d0u9192;
import cn.ym.melmerex.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 我的【3.6.1】是否显示积分到期提醒
 */
public class Apiu662fu5426u663eu793au79efu5206u5230u671fu63d0u9192
        extends BaseSeHttpPostRequest<u662fu5426u663eu793au79efu5206u5230u671fu63d0u9192> {

    /**
     * Takes no parameters besides the context, so the user is always taken from the cache.
     */
    public Apiu662fu5426u663eu793au79efu5206u5230u671fu63d0u9192(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> mapParam = new HashMap<>();
        // UserCache is read when the parameters are built, so the user ID is the one cached at
        // that moment, not when the request was created.
        mapParam.put("userId", UserCache.getUserID());
        return mapParam;
    }

    @Override
    protected String getUrl() {
        // The endpoint path is myCenter under /qctYm/ymnew, appended to the inherited url.
        return url + "/qctYm/ymnew/myCenter";
    }

    @Override
    protected String apiName() {
        return "我的【3.6.1】是否显示积分到期提醒";
    }

}
