/*
 * Shows a clickable notification view above other apps while the app is in the background, through
 * one shared instance. Callers first call getView, which removes any view still showing and
 * creates a new AVCallFloatView to fill in, then call applyOrShowFloatWindow. With overlay
 * permission the view is added to the WindowManager at the top of the screen; without it, the
 * system overlay settings page opens and nothing is shown, so the caller must call
 * applyOrShowFloatWindow again after permission is granted. floatView, windowManager and isShowing
 * are shared between these calls.
 */
package cn.ym.melmerex.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 推送悬浮窗管理：应用在后台收到通知时，在其他应用上方显示一条可点击的悬浮窗（AVCallFloatView）。
 * 先用getView取得悬浮窗设置内容和点击事件，再调用applyOrShowFloatWindow：
 * 有悬浮窗权限时直接显示，没有时打开系统的悬浮窗权限设置页
 */
public class FloatWindowManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile FloatWindowManager instance;

    private AVCallFloatView floatView;
    private WindowManager windowManager;
    private boolean isShowing = false;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取得一个新的悬浮窗，正在显示的旧悬浮窗先移除（同一时间只显示最新的一条）
     */
    public AVCallFloatView getView(Context context) {
        // Removes the old view first, so replacing floatView never leaves a window attached that
        // nothing refers to any more.
        dismissWindow();
        // Uses the application context, so the view does not keep an Activity alive after it is
        // closed.
        floatView = new AVCallFloatView(context.getApplicationContext());
        return floatView;
    }

    /**
     * 有权限时显示悬浮窗，否则去申请权限
     */
    public void applyOrShowFloatWindow(Context context) {
        if (checkPermission(context)) {
            showWindow(context);
        } else {
            applyPermission(context);
        }
    }

    /**
     * Overlay permission is a runtime setting only from API 23; below that it is treated as
     * granted.
     */
    private boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    private void applyPermission(Context context) {
        // Below API 23 nothing is done, but checkPermission returns true there, so this branch is
        // not reached from applyOrShowFloatWindow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void showWindow(Context context) {
        // Does nothing before getView has created a view, and isShowing stops the same view from
        // being added twice, which WindowManager would reject.
        if (floatView == null || isShowing) {
            return;
        }
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used only on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // Touches outside the view pass through to whatever is underneath, and the view never
        // takes input focus or the keyboard.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatView.setParams(params);
        windowManager.addView(floatView, params);
        floatView.setIsShowing(true);
        isShowing = true;
    }

    private void dismissWindow() {
        if (isShowing && floatView != null && windowManager != null) {
            // Removal may fail if the view is already detached; the exception is logged so the
            // state below is still reset.
            try {
                windowManager.removeViewImmediate(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatView.setIsShowing(false);
        }
        // Reset even when nothing was removed, so a fresh view from getView can always be shown.
        isShowing = false;
    }
}
