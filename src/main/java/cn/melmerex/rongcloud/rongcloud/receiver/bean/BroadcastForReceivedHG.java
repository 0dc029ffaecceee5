/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.receiverhg".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForReceivedHG extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForReceivedHG(Context context) {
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
        return "cn.ym.receiverhg";
    }
}
