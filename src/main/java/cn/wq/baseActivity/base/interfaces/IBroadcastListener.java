/*
 * Two broadcast callbacks, each given the action string and the full Intent, one named for
 * fragment children.
 */
package cn.wq.baseActivity.base.interfaces;

import android.content.Intent;

/**
 * 广播接收
 */

public interface IBroadcastListener {
    void onReceiveBroadcast(String action, Intent intent);
    void onReceiveBroadcastFragmentChilds(String action, Intent intent);
}
