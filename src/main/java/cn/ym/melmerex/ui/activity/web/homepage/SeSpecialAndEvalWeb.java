/*
 * Hosts one of two H5 pages in a JsBridge WebView, chosen by the "isFromOrder" extra that the two
 * static launchers set: the expert appointment page ("true") or the evaluation page (any other
 * value). The page posts form JSON through the "sendData" or "sendEvalData" bridge handlers, and
 * both pass it to analysisData, which picks registerToOrder or registerToEval from the same flag.
 * registerToOrder submits the appointment and shows a confirmation dialog that uiHandler closes
 * after three seconds. registerToEval submits for a logged-in user and opens the result screen, or
 * otherwise forwards the fields to a sign-up screen. If there is no network at creation, a no-data
 * panel covers the WebView until the refresh icon reloads mUrl.
 */
package cn.ym.melmerex.ui.activity.web.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.ShowToastDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.specialandeval.SeEvalBean;
import cn.ym.melmerex.request.homepage.specialandeval.ApiRequestForEval;
import cn.ym.melmerex.request.homepage.specialandeval.ApiRequestForSpecial;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.activity.homepage.SeEvalResultActivity;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONException;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * @category 预约专家和移民评估的H5页面
 */
public class SeSpecialAndEvalWeb extends SeBaseActivity implements View.OnClickListener {

    private ProgressBar mProgressBar;
    private BridgeWebView mJsBridgeWebView;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage;
    private ImageView mNomessage_reflash;
    private TextView mTv_noData;
    private String mUrl;
    /**
     * String flag compared against "true"; null or any other value selects the evaluation flow,
     * which decides the page name, the analytics event and the submit path.
     */
    private String mIsFromOrder;

    /**
     * Bound to the thread that creates the activity; it only handles message what=1, which is sent
     * three seconds after a successful appointment to close the page automatically.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Reads the dialog that ShowToastDialog keeps in a static field. The page
                    // closes only while that dialog is still showing, so nothing happens if the
                    // user already dismissed it through its button, which also removes pending
                    // message 1.
                    AlertDialog pMyAlertDialog = ShowToastDialog.myAlertDialog;
                    if (pMyAlertDialog.isShowing()) {
                        pMyAlertDialog.dismiss();
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_se_special_and_eval_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView because initView loads mUrl right away.
        Intent mIntent = getIntent();
        mIsFromOrder = mIntent.getStringExtra("isFromOrder");
        mUrl = mIntent.getStringExtra("url");
        String mTitle = mIntent.getStringExtra("title");
        LogUtils.i("wq 0509 SeSpecialAndEvalWeb mUrl:" + mUrl);

        initView();

        if ("true".equals(mIsFromOrder)) {
            setTitle(mTitle);
        } else {
            setTitle(mTitle);
        }

        // Connectivity is checked only once, here. The WebView has already started loading mUrl in
        // initView; this only hides it behind the no-data panel with the refresh icon and the
        // network error text.
        if (!NetworkUtil.isNetworkAvailable(SeSpecialAndEvalWeb.this)) {
            mJsBridgeWebView.setVisibility(View.GONE);
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);
            mTv_noData.setText(R.string.netWorkError);
        }
    }

    @Override
    public String getPageName() {
        if ("true".equals(mIsFromOrder)) {
            return "PageId_AppointmentSpecialist";
        } else {
            return "PageId_ResettlementAssessment";
        }

    }

    private void initView() {
        // The right toolbar icon starts a customer service call through PhoneUtil.
        getRightIv().setVisibility(View.VISIBLE);
        getRightIv().setImageResource(R.mipmap.icon_navbar_upslide_dial_normal);
        getRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(This);
            }
        });

        mLl_nodata = mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = mContainerView.findViewById(R.id.nomessage);
        mNomessage_reflash = mContainerView.findViewById(R.id.nomessage_reflash);
        mTv_noData = mContainerView.findViewById(R.id.tv_noData);

        mJsBridgeWebView = mContainerView.findViewById(R.id.JsBridgeWebView);
        mProgressBar = mContainerView.findViewById(R.id.progressBar);
        // JavaScript must be enabled for the page to reach the bridge handlers registered below.
        mJsBridgeWebView.getSettings().setJavaScriptEnabled(true);
        mJsBridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Otherwise it is shown again if hidden, for example on
                // a refresh after a finished load, and set to newProgress (0–99).
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mJsBridgeWebView.setDefaultHandler(new DefaultHandler());
        // With the app cache off and LOAD_NO_CACHE, every load, including the refresh reload,
        // fetches the page from the network.
        mJsBridgeWebView.getSettings().setAppCacheEnabled(false);
        mJsBridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Extends BridgeWebViewClient so bridge messages keep working, and adds handling for tel:
        // links.
        mJsBridgeWebView.setWebViewClient(new MyWebViewClient(mJsBridgeWebView));
        mJsBridgeWebView.loadUrl(mUrl);

        // Both handler names lead to the same analysisData, so the API that gets called depends on
        // mIsFromOrder, not on which handler the page used. The CallBackFunction is never invoked,
        // so the page gets no reply.
        mJsBridgeWebView.registerHandler("sendData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("wq 0830 aaa");

                analysisData(data);
            }
        });

        mJsBridgeWebView.registerHandler("sendEvalData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                System.out.println(data);
                LogUtils.i("wq 0830 bbb");
                analysisData(data);
            }
        });

        // Refresh and back share this activity's onClick, which switches on the view id.
        mNomessage_reflash.setOnClickListener(this);
        getGoBackView().setOnClickListener(this);
    }

    public class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link logs an analytics event and opens the dialer with the number filled in
            // (ACTION_DIAL does not place the call). Returning true stops the WebView from loading
            // the link. All other URLs go to the bridge client.
            if (url.startsWith("tel:")) {
                LogUtils.i("wq 0830 tel");
                YouMentUtil.statisticsEvent(SeSpecialAndEvalWeb.this, "EventId_Appointment_callphone");
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * Malformed JSON is caught and only printed, so nothing is submitted and the user sees no
     * message. The analytics event is logged before the fields are read, so it is counted even
     * when a required field is missing.
     */
    private void analysisData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if ("true".equals(mIsFromOrder)) {
                YouMentUtil.statisticsEvent(SeSpecialAndEvalWeb.this, "EventId_Appointment");
                registerToOrder(jsonObject);
            } else {
                YouMentUtil.statisticsEvent(SeSpecialAndEvalWeb.this, "EventId_ConfirmationSubmissionEvaluation");
                registerToEval(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约评估
     *
     * @param jsonObject
     */
    private void registerToEval(JSONObject jsonObject) {
        try {
            // getString throws JSONException if any of the four keys is missing, which stops the
            // method before any request or navigation.
            final String mdName = jsonObject.getString("mdName");
            final String zcName = jsonObject.getString("zcName");
            final String countryName = jsonObject.getString("countryName");
            final String bjName = jsonObject.getString("bjName");
            // A logged-in user submits directly with the cached user id. Anyone else is sent to
            // SeActSignUpActivity with the four fields and type "2", and this page stays open
            // behind it.
            if (LoginUtils.isLogin()) {
                String userId = UserCache.getUserInfo().getUserId();
                final ApiRequestForEval apiRequestForEval = new ApiRequestForEval(SeSpecialAndEvalWeb.this, userId, countryName, mdName, zcName, bjName);
                apiRequestForEval.isNeedLoading(true);
                apiRequestForEval.request(new SeRequestCallback() {
                    @Override
                    public void swSuccess(String returnJson) {
                        // On success the parsed SeEvalBean goes to the result screen as the
                        // "EvalBean" extra, and this page finishes so Back does not return to the
                        // form.
                        SeEvalBean djyLiveListBean = apiRequestForEval.getDataBean();
                        Intent pIntent = new Intent(SeSpecialAndEvalWeb.this, SeEvalResultActivity.class);
                        pIntent.putExtra("EvalBean", djyLiveListBean);
                        startActivity(pIntent);
                        finish();
                    }

                    @Override
                    public void swFail(String faildesc) {
                        ShowToast.show(faildesc);
                    }
                });
            } else {
                final Intent intent = new Intent(this, SeActSignUpActivity.class);
                intent.putExtra("mdName", mdName);
                intent.putExtra("zcName", zcName);
                intent.putExtra("countryName", countryName);
                intent.putExtra("bjName", bjName);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 预约专家
     *
     * @param jsonObject
     */
    private void registerToOrder(JSONObject jsonObject) {
        try {
            // All four keys are required. There is no login check on this path; the contact
            // details come from the page itself.
            String phone = jsonObject.getString("phone");
            String userName = jsonObject.getString("userName");
            String countryName = jsonObject.getString("countryName");
            String specialDate = jsonObject.getString("specialDate");
            final ApiRequestForSpecial apiRequestForSpecial = new ApiRequestForSpecial(SeSpecialAndEvalWeb.this, phone, userName, countryName, specialDate);
            apiRequestForSpecial.isNeedLoading(true);
            apiRequestForSpecial.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String returnJson) {
                    // The button removes pending message 1 before finishing, so the delayed
                    // handler cannot act on an already closed page.
                    ShowToastDialog.showConfrim(SeSpecialAndEvalWeb.this, "预约成功", "我们将尽快与您联系", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            uiHandler.removeMessages(1);
                            finish();
                        }
                    }, "我知道了");
                    // If the dialog is still showing after 3000 ms, the handler dismisses it and
                    // finishes the page.
                    uiHandler.sendEmptyMessageDelayed(1, 3000);
                }

                @Override
                public void swFail(String faildesc) {
                    ShowToast.show(faildesc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nomessage_reflash:
                // The page reloads only once the network is back. Otherwise the panel stays up and
                // the tap has no effect.
                if (NetworkUtil.isNetworkAvailable(SeSpecialAndEvalWeb.this)) {
                    mJsBridgeWebView.setVisibility(View.VISIBLE);
                    mLl_nodata.setVisibility(View.GONE);
                    mJsBridgeWebView.loadUrl(mUrl);
                }
                break;

            case R.id.iv_goback:
                finish();
                break;
        }
    }

    /**
     * @param mBaseActivty
     * @category 启动移民评估H5页面
     */
    public static void startActivity(BaseActivity mBaseActivty) {
        // Each launcher passes the flag as the string "false" or "true", plus an H5Config URL
        // constant and a title; onCreate reads exactly these three extras.
        Intent mIntent = new Intent(mBaseActivty, SeSpecialAndEvalWeb.class);
        mIntent.putExtra("isFromOrder", "false");
        mIntent.putExtra("url", H5Config.移民评估);
        mIntent.putExtra("title", "移民评估");
        mBaseActivty.startActivity(mIntent);
    }

    /**
     * @param mBaseActivty
     * @category 启动预约专家H5页面
     */
    public static void startActivitySpecial(BaseActivity mBaseActivty) {
        Intent mIntent = new Intent(mBaseActivty, SeSpecialAndEvalWeb.class);
        mIntent.putExtra("isFromOrder", "true");
        mIntent.putExtra("url", H5Config.预约咨询);
        mIntent.putExtra("title", "预约咨询");
        mBaseActivty.startActivity(mIntent);
    }

    @Override
    public void onReceiveBroadcast(String mark, Intent intent) {
        super.onReceiveBroadcast(mark, intent);
        // Finishes only when the broadcast mark equals the mark of SeBroadcastManage's finish-page
        // broadcast; other marks are left to the base class call above.
        if (SeBroadcastManage.getInstance(this).mBroadcastForFinishPage.getMark().equals(mark)) {
            finish();
        }
    }
}
