/*
 * Extends SeBroadcastEntity and supplies the fixed mark "cn.ym.feedback" together with the
 * application context.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity.SeBroadcastEntity;

public class BroadcastForFeedBack extends SeBroadcastEntity {

    private Context mContext;

    public BroadcastForFeedBack(Context context) {
        mContext = context;
    }

    /**
     * Any context passed in, activity or service, resolves here to the single application context.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.feedback";
    }
}
