/*
 * Builds the immigration-assessment screen around a web view that also supports the jsbridge
 * library. initWidget styles the toolbar and status bar, looks up the progress bar and then calls
 * initWebView. initWebView configures the web view's settings and links page-load progress to the
 * progress bar. It then installs MyWebViewClient, which leaves URL handling to the bridge base
 * client, shows a refresh button when a load fails, logs HTTP error codes and cancels any load
 * that hits an SSL error.
 */
package cn.ym.melmerex.activity.tab.view;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.wq.baseActivity.view.MyWebView;
import cn.ym.melmerex.R;

import com.andview.refreshview.utils.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class PingGuViewDelegate extends BaseViewDelegate {
    /**
     * Set in initWebView by casting the layout's R.id.web view. It is public, so code outside this
     * delegate can reach the web view.
     */
    public MyWebView webView;
    /**
     * Driven only by the chrome client's onProgressChanged below.
     */
    ProgressBar progressbar;

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("移民评估");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
        setToolbarRightButton(R.mipmap.icon_navbar_upslide_dial_normal, "");
        progressbar = get(R.id.progress_bar);
        // Called last so that progressbar is already assigned before the chrome client can report
        // progress to it.
        initWebView();
    }

    public void initWebView() {
        webView = (MyWebView) get(R.id.web);
        get(R.id.web).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // 关闭DOM存储
        webView.getSettings().setDomStorageEnabled(false);
        WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(true);
        webSetting.setSupportZoom(true);// 设置网页可以进行缩放
        webSetting.setDisplayZoomControls(false); // 隐藏缩放控件
        webSetting.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // TEXT_AUTOSIZING exists only from KitKat on, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // This later call overrides the setSupportZoom(true) above, so zooming ends up turned off.
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setJavaScriptEnabled(true);
        /*------webview与js接口类 的绑定------*/
        webView.setDefaultHandler(new DefaultHandler());
        // 不使用缓存:
        webView.getSettings().setAppCacheEnabled(false);
        // This overrides the LOAD_DEFAULT set above, so every load goes to the network instead of
        // the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100. For example, 40 moves the bar to 40 and keeps it
                // visible. Only 100 hides it, and the next value below 100 shows it again.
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
                LogUtils.i("wq 1126 title:" + title);
                if (title.contains("500")) {
                } else if (title.contains("网页无法打开")) {
                }
            }
        });
        // The bridge base client is built with the same web view it serves.
        webView.setWebViewClient(new MyWebViewClient(webView));
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pinggu;
    }

    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    /**
     * Adds error reporting on top of the jsbridge client. Both URL-loading overrides only call
     * super, so the bridge's own URL handling stays in effect.
     */
    private class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.i("wq 1126 errorCode:" + errorCode);
            // The view change is posted to the UI thread. Nothing in this class hides the refresh
            // button again once it is shown.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    get(R.id.refreshButton).setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // WebResourceResponse.getStatusCode needs Lollipop, hence the version guard around the
            // log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                LogUtils.i("wq 1126 getStatusCode:" + errorResponse.getStatusCode());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops the page load rather than proceeding, and super is not
            // called.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }
}
