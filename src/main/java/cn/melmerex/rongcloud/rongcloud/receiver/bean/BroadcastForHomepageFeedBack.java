/*
 * Extends SeBroadcastEntity and supplies the fixed mark "cn.ym.homepagefeedback" together with the
 * application context.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity.SeBroadcastEntity;

public class BroadcastForHomepageFeedBack extends SeBroadcastEntity {

    private Context mContext;

    public BroadcastForHomepageFeedBack(Context context) {
        mContext = context;
    }

    /**
     * The stored context is used only here, where it is turned into the application-wide context
     * on each call.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.homepagefeedback";
    }
}
