/*
 * Declares one no-argument callback, appOnForeground, for app state notifications.
 */
package cn.wq.baseActivity.base.interfaces;

/**
 * app状态改变监听
 */

public interface IAppOnForegroundListener {
    void appOnForeground();
}
