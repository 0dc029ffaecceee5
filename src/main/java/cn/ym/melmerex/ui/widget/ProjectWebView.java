package cn.ym.melmerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动位置的WebView
 */
public class ProjectWebView extends WebView {

    private OnScrollChanged mOnScrollChanged;

    public ProjectWebView(Context context) {
        super(context);
    }

    public ProjectWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProjectWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(l, t);
        }
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    /**
     * 滚动后的位置
     */
    public interface OnScrollChanged {
        void onScroll(int scrollX, int scrollY);
    }
}
