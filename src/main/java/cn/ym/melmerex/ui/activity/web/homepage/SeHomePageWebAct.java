/*
 * Shows a home-page item (activity, news, project or success case) in an embedded web view and
 * adds share, favourite and, for activities, a sign-up bar. onCreate reads every intent extra into
 * fields, maps the numeric type to a favourite category and builds the view. checkForHasNet may
 * then fetch item details, which overwrite the share fields and can reload the page. The String
 * field type tracks favourite state: "Y" means the next toggle adds and "N" means it removes.
 * Scrolling slides a floating button off screen and a delayed Handler message brings it back;
 * leaving through back navigation first walks the web history, then broadcasts a favourites-list
 * refresh.
 */
package cn.ym.melmerex.ui.activity.web.homepage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.enums.ActivityStatusType;
import cn.ym.melmerex.bean.enums.BannerTypeEnmus;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.enums.TypeEnmus;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;
import cn.ym.melmerex.request.bean.storeup.SeIsCollectedBean;
import cn.ym.melmerex.request.homepage.ApiRequestForGetActivityInfo;
import cn.ym.melmerex.request.homepage.ApiRuestForGetNewsInfo;
import cn.ym.melmerex.request.homepage.ApiRuestForGetProjectInfo;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForSignUo;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForCollect;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForIsClollect;
import cn.ym.melmerex.request.homepage.storeup.ApiRuestForGetCaseInfo;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.widget.ProjectWebViewLl;
import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

import wq.share.shareUtil.YouMengShareUtil;

/**
 * Description 显示web中内容，首页活动、新闻等
 */
public class SeHomePageWebAct extends SeBaseActivity implements View.OnClickListener, ProjectWebViewLl.OnHasNetClickCallback,ProjectWebViewLl.OnScrollChangedCallback {

	/** 0 活动       1 资讯       2 项目       3 案例	 */
	private String mType;
	/**
	 * Content id sent with every detail, favourite, sign-up and notify request, and passed on to
	 * the review and sign-up screens.
	 */
	private String mId;
	private String mTitle;
	private String mActivityContentl;
	private String mActivityShareUrl;
	/**
	 * Compared against ActivityStatusType values in setBottomView and checkForSignUp to choose the
	 * bottom bar label and what a tap on it does; it can be replaced by analysisActivityData.
	 */
	private String mActivityStatus;
	private String mActivityFragment;
	private String mActivityBackStatus;
	private String mActivityBackUrl;
	private String mActivityBackId;
	private String mActivityBackTitle;
	private String mActivityBackContent;
	private String mActivityBackShareUrl;
	/**
	 * Only the exact string "true" starts a detail request in checkForHasNet; null or any other
	 * value skips it.
	 */
	private String mIsNeedRequest;
	/**
	 * A LINK value hides the share area and skips the favourite lookup; an ACT value also triggers
	 * an activity info request.
	 */
	private String mBannerType;
	private String mIsFromOutSide;
	/**
	 * "1" shows the bottom bar and "2" hides it; any other value leaves the bar as the layout
	 * defines it.
	 */
	private String mUrlStatus;
	/** banner或者收藏的类型 	 */
	private String collectType = "";
	private ProjectWebViewLl webview;
	private String mUrl;
	private ImageView mFlowWindow;
	private LinearLayout mLlShare;
	private LinearLayout mWeb_bottom;
	private RelativeLayout mSign_up_rl;
	private ProgressBar mProgressBar; // 进度条
	private TextView mSign_up_tv;
	private ImageView mStoreUpTv;
	private ImageView mShareTv;
	private ImageView mBottom_view;
	private String id = "";
	/**
	 * "Y" while the item is not favourited, so the next collect request adds it; "N" after it is
	 * favourited, so the next one removes it. initIsStoreData and storeUp flip it, and
	 * onKeyBackDown reads it.
	 */
	private String type = "Y";
	/**
	 * Milliseconds after the last scroll event before the floating button slides back.
	 */
	private int delayedTime = 2000;
	/**
	 * True while the floating button is slid out; it keeps onScroll from starting the hide
	 * animation again and lets the handler show it only once.
	 */
	boolean isHide = false;
	/**
	 * Horizontal offset the floating button moves by when hidden; it is the end value of the hide
	 * animation and the start value of the show animation.
	 */
	private final float translation_distance = (float) DisplayUtil.getScreenRealLength(100d);
	/**
	 * Message 1 slides the button from translation_distance back to 0 over 1000 ms, but only if it
	 * is still marked hidden.
	 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if ( msg.what == 1 && isHide ) {
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFlowWindow,"translationX",translation_distance,0f);
				objectAnimator.setDuration(1000);
				objectAnimator.start();
				isHide = false;
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All extras are read before initView because initView, setBottomView and checkForHasNet
		// all depend on them.
		super.onCreate(savedInstanceState);

		Intent mIntent = getIntent();
		mUrl = mIntent.getStringExtra("url");
		mId = mIntent.getStringExtra("id"); // 查看webview的url 通过url的id
		mTitle = mIntent.getStringExtra("title"); // web页面显示的title
		mType = mIntent.getStringExtra("type"); // 类型
		mActivityContentl = mIntent.getStringExtra("activityContent");
		mActivityShareUrl = mIntent.getStringExtra("activityShareUrl");
		mActivityFragment = mIntent.getStringExtra("activityFragment");
		mActivityStatus = mIntent.getStringExtra("activityStatus");
		mActivityBackStatus = mIntent.getStringExtra("activityBackStatus");
		mActivityBackUrl = mIntent.getStringExtra("activityBackUrl");
		mActivityBackId = mIntent.getStringExtra("activityBackId");
		mActivityBackTitle = mIntent.getStringExtra("activityBackTitle");
		mActivityBackContent = mIntent.getStringExtra("activityBackContent");
		mActivityBackShareUrl = mIntent.getStringExtra("activityBackShareUrl");
		mIsNeedRequest = mIntent.getStringExtra("isNeedRequest"); // 是否需要请求
		mBannerType = mIntent.getStringExtra("bannerType"); // 判断是否为链接 是否需要显示分享
		mIsFromOutSide = mIntent.getStringExtra("isFromOutSide");
		mUrlStatus = mIntent.getStringExtra("urlStatus");

		//  前期设置收藏类型
		if ( "0".equals(mType)) {
			// Maps type "0".."3" to the favourite category; a null or unknown type leaves
			// collectType as the empty string.
			collectType = BannerTypeEnmus.ACT.getValue();
		} else if ( "1".equals(mType)) {
			collectType = BannerTypeEnmus.NEWS.getValue();
		} else if ( "2".equals(mType)) {
			collectType = BannerTypeEnmus.PROJECT.getValue();
		} else if ( "3".equals(mType)) {
			collectType = BannerTypeEnmus.CASE.getValue();
		}
		initView();
		setTitle(mTitle);
		// Caps the title width at 150 dp, converted to pixels for this screen.
		setTitleTextWidth(DensityUtils.dp2px(this,150));
	}

	@Override
	public String getPageName() {
		// Type "3" reports a fixed page name; every other type uses the base class name.
		if ( "3".equals(mType)) {
			return "PageId_SuccessCaseDetail";
		}
		return super.getPageName();
	}

	@Override
	public int getSeLayoutId() {
		return R.layout.activity_mine_webview;
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		webview = (ProjectWebViewLl) mContainerView.findViewById(R.id.webView);
		// Starts loading the initial URL from the extras; a later detail response may replace it.
		webview.setUrl(mUrl);
		// Registers this screen for the retry click and for scroll events that drive the floating
		// button.
		webview.setOnHasNetClickCallback(this);
		webview.setOnScrollChangedCallback(this);
		ImageView goBack = getGoBackView();
		mLlShare = getLlShare();
		mShareTv = getShareTv();
		mStoreUpTv = getStoreUpTv();

		//  设置点击返回按钮监听
		goBack.setOnClickListener(this);
		mSign_up_rl = (RelativeLayout) mContainerView.findViewById(R.id.sign_up_rl);
		mSign_up_tv = (TextView) mContainerView.findViewById(R.id.sign_up_tv);
		mBottom_view = (ImageView) mContainerView.findViewById(R.id.bottom_View);
		mFlowWindow = (ImageView) mContainerView.findViewById(R.id.flowWindow);
		mWeb_bottom = (LinearLayout) mContainerView.findViewById(R.id.web_bottom);
		mFlowWindow.setOnClickListener(this);
		// Only activities show the bottom sign-up bar; they also hide the floating button, which
		// otherwise stays visible.
		if ( TypeEnmus.ACT.getValue().equals(mType)) {
			mFlowWindow.setVisibility(View.GONE);
			if ("1".equals(mUrlStatus)) {
				mWeb_bottom.setVisibility(View.VISIBLE);
			} else if ("2".equals(mUrlStatus)) {
				mWeb_bottom.setVisibility(View.GONE);
			}
			setBottomView();
		} else {
			mWeb_bottom.setVisibility(View.GONE);
		}

		// Runs after the views are bound because its callbacks write into mWeb_bottom, mStoreUpTv
		// and the web view.
		checkForHasNet();
		// 设置点击按钮
		mSign_up_rl.setOnClickListener(this);
		mShareTv.setOnClickListener(this);
		mStoreUpTv.setOnClickListener(this);
	}

	private void checkForHasNet() {
		// mType selects which detail request runs, and only when isNeedRequest is "true".
		if ("true".equals(mIsNeedRequest)) {
			// 开始赋值操作
			if ( TypeEnmus.ACT.getValue().equals(mType)) {
				requestForGetActivityInfo();
			} else if ( TypeEnmus.NEWS.getValue().equals(mType)) {
				requestForgetNewsInfo();
			} else if ( TypeEnmus.PROJECT.getValue().equals(mType)) {
				requestForgetProjectsInfo();
			} else if ( TypeEnmus.CASE.getValue().equals(mType)) {
				requestForgetCaseInfo();
			}
		}

		//  因为跳转到的是网址因此不添加分享
		if (BannerTypeEnmus.LINK.getValue().equals(mBannerType)) {
			mLlShare.setVisibility(View.GONE);
		} else {
			mLlShare.setVisibility(View.VISIBLE);

			// When mType is also the activity type and isNeedRequest is "true", this starts a
			// second activity info request.
			if (BannerTypeEnmus.ACT.getValue().equals(mBannerType)) {
				requestForGetActivityInfo();
			}

			// The favourite state is fetched only for logged-in users and only when the page is
			// not a plain link.
			if (LoginUtils.isLogin()) {
				initIsStoreData();
			}
		}
	}

	/**
	 * 设置底部布局的状态
	 */
	private void setBottomView() {
		// Example: status END with a null or empty back URL gives "已结束" and a disabled bar; with a
		// URL it gives "查看活动回顾" and stays enabled. For BACK, back status "0" offers notification,
		// and any other value shows feedback as submitted. An unmatched status leaves the bar
		// unchanged.
		if ( ActivityStatusType.NOTSING.getValue().equals(mActivityStatus)) {
			mSign_up_tv.setText("立即报名");
			mBottom_view.setImageResource(R.mipmap.icon_signup_white);
			setEnableOrFalse(true);
		} else if ( ActivityStatusType.HASSING.getValue().equals(mActivityStatus)) {
			chageForSignUp("已报名");
			mBottom_view.setImageResource(R.mipmap.icon_signup_white);
			setEnableOrFalse(false);
		} else if ( ActivityStatusType.END.getValue().equals(mActivityStatus)) {
			if ("".equals(mActivityBackUrl) || mActivityBackUrl == null) {
				chageForSignUp("已结束");
				mBottom_view.setImageResource(R.mipmap.icon_signup_white);
				setEnableOrFalse(false);
			} else {
				mSign_up_tv.setText("查看活动回顾");
				mBottom_view.setImageResource(R.mipmap.icon_notice_white);
				setEnableOrFalse(true);
			}
		} else if ( ActivityStatusType.BACK.getValue().equals(mActivityStatus)) {
			if ( "0".equals(mActivityBackStatus)) {
				mSign_up_tv.setText("以后有类似活动请通知我");
				mBottom_view.setImageResource(R.mipmap.icon_notice_white);
				setEnableOrFalse(true);
			} else {
				chageForSignUp("已提交反馈");
				mBottom_view.setImageResource(R.mipmap.icon_notice_white);
				setEnableOrFalse(false);
			}
		}
	}

	/**
	 * Only the background drawable differs between the two states; clickability is changed
	 * separately through chageForSignUp.
	 */
	private void setEnableOrFalse(boolean type) {
		if ( type ) {
			mSign_up_rl.setBackgroundResource(R.drawable.bgbutton1);
			mSign_up_tv.setTextColor(getResources().getColor(R.color.white));
		} else {
			mSign_up_rl.setBackgroundResource(R.drawable.shape_signup_unclick);
			mSign_up_tv.setTextColor(getResources().getColor(R.color.white));
		}
	}

	private void requestForGetActivityInfo() {
		String userId = "";
		// Logged-out users send an empty user id.
		if (LoginUtils.isLogin()) {
			userId = UserCache.getUserInfo().getUserId();
		}
		final ApiRequestForGetActivityInfo apiRequestForGetActivityInfo = new ApiRequestForGetActivityInfo(this,userId,mId);
		apiRequestForGetActivityInfo.isNeedLoading(true);
		apiRequestForGetActivityInfo.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				ActivityBean dataBean = apiRequestForGetActivityInfo.getDataBean();
				// 是否需要额外加载数据
				if (dataBean != null) {
					analysisActivityData(dataBean);
				}
			}

			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	/**
	 * 如果当前网络获取到数据的情况下那么进行加载
	 */
	private void analysisActivityData(ActivityBean bean) {
		// Overwrites the fields that shareApp, gotoReviewAct, checkForSignUp and setBottomView
		// later read.
		mActivityContentl = bean.getActivityContent();
		mActivityShareUrl = bean.getActivityShareUrl();
		mActivityStatus = bean.getActivityStatus();
		mActivityBackUrl = bean.getActivityBackUrl();
		mActivityBackStatus = bean.getActivityBackStatus();
		mActivityBackTitle = bean.getActivityBackTitle();
		mActivityBackId = bean.getActivityBackId();
		mActivityBackShareUrl = bean.getActivityBackShareUrl();
		mActivityBackContent = bean.getActivityBackContent();
		String urlStatus = bean.getUrlStatus();
		String activityUrl = bean.getActivityUrl();
		if ("1".equals(urlStatus)) {
			mWeb_bottom.setVisibility(View.VISIBLE);
		} else if ("2".equals(urlStatus)) {
			mWeb_bottom.setVisibility(View.GONE);
		}

		// 判断跳转的webview如果不为空且跟原来的url有变那么重新加载url
		if (activityUrl != null && !"".equals(activityUrl) && !activityUrl.equals(mUrl)) {
			if ( webview != null ) {
				webview.setUrl(activityUrl);
			}
		}

		// Rebuilds the bottom bar from the freshly received status.
		setBottomView();
	}

	/**
	 * 收藏的请求数据操作
	 */
	private void initIsStoreData() {
		// Called only after a login check, so the cached user info is expected to be present.
		String userId = UserCache.getUserInfo().getUserId();
		final ApiRequestForIsClollect apiRequestForIsClollect = new ApiRequestForIsClollect(this,collectType,userId,mId);
		apiRequestForIsClollect.isNeedLoading(true);
		apiRequestForIsClollect.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				SeIsCollectedBean dataBean = apiRequestForIsClollect.getDataBean();
				// "true" shows the pressed icon and sets type to "N", so the next tap sends a
				// removal.
				if ( "true".equals(dataBean.getIsCollect()) ) {
					mStoreUpTv.setImageResource(R.mipmap.icon_collection_pressed);
					type = "N";
				} else {
					mStoreUpTv.setImageResource(R.mipmap.icon_collection);
					type = "Y";
				}
			}
			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_goback:
				// The back arrow steps through the web history first and closes the screen only
				// when there is none.
				if (webview.getWebView() != null) {
					if (webview.getWebView().canGoBack()) {
						webview.getWebView().goBack();
					} else {
						// onKeyBackDown runs before finish so the favourites-list refresh
						// broadcast is sent while the activity is still alive.
						onKeyBackDown();
						finish();
					}
				} else {
					onKeyBackDown();
					finish();
				}
				break;
			case R.id.share_tv:
				// Any exception raised while opening the share panel is printed and not shown to
				// the user.
				try {
					shareApp();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.sign_up_rl:
				checkForSignUp();
				break;
			case R.id.store_up_tv:
				storeUp();
				break;
			case R.id.flowWindow:
				// Tapping the floating button hands off to PhoneUtil.callService.
				PhoneUtil.callService(This);
				break;
		}
	}

	// 进行点击重新刷新请求界面
	@Override
	public void onHasNetClick() {
		// Retry re-runs the same detail and favourite logic as startup and reloads the original
		// URL. For non-link pages while logged in, the favourite lookup below runs a second time.
		checkForHasNet();
		if ( webview != null ) {
			webview.setUrl(mUrl);
		}
		if (LoginUtils.isLogin()) {
			initIsStoreData();
		}

	}

	@Override
	public void onScroll(int x, int y) {
		// The first scroll slides the button out over 500 ms. Every scroll cancels any pending
		// message 1 and reposts it, so the button returns 2000 ms after the last scroll; scrolls
		// at 0 ms and 1500 ms bring it back at 3500 ms.
		if ( !isHide ) {
			isHide = true;
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFlowWindow,"translationX",0f,translation_distance);
			objectAnimator.setDuration(500);
			objectAnimator.start();
		}
		uiHandler.removeMessages(1);
		uiHandler.sendEmptyMessageDelayed(1,delayedTime);
	}

	/**
	 * 报名操作如果点击的是未报名操作
	 */
	private void checkForSignUp() {
		//  立即报名操作
		if ( ActivityStatusType.NOTSING.getValue().equals(mActivityStatus)) {
			YouMentUtil.statisticsEvent(this, "EventId_SignUpNow");
			gotoSignUp();
		} else if ( ActivityStatusType.END.getValue().equals(mActivityStatus)) {
			//  查看活动回顾
			if (!"".equals(mActivityBackUrl)) {
				// Reached when the back URL is not the empty string.
				gotoReviewAct();
			}
		} else if ( ActivityStatusType.BACK.getValue().equals(mActivityStatus)) {
			//  点击提醒
			if ( "0".equals(mActivityBackStatus)) {
				YouMentUtil.statisticsEvent(this, "EventId_ActivityNotification");
				gotoTellMe();
			}
		}
	}

	/**
	 * 跳转到当前的回顾界面
	 */
	private void gotoReviewAct() {
		// The review screen receives the back-specific title, share URL and content under the
		// generic keys it shares with this screen, with type "0".
		Intent intent = new Intent(getActivity(), SeHomePageReviewWebAct.class);
		intent.putExtra("url",mUrl);
		intent.putExtra("id",mId);
		intent.putExtra("type","0");
		intent.putExtra("title",mActivityBackTitle);
		intent.putExtra("activityStatus",mActivityStatus);
		intent.putExtra("activityBackUrl",mActivityBackUrl);
		intent.putExtra("activityBackStatus",mActivityBackStatus);
		intent.putExtra("activityFragment",mActivityFragment);
		intent.putExtra("activityBackId",mActivityBackId);
		intent.putExtra("activityShareUrl",mActivityBackShareUrl);
		intent.putExtra("activityContent",mActivityBackContent);
		System.out.println(mActivityBackStatus + "...........................");
		startActivity(intent);
	}

	private void gotoTellMe() {
		// Logged-in users submit the notify request directly; others go to the sign-up screen with
		// type "1" instead of the "0" used for sign-up.
		if (LoginUtils.isLogin()) {
			checkForTellMe();
		} else {
			Intent intent = new Intent(getActivity(), SeActSignUpActivity.class);
			intent.putExtra("activityId",mId);
			intent.putExtra("type","1");
			// A null fragment tag is stored back as the empty string before being passed on.
			if ( mActivityFragment == null ) {
				mActivityFragment = "";
			}
			intent.putExtra("activityFragment", mActivityFragment);
			startActivity(intent);
		}
	}

	/**
	 * 点击立即报名按钮后跳转到报名界面
	 */
	private void gotoSignUp() {
		Intent intent = new Intent(getActivity(), SeActSignUpActivity.class);
		intent.putExtra("activityId",mId);
		intent.putExtra("type","0");
		if ( mActivityFragment == null ) {
			mActivityFragment = "";
		}
		intent.putExtra("activityFragment", mActivityFragment);
		intent.putExtra("title",mTitle);
		startActivity(intent);
	}

	/**
	 * 点击收藏之后如果当前未登陆那么提示需要登陆之后才能进行操作
	 */
	private void storeUp() {
		if (LoginUtils.isLogin()) {
			// 获取当前的用户信息进行http请求，根据收藏的内容、以及type 进行收藏或取消收藏
			String userId = UserCache.getUserInfo().getUserId();
			// Sends the current type, "Y" to add or "N" to remove; the icon and type flip only
			// after the server reports success.
			final ApiRequestForCollect apiRequestForCollect = new ApiRequestForCollect(this,collectType,userId,mId,type);
			apiRequestForCollect.isNeedLoading(true);
			apiRequestForCollect.request(new SeRequestCallback() {
				@Override
				public void swSuccess(String serialId) {
					if ( "Y".equals(type)) {
						ShowToast.showCustom(SeHomePageWebAct.this,"添加收藏成功","",true);
						mStoreUpTv.setImageResource(R.mipmap.icon_collection_pressed);
						type = "N";
					} else {
						ShowToast.showCustom(SeHomePageWebAct.this,"取消收藏成功","",false);
						mStoreUpTv.setImageResource(R.mipmap.icon_collection);
						type = "Y";
					}
				}

				@Override
				public void swFail(String message) {
					ShowToast.show(message);
				}
			});
		} else {
			// The login result is ignored, so after logging in the user must tap favourite again.
			RxUser.login(getActivity(),true,QuickLoginType.收藏登录).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean loginIsSuccess) throws Exception {

				}
			});
		}
	}

	/**
	 * 设置分享功能并且监听
	 */
	private void shareApp() {
		// The share URL comes from the extras or from a detail response; without it no share panel
		// opens.
		if ( mActivityShareUrl == null || "".equals(mActivityShareUrl)) {
			ShowToast.show("分享连接为空，请退出页面重新进入后，重新分享");
			return;
		}

		// Shares the current share URL with the page title and the stored content text as the
		// description.
		YouMengShareUtil.showPopwindow(this,mActivityShareUrl, R.mipmap.icon_new,mTitle,mActivityContentl, new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				ShowToast.show("分享成功");
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				// The error toast includes the throwable message when one is supplied.
				if (throwable != null)
					ShowToast.show("分享失败,"+throwable.getMessage());
				else
					ShowToast.show("分享失败");
				LogUtils.i("wq 0518 share_media:"+share_media.toString());
				if (throwable != null) {
					LogUtils.i("wq 0518 throwable.getMessage():"+throwable.getMessage());
					throwable.printStackTrace();
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
				ShowToast.show("分享取消");
			}

			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}
		});
	}


	@Override
	public void onReceiveBroadcast(String action, Intent intent) {
		super.onReceiveBroadcast(action, intent);
		// The three broadcast actions map to bar states: feedback submitted, signed up, or back
		// feedback. The back feedback case sets the back status to "1" and re-enables the review
		// label, undoing the click disabling done by chageForSignUp.
		if (SeBroadcastManage.getInstance(this).mBroadcastForFeedBack.getMark().equals(action)) {
			//  因此点击以后应该是已经提交反馈了，需要将当前的状态置为不可操作状态
			chageForSignUp("已提交反馈");
			setEnableOrFalse(false);
		} else if (SeBroadcastManage.getInstance(this).mBroadcastForSignUp.getMark().equals(action)) {
			chageForSignUp("已报名");
			setEnableOrFalse(false);
		} else if ( SeBroadcastManage.getInstance(this).mBroadcastForBackFeedBack.getMark().equals(action)) {
			mActivityBackStatus = "1";
			mSign_up_tv.setText("查看活动回顾");
			mSign_up_rl.setEnabled(true);
			mSign_up_rl.setClickable(true);
			setEnableOrFalse(true);
		}
	}

	/**
	 * Unlike setEnableOrFalse, this also turns off clicks on the bar; only the back feedback
	 * broadcast turns them back on.
	 */
	private void chageForSignUp(String signUp) {
		mSign_up_tv.setText(signUp);
		mSign_up_rl.setEnabled(false);
		mSign_up_rl.setClickable(false);
	}

	/**
	 * 已登陆时提交活动提醒请求，成功后通知相关界面
	 */
	private void checkForTellMe() {
		// The request uses the cached phone number, user id and nickname, with an empty preserving
		// content id.
		String phoneNum = UserCache.getUserInfo().getPhoneNo();
		String userId = UserCache.getUserInfo().getUserId();
		String nickName = UserCache.getUserInfo().getNickName();
		/** act备案内容id 	 */
		String preservingContentId = "";
		final ApiRequestForSignUo apiRequestForSignUo = new ApiRequestForSignUo(this,phoneNum,mId,userId,nickName,preservingContentId);
		apiRequestForSignUo.isNeedLoading(true);
		apiRequestForSignUo.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				ShowToast.show("好的，已经收到您的反馈");
				// On success it posts an EventBus notice for this id and sends the feedback
				// broadcast, the same action onReceiveBroadcast checks first, carrying the id as
				// "act_id".
				EventBus.getDefault().post(new EventBusActivityNotifyBean(mId,ActivityNoticeType.已通知, null));
				Intent data = new Intent();
				data.setAction(new BroadcastForFeedBack(SeHomePageWebAct.this).getMark());
				data.putExtra("act_id", mId);
				SeBroadcastManage.getInstance(SeHomePageWebAct.this).mBroadcastForFeedBack.send(data);
			}

			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides any visible toast when the screen loses the foreground.
		ShowToast.hideToast();
	}

	private void onKeyBackDown() {
		//  未收藏状态时才需要进行相应的处理
		if ("Y".equals(type)) {
			//  为相应的类型进行刷新操作
			if ( "storeupactivity".equals(mActivityFragment)) {
				SeBroadcastManage.getInstance(this).mBroadcastForStoreupAct.send();
			} else if ( "storeupactivity_news".equals(mActivityFragment)) {
				SeBroadcastManage.getInstance(this).mBroadcastForStoreupNews.send();
			} else if ( "storeupactivity_project".equals(mActivityFragment)) {
				SeBroadcastManage.getInstance(this).mBroadcastForStoreupProject.send();
			} else if ( "storeupactivity_case".equals(mActivityFragment)) {
				SeBroadcastManage.getInstance(this).mBroadcastForStoreupCase.send();
			}
		}
	}

	/**
	 * 轮播图中请求项目信息
	 */
	private void requestForgetProjectsInfo() {
		// Project details replace the share content and URL and reload the page only when the
		// project URL is non-empty and differs from the one passed in.
		final ApiRuestForGetProjectInfo apiRuestForGetProjectInfo = new ApiRuestForGetProjectInfo(this,mId);
		apiRuestForGetProjectInfo.isNeedLoading(true);
		apiRuestForGetProjectInfo.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				SeCounChildProBean dataBean = apiRuestForGetProjectInfo.getDataBean();
				mActivityContentl = dataBean.getProjectContent();
				mActivityShareUrl = dataBean.getProjectShareUrl();
				String projectUrl = dataBean.getProjectUrl();
				if (projectUrl != null && !"".equals(projectUrl) && !projectUrl.equals(mUrl)) {
					if ( webview != null ) {
						webview.setUrl(projectUrl);
					}
				}
			}

			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	/**
	 * 获取资讯或者热点
	 */
	private void requestForgetNewsInfo() {
		// Same flow as the project request, using the news fields.
		final ApiRuestForGetNewsInfo apiRuestForGetNewsInfo = new ApiRuestForGetNewsInfo(SeHomePageWebAct.this,mId);
		apiRuestForGetNewsInfo.isNeedLoading(true);
		apiRuestForGetNewsInfo.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				HomePageBean.NewsBean dataBean = apiRuestForGetNewsInfo.getDataBean();
				mActivityContentl = dataBean.getNewsContent();
				mActivityShareUrl = dataBean.getNewsShareUrl();
				String newsUrl = dataBean.getNewsUrl();
				if (newsUrl != null && !"".equals(newsUrl) && !newsUrl.equals(mUrl)) {
					if ( webview != null ) {
						webview.setUrl(newsUrl);
					}
				}
			}

			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	/**
	 * 请求成功案例信息
	 */
	private void requestForgetCaseInfo() {
		// Same flow as the project request, using the success case fields.
		final ApiRuestForGetCaseInfo apiRuestForGetCaseInfo = new ApiRuestForGetCaseInfo(SeHomePageWebAct.this,mId);
		apiRuestForGetCaseInfo.isNeedLoading(true);
		apiRuestForGetCaseInfo.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String serialId) {
				HomePageBean.SucCaseBean dataBean = apiRuestForGetCaseInfo.getDataBean();
				mActivityContentl = dataBean.getCaseContent();
				mActivityShareUrl = dataBean.getCaseShareUrl();
				String caseUrl = dataBean.getCaseUrl();
				if (caseUrl != null && !"".equals(caseUrl) && !caseUrl.equals(mUrl)) {
					if ( webview != null ) {
						webview.setUrl(caseUrl);
					}
				}
			}

			@Override
			public void swFail(String message) {
				ShowToast.show(message);
			}
		});
	}

	/**
	 * 点击返回键之后进行的操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (webview.getWebView() != null) {
			// The back key goes back in web history and consumes the event when history exists;
			// otherwise it sends the favourites refresh and leaves the key to the base class.
			// Other keys pass straight through.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.getWebView().canGoBack()) {
				if (webview.getWebView() != null) {
					webview.getWebView().goBack();
				}
				// 表示按返回键时的操作
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				onKeyBackDown();
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			onKeyBackDown();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The web view is detached from its parent, cleared of children and history, and destroyed
		// before the base class tears down the activity.
		if (webview.getWebView() != null) {
			ViewGroup parent = (ViewGroup) webview.getWebView().getParent();
			if (parent != null) {
				parent.removeView(webview.getWebView());
			}

			webview.getWebView().removeAllViews();
			webview.getWebView().clearHistory();
			webview.getWebView().destroy();
		}
		super.onDestroy();
	}
}
