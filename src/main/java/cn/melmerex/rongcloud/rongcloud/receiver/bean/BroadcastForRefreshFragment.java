/*
 * Extends SeBroadcastEntity and always reports the mark "cn.ym.refresh_Fragment"; unlike the other
 * marks, this one contains an upper-case letter.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity.SeBroadcastEntity;

public class BroadcastForRefreshFragment extends SeBroadcastEntity {

    private Context mContext;

    public BroadcastForRefreshFragment(Context context) {
        mContext = context;
    }

    /**
     * Returns the application context derived from the constructor argument.
     */
    @Override
    protected Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getMark() {
        return "cn.ym.refresh_Fragment";
    }
}
