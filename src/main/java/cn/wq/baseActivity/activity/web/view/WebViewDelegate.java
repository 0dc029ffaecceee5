/*
 * Builds the web page layout and sets up the WebView for ordinary web content: JavaScript and DOM
 * storage on, file access allowed, the page fitted to the screen width and zoom turned off.
 */
package cn.wq.baseActivity.activity.web.view;

import android.webkit.WebSettings;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.wq.baseActivity.view.MyWebView;

/**
 * 网页的UI：标题栏（返回、关闭）+ 加载进度条 + MyWebView
 */
public class WebViewDelegate extends BaseViewDelegate {

    public MyWebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.base_activity_web;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarLeftButton(R.mipmap.base_back, "");
        // The second left button shows the text 关闭 and starts hidden.
        setToolbarLeftButtonTwo(0, "关闭");
        setShowLeftButtonTwo(false);
        webView = (MyWebView) get(R.id.web_view);
        initWebView();
    }

    private void initWebView() {
        // Must run after the web view is looked up in initWidget, because it changes that
        // instance's settings.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A wide viewport together with overview mode makes pages follow their viewport meta tag
        // and otherwise zoom out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setVerticalScrollBarEnabled(true);
    }

    public MyWebView getWebView() {
        return webView;
    }
}
