/*
 * Connects the delegate's pull-to-refresh view to the abstract onRefresh and onLoadMore once the
 * fragment's view exists. A tap on the empty page starts a new refresh. Both refresh callbacks
 * hide the empty page before calling the subclass. The start and stop helpers do nothing when the
 * delegate or its refresh view is missing.
 */
package cn.wq.baseActivity.base.ui.list;

import android.os.Bundle;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.tools.ClickUtil;
import cn.wq.baseActivity.base.BaseFragment;

import com.andview.refreshview.XRefreshView;

/**
 * 列表Fragment基类：把视图代理的下拉刷新接到onRefresh和onLoadMore（与BaseRecycleListActivity相同）
 */
public abstract class BaseRecycleListFragment<T extends BaseRecycleListViewDelegate> extends BaseFragment<T> {

    public void setNeedRefresh(boolean needRefresh) {
        // Unlike the start and stop helpers, these setters do not check for null, so the delegate
        // and its refresh view must already exist.
        getViewDelegate().commonRefresh.setPullRefreshEnable(needRefresh);
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        getViewDelegate().commonRefresh.setPullLoadEnable(needLoadMore);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired on every view creation, so a recreated view gets them again.
        initRefreshListener();
    }

    private void initRefreshListener() {
        getViewDelegate().commonRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Callbacks that arrive while isViewCreated() is false are dropped without
                // reaching the subclass.
                if (!isViewCreated()) {
                    return;
                }
                getViewDelegate().setShowEmpty(false);
                currentOnRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (!isViewCreated()) {
                    return;
                }
                getViewDelegate().setShowEmpty(false);
                currentOnLoadMore(isSilence);
            }
        });
        getViewDelegate().emptyViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap in quick succession is ignored, so each burst of taps starts only
                // one refresh.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (getViewDelegate() != null && getViewDelegate().commonRefresh != null) {
                    // Posting to the refresh view defers the refresh until the current touch
                    // handling has finished.
                    getViewDelegate().commonRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            getViewDelegate().setShowEmpty(false);
                            startRefresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * 标记上拉到底部 不在请求更多
     */
    public void setLoadMoreComplete(boolean complete) {
        getViewDelegate().commonRefresh.setLoadComplete(complete);
    }

    public void startRefresh() {
        // When both are present, the load-complete flag is set to true before the refresh begins.
        if (getViewDelegate() != null && getViewDelegate().commonRefresh != null) {
            setLoadMoreComplete(true);
            getViewDelegate().commonRefresh.startRefresh();
        }
    }

    public void stopRefresh() {
        if (getViewDelegate() != null && getViewDelegate().commonRefresh != null) {
            getViewDelegate().commonRefresh.stopRefresh();
        }
    }

    public void stopLoadMore() {
        if (getViewDelegate() != null && getViewDelegate().commonRefresh != null) {
            getViewDelegate().commonRefresh.stopLoadMore();
        }
    }

    public abstract void onRefresh(boolean isPullDown);

    public abstract void onLoadMore(boolean isSilence);

    /**
     * 子类可重写，在onRefresh之前重置状态
     */
    protected void currentOnRefresh(boolean isPullDown) {
        // Subclasses can override this hook to reset state before onRefresh; the load-more path
        // has no such hook.
        onRefresh(isPullDown);
    }

    private void currentOnLoadMore(boolean isSilence) {
        onLoadMore(isSilence);
    }

    /**
     * 设置列表的Type 如果要使用多Type 需要设置此
     */
    public int getAdapterItemType(int position) {
        // Every position gets type 0 unless this is overridden.
        return 0;
    }
}
