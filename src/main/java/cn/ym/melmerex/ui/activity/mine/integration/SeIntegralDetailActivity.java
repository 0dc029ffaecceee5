/*
 * Shows a user's points detail screen with two swipeable tabs, one listing points earned and one
 * listing points used, plus three totals above them. The ViewPager, the tab headers and the back
 * button all route through onPageSelected or onClick. Selecting a page calls initData for that
 * tab's type, which fetches from the server and hands the result to initAdapter to bind that tab's
 * ListView. Both tabs share one ScrollableLayout, whose active scrollable container is switched to
 * the selected tab's ListFragment. The phone number passed in through startActivity is dialed when
 * the bottom layout is tapped.
 */
package cn.ym.melmerex.ui.activity.mine.integration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.integralcenter.IntegralDetailBean;
import cn.ym.melmerex.request.integralcenter.ApiRequestForIntegralDetail;
import cn.ym.melmerex.ui.adapter.integralcenter.SeIntegralDetailAdapter;
import cn.ym.melmerex.ui.adapter.integralcenter.SeIntegralPagerAdapter;
import cn.ym.melmerex.ui.fragment.integralcenter.ListFragment;
import cn.ym.melmerex.utils.show.ShowToast;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeIntegralDetailActivity extends SeBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ScrollableLayout mScrollablelayout;
    private TextView mIntegral_get_title;
    private TextView mIntegral_use_title;
    private TextView mIntegral_overplus_title;
    private RelativeLayout mIntegral_get_rl;
    private RelativeLayout mIntegral_use_rl;
    private TextView mIntegral_use;
    private TextView mIntegral_get;
    private View mIntegral_use_view;
    private View mIntegral_get_view;
    private ViewPager mIntegral_viewPager;
    private SeIntegralPagerAdapter mContactsPagerAdapter;

    /**
     * Pager pages in order: index 0 is the earned list and index 1 the used list, matching the
     * indices tested in onPageSelected and onClick.
     */
    private List<View> mViewList = new ArrayList<>();

    private ListView mListView_use;
    private ListView mListView_get;

    private ListFragment mListFragment_use;
    private ListFragment mListFragment_get;

    private SeIntegralDetailAdapter mSeIntegralDetailAdapter;

    /**
     * Cached rows per tab; a non-empty list makes initData skip the network request for that type.
     */
    private List<IntegralDetailBean.ScoreDetailListBean> mScoreDetailList_use = new ArrayList<>();
    private List<IntegralDetailBean.ScoreDetailListBean> mScoreDetailList_get = new ArrayList<>();

    /**
     * Callers must use this launcher or supply the same "phoneNumber" extra, since onCreate reads
     * that key and the bottom layout dials it.
     */
    public static void startActivity(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, SeIntegralDetailActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        setTitle("积分明细");
        initView();
        // initData skips the request only once the earned list holds rows, so if the request sent
        // from onPageSelected(0) in initView has not filled it yet, this sends another type "1"
        // request.
        initData("1");
    }

    private void initView() {
        mIntegral_get_title = (TextView) mContainerView.findViewById(R.id.integral_get_title);
        mIntegral_use_title = (TextView) mContainerView.findViewById(R.id.integral_use_title);
        mIntegral_overplus_title = (TextView) mContainerView.findViewById(R.id.integral_overplus_title);
        mScrollablelayout = (ScrollableLayout) mContainerView.findViewById(R.id.scrollablelayout);
        mIntegral_get_rl = (RelativeLayout) mContainerView.findViewById(R.id.integral_get_rl);
        mIntegral_use_rl = (RelativeLayout) mContainerView.findViewById(R.id.integral_use_rl);
        mIntegral_use = (TextView) mContainerView.findViewById(R.id.integral_use);
        mIntegral_get = (TextView) mContainerView.findViewById(R.id.integral_get);
        mIntegral_use_view = mContainerView.findViewById(R.id.integral_use_view);
        mIntegral_get_view = mContainerView.findViewById(R.id.integral_get_view);
        mIntegral_viewPager = (ViewPager) mContainerView.findViewById(R.id.integral_ViewPager);
        ImageView goBackView = getGoBackView();
        mIntegral_viewPager.addOnPageChangeListener(this);
        // Called by hand because registering the listener does not report the initial page; it
        // highlights the earned tab and requests its data. The scrollable container is set again
        // at the end of initViewpagerAdapterView, once the fragments exist.
        onPageSelected(0);
        mIntegral_get_rl.setOnClickListener(this);
        mIntegral_use_rl.setOnClickListener(this);
        goBackView.setOnClickListener(this);
        initViewpagerAdapterView(); //初始化viewpagerAdapter
        mContainerView.findViewById(R.id.bottonLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callPhone(SeIntegralDetailActivity.this, phoneNumber);
            }
        });
    }

    /**
     * Takes the root layout of each new ListFragment as a pager page and keeps its inner ListView
     * so initAdapter can bind it later.
     */
    private void initViewpagerAdapterView() {
        mListFragment_get = new ListFragment();
        mListFragment_use = new ListFragment();
        View mLl_get = mListFragment_get.getLinearLayoutView();
        View mLl_use = mListFragment_use.getLinearLayoutView();
        mLl_get.setBackgroundColor(Color.WHITE);
        mLl_use.setBackgroundColor(Color.WHITE);
        mListView_get = (ListView) mListFragment_get.getScrollableView();
        mListView_use = (ListView) mListFragment_use.getScrollableView();
        mViewList.add(mLl_get);
        mViewList.add(mLl_use);
        mContactsPagerAdapter = new SeIntegralPagerAdapter(this, mViewList);
        mIntegral_viewPager.setAdapter(mContactsPagerAdapter);
        mListView_get.setDivider(null);
        mListView_use.setDivider(null);
        // Makes the ScrollableLayout track the earned list first, matching the initially selected
        // page 0.
        mScrollablelayout.getHelper().setCurrentScrollableContainer(mListFragment_get);
    }

    /**
     * scoretype "1" selects the earned list and any other value the used list. An empty response
     * leaves the list empty, so that tab is requested again each time it is selected.
     */
    private void initData(final String scoretype) {
        String scoretype1 = "1";
        if (scoretype1.equals(scoretype)) {
            if (mScoreDetailList_get.size() != 0) {
                return;
            }
        } else {
            if (mScoreDetailList_use.size() != 0) {
                return;
            }
        }
        String userId = UserCache.getUserInfo().getUserId();
        final ApiRequestForIntegralDetail apiRequestForIntegralDetail = new ApiRequestForIntegralDetail(this, userId, scoretype);
        apiRequestForIntegralDetail.isNeedLoading(true);
        apiRequestForIntegralDetail.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                IntegralDetailBean results = apiRequestForIntegralDetail.getDataBean();
                List<IntegralDetailBean.ScoreDetailListBean> mListRequest = results.getScoreDetailList();
                String getsoresum = results.getGetsoresum();
                String usesoresum = results.getUsesoresum();
                String surplusscore = results.getSurplusscore();

                // The three totals are refreshed by every response, whichever tab requested it.
                mIntegral_get_title.setText(getsoresum);
                mIntegral_use_title.setText(usesoresum);
                mIntegral_overplus_title.setText(surplusscore);
                // A null or empty list leaves the cached rows untouched; initAdapter still runs so
                // the used tab can show its empty-state view.
                if (mListRequest != null && mListRequest.size() != 0) {
                    if ("1".equals(scoretype)) {
                        mScoreDetailList_get.clear();
                        mScoreDetailList_get.addAll(mListRequest);
                    } else {
                        mScoreDetailList_use.clear();
                        mScoreDetailList_use.addAll(mListRequest);
                    }
                }
                initAdapter(scoretype);
            }

            @Override
            public void swFail(String errorText) {
                ShowToast.show(errorText);
            }
        });

    }

    /**
     * Creates a fresh adapter over the cached list for the given type and sets it on that tab's
     * ListView, so mSeIntegralDetailAdapter ends up holding whichever tab was bound last. Only the
     * used tab has empty-state handling.
     */
    private void initAdapter(String scoretype) {
        if ("1".equals(scoretype)) {
            mSeIntegralDetailAdapter = new SeIntegralDetailAdapter(this, mScoreDetailList_get, "1");
            mSeIntegralDetailAdapter.setColor(Color.parseColor("#FFFF8331"));
            mListView_get.setAdapter(mSeIntegralDetailAdapter);
        } else {
            mSeIntegralDetailAdapter = new SeIntegralDetailAdapter(this, mScoreDetailList_use, "2");
            mSeIntegralDetailAdapter.setColor(Color.parseColor("#FF506C94"));
            mListView_use.setAdapter(mSeIntegralDetailAdapter);
            ViewGroup noDataLl = (ViewGroup) mListFragment_use.getNoDataLl();
            // When the used list is empty, the icon is hidden and the message, background and
            // padding are applied again before the layout is shown; otherwise the layout is
            // hidden.
            if (mScoreDetailList_use == null || mScoreDetailList_use.size() == 0) {
                mListFragment_use.getNoDataIv().setVisibility(View.GONE);
                TextView noDataTv = (TextView) mListFragment_use.getNoDataTv();
                noDataTv.setText("暂无使用记录\n使用积分请咨询新享卡专线");
                noDataTv.setLineSpacing(1f, 1.2f);
                noDataLl.setBackgroundColor(Color.WHITE);
                // Only the top padding changes, to 74 passed through
                // DisplayUtil.getScreenRealLength; the other sides keep their current values.
                noDataLl.setPadding(noDataLl.getPaddingLeft(), DisplayUtil.getScreenRealLength(74d), noDataLl.getPaddingRight(), noDataLl.getPaddingBottom());
                noDataLl.setVisibility(View.VISIBLE);
            } else {
                noDataLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_se_integral_detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Marks the first tab as selected with the dark text color and a visible indicator, and the
     * second as unselected with grey text and a hidden indicator that still takes up its space.
     */
    private void changeViewState(TextView mFirstTv, View mFirstView, TextView mSecondTv, View mSecondView) {
        mFirstTv.setTextColor(Color.parseColor("#FF0B3966"));
        mFirstView.setVisibility(View.VISIBLE);
        mSecondTv.setTextColor(Color.parseColor("#FF666666"));
        mSecondView.setVisibility(View.INVISIBLE);
    }

    /**
     * Fires for swipes and for setCurrentItem calls that change the page. Each call records an
     * analytics event, restyles the headers and points the ScrollableLayout at the selected list.
     */
    @Override
    public void onPageSelected(int selectIndex) {
        if (selectIndex == 0) {
            initData("1");
            YouMentUtil.statisticsEvent(SeIntegralDetailActivity.this, "EventId_IntegralAcquisition");
            changeViewState(mIntegral_get, mIntegral_get_view, mIntegral_use, mIntegral_use_view);
            mScrollablelayout.getHelper().setCurrentScrollableContainer(mListFragment_get);//设置需要显示的scrollableView
        } else {
            initData("2");
            YouMentUtil.statisticsEvent(SeIntegralDetailActivity.this, "EventId_IntegralUse");
            changeViewState(mIntegral_use, mIntegral_use_view, mIntegral_get, mIntegral_get_view);
            mScrollablelayout.getHelper().setCurrentScrollableContainer(mListFragment_use);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integral_get_rl:
                // The event is logged here only when the tapped tab is already current, because
                // setCurrentItem to the same page does not call onPageSelected; on a page change
                // onPageSelected logs it instead, so each tap logs once.
                if (mIntegral_viewPager.getCurrentItem() == 0) {
                    YouMentUtil.statisticsEvent(SeIntegralDetailActivity.this, "EventId_IntegralAcquisition");
                }
                mIntegral_viewPager.setCurrentItem(0);
                // Restyled here too, so a tap on the current tab, which causes no page change,
                // still applies the selected look.
                changeViewState(mIntegral_get, mIntegral_get_view, mIntegral_use, mIntegral_use_view);
                break;
            case R.id.integral_use_rl:
                if (mIntegral_viewPager.getCurrentItem() == 1) {
                    YouMentUtil.statisticsEvent(SeIntegralDetailActivity.this, "EventId_IntegralUse");
                }
                mIntegral_viewPager.setCurrentItem(1);
                changeViewState(mIntegral_use, mIntegral_use_view, mIntegral_get, mIntegral_get_view);
                break;
            case R.id.iv_goback:
                finish();
                break;
        }
    }

    /**
     * Set from the intent in onCreate and read when the bottom layout is tapped.
     */
    String phoneNumber;
}
