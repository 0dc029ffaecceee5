/*
 * Shows an activity-review page (the activityBackUrl extra) in a web view, with a bottom feedback
 * button and share and collect icons in the title bar. onCreate copies the intent extras into
 * fields, and every later step reads those fields. The field type holds the next collect action:
 * "Y" means not collected, so the next tap adds, and "N" means collected. initIsStoreData and a
 * successful storeUp set it, and leaving the page while it is "Y" broadcasts the activity id.
 * Submitting feedback posts an EventBus event and a feedback broadcast. When this activity
 * receives that broadcast, it greys out the button. Scrolling slides the floating window aside,
 * and a delayed handler message slides it back.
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
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupActIn;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.storeup.SeIsCollectedBean;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForSignUo;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForCollect;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForIsClollect;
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
 * 活动回顾，详情webview
 */

public class SeHomePageReviewWebAct extends SeBaseActivity implements View.OnClickListener, ProjectWebViewLl.OnHasNetClickCallback, ProjectWebViewLl.OnScrollChangedCallback{
    private String mUrl;

    private ProjectWebViewLl webview;
    private ImageView mFlowWindow, mBottom_view;
    private RelativeLayout mSign_up_rl;
    private TextView mSign_up_tv;
    private LinearLayout mLl_nodata;
    private ProgressBar mProgressBar;
    /**
     * Screen width minus 74dp. It is subtracted from the floating window's x to get the start of
     * the scroll animation.
     */
    private int station;
    /**
     * 49dp in pixels, the offset the floating window slides to while scrolling and returns from
     * afterwards.
     */
    private float translation_distance;
    /**
     * Sent unchanged with both the collect-state query and the collect toggle request.
     */
    private String collectType = "1";
    /**
     * Starts as "Y" (not collected) until the server says otherwise. It is also sent as the action
     * in storeUp.
     */
    private String type = "Y";

    private LinearLayout mLlShare;
    private ImageView mShareTv;
    private ImageView mStoreUpTv;
    private String mActivityShareUrl;
    private String mActivityContent;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_webview;
    }

    /************     活动回顾    **************/
    private String mId;
    private String mType;
    private String mTitle;
    private String mActivityStatus;
    private String mActivityBackStatus;
    private String   mActivityBackUrl;
    private String mActivityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        mUrl = intent.getStringExtra("url");
        // The activity id used by the collect requests, the feedback request, both broadcasts and
        // the sign-up intent.
        mId = intent.getStringExtra("activityBackId");
        mType = intent.getStringExtra("type");
        mTitle = intent.getStringExtra("title");
        /*活动状态、反馈状态、活动回顾链接、活动分享地址、活动要点*/
        mActivityStatus = intent.getStringExtra("activityStatus");
        mActivityBackStatus = intent.getStringExtra("activityBackStatus");
        mActivityBackUrl = intent.getStringExtra("activityBackUrl");
        mActivityFragment = intent.getStringExtra("activityFragment");
        mActivityShareUrl = intent.getStringExtra("activityShareUrl");
        mActivityContent = intent.getStringExtra("activityContent");

        setTitle(mTitle);
        initView();
        // Limits the title text to 150dp so long titles leave room for the share and collect
        // icons.
        setTitleTextWidth(DensityUtils.dp2px(this, 150));


        /*检测是否 收藏*/
        if(LoginUtils.isLogin()){
            initIsStoreData();
        }

        // Example at density 3 on a 1080px-wide screen: 74dp is 222px, so station is 858, and
        // translation_distance is 147px.
        station = AppUtil.getScreenWidth(this) - DensityUtils.dp2px(getActivity(), 74);
        translation_distance = DensityUtils.dp2px(getActivity(), 49);
    }

    private void initView() {
        webview = (ProjectWebViewLl) findViewById(R.id.webView);
        // Loads the review link from the activityBackUrl extra, not the "url" extra.
        webview.setUrl(mActivityBackUrl);
        ImageView goBackView = getGoBackView();

        mLlShare = getLlShare();
        mShareTv = getShareTv();
        mStoreUpTv = getStoreUpTv();

        goBackView.setOnClickListener(this);
        mSign_up_rl = (RelativeLayout) mContainerView.findViewById(R.id.sign_up_rl);
        mSign_up_tv = (TextView) mContainerView.findViewById(R.id.sign_up_tv);
        mFlowWindow = (ImageView) mContainerView.findViewById(R.id.flowWindow);
        mBottom_view = (ImageView) mContainerView.findViewById(R.id.bottom_View);
        mBottom_view.setImageResource(R.mipmap.icon_notice_white);
        mSign_up_rl.setVisibility(View.VISIBLE);
        mLlShare.setVisibility(View.VISIBLE);
        findViewById(R.id.web_bottom).setVisibility(View.VISIBLE);
        mFlowWindow.setVisibility(View.GONE);

        // Any status other than "0" or "1", including null, leaves the button text and style as
        // laid out.
        if("0".equals(mActivityBackStatus)){
            mSign_up_tv.setText("以后有类似活动请通知我");
            setEnableOrFalse(true);
        }else  if("1".equals(mActivityBackStatus)){
            mSign_up_tv.setText("已提交反馈");
            setEnableOrFalse(false);
        }



        mFlowWindow.setOnClickListener(this);
        mSign_up_rl.setOnClickListener(this);
        mShareTv.setOnClickListener(this);
        mStoreUpTv.setOnClickListener(this);
        webview.setOnHasNetClickCallback(this);
        webview.setOnScrollChangedCallback(this);

    }

    /**
     * 检测 项目是否被收藏
     */
    private void initIsStoreData() {
        // Reached only after a LoginUtils.isLogin() check, so the cached user info is expected to
        // be present.
        String userId = UserCache.getUserInfo().getUserId();
        final ApiRequestForIsClollect apiRequestForIsClollect = new ApiRequestForIsClollect(this, collectType, userId, mId);
        apiRequestForIsClollect.isNeedLoading(true);//显示顶部loading框
        apiRequestForIsClollect.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                SeIsCollectedBean bean = apiRequestForIsClollect.getDataBean();
                // Compared as the string "true". Any other value, including null, is treated as
                // not collected.
                if ("true".equals(bean.getIsCollect())) {//收藏
                    mStoreUpTv.setImageResource(R.mipmap.icon_collection_pressed);
                    type = "N";
                } else {
                    mStoreUpTv.setImageResource(R.mipmap.icon_collection);
                    type = "Y";
                }
            }

            @Override
            public void swFail(String msg) {
                ShowToast.show(msg);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                // The back arrow first steps back through web history. Only when there is no
                // history, or no WebView, does it run onKeyBackDown and close the screen.
                if(webview.getWebView()!=null) {
                    if (webview.getWebView().canGoBack()) {
                        webview.getWebView().goBack();
                    } else {
                        onKeyBackDown();
                        finish();
                    }
                }else{
                    onKeyBackDown();
                    finish();
                }
                break;
            case R.id.flowWindow:
                PhoneUtil.callService(this);
                break;
            case R.id.sign_up_rl:
                 checkForSignUp();
                break;
            case R.id.share_tv://分享
                // Exceptions thrown while building the share popup are caught and printed so the
                // click cannot crash the activity.
                try {
                    shareApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.store_up_tv:
                storeUp();
              break;
        }
    }

    /**
     * 处理提交反馈信息
     */
    private void checkForSignUp() {
        /**如果反馈状态：0,以后有类似活动请通知我  1,已提交反馈*/
        if("0".equals(mActivityBackStatus)){
            // With status "1" or any other value, tapping the button does nothing.
            gotoTellMe();
        }
    }

    private void gotoTellMe() {
        //已登录直接提交反馈，未登录跳转报名界面
        if (LoginUtils.isLogin()) {
            // A logged-in user submits the feedback at once. Others are sent to the sign-up screen
            // with type "1" and a flag marking that they came from the review page.
            checkForTellMe();
        } else {
            Intent intent = new Intent(getActivity(), SeActSignUpActivity.class);
            intent.putExtra("activityId", mId);
            intent.putExtra("type", "1");
            intent.putExtra("activityFragment", mActivityFragment);
            intent.putExtra("isFromeHomepageReview", "true");
            startActivity(intent);
        }
    }

    /**
     * 收藏或取消收藏
     */
    private void storeUp() {
        //判断登陆
        if (LoginUtils.isLogin()) {
            String userId = UserCache.getUserInfo().getUserId();
            // type is the requested action: "Y" adds to the collection and "N" removes.
            final ApiRequestForCollect apiRequestForCollect = new ApiRequestForCollect(this, collectType, userId, mId, type);
            apiRequestForCollect.isNeedLoading(true);//显示顶部loading框
            apiRequestForCollect.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String response) {
                    // On success, the icon and type are flipped from the value that was sent. This
                    // keeps type ready for the next tap. A failure leaves both unchanged.
                    if ("Y".equals(type)) {
                        ShowToast.showCustom(SeHomePageReviewWebAct.this, "添加收藏成功", "", true);
                        mStoreUpTv.setImageResource(R.mipmap.icon_collection_pressed);
                        type = "N";
                    } else {
                        ShowToast.showCustom(SeHomePageReviewWebAct.this, "取消收藏成功", "", false);
                        mStoreUpTv.setImageResource(R.mipmap.icon_collection);
                        type = "Y";
                    }
                }

                @Override
                public void swFail(String msg) {

                }
            });
        } else {
            // A logged-out user starts the login flow. The result is ignored, so the collect
            // action is not retried automatically after login.
            RxUser.login(getActivity(), true, QuickLoginType.收藏登录).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                }
            });
        }
    }

    /**
     * 分享应用
     */
    private void shareApp() {

        // Sharing happens only when a non-empty share URL was passed in; otherwise the tap has no
        // effect.
        if(mActivityShareUrl!=null&&!"".equals(mActivityShareUrl)){
            YouMengShareUtil.showPopwindow(this,mActivityShareUrl,R.mipmap.icon_new,mTitle,mActivityContent,new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ShowToast.show("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if(throwable!=null){
                        ShowToast.show("分享失败,"+throwable.getMessage());
                    }else{
                        ShowToast.show("分享失败");
                    }
                    LogUtils.i("wq 0518 share_media:"+share_media.toString());
                    if(throwable!=null){
                        LogUtils.i("wq 0518 throwable.getMessage():"+throwable.getMessage());
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ShowToast.show("分享取消");
                }
            });
        }

    }

    /**
     * 提交活动通知反馈
     */
    private void checkForTellMe() {
        // The phone number, id and nick name all come from the cached user, and the last request
        // argument is an empty string.
        String phoneNo = UserCache.getUserInfo().getPhoneNo();
        String userId = UserCache.getUserInfo().getUserId();
        String nickName = UserCache.getUserInfo().getNickName();
        ApiRequestForSignUo apiRequestForSignUo = new ApiRequestForSignUo(this, phoneNo, mId, userId, nickName, "");
        apiRequestForSignUo.isNeedLoading(true);//显示顶部loading框
        apiRequestForSignUo.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                ShowToast.show("好的，已经收到您的反馈");

                // Tells EventBus subscribers that this activity id is now in the notified state.
                EventBus.getDefault().post(new EventBusActivityNotifyBean(mId, ActivityNoticeType.已通知,null));
                //刷新界面
                Intent intent = new Intent();
                // The broadcast action comes from the BroadcastForFeedBack mark and carries the id
                // as act_id. This activity's own onReceiveBroadcast reacts to it.
                intent.setAction(new BroadcastForFeedBack(SeHomePageReviewWebAct.this).getMark());
                intent.putExtra("act_id", mId);
                SeBroadcastManage.getInstance(SeHomePageReviewWebAct.this).mBroadcastForFeedBack.send(intent);
            }

            @Override
            public void swFail(String msg) {
                ShowToast.show(msg);
            }
        });
    }

    /**
     * 接受广播
     *
     * @param action
     */
    @Override
    public void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // Only the feedback action is handled here. The button is disabled and restyled, and then
        // mBroadcastForBackFeedBack is sent onward.
        if (SeBroadcastManage.getInstance(this).mBroadcastForFeedBack.getMark().equals(action)) {
            mSign_up_tv.setText("已提交反馈");
            mSign_up_rl.setEnabled(false);
            setEnableOrFalse(false);

            SeBroadcastManage.getInstance(this).mBroadcastForBackFeedBack.send();
        }
    }

    /**
     * 设置反馈按钮的可点击样式
     */
    private void setEnableOrFalse(boolean b) {
        // Both states use white text; only the background changes between the active colour and
        // the grey image.
        if (b) {
            mSign_up_rl.setBackgroundResource(R.color.tab_check);
            mSign_up_tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mSign_up_rl.setBackgroundResource(R.mipmap.btn_hotline_gray);
            mSign_up_tv.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Hides any visible toast when the screen is paused.
        ShowToast.hideToast();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key navigates web history first and consumes the event by returning true.
        // Otherwise it runs onKeyBackDown and falls through to the default handling.
        if(webview.getWebView()!=null){
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.getWebView().canGoBack()) {
                if (webview.getWebView() != null) {
                    webview.getWebView().goBack();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                onKeyBackDown();
            }
        }else {
            if(keyCode== KeyEvent.KEYCODE_BACK){
                onKeyBackDown();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, cleared and destroyed before super.onDestroy. A
        // null WebView skips this cleanup.
        if(webview.getWebView()!=null) {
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

    private void onKeyBackDown() {
        // Only when the activity is not collected at exit is its id broadcast as projectId with
        // the store-up action mark.
        if("Y".equals(type)){
            Intent intent=new Intent();
            intent.setAction(new BroadcastForStoreupActIn(this).getMark());
            intent.putExtra("projectId",mId);
            SeBroadcastManage.getInstance(this).mBroadcastForStoreupActIn.send(intent);
        }
    }


    @Override
    public void onHasNetClick() {
        /*无网点击事件，重新初始化*/
        if (webview != null)
        webview.setUrl(mActivityBackUrl);
        // The retry also refreshes collect state, again only for a logged-in user.
        if(LoginUtils.isLogin()){
            initIsStoreData();
        }
    }

    /**
     * Message 1 slides the floating window back from translation_distance to 0 over one second.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                   ObjectAnimator objectAnimator =  ObjectAnimator.ofFloat(mFlowWindow, "translationX", translation_distance, 0);
                   objectAnimator.setDuration(1000);
                   objectAnimator.start();
                   break;
            }
        };
    };
    @Override
    public void onScroll(int l, int t) {
        // Each non-zero scroll cancels the pending return and animates the window from getX()
        // minus station to translation_distance in 500ms. It then schedules the return 4 seconds
        // later, so steady scrolling keeps postponing it. Example: with x at 858 and station at
        // 858, the start is 0 and the end is 147px.
        if(t!=0){
            uiHandler.removeMessages(1);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFlowWindow, "translationX",mFlowWindow.getX()-station, translation_distance);
            objectAnimator.setDuration(500);
            objectAnimator.start();
            uiHandler.sendEmptyMessageDelayed(1, 4000);
        }
    }
}
