/*
 * Rejects a call that arrives less than 800 ms after the last accepted one; rejected calls leave
 * the timestamp unchanged, and one static timestamp is shared by every caller.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

/**
 * 描述：快速点击的工具类防止快速点击弹出多个dialog
 */

public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
