/*
 * Shows the user's favourites as six scrollable tabs, one fragment per category, in a ViewPager.
 * onCreate calls initView, which builds the adapter, links the TabLayout to the pager, adds the
 * fragments from getFragments and opens the first page. setTabView gives each tab a custom label
 * layout and keeps that label's selected state in step with the tab. It reads titles from the
 * adapter's fragments and tabs from the bar, so it needs initView to have run first.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.BaseFragment;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.preseter.CollectActivityFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.CollectCaseFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.CollectInformationFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.CollectProblemFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.CollectProjectFragment;
import cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.activity.fragment.u79fbu6c11u8bfeu5802FragmentList;
import cn.ym.melmerex.activity.user.view.MyCollectViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * @type 我的收藏 cn.ym.melmerex.activity.user.preseter
 */

public class SwMyCollectActivity extends BaseActivity<MyCollectViewDelegate> {
    ViewPager viewpager;
    TabLayout mTabLayout;


    TabFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewpager = (ViewPager) getView(R.id.viewpager);
        mTabLayout = (TabLayout) getView(R.id.tab);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        // Scrollable mode lets six tabs keep their natural width instead of squeezing into the
        // screen.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<TabFragment> fragments = getFragments();
        if (fragments != null) {
            adapter.addFragments(fragments);
            // With six pages the limit is 6, so every category fragment stays alive once created.
            viewpager.setOffscreenPageLimit(fragments.size());
            // Starts on the first category, the one at index 0 in getFragments.
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * List order sets both the tab order and the page indexes used by the pager.
     */
    private List<TabFragment> getFragments() {
        List<TabFragment> list = new ArrayList<>();
        list.add(new CollectActivityFragment());
        list.add(new CollectInformationFragment());
        list.add(new u79fbu6c11u8bfeu5802FragmentList());
        list.add(new CollectProjectFragment());
        list.add(new CollectCaseFragment());
        list.add(new CollectProblemFragment());
        return list;
    }

    @Override
    protected Class<MyCollectViewDelegate> getDelegateClass() {
        return MyCollectViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The toolbar's left button closes this screen.
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


    /**
     * Collects each fragment's title in adapter order, then gives tab i the item_tab_collect
     * layout with title i. The first label is marked selected to match page 0, which initView
     * opens. This assumes the bar holds at least one tab per fragment, since getTabAt returns null
     * past the last tab.
     */
    private void setTabView() {
        TabLayout mtab = (TabLayout) getView(R.id.tab);
        List<String> arrays = new ArrayList<>();
        for (BaseFragment fragment : adapter.getFragments()) {
            // The cast assumes every fragment in the adapter is a TabFragment.
            arrays.add(((TabFragment) fragment).getTitle());
        }
        for (int i = 0; i < arrays.size(); i++) {
            TabLayout.Tab tab = mtab.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_collect);
            ViewHolder viewHolder = new ViewHolder(tab.getCustomView());
            viewHolder.tvTabName.setText(arrays.get(i));
            if (i == 0) {
                viewHolder.tvTabName.setSelected(true);
            }
        }
        // Selecting a tab highlights its label and moves the pager; unselecting clears the
        // highlight. Together these leave exactly one label selected.
        mtab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab1) {
                // A fresh ViewHolder only repeats the findViewById lookup on the tab's existing
                // custom view; it holds no state of its own.
                ViewHolder viewHolder = new ViewHolder(tab1.getCustomView());
                viewHolder.tvTabName.setSelected(true);
                viewpager.setCurrentItem(tab1.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab1) {
                ViewHolder viewHolder = new ViewHolder(tab1.getCustomView());
                viewHolder.tvTabName.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Holds the title TextView found in one tab's custom layout.
     */
    class ViewHolder {
        public TextView tvTabName;

        public ViewHolder(View v) {
            tvTabName = (TextView) v.findViewById(R.id.tv_tab_name);
        }
    }

    /**
     * Launches the favourites screen with no extras; it always opens on the first category.
     */
    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SwMyCollectActivity.class));
    }
}
