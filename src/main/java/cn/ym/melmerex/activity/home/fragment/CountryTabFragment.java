/*
 * Base for one tab of a per-country paged list. On view creation it hides the toolbar and starts a
 * refresh at once. Both pull-down refresh and load-more go to the subclass's getData, with true
 * meaning first page and false meaning next page. Title and country code must be set before the
 * fragment is shown.
 */
package cn.ym.melmerex.activity.home.fragment;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;

/**
 * 分国家标签页中一个国家的分页列表（countryCode为空时为全部国家）：打开即刷新，
 * 刷新与加载更多都交给getData
 */
public abstract class CountryTabFragment<T extends BaseRecycleListDataViewDelegate<Data>, Data> extends TabFragment<T, Data> {

    private String title;
    /**
     * Protected so getData in subclasses can read it when building a request.
     */
    protected String countryCode;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String getTitle() {
        // The ViewPager adapter uses this as the tab label; it is null if setTitle was never
        // called.
        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewDelegate().setShowToolbar(false);
        // Runs on each view creation, so a tab whose view is rebuilt loads its data again.
        startRefresh();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // isPullDown is ignored; every refresh loads the first page.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        getData(false);
    }

    @Override
    protected boolean isNeedLoadMore() {
        // Load-more is always on for these tabs.
        return true;
    }

    /** Requests one page for countryCode; isRefresh replaces the list, otherwise the page is appended. */
    protected abstract void getData(boolean isRefresh);

    @Override
    public String getEmptyTitle() {
        // Gives null instead of inheriting the empty-page title.
        return null;
    }
}
