/*
 * Base for activities whose list sits in the view delegate's commonRefresh pull-to-refresh view.
 * onCreate installs a listener that ignores events once isDestroyedSw() is true. Otherwise the
 * listener hides the empty view and passes pull-down to onRefresh and pull-up to onLoadMore via
 * the overridable currentOnRefresh and currentOnLoadMore steps. Tapping the empty layout starts a
 * refresh again, and stopRefresh and stopLoadMore close the matching indicators.
 */
package cn.wq.baseActivity.base.ui.list;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.melmerex.rongcloud.rongcloud.tools.ClickUtil;

import com.andview.refreshview.XRefreshView;

public abstract class BaseRecycleListActivity<T extends BaseRecycleListViewDelegate> extends BaseActivity<T>{

    public void setNeedRefresh(boolean needRefresh) {
        getViewDelegate().commonRefresh.setPullRefreshEnable(needRefresh);
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        getViewDelegate().commonRefresh.setPullLoadEnable(needLoadMore);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshListener();
    }

    private void initRefreshListener() {
        getViewDelegate().commonRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (isDestroyedSw()){
                    return;
                }
                getViewDelegate().setShowEmpty(false);
                currentOnRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (isDestroyedSw()){
                    return;
                }
                getViewDelegate().setShowEmpty(false);
                currentOnLoadMore(isSilence);
            }
        });
        getViewDelegate().emptyViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fast double tap is ignored so one tap starts only one refresh.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (getViewDelegate()!=null && getViewDelegate().commonRefresh!=null){
                    // View.post defers the refresh to the view's message queue, so it runs after
                    // the click handler returns.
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
    public void setLoadMoreComplete(boolean complete){
        getViewDelegate().commonRefresh.setLoadComplete(complete);
    }

    public void startRefresh(){
        // No-op when the delegate or its commonRefresh is null, as are stopRefresh and
        // stopLoadMore.
        if (getViewDelegate()!=null && getViewDelegate().commonRefresh!=null){
            // Marks load-more complete before the refresh starts; the data subclasses'
            // currentOnRefresh sets it back to false.
            setLoadMoreComplete(true);
            getViewDelegate().commonRefresh.startRefresh();
        }
    }

    public void stopRefresh(){
        if (getViewDelegate()!=null && getViewDelegate().commonRefresh!=null){
            getViewDelegate().commonRefresh.stopRefresh();
        }
    }

    public void stopLoadMore(){
        if (getViewDelegate()!=null && getViewDelegate().commonRefresh!=null){
            getViewDelegate().commonRefresh.stopLoadMore();
        }
    }

    public abstract void onRefresh(boolean isPullDown);
    public abstract void onLoadMore(boolean isSilence);


    /**
     * Protected hook between the listener and onRefresh; the data subclasses override it to reset
     * paging first.
     */
    protected void currentOnRefresh(boolean isPullDown) {
        onRefresh(isPullDown);
    }


    private void currentOnLoadMore(boolean isSilence) {
        onLoadMore(isSilence);
    }

    /**
     * 设置列表的Type 如果要使用多Type 需要设置此
     */
    public int getAdapterItemType(int position){
        // Returning 0 for every position gives one row type; the data bases' adapters call this
        // from getItemType.
        return 0;
    }
}
