/*
 * Shows a news screen with one ZiXunFragment per country, a country filter grid, and a search box
 * in the toolbar that opens the search screen. startActivity requests the country list, prepends a
 * "全部" entry and passes the list in the intent, and initData reads it into been. onCreate sets up
 * an empty pager and tab bar, then adds the fragments and wires the filter 1000 ms later. Pages
 * and filter items are both built from been in the same order, so a filter position always equals
 * a page index.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.layoutmanager.MyGridLayoutManager;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.fragment.ZiXunFragment;
import cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.activity.SwSearchNewestInformationActivity;
import cn.ym.melmerex.activity.home.view.ZiXunTabViewDelegate;
import cn.ym.melmerex.activity.tab.adapter.FilterCountryAdapterNew;
import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.country.ApiRequestCountry;
import cn.ym.melmerex.utils.show.ShowToast;

import com.androidkun.xtablayout.XTabLayout;
import com.andview.refreshview.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SwZiXunTabActivity extends BaseActivity<ZiXunTabViewDelegate> implements View.OnClickListener {
    /**
     * Intent extra key shared by startActivity and initData.
     */
    private static final String demoKey = "demoKey";
    List<CountryBean> been;

    @Override
    protected void initData() {
        super.initData();
        // May be null; getFragments then returns an empty list and setFilter returns early.
        been = (List<CountryBean>) getIntent().getSerializableExtra(demoKey);
    }

    @Override
    protected Class<ZiXunTabViewDelegate> getDelegateClass() {
        return ZiXunTabViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The tab arrow opens the filter panel, and the filter arrow and the shadow close it
        // through onClick.
        viewDelegate.setOnClickListener(this, R.id.tabRightArrow, R.id.filterRightArrow, R.id.shadow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabRightArrow:
                getView(R.id.filter_layout).setVisibility(View.VISIBLE);
                break;
            case R.id.filterRightArrow:
            case R.id.shadow:
                getView(R.id.filter_layout).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Cached in onCreate and used later by the delayed runnable and the filter callbacks.
     */
    ViewPager viewpager;
    XTabLayout mTabLayout;
    TabFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewpager = (ViewPager) getView(R.id.viewpager);
        mTabLayout = (XTabLayout) getView(R.id.tab);

        getViewDelegate().setToolbarBackgroundColor(Color.WHITE);
        getViewDelegate().setStatusBarColor(Color.WHITE);
        getView(R.id.tabFilterLayout).setVisibility(View.VISIBLE);


        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabMode(0);

        // Until this runs 1000 ms after onCreate, the pager has no pages and the filter grid is
        // empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TabFragment> fragments = getFragments();
                // getFragments never returns null, so this branch always runs; when been is null
                // it adds zero pages.
                if (fragments != null) {
                    adapter.addFragments(fragments);
                    // The limit equals the page count, so each country's page stays loaded; for
                    // example, 4 countries plus "全部" give 5.
                    viewpager.setOffscreenPageLimit(fragments.size());
                    viewpager.setCurrentItem(0);
                }
                setFilter(been);
            }
        }, 1000);
        // Hidden right away, before the delayed setFilter fills it.
        getView(R.id.filter_layout).setVisibility(View.GONE);

        //在标题栏加入搜索框
        View view = LayoutInflater.from(This).inflate(R.layout.toolbar_search_unavailable, null, false);
        ((FrameLayout) getView(R.id.base_title_layout)).addView(view);
        ((FrameLayout) getView(R.id.base_title_layout)).setPadding(0, 21, 60, 21);
        getViewDelegate().setShowRightButton(false);
        // The right button and its placeholder are both hidden, leaving the toolbar to the search
        // view.
        getView(R.id.base_right_layout_placeholder).setVisibility(View.GONE);
        view.findViewById(R.id.search_extend_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwSearchNewestInformationActivity.startActivity(This);
            }
        });
    }

    /**
     * Kept as a field so the page listener reads the current adapter; each setFilter call replaces
     * it.
     */
    FilterCountryAdapterNew adapterNew;

    /**
     * 设置国家筛选
     */
    private void setFilter(List<CountryBean> been) {
        if (been == null) return;
        ((RecyclerView) getView(R.id.filterRecyclerview)).setLayoutManager(new MyGridLayoutManager(This, 3));
        adapterNew = new FilterCountryAdapterNew();
        ((RecyclerView) getView(R.id.filterRecyclerview)).setAdapter(adapterNew);
        adapterNew.setCountryBeen(been);
        adapterNew.setOnItemClickCallback(new FilterCountryAdapterNew.ItemClickCallback() {
            @Override
            public void onItemClick(CountryBean data, int position) {
                // A filter position is a page index because both come from been in the same order.
                viewpager.setCurrentItem(position);
                // Goes through onClick, so choosing a country also closes the panel.
                getView(R.id.filterRightArrow).performClick();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adapterNew != null) {
                    adapterNew.setSelectCountry(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取所有的fragment
     */
    private List<TabFragment> getFragments() {
        List<TabFragment> tabFragments = new ArrayList<>();
        // A null list gives an empty result, not null.
        if (been == null) return tabFragments;
        for (CountryBean countryBean : been) {
            ZiXunFragment ziXunFragment = new ZiXunFragment();
            ziXunFragment.setTitle(countryBean.getCountryName());
            // The country id becomes the fragment's country code, and the country name becomes its
            // tab title.
            ziXunFragment.setCountryCode(countryBean.getCountryId());
            tabFragments.add(ziXunFragment);
        }
        return tabFragments;
    }

    public static void startActivity(final BaseActivity baseActivity) {
        final ApiRequestCountry apiGetCountryCityList = new ApiRequestCountry(baseActivity, YmAppModuleTypeEnum.最新资讯);
        apiGetCountryCityList.isNeedLoading(true);
        apiGetCountryCityList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // Prepended at index 0, so "全部" becomes page 0 and the first filter item.
                List<CountryBean> countryBeans = apiGetCountryCityList.getCountryBeans();
                CountryBean countryBean = new CountryBean();
                countryBean.setCountryId("");
                countryBean.setCountryName("全部");
                countryBeans.add(0, countryBean);

                Intent intent = new Intent();
                intent.putExtra(demoKey, (Serializable) countryBeans);
                baseActivity.startActivity(SwZiXunTabActivity.class, intent);
            }

            @Override
            public void swFail(String message) {
                // On failure the message is logged and shown as a toast, and the screen is not
                // opened.
                LogUtils.i("wq 0511 result:" + message);
                ShowToast.show(message);
            }
        });
    }
}
