/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.backfeedback".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForBackFeedBack extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForBackFeedBack(Context context) {
        mContext = context;
    }

    /**
     * Uses the stored context only to reach its application context; the constructor does not
     * check for null.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.backfeedback";
    }
}
