/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.storeup_project".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForStoreupProject extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForStoreupProject(Context context) {
        mContext = context;
    }

    /**
     * Returns the application context rather than the context held in mContext.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.storeup_project";
    }
}
