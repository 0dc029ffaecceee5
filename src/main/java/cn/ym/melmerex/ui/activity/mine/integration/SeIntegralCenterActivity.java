/*
 * Shows the user's points and card screen. onCreate finds and wires the views, then initSetData
 * fetches the card data. A successful reply picks the has-card or no-card header, fills the number
 * fields, and stores the phone number, score-description URL and card-intro URL in fields that the
 * click handlers read later. It then loads the score-description URL into the embedded web view. A
 * successful card opening, reported either by the open-card button's result or by an
 * EbUserOpenCardSuccess event, reruns the fetch so the screen refreshes.
 */
package cn.ym.melmerex.ui.activity.mine.integration;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.activity.web.javaScript.JavaScript;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.view.MyWebView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwMyCardWebActivity;
import cn.melmerex.rongcloud.rongcloud.bean.enums.WhetherType;
import cn.ym.melmerex.bean.eventbus.EbUserOpenCardSuccess;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.integralcenter.IntegralCenterBean;
import cn.ym.melmerex.request.bean.integralcenter.SeIntegralDataBean;
import cn.ym.melmerex.request.integralcenter.ApiRequestForIntegralCenter;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.lidroid.xutils.util.LogUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * Acts as the click listener for every button wired in initView, dispatching on the view id. The
 * ViewPager page-change callbacks it implements are left empty.
 */
public class SeIntegralCenterActivity extends SeBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ImageView mBottom_view;
    private TextView mIntegral_instuct;
    private TextView mIntegral_detail;

    private RelativeLayout mIntegral_title_hascard;
    private RelativeLayout mIntegral_title_nocard;
    private LinearLayout mIntegral_phoneNo;
    private TextView mIntegral_no;
    private TextView mIntegral_number;
    private TextView mIntegral_date;
    private MyWebView webView;
    private ProgressBar progressbar;

    /**
     * These three strings stay empty until a fetch succeeds, so a tap before then passes empty
     * values to the dial, card and web screens.
     */
    private String phoneNumber = "";
    private String Integraldes_url = "";

    private String cardUrl = "";
    private String mIsHaveDetail = "";
    private TextView mSign_up_tv;

    @Override
    public String getPageName() {
        return "PageId_IntegralCenter";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_integralcenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initSetData, because the request callback writes into the views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setTitle("新享卡");
        initView();
        initSetData();
    }


    private ScrollableLayout mScrollablelayout;


    private void initView() {
        // Every view is found through mContainerView, the container supplied by SeBaseActivity,
        // rather than through the activity's own findViewById.
        mIntegral_title_hascard = (RelativeLayout) mContainerView.findViewById(R.id.integral_title_hascard);
        mIntegral_title_nocard = (RelativeLayout) mContainerView.findViewById(R.id.integral_title_nocard);
        mIntegral_phoneNo = (LinearLayout) mContainerView.findViewById(R.id.integral_phoneNo);
        mBottom_view = (ImageView) mContainerView.findViewById(R.id.bottom_View);
        mSign_up_tv = (TextView) mContainerView.findViewById(R.id.sign_up_tv);
        mIntegral_no = (TextView) mContainerView.findViewById(R.id.integral_No);
        mIntegral_number = (TextView) mContainerView.findViewById(R.id.integral_number);
        mIntegral_date = (TextView) mContainerView.findViewById(R.id.integral_date);
        webView = (MyWebView) mContainerView.findViewById(R.id.webview);
        progressbar = (ProgressBar) mContainerView.findViewById(R.id.web_progress_bar);
        mIntegral_detail = (TextView) mContainerView.findViewById(R.id.integral_detail);
        mIntegral_instuct = (TextView) mContainerView.findViewById(R.id.integral_instuct);

        mScrollablelayout = (ScrollableLayout) mContainerView.findViewById(R.id.scrollablelayout);


        mBottom_view.setImageResource(R.mipmap.icon_phone);
        mSign_up_tv.setText("新享卡专线");
        // 监听
        getGoBackView().setOnClickListener(this);
        mIntegral_phoneNo.setOnClickListener(this);
        // The bottom bar and integral_phoneNo share one dial case in onClick, and integral_detail2
        // shares the score-description case with integral_detail.
        mContainerView.findViewById(R.id.bottom).setOnClickListener(this);
        mIntegral_detail.setOnClickListener(this);
        mContainerView.findViewById(R.id.integral_detail2).setOnClickListener(this);
        mContainerView.findViewById(R.id.openCardButton).setOnClickListener(this);
        mContainerView.findViewById(R.id.whatCard).setOnClickListener(this);
        mIntegral_instuct.setOnClickListener(this);
        initViewpagerAdapterView();
    }

    /**
     * Returning true opts this screen into the event bus notifications that updateData subscribes
     * to.
     */
    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    private void initViewpagerAdapterView() {


        initListViewItemClick();
    }

    /**
     * Runs from onCreate, after a successful open-card result, and from updateData. Each call
     * builds a new request with a loading indicator and re-renders the whole header from its
     * reply.
     */
    public void initSetData() {
        String userId = UserCache.getUserInfo().getUserId();
        final ApiRequestForIntegralCenter apiRequestForIntegralCenter = new ApiRequestForIntegralCenter(this, userId);
        //显示加载圈
        apiRequestForIntegralCenter.isNeedLoading(true);

        apiRequestForIntegralCenter.request(new SeRequestCallback() {


            @Override
            public void swSuccess(String showMsg) {


                // If the reply carries no data bean, nothing is updated and every field keeps its
                // earlier value.
                if (apiRequestForIntegralCenter.getDataBean() != null) {
                    IntegralCenterBean bean = null;

                    // Exactly one of the two header layouts stays visible, chosen by
                    // WhetherType.isTrue on the open-card flag.
                    if (WhetherType.isTrue(apiRequestForIntegralCenter.getDataBean().getIsOpenCard())) {
                        mIntegral_title_hascard.setVisibility(View.VISIBLE);
                        mIntegral_title_nocard.setVisibility(View.GONE);
                    } else {
                        mIntegral_title_hascard.setVisibility(View.GONE);
                        mIntegral_title_nocard.setVisibility(View.VISIBLE);
                    }

                    bean = apiRequestForIntegralCenter.getDataBean();

                    mIsHaveDetail = bean.getIsHaveDetail();
                    mIntegral_no.setText(bean.getCardNo());
                    mIntegral_number.setText(bean.getLastScoreNum());
                    mIntegral_date.setText(bean.getAgoScoreNum());
                    phoneNumber = bean.getPhoneNo();
                    Integraldes_url = bean.getScoreDesc();
                    cardUrl = bean.getCardIntro();

                    // Runs on every successful fetch, so the web view's settings, clients and
                    // JavaScript interface are applied again on each refresh.
                    setUpWebView(Integraldes_url);
                }

            }

            @Override
            public void swFail(String showMsg) {

                // A failed fetch only shows the message as a toast; the views and stored fields
                // keep their previous state.
                ShowToast.show(showMsg);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the web view so page activity follows the
        // screen's lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    private void setUpWebView(String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // The listener removes itself on the first layout pass and does nothing else, so it fires
        // at most once per call.
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        webView.loadUrl(url);
        //  support Local Storage
        webView.getSettings()
                .setDomStorageEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        // The cache mode is set again at the end of this method to LOAD_NO_CACHE, and that later
        // call is what stays in effect.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        //启动垂直滚动条
        webView.setVerticalScrollBarEnabled(true);
        //允许缩放，设为false禁用缩放
        settings.setSupportZoom(true);
        //设置是否显示缩放按钮，默认false，仅支持双击缩放的
        settings.setDisplayZoomControls(false);
        //设置此属性，可任意比例缩放。大视图模式
        settings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setLoadWithOverviewMode(true);
        //网页适应屏幕
        if (Build.VERSION.SDK_INT >= 19) {
            // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //设置是否允许webview使用缩放的功能，我们设为false，不允许使用
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes a new JavaScript object to page scripts under the global name "swapp".
        // JavaScript is enabled on the line before.
        webView.addJavascriptInterface(getJs(), "swapp");
        // The bridge's DefaultHandler receives messages from the page that have no specific
        // handler registered.
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new SwWebViewClient(webView));
        webView.setWebChromeClient(new AndroidWebChromeClient());
    }

    /**
     * Builds a fresh JavaScript bridge object bound to this activity and the current web view on
     * each call.
     */
    public JavaScript getJs() {
        JavaScript js = new JavaScript(this, webView);
        return js;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Both the open-card branch and the dial branch call back into stored state, so they
        // depend on the latest successful fetch.
        switch (v.getId()) 
        {
            case R.id.openCardButton: {
                // The fetch is repeated only when the emitted value is non-null and true; false or
                // null leaves the screen as it is.
                RxUser.openMyCard(this).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) {
                        if (isSuccess != null && isSuccess) {
                            initSetData();
                        }
                    }
                });
            }
            break;

            case R.id.iv_goback:
                finish();
                break;

            case R.id.integral_phoneNo:
            case R.id.bottom:
                // The statistics event is recorded before the number check, so every tap is
                // counted, even when there is no number to dial.
                YouMentUtil.statisticsEvent(this, "EventId_NewCard");
                // An empty phoneNumber, as before the first successful fetch, makes the tap do
                // nothing beyond the statistics event.
                if (!"".equals(phoneNumber)) {
                    PhoneUtil.callPhone(this, phoneNumber);
                }
                break;

            case R.id.whatCard:
                // Opens the card-introduction page from the cardUrl stored by the last successful
                // fetch.
                SwMyCardWebActivity.startActivity(getActivity(), cardUrl);

                break;

            case R.id.integral_detail:
            case R.id.integral_detail2:
                // Opens the same score-description URL that the embedded web view shows, in a full
                // web screen titled "积分说明".
                SwWebActivity.startActivity(getActivity(), "积分说明", Integraldes_url, SwWebActivity.class);

                break;

            case R.id.integral_instuct:
                // Passes the stored phone number to the points detail screen.
                SeIntegralDetailActivity.startActivity(getActivity(), phoneNumber);

                break;
        }
    }

    /**
     * Highlights the first label with the tab_check colour and shows its indicator. The other
     * three labels take the activity_desc colour, and their indicators become INVISIBLE, so they
     * keep their layout space.
     */
    private void changeViewState(TextView textView, View view, TextView textView2, View view2, TextView textView3, View view3, TextView textView4, View view4) {
        textView.setTextColor(getResources().getColor(R.color.tab_check));
        view.setVisibility(View.VISIBLE);
        textView2.setTextColor(getResources().getColor(R.color.activity_desc));
        view2.setVisibility(View.INVISIBLE);
        textView3.setTextColor(getResources().getColor(R.color.activity_desc));
        view3.setVisibility(View.INVISIBLE);
        textView4.setTextColor(getResources().getColor(R.color.activity_desc));
        view4.setVisibility(View.INVISIBLE);
    }

    private void initListViewItemClick() {
    }

    /**
     * Reads the tapped adapter item, which must be a ScoreTypeInfoListBean or the cast throws. It
     * then starts SeIntegralDetailDescActivity with the item's stId and title as extras.
     */
    private void startDetail(AdapterView<?> parent, int position) {
        SeIntegralDataBean.ScoreTypeInfoListBean bean = (SeIntegralDataBean.ScoreTypeInfoListBean) parent.getItemAtPosition(position);
        String stId = bean.getStId();
        String title = bean.getTitle();
        Intent intent = new Intent(SeIntegralCenterActivity.this, SeIntegralDetailDescActivity.class);
        intent.putExtra("stId", stId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so initSetData can touch views directly when another screen
     * reports a successful card opening.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EbUserOpenCardSuccess eb) {
        initSetData();
    }

    /**
     * Extends the jsbridge client so bridge messages still work while handling tel: links and
     * choosing which navigations to load explicitly.
     */
    class SwWebViewClient extends BridgeWebViewClient {
        public SwWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("wx 0411 shouldOverrideUrlLoading url:" + url);
            // A tel: link opens the dialer with the number filled in, without placing the call,
            // and is consumed by returning true.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
            } else {
                // Uses the activity's webView field, which is the same view this client was built
                // with.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // 0 is HitTestResult.UNKNOWN_TYPE; returning false then lets the WebView load
                    // the URL itself. Any other hit type is loaded through loadUrl and reported as
                    // handled.
                    if (hitTestResult.getType() == 0) {
                        return false;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }
            }
            return true;
        }
    }


    /**
     * JavaScript alert and confirm keep WebChromeClient's default handling; only progress and
     * title are customised.
     */
    public class AndroidWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressbar.setProgress(newProgress);
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);

            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.i("wq 1208 TITLE=" + title);
        }

    }

}
