// Stand-in for JsBridge's BridgeWebView: a WebView whose page calls Java handlers by name.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page calls {@code window.WebViewJavascriptBridge.send(handlerName, data, callbackId)}.
 * The handler registered under that name (else the default handler) runs on the main thread;
 * its answer is passed to the page function {@code window.WebViewJavascriptBridge_onResponse(callbackId, data)}
 * when the page gave a callbackId.
 */
public class BridgeWebView extends WebView {
    public static final String JS_OBJECT = "WebViewJavascriptBridge";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addJavascriptInterface(new JsSide(), JS_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Runs the handler registered under handlerName (or the default one) with data. */
    public void dispatch(String handlerName, String data, CallBackFunction function) {
        BridgeHandler h = handlerName == null ? null : handlers.get(handlerName);
        if (h == null) {
            h = defaultHandler;
        }
        if (h != null) {
            h.handler(data, function);
        }
    }

    private class JsSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId == null || callbackId.length() == 0) {
                                return;
                            }
                            loadUrl("javascript:window." + JS_OBJECT + "_onResponse && window." + JS_OBJECT
                                    + "_onResponse(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ");");
                        }
                    });
                }
            });
        }
    }
}
