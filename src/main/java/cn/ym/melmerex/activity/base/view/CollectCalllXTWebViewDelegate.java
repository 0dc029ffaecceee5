/*
 * Extends the web view screen with a bottom bar holding two labelled actions. initWidget builds
 * the base UI first, then inflates the bar and overlays it on the extended content area. Callers
 * can later hide the bar.
 */
package cn.ym.melmerex.activity.base.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.ym.melmerex.R;

/**
 * 收藏和联系小途的网页UI：网页 + 底部栏（联系小途、收藏）。
 * 底部栏默认显示，页面可用setNeedBottomCollectAndCallXt(false)隐藏。
 */
public class CollectCalllXTWebViewDelegate extends WebViewDelegate {

    private View bottomLayout;

    @Override
    public void initWidget() {
        super.initWidget();
        // Inflated with no parent, so its root layout params come from the addView call below.
        bottomLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_collect_callxt, null);
        ((TextView) bottomLayout.findViewById(R.id.collectCallxtLayoutCall)).setText("联系小途");
        ((TextView) bottomLayout.findViewById(R.id.collectCallxtLayoutCollect)).setText("收藏");
        // Full width, content height and bottom gravity place the bar at the bottom, over the web
        // content.
        getBaseExtendContentLayout().addView(bottomLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 是否显示底部的联系小途和收藏
     */
    public void setNeedBottomCollectAndCallXt(boolean needBottomCollectAndCallXt) {
        // Call only after initWidget, because bottomLayout is created there. GONE also removes the
        // space the bar takes up.
        bottomLayout.setVisibility(needBottomCollectAndCallXt ? View.VISIBLE : View.GONE);
    }
}
