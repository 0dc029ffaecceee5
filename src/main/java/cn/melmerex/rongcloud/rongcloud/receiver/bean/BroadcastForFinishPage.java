/*
 * Extends SeBroadcastEntity and always reports the mark "cn.ym.finishpage", plus the application
 * context taken from the constructor argument.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity.SeBroadcastEntity;

public class BroadcastForFinishPage extends SeBroadcastEntity {

    private Context mContext;

    public BroadcastForFinishPage(Context context) {
        mContext = context;
    }

    /**
     * The stored context is used only here, to fetch the application-wide context.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.finishpage";
    }
}
