/*
 * Static lookups of app and device facts from a Context: a main-thread check, the screen width in
 * pixels, the package name and the version name.
 */
package cn.melmerex.rongcloud.rongcloud.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 当前是否在主线程
     */
    public static boolean isInMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so the result is false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用包名
     */
    public static String getPageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 当前版本名称，取不到时返回""
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package info only; on NameNotFoundException the stack
            // trace is printed and an empty string is returned instead of null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
