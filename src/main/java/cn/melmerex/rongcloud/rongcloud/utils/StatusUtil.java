/*
 * Static helpers for the status bar: reading its height from the platform dimension, making it
 * transparent with content drawn under it, and making its icons dark through system-specific
 * window fields or methods found by reflection. The two reflection helpers report through their
 * return value whether the change was applied. A caller can therefore try one and fall back to the
 * other.
 */
package cn.melmerex.rongcloud.rongcloud.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏：透明、深色文字、高度
 */
public class StatusUtil {

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusHeight(Context context) {
        // The height is a framework dimension looked up by name; an id of 0 means the resource is
        // absent, and 0 is returned then.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 5.0以上状态栏透明，内容延伸到状态栏下面；6.0以上状态栏文字为深色
     */
    public static void initStatusBar_LOLLIPOP(Activity activity) {
        // setStatusBarColor exists only from Android 5.0, so below that the method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off for the status bar color set below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // These flags let the layout extend under the status bar while keeping the insets stable,
        // so content starts at the very top of the screen.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons exist only from Android 6.0; on 5.x the bar is only made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // The window must draw the system bar background itself for setStatusBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 魅族（Flyme）状态栏文字颜色，不是Flyme时返回false
     */
    public static boolean setFlymeSetStatusBarTextColorDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are hidden and read by reflection; where they do not exist
                // getDeclaredField throws, and the catch leaves the result false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence the null target; the flags value is read from
                // this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only this bit is set or cleared; all other bits of the field keep their values.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                // The changed attributes take effect only once they are written back with
                // setAttributes.
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 不是Flyme系统
            }
        }
        return result;
    }

    /**
     * 小米（MIUI）状态栏文字颜色，不是MIUI时返回false
     */
    public static boolean setMIUISetStatusBarTextColorDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // Loading this class by name throws on systems that lack it, and that leaves the
                // result false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass the flag as the second argument, and the first is either the
                // flag (dark icons on) or 0 (off), so only that bit changes.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // 不是MIUI系统
            }
        }
        return result;
    }
}
