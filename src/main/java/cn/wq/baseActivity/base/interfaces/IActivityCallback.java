package cn.wq.baseActivity.base.interfaces;

import android.content.Intent;

/**
 * Receives an activity result as its result code and returned Intent.
 */
public interface IActivityCallback {
    /**
     * 接受activity的返回事件
     */
    void callback(int resultCode, Intent data);
}
