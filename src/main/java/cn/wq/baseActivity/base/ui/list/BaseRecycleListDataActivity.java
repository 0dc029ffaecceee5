/*
 * Paged list activity: items live in a lazily built RecycleViewDataAdapter, and page holds the
 * next page to request. A refresh resets page and clears the adapter before the subclass's
 * onRefresh runs. The subclass then reports results through setApiData or failures through
 * setApiError, which fill the list, advance page, decide whether more pages exist and close the
 * refresh or load-more indicator. Each row is bound by onBindViewHolderData.
 */
package cn.wq.baseActivity.base.ui.list;

import android.os.Bundle;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.base.interfaces.list.IRecycleAdapter;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewViewHolder;
import cn.wq.baseActivity.base.ui.interfaces.IItemListenter;
import cn.wq.baseActivity.util.Config;
import cn.wq.baseActivity.view.pullRecycleView.RecycleViewDataAdapter;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

import com.andview.refreshview.XRefreshViewFooter;

import java.util.List;

/**
 * 列表项目的基础activity
 */

public abstract class BaseRecycleListDataActivity<T extends BaseRecycleListDataViewDelegate<Data>, Data> extends BaseRecycleListActivity<T>
        implements IRecycleAdapter, IRecycleViewBind, IItemListenter<Data> {

    /**
     * Built on the first getAdapter call; getItem returns null until then.
     */
    protected RecycleViewDataAdapter<Data> adapter;

    /**
     * Next page to request: reset to 1 by a refresh and raised by each non-empty setApiData
     * result.
     */
    protected int page = 1;
    protected int pageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().commonRefresh.setAutoLoadMore(true);// 自动加载更多
        getViewDelegate().getRecycler().setAdapter(getAdapter());
        getAdapter().setCustomLoadMoreView(new XRefreshViewFooter(this));

        setNeedRefresh(true);
        // Dispatches to the override, so isNeedLoadMore becomes false; setApiData keeps pull-up
        // off until a subclass sets it true or overrides isNeedLoadMore.
        setNeedLoadMore(false);
        getViewDelegate().commonRefresh.setAutoLoadMore(true);// 自动加载更多
    }


    @Override
    protected void currentOnRefresh(boolean isPullDown) {
        // Example: after three loaded pages page is 4; a pull-down sets it to 1 and empties the
        // list before onRefresh runs.
        page = 1;
        getAdapter().clear();
        super.setLoadMoreComplete(false);
        // Calling super bypasses the override, disabling pull-up during the refresh while the
        // isNeedLoadMore flag keeps its value for setApiData.
        super.setNeedLoadMore(false);
        super.currentOnRefresh(isPullDown);
    }


    public Data getItem(int position) {
        if (adapter == null) {
            return null;
        }
        return adapter.getItem(position);
    }


    @Override
    public RecycleViewDataAdapter<Data> getAdapter() {
        if (adapter == null) {
            // The cast throws ClassCastException unless the view delegate implements
            // IRecycleViewViewHolder.
            adapter = new RecycleViewDataAdapter<Data>((IRecycleViewViewHolder) getViewDelegate()) {
                @Override
                public int getItemType(int position) {
                    return BaseRecycleListDataActivity.this.getAdapterItemType(position);
                }
            };
            adapter.setiRecycleViewBind(this);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        }
        return adapter;
    }

    /**
     * 缺省的文案
     */
    public String getEmptyTitle(){
        return Config.emptyListDataTitle;
    }
    /**
     * 缺省的文案
     */
    public String getEmptyContent(){
        return Config.emptyListDataContent;
    }

    /**
     * 按钮的文案
     */
    public String getRefreshButton(){
        return Config.emptyListDataButton;
    }

    /**
     * 设置异常
     */
    protected void setApiError(String message, boolean isRefresh, boolean isNoNetwork) {
        // A failed refresh swaps the list for the empty view in its no-network or message form; a
        // failed load-more just stops the footer and keeps the loaded items.
        if (isRefresh) {
            getViewDelegate().setEmptyNoNetwork(isNoNetwork, message, isNeedRefreshButton(), getRefreshButton());
            getViewDelegate().setShowEmpty(true);
            if (isRefresh) {
                stopRefresh();
            }
        } else {
            stopLoadMore();
        }
    }


    @Override
    public void setNeedLoadMore(boolean isNeedLoadMore) {
        this.isNeedLoadMore = isNeedLoadMore;
        super.setNeedLoadMore(isNeedLoadMore);
    }

    boolean isNeedLoadMore = true;

    protected boolean isNeedLoadMore() {
        return isNeedLoadMore;
    }


    public synchronized void setDataSingleData(List<Data> data, boolean isRefresh) {
        if (isRefresh) {
            getAdapter().clear();
        }
        getAdapter().addData(data);
    }
    protected void setDataSingleData(Data data, boolean isRefresh) {
        if (isRefresh) {
            getAdapter().clear();
        }
        getAdapter().addData(data);
    }


    /**
     * 缺省的图标
     */
    public int getEmptyImgRes(){
        return R.mipmap.img_erro_empty;
    }


    protected void setApiData(List<Data> data, boolean isRefresh) {
        // Null or empty result: a refresh shows the empty view and a load-more marks the list
        // complete; page stays unchanged either way.
        if (data == null || data == null || data.size() == 0) {
            if (isRefresh) {
                getViewDelegate().setEmpty(getEmptyImgRes(),getEmptyTitle(), getEmptyContent(), isNeedRefreshButton(), getRefreshButton());
                getViewDelegate().setShowEmpty(true);
            } else {
                setLoadMoreComplete(true);
            }
        } else {
            setDataSingleData(data, isRefresh);
            page++;
            super.setNeedLoadMore(isNeedLoadMore());
            // Example with pageSize 20: a 20-item page leaves loading open, while a 7-item page
            // marks the list complete; both then stop the matching indicator below.
            if (pageSize > data.size()) {
                setLoadMoreComplete(true);
            } else {
                setLoadMoreComplete(false);
            }
        }
        if (isRefresh) {
            stopRefresh();
        } else {
            stopLoadMore();
        }
    }


    @Override
    public void onBindViewHolderData(int position, BaseViewHolder baseViewHolder, int positionData) {
        int dataSize = getAdapter() == null || getAdapter().getDataList() == null ? 0 : getAdapter().getDataList().size();
        // The item comes from dataPosition, not the view position, and goes to the delegate's
        // onBindData before onViewHolderListener.
        getViewDelegate().onBindData(position, baseViewHolder, getItem(positionData), positionData, dataSize);
        onViewHolderListener(position, baseViewHolder, getItem(positionData), positionData);
    }


    /**
     * 缺省要显示的按钮
     */
    public boolean isNeedRefreshButton(){
        return false;
    }
}
