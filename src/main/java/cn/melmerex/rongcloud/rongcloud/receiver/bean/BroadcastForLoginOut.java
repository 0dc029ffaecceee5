/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.loginout".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForLoginOut extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForLoginOut(Context context) {
        mContext = context;
    }

    /**
     * Always returns the application context, not the context given to the constructor.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.loginout";
    }
}
