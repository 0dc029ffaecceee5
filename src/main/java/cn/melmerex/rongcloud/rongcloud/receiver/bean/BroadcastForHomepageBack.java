/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.homepageback".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForHomepageBack extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForHomepageBack(Context context) {
        mContext = context;
    }

    /**
     * Hands the base class the application context, whatever kind of context was passed to the
     * constructor.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.homepageback";
    }
}
