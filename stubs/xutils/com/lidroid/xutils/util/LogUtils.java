// Stand-in for xUtils' util.LogUtils: logs through android.util.Log, tagged with the calling class.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    /**
     * The tag is only the simple class name, while xUtils also adds the method and the line.
     */
    private static String tag() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        String c = st.length > 2 ? st[2].getClassName() : "xUtils";
        return c.substring(c.lastIndexOf('.') + 1);
    }

    public static void v(String msg) {
        Log.v(tag(), String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }
}
