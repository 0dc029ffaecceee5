/*
 * Gives the base broadcast entity the application context and the fixed mark "cn.ym.awakenapp".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForAwakenApp extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForAwakenApp(Context context) {
        mContext = context;
    }

    /**
     * Returns the application context of whatever context was passed in, never that context
     * itself.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.awakenapp";
    }
}
