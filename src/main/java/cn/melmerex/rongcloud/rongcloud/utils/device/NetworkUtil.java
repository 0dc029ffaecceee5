/*
 * A thin wrapper that passes the network availability check to the request library's utility, with
 * no logic of its own.
 */
package cn.melmerex.rongcloud.rongcloud.utils.device;

import android.content.Context;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 是否有可用的网络连接（与请求层 com.wq.baseRequest.utils.NetworkUtil 同一判断）
     */
    public static boolean isNetworkAvailable(Context context) {
        return com.wq.baseRequest.utils.NetworkUtil.isNetworkAvailable(context);
    }
}
