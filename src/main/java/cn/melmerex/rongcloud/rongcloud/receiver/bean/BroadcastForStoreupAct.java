/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.storeup_act".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForStoreupAct extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForStoreupAct(Context context) {
        mContext = context;
    }

    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    /**
     * The mark differs from the storeup_act_in variant only by its suffix, so the two must not be
     * mixed up.
     */
    @Override
    public String getMark() {
        return "cn.ym.storeup_act";
    }
}
