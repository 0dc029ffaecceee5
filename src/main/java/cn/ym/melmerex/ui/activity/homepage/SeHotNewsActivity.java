/*
 * Shows a paged, pull-to-refresh list of news items that can be filtered by country, and opens a
 * tapped item in SeHomePageWebAct. onCreate wires the views and installs a one-entry country
 * drop-down around the list. It then requests the country list and the first page of news with no
 * country filter. Every load goes through initData, which fetches 20 rows for a page and, through
 * analysisData, appends them to mAdviceList, the list the adapter renders; a page 1 response
 * replaces the rows instead. countryId and currentPage are shared by the pull listeners, the
 * country selector and the retry button, so each reload asks for the filter and page last chosen.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.homepage.HotNewsBean;
import cn.ym.melmerex.request.country.ApiRequestCountry;
import cn.ym.melmerex.request.homepage.hotnewsActivity.ApiRequestForHotNews;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.homepage.hotactivity.SeHotNewsAdapter;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbenix.library.DropDownMenuSingle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * info：最新资讯activity
 */
public class SeHotNewsActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private PullToRefreshListView mHotNews_listView;                  //最新资讯列表
    private View mContentView;                                          //显示的内容
    private ImageView mGoBackView;                                        //返回
    private LinearLayout mLlCountry;                                    //国家选择框
    private ImageView mCountryArrow;                                    //国家右边箭头
    private DropDownMenuSingle mDropDownMenu;                           //筛选控件
    private TextView mCountryTv;                                        //选择国家的显示框
    private LinearLayout mLl_nodata;                                  //列表为空时的显示控件
    private ImageView mNomessage;                                     //空图标的显示控件
    private ImageView Nomessage_reflash;                              //刷新的按钮
    private TextView mTv_noData;                                      //空的提示信息
    private SeHotNewsAdapter mSeHotNewsAdapter;                         //adapter
    /**
     * Handed to the adapter by reference and only ever cleared or appended to, never replaced, so
     * notifyDataSetChanged in reflashAdapter is enough to redraw it.
     */
    private List<HotNewsBean.AdviceListBean> mAdviceList = new ArrayList<>();    //热点咨询的list
    private String[] headers = {"国家"};                                //头部菜单标题
    /**
     * Drop-down entries: index 0 is the all-countries entry, and after the country request index i
     * + 1 holds the name of mCountryListBeen entry i. The array is replaced rather than resized,
     * so initViewData must run again for the menu to show it.
     */
    private String[] citys = {"全部"};
    private List<CountryBean> mCountryListBeen = new ArrayList<>();     //国家列表
    /**
     * An empty string means no country filter and is sent as is to the news request.
     */
    private String countryId = "";                                      //国家
    private int currentPage = 1;                                        //当前页数
    /**
     * Set the first time more than five rows are shown, so the automatic scroll in initData
     * happens at most once per activity instance.
     */
    boolean isToItem5;                                                  //是否已自动滑动到第6项

    /**
     * page name
     */
    @Override
    public String getPageName() {
        return "PageId_LatestConsultation";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_hotnews;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("最新资讯");
        initView();
        // Must follow initView, because it hands mDropDownMenu the mContentView inflated there.
        initCountryList();
        initData(countryId, 1 + "");
    }

    /**
     * init view
     */
    private void initView() {
        mGoBackView = getGoBackView();
        mLlCountry = getLlCountry();
        mCountryTv = getCountryTv();
        mCountryArrow = getCountryArrow();

        mDropDownMenu = (DropDownMenuSingle) findViewById(R.id.dropDownMenusingle);
        // Inflated without a parent; it only appears on screen once initCountryList passes it to
        // the drop-down menu as its content view.
        mContentView = getLayoutInflater().inflate(R.layout.listview_countryproject, null);
        mHotNews_listView = (PullToRefreshListView) mContentView.findViewById(R.id.pullreflash_ListView);
        mLl_nodata = (LinearLayout) mContentView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContentView.findViewById(R.id.nomessage);
        Nomessage_reflash = (ImageView) mContentView.findViewById(R.id.nomessage_reflash);
        mTv_noData = (TextView) mContentView.findViewById(R.id.tv_noData);

        // The adapter holds mAdviceList itself, so rows appended later appear after
        // reflashAdapter.
        mSeHotNewsAdapter = new SeHotNewsAdapter(this, mAdviceList, "1");
        mHotNews_listView.setAdapter(mSeHotNewsAdapter);
        mHotNews_listView.getRefreshableView().setDivider(null);
        mGoBackView.setOnClickListener(this);
        // Set on the inner ListView, so onItemClick receives that list as its parent.
        mHotNews_listView.getRefreshableView().setOnItemClickListener(this);

        mLlCountry.setVisibility(View.VISIBLE);
        mCountryArrow.setOnClickListener(this);
        Nomessage_reflash.setOnClickListener(this);
        initPulltoReflash();
    }

    /**
     * 上拉，下拉刷新
     */
    private void initPulltoReflash() {
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        mHotNews_listView.setMode(PullToRefreshBase.Mode.BOTH);
        mHotNews_listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(countryId, 1 + "");
                currentPage = 1;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is moved back if the request fails. Offline it is kept, and the retry
                // button then asks for this same page again.
                currentPage += 1;
                initData(countryId, currentPage + "");
            }
        });
    }

    /**
     * 初始化筛选的数据
     */
    private List<HashMap<String, Object>> initViewData() {
        // Builds one map per header. With the single header this is one map holding type_key 1 and
        // the current citys array, e.g. {"全部", A, B} once two countries have loaded.
        List<HashMap<String, Object>> mList = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("type_key", 1);
            if (i != 0) {
                map.put("type_value", citys);
            } else {
                map.put("type_value", citys);
            }
            mList.add(map);
        }
        return mList;
    }

    /**
     * 初始化数据
     *
     * @param position 页码
     */
    private void initData(String country, String position) {
        // Offline, no request is sent: the network-error message with its retry button is shown,
        // the pull spinner is stopped and the existing rows stay as they are.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            Nomessage_reflash.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);
            mTv_noData.setText(R.string.netWorkError);
            reflashAdapter();
            mHotNews_listView.onRefreshComplete();
            return;
        }
        LogUtils.i("wq 0525 2222");
        // Page size is fixed at 20; position is the page number as a string, starting at "1".
        final ApiRequestForHotNews apiRequestForHotNews = new ApiRequestForHotNews(this, country, position, "20", "");
        apiRequestForHotNews.isNeedLoading(true);
        apiRequestForHotNews.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String obj) {
                mHotNews_listView.onRefreshComplete();
                // Rows are cleared only when page 1 succeeds, so the old rows stay visible while
                // it loads and after it fails.
                if ("1".equals(position)) {
                    mAdviceList.clear();
                    reflashAdapter();
                }
                HotNewsBean hotNewsBean = apiRequestForHotNews.getDataBean();
                analysisData(hotNewsBean, position);
                // Once more than five rows exist, the list scrolls so position 6 sits at the top
                // within 250 ms; with 20 rows per page this normally happens after the first load.
                if (!isToItem5) {
                    if (mSeHotNewsAdapter.getCount() > 5) {
                        isToItem5 = true;
                        LogUtils.i("wq 0222 滑动执行");
                        mHotNews_listView.getRefreshableView().smoothScrollToPositionFromTop(6, 0, 250);
                    }
                }
            }

            @Override
            public void swFail(String message) {
                mHotNews_listView.onRefreshComplete();
                // Steps the counter back past the failed page: a failed page 3 leaves currentPage
                // at 2, so the next pull-up asks for page 3 again.
                if (!"1".equals(position)) {
                    currentPage = Integer.parseInt(position) - 1;
                }
                ShowToast.show(message);
                // With nothing loaded, an empty-state message without the retry button takes the
                // list's place.
                if (mAdviceList.size() == 0) {
                    mLl_nodata.setVisibility(View.VISIBLE);
                    Nomessage_reflash.setVisibility(View.GONE);
                    mNomessage.setVisibility(View.VISIBLE);
                    mNomessage.setImageResource(R.mipmap.icon_noinformation_gray);
                    mTv_noData.setText("暂时没有您想要的资讯");
                    reflashAdapter();
                } else {
                    mLl_nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 数据解析，填充到适配器中
     */
    private void analysisData(HotNewsBean hotNewsBean, String position) {
        // A null list from the server adds nothing but still runs the empty-state check below.
        List<HotNewsBean.AdviceListBean> mAdviceListBeen = hotNewsBean.getAdviceList();
        if (null != mAdviceListBeen) {
            mAdviceList.addAll(mAdviceListBeen);
        }
        reflashAdapter();

        if (mAdviceList.size() == 0) {
            mLl_nodata.setVisibility(View.VISIBLE);
            Nomessage_reflash.setVisibility(View.GONE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.icon_noinformation_gray);
            mTv_noData.setText("暂时没有您想要的资讯");
        } else {
            mLl_nodata.setVisibility(View.GONE);
            // The no-more-data toast is only for later pages whose response held an empty,
            // non-null list; page 1 with no rows shows the empty state instead.
            if (!"1".equals(position)) {
                if (null != mAdviceListBeen && mAdviceListBeen.size() == 0) {
                    ShowToast.show("没有更多数据了");
                }
            }
        }
    }

    /**
     * 刷新适配器
     */
    private void reflashAdapter() {
        // Skipped when called off the main thread, since adapter changes must be announced there.
        if ((mSeHotNewsAdapter != null) && AppUtil.isInMainThread()) {
            mSeHotNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化国家列表
     */
    private void initCountryList() {
        // Installs the menu with the one-entry citys array so it exists before the countries
        // arrive.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), mContentView, mLlCountry, mCountryTv, mCountryArrow);

        final ApiRequestCountry apiRequestForCountryNews = new ApiRequestCountry(this, YmAppModuleTypeEnum.最新资讯);
        apiRequestForCountryNews.isNeedLoading(true);
        apiRequestForCountryNews.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String obj) {
                if (apiRequestForCountryNews.getDataBean() != null) {
                    ApiRequestCountry.SwCountryBean swCountryBean = apiRequestForCountryNews.getDataBean();
                    List<CountryBean> requestCountryBeen = swCountryBean.getCountryList();
                    // Filled only once: the retry button calls this method again, and a non-empty
                    // list keeps a second response from adding duplicates.
                    if ((null != requestCountryBeen) && (mCountryListBeen.size() == 0)) {
                        mCountryListBeen.addAll(requestCountryBeen);
                        // One slot more than the countries, for the leading all entry; three
                        // countries give a four-entry array.
                        citys = new String[mCountryListBeen.size() + 1];
                        citys[0] = "全部";
                        for (int i = 0; i < mCountryListBeen.size(); i++) {
                            citys[i + 1] = mCountryListBeen.get(i).getCountryName();
                        }
                    }
                }
                // Runs even when the bean is null, so the menu is rebuilt and the select listener
                // attached after any successful response; after a failure the listener is not
                // attached.
                initDropDownMenu();
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    /**
     * 刷新下拉列表
     */
    private void initDropDownMenu() {
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), mContentView, mLlCountry, mCountryTv, mCountryArrow);
        mDropDownMenu.addMenuSelectListener(new DropDownMenuSingle.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int menuPosition, int defaultPos, String url) {

                YouMentUtil.statisticsEvent(SeHotNewsActivity.this, "EventId_ChooseCountries");

                // defaultPos follows citys, which is one ahead of mCountryListBeen: 0 clears the
                // filter, and 2 picks mCountryListBeen.get(1). A position past the list leaves
                // countryId unchanged, yet page 1 is still reloaded.
                if (mCountryListBeen.size() >= defaultPos) {
                    if (defaultPos == 0) {
                        countryId = "";
                    } else {
                        countryId = mCountryListBeen.get(defaultPos - 1).getCountryId();
                    }
                }
                currentPage = 1;
                initData(countryId, "1");
            }
        });
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                // Retries both requests, reloading the page held in currentPage with the current
                // filter.
                initCountryList();
                initData(countryId, currentPage + "");
                break;
        }
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //友盟行为统计
        YouMentUtil.statisticsEvent(SeHotNewsActivity.this, "EventId_LatestConsultation");

        // Each row is cast to AdviceListBean, the element type of mAdviceList.
        HotNewsBean.AdviceListBean bean = (HotNewsBean.AdviceListBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), SeHomePageWebAct.class);
        String urlAddr = bean.getNewsUrl();
        String newsId = bean.getNewsId();
        String newsTitle = bean.getNewsTitle();
        String newsContent = bean.getNewsContent();
        String newsShareUrl = bean.getNewsShareUrl();
        intent.putExtra("url", urlAddr);
        intent.putExtra("id", newsId);
        // Type "1" marks a news item, whereas the success-case list sends "3"; the activity status
        // and back fields are sent empty.
        intent.putExtra("type", "1");
        intent.putExtra("title", newsTitle);
        intent.putExtra("activityStatus", "");
        intent.putExtra("activityBackUrl", "");
        intent.putExtra("urlStatus", "1");
        intent.putExtra("activityBackStatus", "");
        intent.putExtra("activityContent", newsContent);
        intent.putExtra("activityShareUrl", newsShareUrl);

        startActivity(intent);
    }
}
