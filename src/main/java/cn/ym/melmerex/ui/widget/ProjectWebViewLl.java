/*
 * Stacks a web page layout and an empty-state panel in one frame, showing the page when the
 * network is reachable and an error panel with a retry icon when it is not. setUrl checks
 * connectivity before loading, and the retry click checks it again, restores the page layout and
 * tells OnHasNetClickCallback so the host can load again. A chrome client drives the progress bar
 * from load progress and sends script-opened windows back into the main view. Scroll events from
 * the inner ProjectWebView are passed on to an optional OnScrollChangedCallback.
 */
package cn.ym.melmerex.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;

/**
 * Description：自定义WebView  带ListView状态显示
 * <p>
 */

public class ProjectWebViewLl extends FrameLayout implements View.OnClickListener, ProjectWebView.OnScrollChanged {
    /**
     * Root of the inflated web layout holding the progress bar, the web view and the hasDate
     * container; it is hidden as a whole while offline.
     */
    private View mWidget_project_webview;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage_reflash;
    private ImageView mNomessage;
    private TextView mTv_noData;
    private LinearLayout mHasDate;
    private ProgressBar mProgressBar;
    private ProjectWebView mWebView;
    /**
     * Root of the empty-state layout; it is added after the web layout, so whenever both are
     * visible it is drawn over the page.
     */
    private View mItem_layoutempty;
    private Context mContext;
    private OnHasNetClickCallback mOnHasNetClickCallback;
    private OnHasNetClickCallbackback mOnHasNetClickCallbackback;
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ProjectWebViewLl(Context context) {
        this(context, null);
    }

    public ProjectWebViewLl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectWebViewLl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Clears any children so the frame holds exactly the two inflated layouts.
        removeAllViews();
        // Inflated with no parent, so the XML root size is not applied; addView then gives both
        // roots the FrameLayout default of match_parent in each direction.
        mWidget_project_webview = View.inflate(context, R.layout.widget_project_webview, null);
        mItem_layoutempty = View.inflate(context, R.layout.item_layoutempty, null);
        mProgressBar = (ProgressBar) mWidget_project_webview.findViewById(R.id.progressBar);
        mWebView = (ProjectWebView) mWidget_project_webview.findViewById(R.id.webView);
        mHasDate = (LinearLayout) mWidget_project_webview.findViewById(R.id.hasDate);
        mLl_nodata = (LinearLayout) mItem_layoutempty.findViewById(R.id.ll_nodata);
        mNomessage_reflash = (ImageView) mItem_layoutempty.findViewById(R.id.nomessage_reflash);
        mNomessage = (ImageView) mItem_layoutempty.findViewById(R.id.nomessage);
        mTv_noData = (TextView) mItem_layoutempty.findViewById(R.id.tv_noData);
        if (mOnHasNetClickCallbackback != null) {
            mProgressBar = mOnHasNetClickCallbackback.onHasNetClickback();
        }
        mNomessage_reflash.setOnClickListener(this);
        // Registers this widget so the web view's scroll changes reach onScroll below.
        mWebView.setOnScrollChanged(this);
        addView(mWidget_project_webview);
        addView(mItem_layoutempty);
        initWebView();
    }


    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Together with the next line, lets page scripts and target links ask for new windows,
        // which makes the web view call onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            //监听网页的加载进度
            public void onProgressChanged(WebView view, int newProgress) {
                System.out.println(newProgress + "mProgressBar");
                // At 100 the bar is hidden; any other value shows it again if hidden and sets it,
                // so a later load brings it back. For example 30 shows the bar at 30, then 100
                // hides it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The child view only catches the popup's first navigation: its client loads that
                // URL into mWebView and returns true, so the child never shows content itself.
                WebView childWebView = new WebView(mContext);
                childWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        mWebView.loadUrl(url);
                        return true;
                    }
                });
                childWebView.getSettings().setJavaScriptEnabled(true);
                // Shares this chrome client, so progress from the child also drives the same bar.
                childWebView.setWebChromeClient(this);
                // Handing the child through the transport and sending the message completes the
                // window request; returning true tells the web view a window was supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);//初始显示的网页大小
        //缓存
        settings.setAppCacheEnabled(false);
        // Every load is fetched from the network rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new MyWebViewClient());//shouldOverrideUrlLoading在这个方法里拦截Url地址，进行处理。

        mWebView.requestFocus();
//        如果定制化UserAgent --》把userAgent改为如下形式
        settings.setUserAgentString(settings.getUserAgentString().replace("Android", "YESHF Android"));
    }

    /**
     * 控件显示的内容 url
     *
     * @param url 网页的连接
     */
    public void setUrl(String url) {
        // While offline, shows the error text and retry icon, hides the web layout and returns;
        // the url is not kept, so a reload after retry has to come from the callback owner.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            mItem_layoutempty.setVisibility(VISIBLE);
            mLl_nodata.setVisibility(VISIBLE);
            mNomessage_reflash.setVisibility(VISIBLE);
            mNomessage.setVisibility(GONE);
            mTv_noData.setText(R.string.netWorkError);

            mWidget_project_webview.setVisibility(GONE);
            mHasDate.setVisibility(GONE);
            return;
        }
        // A null url does nothing; only the inner nodata panel is hidden here, and its outer
        // layout keeps its visibility.
        if (mWebView != null && url != null) {
            mLl_nodata.setVisibility(GONE);
            mWidget_project_webview.setVisibility(VISIBLE);
            mHasDate.setVisibility(VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Keeps navigation inside this widget and hands phone links to the dialer.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer with the number filled in instead of loading it as a
            // page.
            if (url.startsWith("tel:")) {
                Intent intent =
                        new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                mContext.startActivity(intent);
            } else {
                // Every other URL loads in the same view; returning true in both branches means
                // the web view never handles the link itself.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书无效时停止加载
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the retry icon is wired to this listener.
        if (view.getId() == R.id.nomessage_reflash) {
            System.out.println("hhahhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
            // If the network is still down nothing changes and the error panel stays visible.
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                mLl_nodata.setVisibility(GONE);
                mWidget_project_webview.setVisibility(VISIBLE);
                mHasDate.setVisibility(VISIBLE);
                mItem_layoutempty.setVisibility(GONE);

                // The widget only restores visibility; reloading the page is left to this
                // callback.
                if (mOnHasNetClickCallback != null) {
                    mOnHasNetClickCallback.onHasNetClick();
                }
            }
        }
    }

    @Override
    public void onScroll(int scrollX, int scrollY) {
        // With no callback set, scroll events are dropped.
        if (mOnScrollChangedCallback != null)
            mOnScrollChangedCallback.onScroll(scrollX, scrollY);
    }

    /**
     * 获取到WebView
     */
    public WebView getWebView() {
        if (mWebView != null)
            return mWebView;
        return null;
    }

    /**
     * 获取到ProgressBar
     */
    public ProgressBar getProgressBar() {
        if (mProgressBar != null)
            return mProgressBar;
        return null;
    }

    /**
     * =======
     * 接口回回调
     * =======
     */

    /**
     * WebView监听回调
     */
    public interface OnScrollChangedCallback {
        void onScroll(int newX, int newY);
    }

    /**
     * Returns the listener stored by the setter below, or null if none was set.
     */
    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * 重新连接回调
     */
    public interface OnHasNetClickCallback {
        void onHasNetClick();
    }

    public void setOnHasNetClickCallback(OnHasNetClickCallback onHasNetClickCallback) {
        mOnHasNetClickCallback = onHasNetClickCallback;
    }

    /**
     * 重新获取到ProgressBar
     */
    public interface OnHasNetClickCallbackback {
        ProgressBar onHasNetClickback();
    }

    /**
     * Overload of the setter above, chosen by argument type; it stores the provider that initView
     * consults for a replacement progress bar.
     */
    public void setOnHasNetClickCallback(OnHasNetClickCallbackback onHasNetClickCallback) {
        mOnHasNetClickCallbackback = onHasNetClickCallback;
    }
}
