/*
 * Subclass of BaseBroadcastEntity that reports the application context and always the mark
 * "cn.ym.storeup_news".
 */
package cn.melmerex.rongcloud.rongcloud.receiver.bean;

import android.content.Context;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

public class BroadcastForStoreupNews extends BaseBroadcastEntity {

    private Context mContext;

    public BroadcastForStoreupNews(Context context) {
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
        return "cn.ym.storeup_news";
    }
}
