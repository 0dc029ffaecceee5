/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.storeup_case".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForStoreupCase extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForStoreupCase(Context context) {
        mContext = context;
    }

    /**
     * Resolves the stored context to the application context on each call.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.storeup_case";
    }
}
