/*
 * Hosts a customer-service chat page in a WebView with JavaScript on. onCreate takes the chat
 * address from SpUtils key sp_looyuurl, falling back to url_looyu, wires the toolbar and no-data
 * views, then calls setUrl, which shows a network-error panel instead of loading when offline.
 * MyWebViewClient hands tel: links to the dialer and cancels loads that hit SSL errors.
 * AndroidWebChromeClient drives the progress bar and turns the page's file-input requests into an
 * image picker, whose result returns through onActivityResult to the stored callback.
 */
package cn.ym.melmerex.ui.activity.web;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.ui.RcBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.utils.show.ShowToast;

import com.lidroid.xutils.util.LogUtils;

import melmerex.request.utils.Config;

/**
 * 描述：客服聊天界面
 */
public class SeCustomServiceAct extends RcBaseActivity implements View.OnClickListener {
    private String web_url;
    private String title;
    private WebView webview;
    /**
     * Request code for the image picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_UPLOAD_FILE_CODE = 12343;
    private ImageView mIv_goback, mNomessage_reflash, mNomessage;
    private TextView mTitle_save, mTv_noData;
    private RelativeLayout mRelative_custom;
    private ProgressBar mProgressBar;

    private LinearLayout mLl_nodata;
    /**
     * Multi-URI callback from onShowFileChooser. It is kept until the picker returns, then
     * answered and set to null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Single-URI callback from the openFileChooser overloads. onActivityResult answers it only
     * when uploadMessageAboveL is null.
     */
    private ValueCallback<Uri> mUploadFile;

    //客服链接
    private String url_looyu = "http://chat.looyuoms.com/chat/chat/p.do?c=YOUR_COMPANY_ID&f=YOUR_F_ID&g=YOUR_G_ID";
    /**
     * Address actually loaded. The refresh button reuses it, so the stored value is read once in
     * onCreate and not again.
     */
    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service_webview);

        mUrl = SpUtils.getStringSp(this, "sp_looyuurl", "");
        // An empty stored value, which is also the default passed to getStringSp, selects
        // url_looyu. Testing "".equals first keeps the check from throwing if the value were null.
        if ("".equals(mUrl) || mUrl == null) {
            mUrl = url_looyu;
        }

        System.out.println(mUrl + "..................................url");

        // Runs after setContentView so the WebView can be found. setUrl at the end depends on
        // webview being set here.
        initWebView();
        mLl_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        mNomessage_reflash = (ImageView) findViewById(R.id.nomessage_reflash);
        mNomessage = (ImageView) findViewById(R.id.nomessage);

        mTv_noData = (TextView) findViewById(R.id.tv_noData);
        mIv_goback = (ImageView) findViewById(R.id.iv_goback);
        mRelative_custom = (RelativeLayout) findViewById(R.id.relative_custom);
        mTitle_save = (TextView) findViewById(R.id.title_save);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);


        mTitle_save.setText("");
        mTitle_save.setBackgroundResource(R.mipmap.icon_navbar_upslide_dial_normal);
        mTitle_save.setVisibility(View.VISIBLE);
        mTitle_save.setOnClickListener(this);

        mIv_goback.setOnClickListener(this);
        mRelative_custom.setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);

        // setUrl's offline branch uses the no-data views looked up above, so this call has to stay
        // last.
        setUrl(mUrl);
    }

    /**
     * 初始化WEBVIEW
     */
    private void initWebView() {
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        webview = (WebView) findViewById(R.id.webView);
        // JavaScript is switched on before the first loadUrl, which happens in setUrl.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new AndroidWebChromeClient());

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer with the number filled in via ACTION_DIAL, and the user
            // still presses call. Returning true stops the WebView from loading the tel: address,
            // while every other address returns false and loads in place.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView stop loading any page whose certificate check fails, so
            // that page is not shown.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class AndroidWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            System.out.println(newProgress + "newProgress.....................................................");
            mProgressBar.setProgress(newProgress);
            // The bar is hidden only at exactly 100; any lower value, e.g. 35 when a new load
            // starts, shows it again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.i("wq 1208 TITLE=" + title);
            SeCustomServiceAct.this.title = title;
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            // Returning true means this activity must answer filePathCallback.
            // onActivityResultAboveL does so even on cancel, with null, which the WebView needs
            // before it can open another chooser.
            return true;
        }

        /**
         * These three overloads are not overrides: older WebView implementations look them up by
         * name, so their signatures must stay as written. Each stores the single-URI callback and
         * opens the same picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadFile = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadFile = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadFile = uploadMsg;
            openImageChooserActivity();
        }
    }

    private void setUrl(String url) {
        // Offline, the no-data panel shows the refresh icon and the network-error text, and
        // nothing is loaded. Online, the panel is not touched, so a retry hides it first, as the
        // refresh click does.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);

            mTv_noData.setText(R.string.netWorkError);
        } else {
            LogUtils.i("wq 0902 加载url：" + url);
            webview.loadUrl(url);
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Only image types are offered, whatever the page asked for; the pick returns to
        // onActivityResult under REQUEST_UPLOAD_FILE_CODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_UPLOAD_FILE_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD_FILE_CODE) {
            // With neither callback stored, no page is waiting, so the result is dropped.
            if (null == mUploadFile && null == uploadMessageAboveL) {
                return;
            }
            // A cancelled pick or missing data yields null, which is still delivered so the page's
            // pending request ends.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The multi-URI callback wins when both are set and is handled in
            // onActivityResultAboveL; result is used only by the single-URI branch.
            if (null != uploadMessageAboveL) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (null != mUploadFile) {
                mUploadFile.onReceiveValue(result);
                mUploadFile = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Returns early on any other request code or an absent callback, so the method does
        // nothing if called out of turn.
        if (requestCode != REQUEST_UPLOAD_FILE_CODE || null == uploadMessageAboveL) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            // With several items picked, each ClipData item fills one entry, e.g. three images
            // give a three-element array.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A non-null data string replaces anything built from ClipData. For example, three
            // clip items plus a data string end as a one-element array.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared once answered, so a later picker result is never sent to a callback that has
        // already been used.
        uploadMessageAboveL = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_save:
            case R.id.base_right_iv:
                // The title button and base_right_iv both dial the fixed
                // Config.CUSTOMER_SERVICE_NUMBER through PhoneUtil.
                PhoneUtil.callPhone(this, Config.CUSTOMER_SERVICE_NUMBER);
                break;

            case R.id.nomessage_reflash:
                // When still offline, the tap changes nothing and the no-data panel stays up.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    mLl_nodata.setVisibility(View.GONE);
                    setUrl(mUrl);
                }
                break;

            case R.id.iv_goback:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShowToast.hideToast();
    }

    /**
     * Static launcher; the caller only needs a BaseActivity to open this screen.
     */
    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SeCustomServiceAct.class));
    }
}
