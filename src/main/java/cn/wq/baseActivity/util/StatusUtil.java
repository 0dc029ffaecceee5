/*
 * Toggles full-screen system UI flags on a view and reads the status bar height from the platform
 * dimension resource. Both methods are stateless and safe to call at any time.
 */
package cn.wq.baseActivity.util;

import android.content.Context;
import android.view.View;

/**
 * 状态栏工具
 */
public class StatusUtil {

    /**
     * 全屏（隐藏状态栏）或退出全屏
     *
     * @param view 页面中的任意控件，用它设置系统UI
     */
    public static void setFullScreen(boolean isFullScreen, View view) {
        // With no view there is nothing to apply the flags to, so the call does nothing.
        if (view == null) {
            return;
        }
        if (isFullScreen) {
            // Hides the status bar and lets content lay out behind it, with stable insets so the
            // layout does not jump when the bar toggles.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so 0 is returned as the height.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
