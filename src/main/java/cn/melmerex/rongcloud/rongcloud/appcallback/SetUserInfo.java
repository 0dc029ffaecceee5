/*
 * Saves the user id and roleNum to SharedPreferences through SpUtils, under the SP_USERID and
 * SP_ROLENUM keys, where later reads with those keys find them.
 */
package cn.melmerex.rongcloud.rongcloud.appcallback;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;

public class SetUserInfo {

    public static SetUserInfo setUserInfo = new SetUserInfo();

    public static SetUserInfo getInstance() {
        return setUserInfo;
    }

    /**
     * Each call overwrites both stored values, and each value is committed in a separate write.
     */
    public void setSetUserInfo(Context context, String userId, String roleNum) {
        SpUtils.setStringSp(context, SpUtils.SP_USERID, userId);
        SpUtils.setStringSp(context, SpUtils.SP_ROLENUM, roleNum);
    }


}
