/*
 * Shows the user's vouchers in four swipeable tabs, and can be opened only after a login check.
 * The static start methods subscribe to RxUser.login and open this activity only when it emits
 * true. onCreate calls initView, which connects the ViewPager, its pager adapter and the
 * XTabLayout, then fills the adapter from getFragments. The toolbar right button and the
 * R.id.button view both open the voucher center list for a result. On RESULT_OK they start a fresh
 * copy of this screen and finish the current one, so every tab is built again.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.BaseFragment;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.preseter.MyVoucherGiveFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.MyVoucherOverFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.MyVoucherUnuseFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.MyVoucherUsedFragment;
import cn.ym.melmerex.activity.user.view.MyVoucherViewDelegate;
import cn.ym.melmerex.utils.rx.RxUser;

import com.androidkun.xtablayout.XTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class SwMyVoucherTab extends BaseActivity<MyVoucherViewDelegate> {
    /**
     * Set in initView; setTabView reads its fragments, so initView must run first.
     */
    TabFragmentPagerAdapter adapter;
    XTabLayout mTabLayout;
    ViewPager viewpager;

    /**
     * If login emits false, nothing is started and the caller is not told.
     */
    public static void startActivity(final SeBaseActivity baseActivity) {
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    baseActivity.startActivity(SwMyVoucherTab.class);
                }
            }
        });
    }

    public static void startActivity(final BaseActivity baseActivity) {
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    baseActivity.startActivity(SwMyVoucherTab.class);
                }
            }
        });
    }

    /**
     * The callback is always answered: by the launched activity's result, or at once with
     * RESULT_CANCELED and null data when login emits false.
     */
    public static void startActivityForResult(final BaseActivity baseActivity, final IActivityCallback activityCallback) {
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    baseActivity.startActivityForResult(SwMyVoucherTab.class, activityCallback);
                } else {
                    activityCallback.callback(Activity.RESULT_CANCELED, null);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewpager = (ViewPager) getView(R.id.viewpager);
        mTabLayout = (XTabLayout) getView(R.id.tab);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<TabFragment> fragments = getFragments();
        // getFragments always returns a new four-element list, so this branch runs on every
        // create.
        if (fragments != null) {
            adapter.addFragments(fragments);
            // The limit equals the page count (4), so all pages stay alive while swiping and none
            // are recreated.
            viewpager.setOffscreenPageLimit(fragments.size());
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * List order fixes the tab positions: 0 unused, 1 used, 2 expired, 3 given. Because of this,
     * setCurrentItem(0) opens on unused vouchers.
     */
    private List<TabFragment> getFragments() {
        List<TabFragment> fragments = new ArrayList<>();
        fragments.add(new MyVoucherUnuseFragment());//未使用
        fragments.add(new MyVoucherUsedFragment());//已使用
        fragments.add(new MyVoucherOverFragment());//已过期
        fragments.add(new MyVoucherGiveFragment());//转赠
        return fragments;
    }

    @Override
    protected Class<MyVoucherViewDelegate> getDelegateClass() {
        return MyVoucherViewDelegate.class;
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                SwMyVoucherTab.this.finish();
            }
        });
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                // On RESULT_OK the new instance is started before this one finishes, and it passes
                // the login check in startActivity again.
                SwVoucherCenterListActivity.startActivityForResult(This, new IActivityCallback() {
                    @Override
                    public void callback(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            SwMyVoucherTab.startActivity(This);
                            SwMyVoucherTab.this.finish();
                        }
                    }
                });
            }
        });
        // The in-page button runs the same reload flow as the toolbar right button.
        getViewDelegate().get(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwVoucherCenterListActivity.startActivityForResult(This, new IActivityCallback() {
                    @Override
                    public void callback(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            SwMyVoucherTab.startActivity(This);
                            SwMyVoucherTab.this.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up tv_tab_name inside one tab's custom view. The holder is not cached, so a new holder
     * is built for every lookup.
     */
    class ViewHolder {
        TextView tvTabName;

        public ViewHolder(View rootView) {
            this.tvTabName = (TextView) rootView.findViewById(R.id.tv_tab_name);
        }
    }

    /**
     * Gives each tab the item_tab_collect layout with its fragment's title, and keeps each title's
     * selected state in step with tab selection while also moving the pager.
     */
    private void setTabView() {
        TabLayout tab = (TabLayout) getView(R.id.tab);
        List<String> tabTitle = new ArrayList<>();
        List<BaseFragment> fragments = adapter.getFragments();
        for (BaseFragment fragment : fragments) {
            // The cast holds for every fragment added through initView, since all of them are
            // TabFragments.
            tabTitle.add(((TabFragment) fragment).getTitle());
        }
        for (int i = 0; i < tabTitle.size(); i++) {
            TabLayout.Tab myTab = tab.getTabAt(i);
            myTab.setCustomView(R.layout.item_tab_collect);
            ViewHolder holder = new ViewHolder(myTab.getCustomView());
            holder.tvTabName.setText(tabTitle.get(i));
            // Tab 0 is marked by hand to match setCurrentItem(0), because the listener below
            // reacts only to later selection changes.
            if (i == 0) holder.tvTabName.setSelected(true);
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                new ViewHolder(tab.getCustomView()).tvTabName.setSelected(true);
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                new ViewHolder(tab.getCustomView()).tvTabName.setSelected(false);
            }

            // Tapping the current tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
