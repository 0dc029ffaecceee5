/*
 * Sends a global broadcast whose action is getMark(), through the context that subclasses provide.
 */
package cn.wq.baseActivity.base.broadcast.BroadcastEntity;

import android.content.Context;
import android.content.Intent;

/**
 * 单个广播：getMark()为广播的action，send()用getContext()发出全局广播。
 * 接收方（如SeBaseActivity）按BroadcastManager中登记的各个getMark()注册接收。
 */
public abstract class BaseBroadcastEntity {

    protected abstract Context getContext();

    /**
     * 广播的action
     */
    public abstract String getMark();

    /**
     * 发送只带action的广播
     */
    public void send() {
        send(new Intent());
    }

    /**
     * 发送广播，intent的action设为getMark()，可带额外数据
     */
    public void send(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // Any action already on the passed intent is overwritten, and a null intent is replaced by
        // an empty one.
        intent.setAction(getMark());
        getContext().sendBroadcast(intent);
    }
}
