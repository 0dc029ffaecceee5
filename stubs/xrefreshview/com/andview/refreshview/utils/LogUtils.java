// Stand-in for XRefreshView's utils.LogUtils: logs through android.util.Log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "XRefreshView";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
