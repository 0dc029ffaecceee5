/*
 * Extends SeBroadcastEntity and supplies the fixed mark "cn.ym.signup" together with the
 * application context.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity.SeBroadcastEntity;

public class BroadcastForSignUp extends SeBroadcastEntity {

    private Context mContext;

    public BroadcastForSignUp(Context context) {
        mContext = context;
    }

    /**
     * Each call resolves the stored context to the application-wide context.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.signup";
    }
}
