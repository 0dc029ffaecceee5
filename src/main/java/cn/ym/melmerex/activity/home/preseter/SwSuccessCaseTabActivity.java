/*
 * Shows one pager tab per country, each holding a SuccessCaseFragment filtered by that country's
 * ID, plus a hidden grid panel for jumping straight to a country. The static startActivity first
 * fetches the country list, puts a synthetic first entry in front of it and passes the list as an
 * intent extra. initData reads that list back into been, and onCreate builds the pages and the
 * filter grid from that same list. Because both are built from one list, a filter cell's position
 * always equals its page index.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.layoutmanager.MyGridLayoutManager;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.fragment.SuccessCaseFragment;
import cn.ym.melmerex.activity.home.view.SuccessCaseTabViewDelegate;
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

public class SwSuccessCaseTabActivity extends BaseActivity<SuccessCaseTabViewDelegate> implements View.OnClickListener {
    /**
     * Key under which startActivity stores the country list and initData reads it back, so both
     * sides must use this same constant.
     */
    private static final String demoKey="demoKey";
    TabFragmentPagerAdapter adapter;
    ViewPager viewpager;
    XTabLayout mTabLayout;
    FilterCountryAdapterNew adapterNew;

    /**
     * Country list from the intent; element i backs both pager page i and filter cell i.
     */
    List<CountryBean> been;

    @Override
    protected void initData() {
        super.initData();
        // Stays null if the activity is started without this extra, in which case no pages and no
        // filter grid are built.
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
        // getFragments never returns null, so an absent list just gives an empty pager.
        List<TabFragment> fragments = getFragments();
        if (fragments != null) {
            adapter.addFragments(fragments);
            // A limit equal to the page count keeps every fragment alive, e.g. 5 countries gives a
            // limit of 5, so swiping never rebuilds a page.
            viewpager.setOffscreenPageLimit(fragments.size());
            viewpager.setCurrentItem(0);
        }
        setFilter(been);
        // The filter panel is filled in first but starts hidden; tapping tabRightArrow shows it.
        getView(R.id.filter_layout).setVisibility(View.GONE);
    }

    /**
     * 在Rightlayout中填充数据
     * */
    private void setFilter(List<CountryBean> been) {

        // Without a list there is no adapter and no page listener, leaving the panel empty.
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
                // The simulated click goes through onClick, which hides filter_layout, so picking
                // a country both switches the page and closes the panel.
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
                    // Highlights the cell at the new page's index, keeping the grid in step when
                    // the user swipes or taps a tab.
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
            SuccessCaseFragment fragment = new SuccessCaseFragment();
            fragment.setTitle(countryBean.getCountryName());
            fragment.setCountryCode(countryBean.getCountryId());
            list.add(fragment);
        }
        return list;
    }

    @Override
    protected Class<SuccessCaseTabViewDelegate> getDelegateClass() {
        return SuccessCaseTabViewDelegate.class;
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
        // Sends taps on these three views to onClick below.
        viewDelegate.setOnClickListener(this,R.id.tabRightArrow, R.id.filterRightArrow, R.id.shadow);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tabRightArrow:
                getView(R.id.filter_layout).setVisibility(View.VISIBLE);
                break;

            // Both the arrow inside the panel and the shadow behind it close the panel.
            case R.id.filterRightArrow:
            case R.id.shadow:
                getView(R.id.filter_layout).setVisibility(View.GONE);
                break;

        }
    }

    public static void startActivity(final BaseActivity baseActivity) {
        // The country list is requested first; the activity is only opened once that request
        // succeeds.
        final ApiRequestCountry apiGetCountryCityList = new ApiRequestCountry(baseActivity, YmAppModuleTypeEnum.成功案例);
        apiGetCountryCityList.isNeedLoading(true);
        apiGetCountryCityList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                List<CountryBean> countryBeans = apiGetCountryCityList.getCountryBeans();
                CountryBean countryAll=new CountryBean();
                countryAll.setCountryId("");
                countryAll.setCountryName("全部");
                // The synthetic entry with an empty ID goes in at index 0, so it becomes the first
                // tab and first cell; 3 countries from the server give 4 pages.
                countryBeans.add(0, countryAll);

                Intent intent=new Intent();
                // The cast fails with ClassCastException if the returned list's runtime class is
                // not Serializable.
                intent.putExtra(demoKey, (Serializable) countryBeans);
                baseActivity.startActivity(SwSuccessCaseTabActivity.class, intent);
            }

            @Override
            public void swFail(String result) {
                // On failure no activity is started; the message is only logged and shown as a
                // toast.
                LogUtils.i("wq 0511 result:" + result);
                ShowToast.show(result);
            }
        });
    }
}
