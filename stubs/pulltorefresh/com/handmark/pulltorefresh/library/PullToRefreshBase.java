// Stand-in for Android-PullToRefresh's PullToRefreshBase: a view with pull-down refresh (support SwipeRefreshLayout) and load-more at its end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        /**
         * This enum lacks the library's MANUAL_REFRESH_ONLY mode and its deprecated aliases.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final SwipeRefreshLayout swipe;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        swipe.addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshing) {
                    return;
                }
                refreshing = true;
                onRefreshing(true);
                if (listener != null) listener.onPullDownToRefresh(PullToRefreshBase.this);
            }
        });
        setMode(mode);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Shows the refreshing state at the start (pull down) or end (pull up). */
    protected void onRefreshing(boolean atStart) {
    }

    /** Hides the refreshing state. */
    protected void onReset() {
    }

    /** Subclasses call this when their view has been scrolled to its end. */
    protected void onReachedEnd() {
        if (refreshing || !mode.showsEnd()) return;
        refreshing = true;
        onRefreshing(false);
        if (listener != null) listener.onPullUpToRefresh(this);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        swipe.setEnabled(mode.showsStart());
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Only OnRefreshListener2 is accepted. The library also takes a single-method
     * OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        swipe.setRefreshing(false);
        onReset();
    }
}
