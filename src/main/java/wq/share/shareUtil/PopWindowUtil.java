/*
 * Helpers for a full-width popup and for dimming the activity behind it.
 */
package wq.share.shareUtil;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口工具
 */
public class PopWindowUtil {

    /**
     * 以view为内容建一个占满宽度的弹窗：可获得焦点，点击外部或返回键关闭
     */
    public static PopupWindow getPopupWindow(Activity activity, View view) {
        // The last argument makes the popup focusable, so the back key goes to it and closes it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background drawable, together with outside touch, lets a tap outside
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        return popupWindow;
    }

    /**
     * 设置页面背景的透明度（弹窗显示时变暗，关闭时恢复为1）
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha, PopupWindow popupWindow) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
