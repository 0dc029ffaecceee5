/*
 * Shows the signed-in user's saved items in four swipeable tabs: activities, news, projects and
 * cases. Each tab is a pull-to-refresh list with its own backing list, adapter, page counter and
 * empty-state views. onCreate builds the pages and loads the activities' first page. The other
 * tabs load page 1 when they are selected while their list is empty. Each request method clears
 * its list on page "1", appends the server result and hands off to requestForSuccess or
 * requestForError, which toggle the empty panel and refresh the adapter. Tapping a row opens
 * SeHomePageWebAct. Broadcasts that arrive later patch or remove that row using the remembered tap
 * position.
 */
package cn.ym.melmerex.ui.activity.storeup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.adapter.ContactsPagerAdapter;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HotNewsBean.AdviceListBean;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpNewsBean;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForCase;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreAct;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreNews;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreProject;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.homepage.hotactivity.SeHotNewsAdapter;
import cn.ym.melmerex.ui.adapter.homepage.successcase.SeSuccessCaseAdapter;
import cn.ym.melmerex.ui.adapter.storeup.SeStoreActAdapter;
import cn.ym.melmerex.ui.adapter.storeup.SeStoreProAdapter;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeStoreUpActivity extends SeBaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Pager adapter over mViewList, so the order of pages in that list is the tab order.
	 */
	private ContactsPagerAdapter mContactsPagerAdapter;

	/**
	 * Filled in initView in the order activity, news, project, case, which gives the page indices
	 * 0 to 3 used by onPageSelected and onClick.
	 */
	private List<View> mViewList = new ArrayList<View>();

	private View layout_storeup_list_activity;

	private View layout_storeup_list_news;

	private View layout_storeup_list_project;

	/**
	 * Pull-to-refresh wrappers found inside each inflated page; getRefreshableView returns the
	 * inner ListView used for dividers, item clicks and scrolling to a row.
	 */
	private PullToRefreshListView list_activity;

	private PullToRefreshListView list_news;

	private PullToRefreshListView list_project;

	private ViewPager storeViewPager;

	/**
	 * Tab header containers; the "country" header switches to page 2, which holds the project
	 * list.
	 */
	private RelativeLayout rl_store_activity;

	private RelativeLayout rl_store_news;

	private RelativeLayout rl_store_country;

	/**
	 * Tab labels whose color changeViewState switches between the selected and unselected style.
	 */
	private TextView store_activity;

	private TextView store_news;

	private TextView store_country;

	/**
	 * News adapter; it displays mAdviceListBeen, not the raw mStoreNewsList.
	 */
	private SeHotNewsAdapter mSeHotNewsAdapter;

	private SeStoreActAdapter mSeStoreActAdapter;

	private SeStoreProAdapter mSeStoreProAdapter;

	/**
	 * Starts empty and is overwritten with the cached user's id only when LoginUtils reports a
	 * login, so requests made while logged out send whatever value it last held.
	 */
	private String userId = "";

	private View layout_storeup_list_case;

	private RelativeLayout rl_store_case;

	private TextView store_case;

	private PullToRefreshListView list_case;

	/**
	 * Underline indicators under each tab label; only the selected tab's is VISIBLE.
	 */
	private View store_activity_view;

	private View store_news_view;

	private View store_country_view;

	private View store_case_view;

	/**
	 * Backing lists are shared by reference with the adapters built in initViewAdapter, so rows
	 * change through clear, addAll and remove here followed by notifyDataSetChanged.
	 */
	private List<ActivityBean> mStoreActList = new ArrayList<ActivityBean>();

	/**
	 * Raw news beans from each successful news load; the visible news rows are the converted
	 * copies in mAdviceListBeen.
	 */
	private List<SeStoreUpNewsBean> mStoreNewsList = new ArrayList<SeStoreUpNewsBean>();

	private List<AdviceListBean> mAdviceListBeen = new ArrayList<AdviceListBean>();

	private List<SeStoreUpProjectBean> mStoreProjectList = new ArrayList<SeStoreUpProjectBean>();

	private List<SeCaseBean> mStoreCaseList = new ArrayList<SeCaseBean>();

	/**
	 * Last tapped activity row as the ListView reported it; the feedback and sign-up broadcasts
	 * index mStoreActList with this value minus one.
	 */
	private int position = -1;

	/**
	 * Per-tab last tapped positions, each reduced by one to find the bean to remove when the
	 * matching removal broadcast arrives; -1 until a row is tapped.
	 */
	private int activity_Position = -1;

	private int news_Position = -1;

	private int project_Position = -1;

	private int case_Position = -1;
	
	/**
	 * Tags handed to initPulltoReflash so one shared listener shape can tell which tab to reload;
	 * compared with equals.
	 */
	private String mType_ACTIVITY = "ACTIVITY_TYPE";
	
	private String mType_NEWS = "NEWS_TYPE";
	
	private String mType_PROJECT = "PROJECT_TYPE";
	
	private String mType_CASE = "CASE_TYPE";
	
	private SeSuccessCaseAdapter mSeStoreCaseAdapter;

	/**
	 * Empty-state views for each tab, found inside that tab's page under the shared ids ll_nodata,
	 * nomessage, nomessage_reflash and tv_noData; the reflash image shows only on a network error
	 * and reloads page 1 when tapped.
	 */
	private ImageView mNomessage_activity;

	private ImageView mNomessage_reflash_activity;

	private LinearLayout mLl_nodata_activity;

	private TextView mTv_noData_activity;

	private ImageView mNomessage_news;

	private ImageView mNomessage_reflash_news;

	private LinearLayout mLl_nodata_news;

	private TextView mTv_noData_news;

	private ImageView mNomessage_project;

	private ImageView mNomessage_reflash_project;

	private LinearLayout mLl_nodata_project;

	private TextView mTv_noData_project;

	private ImageView mNomessage_case;

	private ImageView mNomessage_reflash_case;

	private LinearLayout mLl_nodata_case;

	private TextView mTv_noData_case;
	
	/**
	 * Page number most recently requested for each tab. Pull-down resets it to 1, pull-up adds one
	 * before requesting, and a failed request for a later page rolls it back.
	 */
	private int currentPage_activity = 1;
	
	private int currentPage_news = 1;
	
	private int currentPage_project = 1;
	
	private int currentPage_case = 1;
	

	@Override
	public int getSeLayoutId() {
		return R.layout.activity_se_storeup;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的收藏");
		// initView must run before initItmeClickListener because the item listeners are attached
		// to the list views that initView looks up.
		initView();
		initItmeClickListener();
		// Only the activity tab is loaded here; the other tabs wait for onPageSelected.
		initActData("1");
	}

	/**
	 * Inflates the four tab pages with no parent so the pager adapter can host them, and finds
	 * each page's list. It then finds the header controls in mContainerView and wires clicks,
	 * dividers, empty views, adapters and pull-to-refresh for every tab.
	 */
	private void initView() {
		layout_storeup_list_activity = View.inflate(this,
				R.layout.layout_storeup_list_activity, null);

		layout_storeup_list_news = View.inflate(this,
				R.layout.layout_storeup_list_news, null);

		layout_storeup_list_project = View.inflate(this,
				R.layout.layout_storeup_list_project, null);

		layout_storeup_list_case = View.inflate(this,
				R.layout.layout_storeup_list_case, null);

		list_activity = (PullToRefreshListView) layout_storeup_list_activity
				.findViewById(R.id.list_activity);

		list_news = (PullToRefreshListView) layout_storeup_list_news
				.findViewById(R.id.list_news);

		list_project = (PullToRefreshListView) layout_storeup_list_project
				.findViewById(R.id.list_project);
		
		list_case = (PullToRefreshListView) layout_storeup_list_case
				.findViewById(R.id.list_case);

		// The order of these adds fixes the page index of each tab.
		mViewList.add(layout_storeup_list_activity);
		mViewList.add(layout_storeup_list_news);
		mViewList.add(layout_storeup_list_project);
		mViewList.add(layout_storeup_list_case);

		rl_store_activity = (RelativeLayout) mContainerView
				.findViewById(R.id.store_activity_rl);
		rl_store_news = (RelativeLayout) mContainerView
				.findViewById(R.id.store_news_rl);
		rl_store_country = (RelativeLayout) mContainerView
				.findViewById(R.id.store_country_rl);
		store_activity = (TextView) mContainerView
				.findViewById(R.id.store_activity);
		store_news = (TextView) mContainerView.findViewById(R.id.store_news);
		store_country = (TextView) mContainerView
				.findViewById(R.id.store_country);

		store_activity_view = mContainerView
				.findViewById(R.id.store_activity_view);
		store_news_view = mContainerView
				.findViewById(R.id.store_news_view);
		store_country_view = mContainerView
				.findViewById(R.id.store_country_view);
		
		rl_store_case = (RelativeLayout) mContainerView.findViewById(R.id.store_case_rl);
		store_case = (TextView) mContainerView.findViewById(R.id.store_case);
		store_case_view = mContainerView.findViewById(R.id.store_case_view);

		// The back arrow is matched in onClick by R.id.iv_goback and finishes the screen.
		getGoBackView().setOnClickListener(this);

		storeViewPager = (ViewPager) mContainerView
				.findViewById(R.id.store_ViewPager);

		mContactsPagerAdapter = new ContactsPagerAdapter(this, mViewList);

		storeViewPager.setAdapter(mContactsPagerAdapter);

		storeViewPager.addOnPageChangeListener(this);

		rl_store_activity.setOnClickListener(this);
		rl_store_news.setOnClickListener(this);
		rl_store_country.setOnClickListener(this);
		list_activity.getRefreshableView().setDivider(null);
		list_news.getRefreshableView().setDivider(null);
		list_project.getRefreshableView().setDivider(null);
		list_case.getRefreshableView().setDivider(null);

		rl_store_case.setOnClickListener(this);
		// Empty views and adapters must exist before the first request callback touches them;
		// initActData runs only after initView returns.
		initEmptyView();
		initViewAdapter();
		initPulltoReflash(list_activity, mType_ACTIVITY);
		initPulltoReflash(list_news, mType_NEWS);
		initPulltoReflash(list_project, mType_PROJECT);
		initPulltoReflash(list_case, mType_CASE);
	}

	/**
	 * Each lookup is scoped to one page's root, so the same ids resolve to that page's own views.
	 * Each tab's retry image is given a code "1" to "4" that noDataClickListener maps back to the
	 * tab.
	 */
	private void initEmptyView() {
		mLl_nodata_activity = (LinearLayout) layout_storeup_list_activity
				.findViewById(R.id.ll_nodata);
		mNomessage_activity = (ImageView) layout_storeup_list_activity
				.findViewById(R.id.nomessage);
		mNomessage_reflash_activity = (ImageView) layout_storeup_list_activity
				.findViewById(R.id.nomessage_reflash);
		mTv_noData_activity = (TextView) layout_storeup_list_activity
				.findViewById(R.id.tv_noData);

		mLl_nodata_news = (LinearLayout) layout_storeup_list_news
				.findViewById(R.id.ll_nodata);
		mNomessage_news = (ImageView) layout_storeup_list_news
				.findViewById(R.id.nomessage);
		mNomessage_reflash_news = (ImageView) layout_storeup_list_news
				.findViewById(R.id.nomessage_reflash);
		mTv_noData_news = (TextView) layout_storeup_list_news
				.findViewById(R.id.tv_noData);

		mLl_nodata_project = (LinearLayout) layout_storeup_list_project
				.findViewById(R.id.ll_nodata);
		mNomessage_project = (ImageView) layout_storeup_list_project
				.findViewById(R.id.nomessage);
		mNomessage_reflash_project = (ImageView) layout_storeup_list_project
				.findViewById(R.id.nomessage_reflash);
		mTv_noData_project = (TextView) layout_storeup_list_project
				.findViewById(R.id.tv_noData);

		mLl_nodata_case = (LinearLayout) layout_storeup_list_case
				.findViewById(R.id.ll_nodata);
		mNomessage_case = (ImageView) layout_storeup_list_case
				.findViewById(R.id.nomessage);
		mNomessage_reflash_case = (ImageView) layout_storeup_list_case
				.findViewById(R.id.nomessage_reflash);
		mTv_noData_case = (TextView) layout_storeup_list_case
				.findViewById(R.id.tv_noData);

		noDataClickListener(mNomessage_reflash_activity, mTv_noData_activity,
				"1");
		noDataClickListener(mNomessage_reflash_news, mTv_noData_news, "2");
		noDataClickListener(mNomessage_reflash_project, mTv_noData_project, "3");
		noDataClickListener(mNomessage_reflash_case, mTv_noData_case, "4");

	}

	/**
	 * Attaches a retry handler to a tab's reflash image. It resets that tab's page counter to 1
	 * and requests page 1, which also clears the tab's list before the request.
	 */
	private void noDataClickListener(final ImageView iv, final TextView tv,
			final String position) {
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("1".equals(position)) {
					currentPage_activity = 1;
					initActData("1");
				} else if ("2".equals(position)) {
					currentPage_news = 1;
					requestForStoreNews("1");
				} else if ("3".equals(position)) {
					currentPage_project = 1;
					requestForStoreProject("1");
				} else if ("4".equals(position)) {
					currentPage_case = 1;
					requestForStoreCase("1");
				}
			}
		});

	}

	/**
	 * Each adapter receives the backing list itself, so later mutations of these lists appear
	 * after notifyDataSetChanged. The extra "2" and "true" arguments are passed through as given.
	 */
	private void initViewAdapter() {

		mSeStoreActAdapter = new SeStoreActAdapter(this, mStoreActList);
		list_activity.setAdapter(mSeStoreActAdapter);

		mSeHotNewsAdapter = new SeHotNewsAdapter(this, mAdviceListBeen, "2");
		list_news.setAdapter(mSeHotNewsAdapter);

		mSeStoreProAdapter = new SeStoreProAdapter(this, mStoreProjectList,
				"true");
		list_project.setAdapter(mSeStoreProAdapter);
		
		mSeStoreCaseAdapter = new SeSuccessCaseAdapter(this,mStoreCaseList);
		list_case.setAdapter(mSeStoreCaseAdapter);
	}

	/**
	 * Packs the row data into an Intent for SeHomePageWebAct. The url parameter is stored under
	 * the extra key "urlStatus". activityFragment names the origin list: "storeupactivity" or its
	 * _news, _project or _case variants. Tabs without feedback or sign-up data pass empty strings
	 * for those extras.
	 */
	private void setIntentForStartAct(String newsUrl, String newsId,
			String type, String title,String activityStatus,String activityBackUrl,String activityBackStatus,String activityBackId,String url,String activityFragment,String activityShareUrl,String activityBackShareUrl,String activityContent,String activityBackContent,String activityBackTitle) {
		Intent intent = new Intent(getActivity(), SeHomePageWebAct.class);
		intent.putExtra("url", newsUrl);
		intent.putExtra("id", newsId);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		
		intent.putExtra("activityStatus", activityStatus);
		intent.putExtra("activityBackUrl", activityBackUrl);
		intent.putExtra("activityBackStatus", activityBackStatus);
		intent.putExtra("activityBackId", activityBackId);
		intent.putExtra("urlStatus", url);
		intent.putExtra("activityFragment", activityFragment);
		
		intent.putExtra("activityShareUrl", activityShareUrl);
		intent.putExtra("activityBackShareUrl", activityBackShareUrl);
		intent.putExtra("activityContent", activityContent);
		intent.putExtra("activityBackContent", activityBackContent);
		intent.putExtra("activityBackTitle", activityBackTitle);
		
		startActivity(intent);
	}

	/**
	 * Registers row taps for all four lists. Each handler records the tapped position so a later
	 * broadcast can find the row, and passes a type code: "0" activity, "1" news, "2" project, "3"
	 * case.
	 */
	private void initItmeClickListener() {
		list_activity.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Both fields get the same value: the feedback and sign-up broadcasts read
						// position, and the activity-removal broadcast reads activity_Position.
						SeStoreUpActivity.this.position = position;
						activity_Position = position;
						// The bean is read through the parent adapter at the clicked position
						// rather than from mStoreActList directly.
						ActivityBean bean = (ActivityBean) parent
								.getItemAtPosition(position);
						String newsUrl = bean.getActivityUrl();
						String newsId = bean.getActivityId();
						String type = "0";
						String title = bean.getActivityTitle();
						String activityStatus = bean.getActivityStatus();
						String activityBackUrl = bean.getActivityBackUrl(); // 反馈URL
						String activityUrlStatus = bean.getUrlStatus();
						String activityBackStatus = bean.getActivityBackStatus();// 反馈状态
						System.out.println(activityBackStatus + "......................................................................................................");
						String activityBackId = bean.getActivityBackId(); // 反馈id
						String activityShareUrl = bean.getActivityShareUrl(); // 分享URL
						String activityBackShareUrl = bean.getActivityBackShareUrl(); // 反馈分享Url
						String activityContent = bean.getActivityContent(); // 分享内容
						String activityBackContent = bean.getActivityBackContent(); // 反馈分享内容
						String activityBackTitle = bean.getActivityBackTitle(); // 反馈标题

						setIntentForStartAct(newsUrl, newsId, type, title,
								activityStatus,activityBackUrl,activityBackStatus,activityBackId,activityUrlStatus,"storeupactivity",activityShareUrl,activityBackShareUrl,activityContent,activityBackContent,activityBackTitle);
					}
				});

		list_news.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						news_Position = position;
						System.out.println(news_Position + "news_position.........................");
						System.out.println(mStoreNewsList.size() + "mStoreNewsList.size().........................");
						// The bean is taken from mAdviceListBeen at position - 1, so the branch
						// runs only when that index does not pass the end. For example, with 3
						// items a position of 3 reads index 2, and a position of 4 is ignored.
						if ((mAdviceListBeen.size() - 1)>= position - 1) {
							AdviceListBean bean = mAdviceListBeen
									.get(position - 1);
							AdviceListBean item = (AdviceListBean) parent
									.getItemAtPosition(position);

							String newsUrl = bean.getNewsUrl();
							String newsId = bean.getNewsId();
							String type = "1";
							String title = bean.getNewsTitle();

							String newsContent = bean.getNewsContent();
							String newsShareUrl = bean.getNewsShareUrl();

							// News carries no status or feedback fields; "1" is sent as urlStatus
							// and only the share URL and content are filled.
							setIntentForStartAct(newsUrl, newsId, type, title,
									"","","","","1","storeupactivity_news",newsShareUrl,"",newsContent,"","");
						}
					}
				});

		list_project.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						project_Position = position;
						// Project rows pass an empty status and pull urlStatus, share URL and
						// share content from the bean.
						SeStoreUpProjectBean bean = (SeStoreUpProjectBean) parent
								.getItemAtPosition(position);
						String newsId = bean.getProjectId();
						String newsUrl = bean.getProjectUrl();
						String type = "2";
						String title = bean.getProjectTitle();
						String status = "";
						String url = bean.getUrlStatus();

						String activityContent = bean.getProjectContent(); // 分享内容
						String activityShareUrl = bean.getProjectShareUrl(); // 分享URL
						setIntentForStartAct(newsUrl, newsId, type, title,
								status,"","","",url,"storeupactivity_project",activityShareUrl,"",activityContent,"","");
					}
				});
		
		list_case.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						case_Position = position;
						// Case rows follow the same pattern as projects, with type "3" and origin
						// "storeupactivity_case".
						SeCaseBean bean = (SeCaseBean) parent
								.getItemAtPosition(position);
						String newsId = bean.getCaseId();
						String newsUrl = bean.getCaseUrl();
						String type = "3";
						String title = bean.getCaseTitle();
						String status = "";
						String url = bean.getUrlStatus();

						String activityContent = bean.getCaseContent(); // 分享内容
						String activityShareUrl = bean.getCaseShareUrl(); // 分享URL
						setIntentForStartAct(newsUrl, newsId, type, title,
								status,"","","",url,"storeupactivity_case",activityShareUrl,"",activityContent,"","");
					}
				});

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Keeps the header highlight in step with swipes. Pages 1 to 3 load their first page only
	 * while their list is empty; page 0 only recolors because onCreate already loaded it. For
	 * example, swiping to page 2 with no projects calls requestForStoreProject("1"), while
	 * returning later with rows present sends no request.
	 */
	@Override
	public void onPageSelected(int arg0) {
		if (arg0 == 0) {
			changeViewState(0, store_activity, store_activity_view, store_news,
					store_news_view, store_country, store_country_view, store_case, store_case_view);

		} else if (arg0 == 1) {
			changeViewState(1, store_news, store_news_view, store_activity,
					store_activity_view, store_country, store_country_view, store_case, store_case_view);
			if (mAdviceListBeen.size() == 0) {
				requestForStoreNews("1");
			}
		} else if (arg0 == 2) {
			changeViewState(2, store_country, store_country_view, store_news,
					store_news_view, store_activity, store_activity_view, store_case, store_case_view);
			if (mStoreProjectList.size() == 0) {
				requestForStoreProject("1");
			}
		} else if (arg0 == 3){
			changeViewState(3, store_case, store_case_view, store_country, store_country_view, store_news,
					store_news_view, store_activity, store_activity_view);
			if (mStoreCaseList.size() == 0) {
				requestForStoreCase("1");
			}
		}
	}

	/**
	 * The first label and underline pair gets the selected style: the tab_check color and a
	 * visible underline. The other three pairs get activity_desc and INVISIBLE, so the underlines
	 * keep their layout space.
	 */
	private void changeViewState(int arg0, TextView tv_one, View v_one,
			TextView tv_two, View v_two, TextView tv_three, View v_three, TextView tv_four, View v_four) {
		tv_one.setTextColor(getResources().getColor(R.color.tab_check));
		v_one.setVisibility(View.VISIBLE);

		tv_two.setTextColor(getResources().getColor(R.color.activity_desc));
		v_two.setVisibility(View.INVISIBLE);

		tv_three.setTextColor(getResources().getColor(R.color.activity_desc));
		v_three.setVisibility(View.INVISIBLE);

		tv_four.setTextColor(getResources().getColor(R.color.activity_desc));
		v_four.setVisibility(View.INVISIBLE);
	}

	/**
	 * Header taps move the pager and apply the highlight directly. Lazy loading is not done here;
	 * it depends on onPageSelected, which ViewPager calls when setCurrentItem changes the page.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goback:
			finish();
			break;
		case R.id.store_activity_rl:
			storeViewPager.setCurrentItem(0);
			changeViewState(0, store_activity, store_activity_view, store_news,
					store_news_view, store_country, store_country_view, store_case, store_case_view);
			break;
		case R.id.store_news_rl:
			storeViewPager.setCurrentItem(1);
			changeViewState(1, store_news, store_news_view, store_activity,
					store_activity_view, store_country, store_country_view, store_case, store_case_view);
			break;
		case R.id.store_country_rl:
			storeViewPager.setCurrentItem(2);
			changeViewState(2, store_country, store_country_view, store_news,
					store_news_view, store_activity, store_activity_view, store_case, store_case_view);
			break;
		case R.id.store_case_rl:
			storeViewPager.setCurrentItem(3);
			changeViewState(3, store_case, store_case_view, store_country, store_country_view, store_news,
					store_news_view, store_activity, store_activity_view);
			break;

		default:
			break;
		}
	}

	/**
	 * Handles broadcasts received after a row was opened. Feedback and sign-up mark the tapped
	 * activity, at position - 1, with status "1". Feedback also marks the activity whose id equals
	 * its activityBackId. The removal broadcasts drop the tapped row from their list and, if the
	 * list becomes empty, show the empty panel.
	 */
	@Override
	public void onReceiveBroadcast(String intentKey, Intent intent) {
		super.onReceiveBroadcast(intentKey, intent);
		if (SeBroadcastManage.getInstance(this).mBroadcastForFeedBack
				.getMark().equals(intentKey)) {
			ActivityBean activityBean = mStoreActList.get(position - 1);
			activityBean.setActivityBackStatus("1");
			String activityBackId = activityBean.getActivityBackId();
			if (activityBackId != null && !"".equals(activityBackId)) {
				int back_Position = -1;
				// The loop does not stop at the first hit, so with duplicate ids the last matching
				// index wins.
				for (int i = 0; i < mStoreActList.size(); i++) {
					if (activityBackId.equals(mStoreActList.get(i)
							.getActivityId())) {
						back_Position = i;
					}
				}
				if (back_Position != -1
						&& mStoreActList.size() - 1 >= back_Position) {
					ActivityBean mActivityBean = mStoreActList
							.get(back_Position);
					mActivityBean.setActivityBackStatus("1");
				}
			}

			// The adapter is notified only on the main thread; otherwise the bean change is made
			// without notifying it here.
			if (AppUtil.isInMainThread()) {
				mSeStoreActAdapter.notifyDataSetChanged();
			}
			// Scrolls the list back to the row that was tapped.
			list_activity.getRefreshableView().setSelection(position - 1);
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForSignUp
				.getMark().equals(intentKey)) {
			ActivityBean activityBean = mStoreActList.get(position - 1);
			activityBean.setActivityStatus("1");
			if (AppUtil.isInMainThread()) {
				mSeStoreActAdapter.notifyDataSetChanged();
			}
			list_activity.getRefreshableView().setSelection(position - 1);
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForStoreupAct
				.getMark().equals(intentKey)) {
			// Allows removal only when activity_Position - 1 is within the list. For example, a
			// size of 5 accepts position 5, which removes index 4.
			if (mStoreActList.size() >= activity_Position) {
				mStoreActList.remove(activity_Position - 1);
				if (AppUtil.isInMainThread()) {
					mSeStoreActAdapter.notifyDataSetChanged();
				}
				list_activity.getRefreshableView().setSelection(activity_Position - 1);
				if (mStoreActList.size() == 0) {
					// Passing the emptied list as both arguments makes the page non-null with an
					// accumulated size of 0, which selects the "暂无收藏" panel branch of
					// requestForSuccess.
					requestForSuccess(mStoreActList, mStoreActList,
							mLl_nodata_activity, mNomessage_activity,
							mNomessage_reflash_activity, mTv_noData_activity,
							mSeStoreActAdapter,"1");
				}
			}
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForStoreupNews
				.getMark().equals(intentKey)) {
			mAdviceListBeen.remove(news_Position - 1);
			if (AppUtil.isInMainThread()) {
				mSeHotNewsAdapter.notifyDataSetChanged();
			}
			list_news.getRefreshableView().setSelection(news_Position - 1);
			if (mAdviceListBeen.size() == 0) {
				requestForSuccess(mAdviceListBeen, mAdviceListBeen,
						mLl_nodata_news, mNomessage_news,
						mNomessage_reflash_news, mTv_noData_news,
						mSeHotNewsAdapter,"1");
			}
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForStoreupProject
				.getMark().equals(intentKey)) {
			mStoreProjectList.remove(project_Position - 1);
			if (AppUtil.isInMainThread()) {
				mSeStoreProAdapter.notifyDataSetChanged();
			}
			list_project.getRefreshableView().setSelection(project_Position - 1);
			if (mStoreProjectList.size() == 0) {
				requestForSuccess(mStoreProjectList, mStoreProjectList,
						mLl_nodata_project, mNomessage_project,
						mNomessage_reflash_project, mTv_noData_project,
						mSeStoreProAdapter,"1");
			}
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForStoreupActIn
				.getMark().equals(intentKey)) {
			// This broadcast removes by id rather than by tap position: the "projectId" extra is
			// matched against activity ids. Null becomes "" so that equals can be called on it.
			String projectId = intent.getStringExtra("projectId");
			if (projectId == null) {
				projectId = "";
			}
			int back_Position = -1;
			for (int i = 0; i < mStoreActList.size(); i++) {
				if (projectId.equals(mStoreActList.get(i).getActivityId())) {
					back_Position = i;
				}
			}
			if (back_Position != -1
					&& mStoreActList.size() - 1 >= back_Position) {
				mStoreActList.remove(back_Position);
			}

			if (AppUtil.isInMainThread()) {
				mSeStoreActAdapter.notifyDataSetChanged();
			}
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForStoreupCase
				.getMark().equals(intentKey)) {
			// Removes the tapped case row, refreshes, scrolls back to it, and shows the empty
			// panel if no cases remain.
			mStoreCaseList.remove(case_Position - 1);
			if (AppUtil.isInMainThread()) {
				mSeStoreCaseAdapter.notifyDataSetChanged();
			}
			list_case.getRefreshableView().setSelection(case_Position - 1);
			if (mStoreCaseList.size() == 0) {
				requestForSuccess(mStoreCaseList, mStoreCaseList,
						mLl_nodata_case, mNomessage_case,
						mNomessage_reflash_case, mTv_noData_case,
						mSeStoreCaseAdapter,"1");
			}
		}
	}

	/**
	 * Enables both pull directions and lets the listener capture type to choose the tab. Pull-down
	 * resets the counter and reloads page 1, which replaces the rows. Pull-up increments the
	 * counter and appends the next page. For example, after two pull-ups on news, currentPage_news
	 * is 3 and requestForStoreNews("3") runs.
	 */
	private void initPulltoReflash(PullToRefreshListView listView, final String type) {
		// 设置上下拉刷新
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (type.equals(mType_ACTIVITY)) {
					currentPage_activity = 1;
					initActData("1" + "");
				} else if (type.equals(mType_NEWS)) {
					currentPage_news = 1;
					requestForStoreNews("1" + "");
				} else if (type.equals(mType_PROJECT)) {
					currentPage_project = 1;
					requestForStoreProject("1" + "");
				} else if (type.equals(mType_CASE)) {
					currentPage_case = 1;
					requestForStoreCase("1" + "");
				}

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (type.equals(mType_ACTIVITY)) {
					currentPage_activity += 1;
					initActData(currentPage_activity + "");
				} else if (type.equals(mType_NEWS)) {
					currentPage_news += 1;
					requestForStoreNews(currentPage_news+"");
				} else if (type.equals(mType_PROJECT)) {
					currentPage_project += 1;
					requestForStoreProject(currentPage_project+"");
				} else if (type.equals(mType_CASE)) {
					currentPage_case += 1;
					requestForStoreCase(currentPage_case+"");
				}
			}
		});
	}
	
	/**
	 * Loads one page of saved activities, 20 per page, with a loading indicator. Page "1" clears
	 * the list and notifies the adapter before sending, so a reload replaces the rows instead of
	 * duplicating them. Both callbacks end the list's refresh animation first.
	 */
	private void initActData(final String pageNum) {
		if (LoginUtils.isLogin()) {
			userId = UserCache.getUserInfo().getUserId();
		}
		if ("1".equals(pageNum)) {
			mStoreActList.clear();
			if (mSeStoreActAdapter != null && AppUtil.isInMainThread()) {
				mSeStoreActAdapter.notifyDataSetChanged();
			}
		}
		final ApiRequestForStoreAct apiRequestForStoreAct = new ApiRequestForStoreAct(this,
				userId,pageNum,"20");
		apiRequestForStoreAct.isNeedLoading(true);
		apiRequestForStoreAct.request(new SeRequestCallback() {

			@Override
			public void swFail(String errorMsg) {
				ShowToast.show(errorMsg);
				list_activity.onRefreshComplete();
				if (!"1".equals(pageNum)) {
					// Rolls the counter back so the next pull-up asks for the same page again. For
					// example, a failure on "3" sets currentPage_activity to 2, and the next
					// pull-up requests 3 again.
					currentPage_activity = Integer.parseInt(pageNum) - 1;
				}
				// Chooses between the network-error panel, the empty panel or hiding the panel,
				// based on connectivity and on what is already listed.
				requestForError(mStoreActList,
						mLl_nodata_activity, mNomessage_activity,
						mNomessage_reflash_activity, mTv_noData_activity,
						mSeStoreActAdapter);
			}

			@Override
			public void swSuccess(String msg) {
				list_activity.onRefreshComplete();
				List<ActivityBean> dataBean = apiRequestForStoreAct.getDataBean();
				// A null result adds nothing; requestForSuccess treats null differently from an
				// empty page.
				if (dataBean != null) {
					mStoreActList.addAll(dataBean);
				}
				requestForSuccess(dataBean, mStoreActList,
						mLl_nodata_activity, mNomessage_activity,
						mNomessage_reflash_activity, mTv_noData_activity,
						mSeStoreActAdapter,pageNum);
			}
		});
	}
	
	/**
	 * Loads one page of saved news in the same way as initActData. Each received bean is converted
	 * into an AdviceListBean, because that is the type the news adapter shows. Only
	 * mAdviceListBeen is cleared on page "1".
	 */
	private void requestForStoreNews(final String pageNum) {
		if (LoginUtils.isLogin()) {
			userId = UserCache.getUserInfo().getUserId();
		}
		if ("1".equals(pageNum)) {
			mAdviceListBeen.clear();
			if (mSeHotNewsAdapter != null && AppUtil.isInMainThread()) {
				mSeHotNewsAdapter.notifyDataSetChanged();
			}
		}
		final ApiRequestForStoreNews apiRequestForStoreNews = new ApiRequestForStoreNews(this,
				userId,pageNum,"20");
		apiRequestForStoreNews.isNeedLoading(true);
		apiRequestForStoreNews.request(new SeRequestCallback() {

			@Override
			public void swFail(String errorMsg) {
				list_news.onRefreshComplete();
				ShowToast.show(errorMsg);
				if (!"1".equals(pageNum)) {
					currentPage_news = Integer.parseInt(pageNum) - 1;
				}
				requestForError(mAdviceListBeen,
						mLl_nodata_news, mNomessage_news,
						mNomessage_reflash_news, mTv_noData_news,
						mSeHotNewsAdapter);
			}

			@Override
			public void swSuccess(String msg) {
				list_news.onRefreshComplete();
				List<SeStoreUpNewsBean> dataBean = apiRequestForStoreNews.getDataBean();
				if (dataBean != null) {
					mStoreNewsList.addAll(dataBean);
					for (int i = 0; i < dataBean.size(); i++) {
						SeStoreUpNewsBean bean = dataBean.get(i);
						// Copies id, title, content, URL, online time, share URL and picture into
						// the type SeHotNewsAdapter displays.
						AdviceListBean adviceListBean = new AdviceListBean(
								bean.getNewsId(), bean.getNewsTitle(), bean.getNewsContent(), bean.getNewsUrl(), bean.getOnlineTime(), bean.getNewsShareUrl(), bean.getNewsPic());
						mAdviceListBeen.add(adviceListBean);
					}
				}
				requestForSuccess(dataBean, mAdviceListBeen,
						mLl_nodata_news, mNomessage_news,
						mNomessage_reflash_news, mTv_noData_news,
						mSeHotNewsAdapter,pageNum);
			}
		});
	}
	
	/**
	 * Loads one page of saved projects into mStoreProjectList, with the same clearing, rollback
	 * and empty-state handling as the activity tab.
	 */
	private void requestForStoreProject(final String pageNum) {
		if (LoginUtils.isLogin()) {
			userId = UserCache.getUserInfo().getUserId();
		}
		if ("1".equals(pageNum)) {
			mStoreProjectList.clear();
			if (mSeStoreProAdapter != null && AppUtil.isInMainThread()) {
				mSeStoreProAdapter.notifyDataSetChanged();
			}
		}
		final ApiRequestForStoreProject apiRequestForStoreProject = new ApiRequestForStoreProject(this,
				userId,pageNum,"20");
		apiRequestForStoreProject.isNeedLoading(true);
		apiRequestForStoreProject.request(new SeRequestCallback() {

			@Override
			public void swFail(String errorMsg) {
				ShowToast.show(errorMsg);
				list_project.onRefreshComplete();
				if (!"1".equals(pageNum)) {
					currentPage_project = Integer.parseInt(pageNum) - 1;
				}
				requestForError(mStoreProjectList,
						mLl_nodata_project, mNomessage_project,
						mNomessage_reflash_project, mTv_noData_project,
						mSeStoreProAdapter);
			}

			@Override
			public void swSuccess(String msg) {
				list_project.onRefreshComplete();
				List<SeStoreUpProjectBean> dataBean = apiRequestForStoreProject.getDataBean();
				if (dataBean != null) {
					mStoreProjectList.addAll(dataBean);
				}
				requestForSuccess(dataBean, mStoreProjectList,
						mLl_nodata_project, mNomessage_project,
						mNomessage_reflash_project, mTv_noData_project,
						mSeStoreProAdapter,pageNum);
			}
		});
	}
	
	/**
	 * Loads one page of saved cases into mStoreCaseList in the same way, using ApiRequestForCase.
	 */
	private void requestForStoreCase(final String pageNum) {
		if (LoginUtils.isLogin()) {
			userId = UserCache.getUserInfo().getUserId();
		}
		if ("1".equals(pageNum)) {
			mStoreCaseList.clear();
			if (mSeStoreCaseAdapter != null && AppUtil.isInMainThread()) {
				mSeStoreCaseAdapter.notifyDataSetChanged();
			}
		}
		final ApiRequestForCase apiRequestForCase = new ApiRequestForCase(this,
				userId,pageNum,"20");
		apiRequestForCase.isNeedLoading(true);
		apiRequestForCase.request(new SeRequestCallback() {

			@Override
			public void swFail(String errorMsg) {
				ShowToast.show(errorMsg);
				list_case.onRefreshComplete();
				if (!"1".equals(pageNum)) {
					currentPage_case = Integer.parseInt(pageNum) - 1;
				}
				requestForError(mStoreCaseList,
						mLl_nodata_case, mNomessage_case,
						mNomessage_reflash_case, mTv_noData_case,
						mSeStoreCaseAdapter);
			}

			@Override
			public void swSuccess(String msg) {
				list_case.onRefreshComplete();
				List<SeCaseBean> dataBean = apiRequestForCase.getDataBean();
				if (dataBean != null) {
					mStoreCaseList.addAll(dataBean);
				}
				requestForSuccess(dataBean, mStoreCaseList,
						mLl_nodata_case, mNomessage_case,
						mNomessage_reflash_case, mTv_noData_case,
						mSeStoreCaseAdapter,pageNum);
			}
		});
	}
	
	/**
	 * Without a network connection it shows the panel with the retry image and the netWorkError
	 * text, whatever the list holds. With a connection it shows the "暂无收藏" image only when the
	 * list is empty, and otherwise hides the panel, so rows from earlier pages stay visible after
	 * a failed pull-up.
	 */
	private void requestForError(List mList,
			LinearLayout linearLayout, ImageView image,
			ImageView image2, TextView textView,
			 BaseAdapter baseAdapter) {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			linearLayout.setVisibility(View.VISIBLE);
			image2.setVisibility(View.VISIBLE);
			image.setVisibility(View.GONE);
			textView.setText(R.string.netWorkError);
			if (AppUtil.isInMainThread()) {
				baseAdapter.notifyDataSetChanged();
			}
		} else {
			if (mList.size() == 0) {
				linearLayout.setVisibility(View.VISIBLE);
				image2.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
				image.setImageResource(R.mipmap.icon_nocollection_gray);
				textView.setText("暂无收藏");
				if (AppUtil.isInMainThread()) {
					baseAdapter.notifyDataSetChanged();
				}
			} else {
				linearLayout.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * dataBeans is the page just received and dataList the accumulated rows for the tab. If
     * nothing has accumulated, the "暂无收藏" panel shows whether the page was null or empty.
     * Otherwise the panel is hidden, and an empty or null page past page 1 produces the "没有更多数据了"
     * toast.
     */
    private void requestForSuccess(List dataBeans,
			List dataList, LinearLayout linearLayout, ImageView image,
			ImageView image2, TextView textView,
			 BaseAdapter adapter,String pageNum) {
		
		if (dataBeans != null) {
			if (dataList.size() == 0) {
				linearLayout.setVisibility(View.VISIBLE);
				image.setImageResource(R.mipmap.icon_nocollection_gray);
				image2.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
				textView.setText("暂无收藏");
				if (AppUtil.isInMainThread()) {
					adapter.notifyDataSetChanged();
				}
			} else {
				linearLayout.setVisibility(View.GONE);
				// On page 1 with rows, the adapter is refreshed. On a later page, an empty page
				// marks the end: for example, if page 2 returns [] while 20 rows are listed, the
				// toast appears and the adapter is not notified because nothing was added.
				if ("1".equals(pageNum)) {
					if (AppUtil.isInMainThread()) {
						adapter.notifyDataSetChanged();
					}
				} else {
					if (dataBeans.size() == 0) {
						ShowToast.show("没有更多数据了");
					} else {
						if (AppUtil.isInMainThread()) {
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
		} else {
			// A null page adds nothing, so the panel depends only on whether earlier pages left
			// rows in the list.
			if (dataList.size() == 0) {
				linearLayout.setVisibility(View.VISIBLE);
				image.setImageResource(R.mipmap.icon_nocollection_gray);
				textView.setText("暂无收藏");
				image2.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
				if (AppUtil.isInMainThread()) {
					adapter.notifyDataSetChanged();
				}
			} else {
				linearLayout.setVisibility(View.GONE);
				ShowToast.show("没有更多数据了");
			}
		}
	
	}

	/**
	 * Fixed page identifier reported to the base class.
	 */
	@Override
	public String getPageName() {
		return "PageId_MyCollection";
	}

}
