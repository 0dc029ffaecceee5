/*
 * Builds a tabbed pager with one YmKeTangFragment per country, filtered by that country's ID, plus
 * a hidden grid panel for jumping directly to a country. The static startActivity fetches the
 * country list, places a synthetic entry at its head and hands the list over as an intent extra.
 * The activity is opened for a result through the caller's IActivityCallback. initData restores
 * the list into been, and onCreate builds both the pages and the filter grid from it, so a cell's
 * position always matches its page index.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.layoutmanager.MyGridLayoutManager;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.fragment.YmKeTangFragment;
import cn.ym.melmerex.activity.home.view.YmKeTangTabViewDelegate;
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

public class SwYmKeTangTabActivity extends BaseActivity<YmKeTangTabViewDelegate> implements View.OnClickListener {
    /**
     * Shared key for the country-list extra; startActivity writes it and initData reads it, so it
     * must not differ between the two.
     */
    private static final String demoKey="demoKey";
    TabFragmentPagerAdapter adapter;
    ViewPager viewpager;
    XTabLayout mTabLayout;
    FilterCountryAdapterNew adapterNew;

    /**
     * Country list from the intent; the same index selects both a pager page and a filter cell.
     */
    List<CountryBean> been;

    @Override
    protected void initData() {
        super.initData();
        // Null when the extra is missing, which leaves the pager empty and skips the filter grid.
        been = (List<CountryBean>) getIntent().getSerializableExtra(demoKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewpager = getView(R.id.viewpager);
        mTabLayout = getView(R.id.tab);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabMode(0);
        // An empty list, never null, comes back when been is null, so the adapter just gets no
        // pages.
        List<TabFragment> fragments = getFragments();
        if (fragments != null) {
            adapter.addFragments(fragments);
            // The limit equals the page count, e.g. 6 countries gives 6, so no fragment is
            // destroyed while paging.
            viewpager.setOffscreenPageLimit(fragments.size());
            viewpager.setCurrentItem(0);
        }
        setFilter(been);
        // The panel's contents are ready but it stays hidden until tabRightArrow is tapped.
        getView(R.id.filter_layout).setVisibility(View.GONE);
    }

    /**
     * 在Rightlayout中填充数据
     * */
    private void setFilter(List<CountryBean> been) {

        // An early return here also means no page-change listener is added, so nothing tries to
        // sync the grid.
        if(been==null){
            return;
        }
        ((RecyclerView)getView(R.id.filterRecyclerview)).setLayoutManager(new MyGridLayoutManager(This,3));
        adapterNew = new FilterCountryAdapterNew();
        ((RecyclerView)getView(R.id.filterRecyclerview)).setAdapter(adapterNew);
        adapterNew.setCountryBeen(been);
        adapterNew.setOnItemClickCallback(new FilterCountryAdapterNew.ItemClickCallback() {
            @Override
            public void onItemClick(CountryBean countryBean, int position) {
               viewpager.setCurrentItem(position);
                // The performed click runs onClick's filterRightArrow branch, closing the panel
                // right after the page switch.
                getView(R.id.filterRightArrow).performClick();
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(adapterNew!=null){
                    // Marks the cell whose index equals the newly selected page, so the grid
                    // follows swipes and tab taps.
                    adapterNew.setSelectCountry(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private List<TabFragment> getFragments() {
        List<TabFragment> list = new ArrayList<>();
        if (been == null) {
            return list;
        }
        for (CountryBean countryBean : been) {
            YmKeTangFragment fragment = new YmKeTangFragment();
            fragment.setTitle(countryBean.getCountryName());
            fragment.setCountryCode(countryBean.getCountryId());
            list.add(fragment);
        }
        return list;
    }

    @Override
    protected Class<YmKeTangTabViewDelegate> getDelegateClass() {
        return YmKeTangTabViewDelegate.class;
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
        // Hooks the three panel-related views to onClick below.
        viewDelegate.setOnClickListener(this,R.id.tabRightArrow, R.id.filterRightArrow, R.id.shadow);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tabRightArrow:
                getView(R.id.filter_layout).setVisibility(View.VISIBLE);
                break;

            // The close arrow and the shadow overlay share the same effect: hiding filter_layout.
            case R.id.filterRightArrow:
            case R.id.shadow:
                getView(R.id.filter_layout).setVisibility(View.GONE);
                break;

        }
    }

    public static void startActivity(final BaseActivity baseActivity, final IActivityCallback activityCallback) {
        // The activity opens only after this country request succeeds.
        final ApiRequestCountry apiGetCountryCityList = new ApiRequestCountry(baseActivity, YmAppModuleTypeEnum.成功案例);
        apiGetCountryCityList.isNeedLoading(true);
        apiGetCountryCityList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                List<CountryBean> countryBeans = apiGetCountryCityList.getCountryBeans();
                CountryBean countryAll=new CountryBean();
                countryAll.setCountryId("");
                countryAll.setCountryName("全部");
                // The synthetic entry with an empty ID is put at index 0, so it is the first tab;
                // 4 server countries give 5 pages.
                countryBeans.add(0, countryAll);

                Intent intent=new Intent();
                // If the list returned by getCountryBeans is not Serializable at runtime, this
                // cast throws ClassCastException.
                intent.putExtra(demoKey, (Serializable) countryBeans);
                // Unlike a plain start, the result of this activity is delivered to
                // activityCallback.
                baseActivity.startActivityForResult(SwYmKeTangTabActivity.class, intent, activityCallback);
            }

            @Override
            public void swFail(String result) {
                // A failed request opens nothing; the message is logged and shown as a toast.
                LogUtils.i("wq 0511 result:" + result);
                ShowToast.show(result);
            }
        });
    }
}
