// Stand-in for XRefreshView: pull-to-refresh (a support SwipeRefreshLayout) and load-more at the list's end.
package com.andview.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * The first child (from XML or addView) is the content and goes inside a SwipeRefreshLayout.
 * A RecyclerView content asks for more (onLoadMore) when scrolled to its end while load-more is on,
 * not complete and not already loading.
 */
public class XRefreshView extends LinearLayout {
    private SwipeRefreshLayout swipe;
    private View content;
    private XRefreshViewListener listener;
    private boolean pullLoadEnable, autoLoadMore = true, loadComplete, loadingMore;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        super.addView(swipe, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(true);
                }
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (swipe == null || child == swipe || content != null) {
            super.addView(child, index, params);
            return;
        }
        content = child;
        swipe.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only RecyclerView content triggers load-more in this stub; the library also handles
        // list, scroll and web views.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        loadMoreAtEnd();
                    }
                }
            });
        }
    }

    public View getContentView() {
        return content;
    }

    private void loadMoreAtEnd() {
        if (!pullLoadEnable || loadComplete || loadingMore || swipe.isRefreshing() || listener == null) {
            return;
        }
        loadingMore = true;
        updateFooter();
        listener.onLoadMore(autoLoadMore);
    }

    private void updateFooter() {
        if (!(content instanceof RecyclerView)
                || !(((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) ((RecyclerView) content).getAdapter();
        adapter.setFooterShown(pullLoadEnable);
        if (adapter.getCustomLoadMoreView() instanceof XRefreshViewFooter) {
            ((XRefreshViewFooter) adapter.getCustomLoadMoreView()).setState(loadComplete ? XRefreshViewFooter.STATE_COMPLETE
                    : loadingMore ? XRefreshViewFooter.STATE_LOADING : XRefreshViewFooter.STATE_READY);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        swipe.setEnabled(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    /**
     * This only changes the flag passed to onLoadMore, and loading still starts on its own at the
     * list's end; the library's setAutoLoadMore(false) instead waits for a pull-up.
     */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
        updateFooter();
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    /** Shows the refresh indicator and calls onRefresh(false). */
    public void startRefresh() {
        if (swipe.isRefreshing()) {
            return;
        }
        swipe.setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(false);
        }
    }

    public void stopRefresh() {
        swipe.setRefreshing(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
