/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.storeup_act_in".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForStoreupActIn extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForStoreupActIn(Context context) {
        mContext = context;
    }

    /**
     * Returns the application context, whatever context was supplied at construction.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.storeup_act_in";
    }
}
