/*
 * Extends BridgeWebView so several listeners can follow scrolling. Each onScrollChanged first runs
 * the WebView's own handling, then passes the same four values to every registered callback in the
 * order they were added.
 */
package cn.wq.baseActivity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滚动的BridgeWebView
 */
public class MyWebView extends BridgeWebView {

    /**
     * Insertion-ordered and without duplicates; there is no removal method, so callbacks stay
     * registered for the view's lifetime.
     */
    private final List<OnScrollChangedCallback> onScrollChangedCallbacks = new ArrayList<>();

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Callbacks must not register new callbacks from inside onScroll, because the list is
        // being iterated and ArrayList would throw ConcurrentModificationException.
        for (OnScrollChangedCallback callback : onScrollChangedCallbacks) {
            callback.onScroll(l, t, oldl, oldt);
        }
    }

    public void addOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        // Null is ignored, and a callback already present (by equals) is not added twice.
        if (onScrollChangedCallback != null && !onScrollChangedCallbacks.contains(onScrollChangedCallback)) {
            onScrollChangedCallbacks.add(onScrollChangedCallback);
        }
    }

    /**
     * 滚动回调：当前横向、纵向滚动位置和之前的位置
     */
    public interface OnScrollChangedCallback {
        /**
         * dx and dy receive the current scroll positions l and t, not differences; take the
         * difference from oldX and oldY if a delta is needed.
         */
        void onScroll(int dx, int dy, int oldX, int oldY);
    }
}
