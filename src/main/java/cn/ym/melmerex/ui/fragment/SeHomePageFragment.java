/*
 * Builds the home screen: a pull-to-refresh list of home items, a title bar that fades in as the
 * list scrolls, a floating button that slides aside while scrolling, and a notification banner for
 * the user's latest progress message. On view creation the widgets are bound, scroll and refresh
 * listeners installed, and initData loads the home data into mHomepageActivityBeen, the list
 * shared with SeHomePageAdapter. The banner is filled separately by initProcessChange, triggered
 * from outside through isReflash, loginForReflashHome or an EventBus event, and its first entry
 * drives the banner click. uiHandler carries the delayed slide-back and refresh-complete messages,
 * and EventBus registration spans onCreate to onDestroy.
 */
package cn.ym.melmerex.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.bean.EventbusBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForProcessChange;
import cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter.SeMessageNoticeProjectsBean;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeInvestProgressActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.StatusUtil;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.FocuseTextView;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwOverseasHouseListActivity;
import cn.ym.melmerex.activity.home.preseter.SwOverseasInsuranceListActivity;
import cn.ym.melmerex.activity.home.preseter.SwYmWenDaActivity;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.Swu5ba2u670du4e2du5fc3;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.enums.HomePageType;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.HomepageActivityBean;
import cn.ym.melmerex.bean.homepage.HomepageBannerHeadBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.ApiRequestForHomePage;
import cn.ym.melmerex.request.messagecenter.ApiRequestForNoticUpdateStatus;
import cn.ym.melmerex.ui.activity.homepage.SeCountryProjectActivity;
import cn.ym.melmerex.ui.adapter.homepage.SeHomePageAdapter;
import cn.ym.melmerex.ui.widget.CountryView;
import cn.ym.melmerex.utils.homepage.HomePageUtils;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

public class SeHomePageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, CountryView.CountryViewCheckListener {

    private ImageView mFlowWindow;
    private PullToRefreshListView mHomePageListview;
    private View mInflate;
    /**
     * Horizontal distance the floating button slides out by, computed once when the fragment is
     * constructed from DisplayUtil.getScreenRealLength(100).
     */
    private final float translation_distance = DisplayUtil.getScreenRealLength(100);
    private LinearLayout mLl_hasData;
    private LinearLayout mLl_nodata;
    private SeHomePageAdapter mSeHomePageAdapter;
    private ImageView mNomessage_reflash;
    private ImageView mNomessage;
    private TextView mTv_noData;
    private HomePageBean mDataBean;
    private LinearLayout mLl_notification;
    private TextView homeNotificationName;
    /**
     * Latest progress notices from initProcessChange; only entry 0 is shown in the banner and used
     * by onClickProgressbar.
     */
    private List<SeMessageNoticeProjectsBean.NotiCenterProjectListBean> mNotiCenterProjectList = new ArrayList<>();
    private ImageView mLauncher_close;
    private FocuseTextView mFocuseTextView;
    /**
     * Backing list handed to SeHomePageAdapter in onViewCreated; it is cleared and refilled in
     * place so the adapter keeps seeing the same list object.
     */
    private List<HomepageActivityBean> mHomepageActivityBeen = new ArrayList<>();

    /**
     * Index of the last activity row updated by signUpForReflash or isReflashActFeedBack; -1 until
     * one matches.
     */
    private int position=-1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message, so a queued slide-back or refresh-complete
        // does not run after the view is gone.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * constructs the fragment; message 1 brings the floating button back, message 2 ends the
     * pull-to-refresh indicator.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Slides back only if the scroll listener moved the button out, animating
                    // translationX from translation_distance to 0 over 1000 ms and clearing the
                    // flag.
                    if (isHide) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mFlowWindow, "translationX", translation_distance, 0);
                        animator.setDuration(1000);
                        animator.start();
                        isHide = false;
                    }
                    break;
                case 2:
                    if (mHomePageListview != null) {
                        mHomePageListview.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    /**
     * True while the floating button is slid out; set by the scroll-state listener and cleared by
     * message 1.
     */
    boolean isHide = false;
    /**
     * Milliseconds after the last scroll-state change before the floating button slides back.
     */
    private int delayedTime = 2000;
    /**
     * Screen width in pixels, read from the default display metrics and used to derive the header
     * height in the title scroll listener.
     */
    private int mWidthPixels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_se_home_page, container, false);
        mInflate = inflate;
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be bound before initTitle, which installs its scroll listener on it.
        mHomePageListview = (PullToRefreshListView) mInflate.findViewById(R.id.activity);
        if (Build.VERSION.SDK_INT >= 16) {
            mHomePageListview.setScrollBarSize(0);
        }
        // mWidthPixels is assigned after this call, which still works because it is only read
        // inside onScroll, after layout.
        initTitle();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidthPixels = dm.widthPixels;
        initView();
        mLl_hasData = (LinearLayout) mInflate.findViewById(R.id.ll_hasData);
        mLl_nodata = (LinearLayout) mInflate.findViewById(R.id.ll_nodata);
        mNomessage_reflash = (ImageView) mInflate.findViewById(R.id.nomessage_reflash);
        mNomessage = (ImageView) mInflate.findViewById(R.id.nomessage);
        mTv_noData = (TextView) mInflate.findViewById(R.id.tv_noData);
        // Initial state before any data arrives: the no-data container shows with its icon hidden
        // and empty text until homepageErrorPage picks a message.
        mLl_nodata.setVisibility(View.VISIBLE);
        mNomessage.setVisibility(View.GONE);
        mTv_noData.setText("");
        mFlowWindow = (ImageView) mInflate.findViewById(R.id.flowWindow);
        // The adapter must be set before initData, because a successful load only notifies it and
        // does not attach it.
        mSeHomePageAdapter = new SeHomePageAdapter(getActivity(), mHomepageActivityBeen);
        mHomePageListview.setAdapter(mSeHomePageAdapter);
        mLl_notification = (LinearLayout) mInflate.findViewById(R.id.ll_notification);
        mLauncher_close = (ImageView) mInflate.findViewById(R.id.launcher_close);
        mFocuseTextView = (FocuseTextView) mInflate.findViewById(R.id.focuseTextView);
        homeNotificationName = (TextView) mInflate.findViewById(R.id.home_notification_name);
        mHomePageListview.getRefreshableView().setDivider(null);
        // Runs after initTitle so mTitleScrollListener already exists when this listener replaces
        // it and forwards onScroll to it.
        initFlowWindowAnimation();
        initPulltoReflash();
        mNomessage_reflash.setOnClickListener(this);
        mFlowWindow.setOnClickListener(this);
        initData(getActivity());
        mLl_notification.setOnClickListener(this);
        mLauncher_close.setOnClickListener(this);
    }

    private View title_layout;
    private View title;
    private View title_status_height;
    private View title_bg;
    private View title_shadow_layout;
    private ImageView title_right_iv;
    private AbsListView.OnScrollListener mTitleScrollListener;

    private void initTitle() {
        title_layout = mInflate.findViewById(R.id.title_layout);
        title = mInflate.findViewById(R.id.title);
        title_status_height = mInflate.findViewById(R.id.status_height);
        title_bg = mInflate.findViewById(R.id.title_bg);
        title_shadow_layout = mInflate.findViewById(R.id.title_shadow_layout);
        title_right_iv = (ImageView) mInflate.findViewById(R.id.title_right_iv);
        ViewGroup.LayoutParams layoutParams = title_status_height.getLayoutParams();
        // The status spacer takes the status bar height so the title content sits below it.
        layoutParams.height = StatusUtil.getStatusHeight(getActivity());
        title_status_height.setLayoutParams(layoutParams);
        title_status_height.setBackgroundResource(R.color.baseColorPrimaryDark);
        // With 0 the unread badge is hidden.
        setUnRead(0);
        ((TextView) mInflate.findViewById(R.id.message_count)).setVisibility(View.GONE);
        mInflate.findViewById(R.id.title_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMentUtil.statisticsEvent(getActivity(), "EventId_LatestConsultation");
                PhoneUtil.callService(getActivity());
            }
        });
        onListerUnRead();
        mInflate.findViewById(R.id.titleFromLayout).setVisibility(View.GONE);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) mInflate.findViewById(R.id.mSimpleDraweeView);
        // Animated drawee loaded by resource URI with auto-play, so the animation starts as soon
        // as it is attached.
        Uri uri = Uri.parse("res://cn.ym.melmerex/2131230847"); //设置uri
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                //设置uri
                .setUri(uri)
                //设置自动播放动画
                .setAutoPlayAnimations(true)
                .build();
        //设置Controller
        simpleDraweeView.setController(controller);
        mInflate.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("0220 button1-1");
                // An empty country name opens the project screen without a preselected country,
                // unlike onCountryViewCheck which passes the chosen name.
                SeCountryProjectActivity.startActivity((BaseActivity) getActivity(), "");
            }
        });
        mInflate.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("0220 button2-2");
                Swu5ba2u670du4e2du5fc3.startActivity(getActivity());
            }
        });
        mInflate.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMentUtil.statisticsEvent(getActivity(), "EventId_Home_OverseasRealEstate");
                Intent intent = new Intent(getActivity(), SwOverseasHouseListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        mInflate.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMentUtil.statisticsEvent(getActivity(), "EventId_Home_OverseasInsurance");
                Intent intent = new Intent(getActivity(), SwOverseasInsuranceListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        mInflate.findViewById(R.id.buttonWenDa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwYmWenDaActivity.startActivity((BaseActivity) getActivity());
            }
        });
        // Installed first but replaced by the listener in initFlowWindowAnimation; it still runs
        // because that listener forwards every onScroll call to mTitleScrollListener.
        mHomePageListview.setOnScrollListener(mTitleScrollListener = new AbsListView.OnScrollListener() {
            // Maps each adapter position to the last measured height and top of that row when it
            // was the first visible one.
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Kept so getScrollY knows how many earlier rows to sum.
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    // A row is re-measured each time it is first visible, so the record reflects
                    // its latest height and top.
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecod) {
                        itemRecod = new ItemRecod();
                    }
                    itemRecod.height = firstView.getHeight();
                    itemRecod.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecod);
                }
                // Pixel distance scrolled from the top, rebuilt from recorded row heights.
                int height = getScrollY();//滚动距离
                if (height > 0) {
                    // Setting a listener makes title_bg clickable, so taps on it are taken by it
                    // once the list has scrolled; at the top the listener is cleared.
                    title_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else {
                    title_bg.setOnClickListener(null);
                }
                // Fades the title linearly over the first 300 px, for example 150 px gives alpha
                // 0.5, and stays fully opaque beyond that.
                if (height <= 300) {
                    float f = height / 300f;
                    setTitleAlpha(f);
                } else {
                    setTitleAlpha(1);
                }
                if (mHomePageListview.getChildCount() > 0) {
                    int titleHeight = mInflate.findViewById(R.id.title_layout).getHeight();//标题栏高度
                    // Header height assumed at 410/750 of the screen width with integer math, for
                    // example a 1080 px wide screen gives 442800 / 750 = 590.
                    int view1Height = mWidthPixels * 410 / 750;//view1高度
                    LogUtils.i("wq 1127 view1Height:" + view1Height);
                    LogUtils.i("wq 1127 titleHeight:" + titleHeight);
                    LogUtils.i("wq 1127 height:" + height);
                    LogUtils.i("wq 1127 ----------------------------------");
                    if (view1Height > 0) {
                        mInflate.findViewById(R.id.titleFromLayout);
                        // The second title layout appears once the header has scrolled under the
                        // title bar, for example with a 590 px header and a 200 px title bar at a
                        // scroll of 390 px or more.
                        if (height >= view1Height - titleHeight) {
                            mInflate.findViewById(R.id.titleFromLayout).setVisibility(View.VISIBLE);
                        } else {
                            mInflate.findViewById(R.id.titleFromLayout).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty list never shows the second title layout.
                    mInflate.findViewById(R.id.titleFromLayout).setVisibility(View.GONE);
                }
            }

            class ItemRecod {
                int height = 0;
                int top = 0;
            }

            // Sums the recorded heights of all rows above the first visible one, then subtracts
            // the first visible row's top, which is zero or negative. For example, with rows of
            // 400 and 200 px and row 2 at top -50, the result is 600 + 50 = 650. A row never
            // recorded throws on the null record; the catch leaves it out of the sum.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    try {
                        height += itemRecod.height;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ItemRecod itemRecod = null;
                try {
                    // A first visible row not yet recorded counts as top 0.
                    itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                    if (null == itemRecod) {
                        itemRecod = new ItemRecod();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });
    }

    /**
     * Estimates scroll by assuming every row has the height of the first visible one, for example
     * position 3, height 100 and top -20 give 320; returns 0 when the list has no children.
     */
    public int getScrollY(ListView listView) {
        View c = listView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        return (firstVisiblePosition * c.getHeight()) - c.getTop();
    }

    private void onListerUnRead() {
    }

    /**
     * Applies one alpha to all title layers; above 0.5 the dial icon switches to its scrolled
     * variant, so exactly 0.5 keeps the normal icon.
     */
    private synchronized void setTitleAlpha(float f) {
        title_status_height.setAlpha(f);
        title.setAlpha(f);
        title_bg.setAlpha(f);
        title_shadow_layout.setAlpha(f);
        if (f > 0.5) {
            title_right_iv.setImageResource(R.mipmap.icon_navbar_upslide_dial_normal);
        } else {
            title_right_iv.setImageResource(R.mipmap.icon_navbar_dial_normal);
        }
    }

    /**
     * Counts above 99 are written as "9+" on the larger badge background, for example 150 gives
     * "9+" and 42 gives "42".
     */
    public void setUnRead(int unRead) {
        if (unRead == 0) {
            mInflate.findViewById(R.id.message_count).setVisibility(View.GONE);
        } else {
            mInflate.findViewById(R.id.message_count).setVisibility(View.GONE);
            if (unRead > 99) {
                mInflate.findViewById(R.id.message_count).setBackgroundResource(R.mipmap.icon_more_information);
                ((TextView) mInflate.findViewById(R.id.message_count)).setText("9+");
            } else {
                mInflate.findViewById(R.id.message_count).setBackgroundResource(R.mipmap.icon_information);
                ((TextView) mInflate.findViewById(R.id.message_count)).setText(unRead + "");
            }
        }
    }

    private void initPulltoReflash() {
        // Only pull-down refresh is enabled, so onPullUpToRefresh is never reached.
        mHomePageListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mHomePageListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initView();
                // Reloads the home data; the refresh indicator is closed by the request callback
                // or, offline, through handler message 2.
                initData(getActivity());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void initFlowWindowAnimation() {
        // Replaces the title scroll listener set in initTitle; this one owns scroll-state changes
        // and passes position updates through.
        mHomePageListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // slide the floating window out, then bring it back after delayedTime
                if (!isHide) {
                    isHide = true;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mFlowWindow, "translationX", 0, translation_distance);
                    animator.setDuration(1000);
                    animator.start();
                }
                // Any pending slide-back is dropped and rescheduled, so the button returns only
                // after delayedTime passes with no further scroll-state change.
                uiHandler.removeMessages(1);
                uiHandler.sendEmptyMessageDelayed(1, delayedTime);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mTitleScrollListener != null) {
                    mTitleScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private void initData(Context context) {
        // A logged-out user is requested with an empty user id.
        String userId = "";
        if (LoginUtils.isLogin()) {
            userId = UserCache.getUserInfo().getUserId();
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            // Offline the error page shows the network error text, unless data from an earlier
            // load exists, in which case that data stays visible.
            homepageErrorPage(true);
            uiHandler.sendEmptyMessage(2);
            return;
        }
        ApiRequestForHomePage apiRequestForHomePage = new ApiRequestForHomePage(context, userId, "true", "true");
        apiRequestForHomePage.isNeedLoading(true);
        apiRequestForHomePage.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                mHomePageListview.onRefreshComplete();
                //主页面数据的获取展示
                HomePageBean homePageBean = apiRequestForHomePage.getDataBean();
                mDataBean = homePageBean;
                // With a non-null bean this shows the data container; a null bean shows the
                // no-data view with the general error text.
                homepageErrorPage(false);
                // A failure while converting the response is printed, and since
                // analysisHomePageBean clears the list first, the list can be left empty.
                try {
                    analysisHomePageBean(context, homePageBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void swFail(String message) {
                mHomePageListview.onRefreshComplete();
                // Keeps whatever rows are already in the list, and homepageErrorPage shows them if
                // an earlier load stored a bean.
                inithomePagelistAdapter(context);
                homepageErrorPage(false);
            }
        });
    }

    /**
     * The choice depends only on whether mDataBean holds data from any successful load; isNetwork
     * just picks the network or general error text for the no-data view.
     */
    private void homepageErrorPage(boolean isNetwork) {
        if (mDataBean != null) {
            mLl_hasData.setVisibility(View.VISIBLE);
            mLl_nodata.setVisibility(View.GONE);
        } else {
            mLl_hasData.setVisibility(View.GONE);
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);
            mNomessage_reflash.setVisibility(View.VISIBLE);
            if (isNetwork) {
                mTv_noData.setText(R.string.netWorkError);
            } else {
                mTv_noData.setText(R.string.errorWork);
            }
        }
    }


    private void analysisHomePageBean(Context context, HomePageBean homePageBean) {
        // Clears and notifies first so the adapter never reads a half-built list, then inserts a
        // HomepageBannerHeadBean at index 0 so the header always occupies position 0 after a
        // successful parse.
        mHomepageActivityBeen.clear();
        inithomePagelistAdapter(context);
        List<HomepageActivityBean> homePageBeanList = HomePageUtils.getHomePageBean(homePageBean);
        // Requires HomePageUtils.getHomePageBean to return a list that accepts insertion.
        homePageBeanList.add(0, new HomepageBannerHeadBean());
        mHomepageActivityBeen.addAll(homePageBeanList);
        inithomePagelistAdapter(context);
    }

    private void inithomePagelistAdapter(Context context) {
        // Calls made off the main thread do nothing, since the adapter may only be notified on the
        // UI thread.
        if (AppUtil.isInMainThread()) {
            mSeHomePageAdapter.notifyDataSetChanged();
        }
    }

    public void isReflash(Context context) {
        if (LoginUtils.isLogin()) {
            UserInfoBean userInfo = UserCache.getUserInfo();
            String rolenum = userInfo.getRolenum();
            // The banner request is skipped for users whose role value equals RolenumEnmus.顾问角色.
            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
            } else {
                initProcessChange(context);
            }
        }
    }

    private void initProcessChange(Context context) {
        // Uses the user id stored in SharedPreferences under "userId", defaulting to empty, rather
        // than the one in UserCache.
        String userId = SpUtils.getStringSp(context, "userId", "");
        ApiRequestForProcessChange apiRequestForProcessChange = new ApiRequestForProcessChange(context, userId);
        // Runs without a loading indicator since it only updates the banner.
        apiRequestForProcessChange.isNeedLoading(false);
        apiRequestForProcessChange.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                SeMessageNoticeProjectsBean dataBean = apiRequestForProcessChange.getDataBean();
                if (dataBean != null) {
                    // The field is replaced by the response list; a null list leaves the banner's
                    // visibility as it was.
                    mNotiCenterProjectList = dataBean.getNotiCenterProjectList();
                    if (mNotiCenterProjectList != null) {
                        if (mNotiCenterProjectList.size() == 0) {
                            //没有消息时不显示消息通知
                            mLl_notification.setVisibility(View.GONE);
                        } else {
                            //消息头展示第一条
                            mLl_notification.setVisibility(View.VISIBLE);
                            // Only the first notice is shown.
                            String content = mNotiCenterProjectList.get(0).getContent();
                            mFocuseTextView.setText(content);
                            // The real name wins over the nickname because it is checked second
                            // and overwrites it, for example nickname "A" and real name "B" give
                            // "B"; with neither, the fixed prefix is shown alone.
                            String nickname = "";
                            UserInfoBean userInfo = UserCache.getUserInfo();
                            if (userInfo != null) {
                                if (!TextUtils.isEmpty(userInfo.getNickName())) {
                                    nickname = userInfo.getNickName();
                                }
                                if (!TextUtils.isEmpty(userInfo.getRealName())) {
                                    nickname = userInfo.getRealName();
                                }
                            }
                            homeNotificationName.setText("亲爱的 " + nickname);
                        }
                    }
                }
            }

            @Override
            public void swFail(String message) {
                if (LoginUtils.isLogin()) {
                }
                if (mLl_notification != null) {
                    // A failed request hides the banner.
                    mLl_notification.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries the home load from the no-data view.
            case R.id.nomessage_reflash://点击刷新视图
                initView();
                initData(getActivity());
                break;
            case R.id.flowWindow://侧边栏
                PhoneUtil.callService(getActivity());
                break;
            case R.id.ll_notification://顶部栏合同消息
                YouMentUtil.statisticsEvent(getActivity(), "EventId_ViewNewProgress");
                onClickProgressbar();
                break;
            case R.id.launcher_close://关闭消息栏
                YouMentUtil.statisticsEvent(getActivity(), "EventId_CloseNewProgress");
                mLl_notification.setVisibility(View.GONE);
                break;
        }
    }

    private void onClickProgressbar() {
        mLl_notification.setVisibility(View.GONE);
        // Reads the same first notice the banner displays; msUrl is sent to the progress screens
        // as the "conId" extra.
        String msUrl = mNotiCenterProjectList.get(0).getMsUrl();
        String msSubType = mNotiCenterProjectList.get(0).getMsSubType();
        if (msUrl != null && !"".equals(msUrl)) {
            // Subtype "2" opens visa progress and "7" opens investment progress; any other subtype
            // opens nothing but still marks the notice.
            if ("2".equals(msSubType)) {
                Intent intent = new Intent(getActivity(), SeVisaProgressActivity.class);
                intent.putExtra("conId", msUrl);
                startActivity(intent);
            } else if ("7".equals(msSubType)) {
                Intent intent = new Intent(getActivity(), SeInvestProgressActivity.class);
                intent.putExtra("conId", msUrl);
                startActivity(intent);
            }
            // Marks the notice by its msId; only a failure is reported, as a toast with the server
            // message.
            String msId = mNotiCenterProjectList.get(0).getMsId();
            new ApiRequestForNoticUpdateStatus(getActivity(), msId).request(new SeRequestCallback() {
                @Override
                public void swSuccess(String message) {
                }

                @Override
                public void swFail(String message) {
                    ShowToast.show(message);
                }
            });
        } else {
            // An empty or null msUrl shows a fixed toast and skips both navigation and the status
            // update; the banner is hidden either way.
            ShowToast.show("合同id为空，无法跳转");
        }
    }

    /**
     * The default thread mode delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(EventbusBean eventbusBean) {
        String subtype = eventbusBean.getSubtype();
        // Only progress events with subtype "2" or "7", the same subtypes onClickProgressbar
        // routes, refresh the banner, and only for logged-in users whose role is not
        // RolenumEnmus.顾问角色.
        if ("2".equals(subtype) || "7".equals(subtype)) {
            if (LoginUtils.isLogin()) {
                UserInfoBean userInfo = UserCache.getUserInfo();
                String rolenum = userInfo.getRolenum();
                if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
                } else {
                    initProcessChange(getActivity());
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int positionInt, long id) {
        // The position is used directly as an index into the backing list, where index 0 is the
        // banner header.
        HomepageActivityBean homepageActivityBean = mHomepageActivityBeen.get(positionInt);
        HomePageType showType = homepageActivityBean.getShowType();
        // Activity and news rows both check the favourite state first and open their detail page
        // from the callback; other row types are ignored.
        if (showType == HomePageType.活动activity) {
            final ActivityBean bean = (ActivityBean) homepageActivityBean;
            RxCollect.checkIsCollect(getActivity(), CollectType.活动, bean.getActivityId(), true).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isCollect) throws Exception {
                    SwActivityDetailWebActivity.startActivity(getActivity(), bean, isCollect);
                }
            });
        } else if (showType == HomePageType.资讯news) {
            final HomePageBean.NewsBean bean = (HomePageBean.NewsBean) homepageActivityBean;
            RxCollect.checkIsCollect(getActivity(), CollectType.资讯, bean.getNewsId(), true).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isCollect) throws Exception {
                    CommonModle.goSwWebPage((BaseActivity) getActivity(), bean);
                }
            });
        }
    }

    @Override
    public void onCountryViewCheck(String countryName) {
        SeCountryProjectActivity.startActivity((BaseActivity) getActivity(), countryName);
    }

    /**
     * Reloads both the home list and the progress banner without the role check isReflash applies.
     */
    public void loginForReflashHome(Context context) {
        initView();
        initData(context);
        initProcessChange(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches show the call button, so it is visible whatever the login state.
        if (UserCache.isLogin()) {
            mInflate.findViewById(R.id.title_right_layout).setVisibility(View.VISIBLE);
        } else {
            mInflate.findViewById(R.id.title_right_layout).setVisibility(View.VISIBLE);
        }

        // Paired with onPageEnd in onPause under the same page name so the page is timed for
        // analytics.
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    public String getPageName() {
        return "PageId_Home";
    }

    public void signUpForReflash(Context context, String activityId) {
        // The empty-string check comes first, and "".equals(null) is false, so a null id is still
        // caught by the second test.
        if ("".equals(activityId) || activityId == null) {
            return;
        }
        // Every activity row with this id gets status "1" and a notify; the list scrolls to row
        // index + 2, for example a match at index 3 selects row 5, and with several matches the
        // last one sets the final position.
        for (int i = 0; i < mHomepageActivityBeen.size(); i++) {
            HomepageActivityBean homepageActivityBean = mHomepageActivityBeen.get(i);
            HomePageType showType = homepageActivityBean.getShowType();
            if (showType == HomePageType.活动activity) {
                final ActivityBean bean = (ActivityBean) homepageActivityBean;
                if (activityId.equals(bean.getActivityId())) {
                    bean.setActivityStatus("1");
                    inithomePagelistAdapter(context);
                    // position is set to the matching row before the list is moved to it.
                    position = i;
                    mHomePageListview.getRefreshableView().setSelection(position + 2);
                }
            }
        }
    }


    /**
     * Same update as signUpForReflash: matching activity rows get status "1", the adapter is
     * notified and the list scrolls to index + 2; a null or empty id does nothing.
     */
    public void isReflashActFeedBack(Context context, String activityId) {
        if ("".equals(activityId) || activityId == null) {
            return;
        }
        for (int i = 0; i < mHomepageActivityBeen.size(); i++) {
            HomepageActivityBean homepageActivityBean = mHomepageActivityBeen.get(i);
            HomePageType showType = homepageActivityBean.getShowType();
            if (showType == HomePageType.活动activity) {
                final ActivityBean bean = (ActivityBean) homepageActivityBean;
                if (activityId.equals(bean.getActivityId())) {
                    bean.setActivityStatus("1");
                    inithomePagelistAdapter(context);
                    position = i;
                    mHomePageListview.getRefreshableView().setSelection(position + 2);
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registration spans the whole fragment lifetime, not just the view; a failure such as
            // a repeat registration is printed rather than thrown.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Matches the registration in onCreate so no events reach the fragment after it is
            // destroyed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActivity(EventBusActivityNotifyBean bean) {
        if (bean != null && mSeHomePageAdapter != null && mSeHomePageAdapter.getHomepageActivityBeen() != null) {
            // Walks the adapter's own list and stops at the first activity whose id matches.
            for (HomepageActivityBean mHomepageActivityBean : mSeHomePageAdapter.getHomepageActivityBeen()) {
                if (mHomepageActivityBean instanceof ActivityBean) {
                    ActivityBean activityBean = (ActivityBean) mHomepageActivityBean;
                    if (activityBean.getActivityId() != null && activityBean.getActivityId().equals(bean.getActivityId())) {
                        // A notice status of ActivityNoticeType.已通知 takes precedence; the join
                        // status is set only when the notice type does not match and the join type
                        // equals ActivityJoinType.已报名.
                        if (bean.getActivityNoticeType() == ActivityNoticeType.已通知) {
                            activityBean.setActivityNoticeStatus(ActivityNoticeType.已通知.getValue());
                        } else if (bean.getActivityJoinType() == ActivityJoinType.已报名) {
                            activityBean.setActivityJoinStatus(ActivityJoinType.已报名.getValue());
                        }
                        break;
                    }
                }
            }
            // Notifies whether or not a matching row was found.
            mSeHomePageAdapter.notifyDataSetChanged();
        }

    }

    private void initView() {
    }

}
