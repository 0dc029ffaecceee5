/*
 * Base object for a web page's bridge into the app; it holds the activity and WebView for
 * subclasses to use.
 */
package cn.wq.baseActivity.activity.web.javaScript;

import android.app.Activity;
import android.webkit.WebView;

/**
 * 网页调用app的js接口对象（addJavascriptInterface注册）
 */
public class JavaScript {

    protected Activity activity;
    protected WebView webView;

    public JavaScript(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
