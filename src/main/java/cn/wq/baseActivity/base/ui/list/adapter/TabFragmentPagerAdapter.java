/*
 * Supplies a ViewPager with pages from an internal fragment list, taking tab titles from any page
 * that implements ITabFragment. Pages can only be added, through addFragments, and each addition
 * refreshes the pager. Position n of the pager is always element n of the list, so the list order
 * is the tab order.
 */
package cn.wq.baseActivity.base.ui.list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.wq.baseActivity.base.BaseFragment;
import cn.wq.baseActivity.base.ui.interfaces.ITabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment adapter，标题来自ITabFragment.getTitle()
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Backing list for getItem, getCount and getPageTitle; the pager only learns of changes
     * through notifyDataSetChanged.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加页面并刷新
     */
    public void addFragments(List<? extends BaseFragment> fragments) {
        // A null list adds nothing, but the pager is still told to refresh.
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips notifyDataSetChanged, so the
     * pager's page count goes stale.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page that is not an ITabFragment falls back to the PagerAdapter default, which is
        // null, so its tab shows no title.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof ITabFragment) {
            return ((ITabFragment) fragment).getTitle();
        }
        return super.getPageTitle(position);
    }
}
