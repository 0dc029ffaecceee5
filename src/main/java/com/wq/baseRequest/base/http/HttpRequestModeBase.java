/*
 * Sends the request described by getUrl, getParam and getHttpType through a WqOkHttp client
 * created per object, and maps its three outcomes onto the two-method HttpRequestCallback.
 * httpRequestMode picks get or post. Both strip spaces from the URL and fetch parameters before
 * sending, and they report a getParam exception as a failure without sending. successOkHttpCode
 * reaches httpSuccess, while both fail callbacks of the client reach httpFail.
 */
package com.wq.baseRequest.base.http;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.wq.baseRequest.base.RequestBase;
import com.wq.baseRequest.bean.enums.HttpType;
import com.wq.baseRequest.interfaces.HttpRequestCallback;
import com.wq.baseRequest.utils.request.interfaces.OkHttpCallback;
import com.wq.baseRequest.utils.request.okhttp.WqOkHttp;

import java.util.Map;

public abstract class HttpRequestModeBase extends RequestBase {


    private WqOkHttp wqOkHttp;

    public WqOkHttp getWqOkHttp() {
        return wqOkHttp;
    }

    public HttpRequestModeBase(Context context) {
        super(context);
        wqOkHttp = new WqOkHttp();
    }

    protected void httpRequestMode(HttpRequestCallback mHttpRequestCallback) {
        // Any HttpType other than GET or POST is only logged; neither callback runs, so
        // HttpRequestBase posts no outcome for it.
        if (getHttpType() == HttpType.GET) {
            get(mHttpRequestCallback);
        } else if (getHttpType() == HttpType.POST) {
            post(mHttpRequestCallback);
        } else {
            LogUtils.i("wq 0401 未知http请求处理类型");
        }
    }


    protected abstract Map<String, String> getParam() throws Exception;

    protected abstract String getUrl();

    protected abstract HttpType getHttpType();


    /**
     * 用于get请求
     *
     * @param requestCallback
     */
    protected void get(final HttpRequestCallback requestCallback) {
        String url = getUrl().replace(" ", "");
        Map<String, String> params = null;
        try {
            // If getParam throws, the request is not sent and the failure is reported.
            params = getParam();
        } catch (Exception e) {
            e.printStackTrace();
            // A null callback is allowed here and in each client callback; the request then runs
            // with nothing notified.
            if (requestCallback != null) {
                requestCallback.httpFail(url, e.toString());
            }
            return;
        }
        // The callbacks pass on whatever url the client reports, which HttpRequestBase compares
        // with getUrl() when logging.
        wqOkHttp.getData(url, params, new OkHttpCallback() {
            @Override
            public void successOkHttpCode(String url, String content) {
                if (requestCallback != null) {
                    requestCallback.httpSuccess(url, content);
                }
            }

            @Override
            public void failOkHttp(String url, String content) {
                if (requestCallback != null) {
                    requestCallback.httpFail(url, content);
                }
            }

            @Override
            public void failOkHttpCode(String url, String code, String msg) {
                if (requestCallback != null) {
                    // Code and message are joined with a hyphen, so code "500" with message "err"
                    // gives "500-err".
                    requestCallback.httpFail(url, code + "-" + msg);
                }
            }
        });
    }

    /**
     * 用于post 请求
     *
     * @param requestCallback
     */
    private void post(final HttpRequestCallback requestCallback) {
        String url = getUrl().replace(" ", "");
        Map<String, String> params = null;
        try {
            params = getParam();
        } catch (Exception e) {
            e.printStackTrace();
            // As in get, a failing getParam is reported and the request is not sent.
            if (requestCallback != null) {
                requestCallback.httpFail(url, e.toString());
            }
            return;
        }
        // Same handling as get, but through postData; post is private, so subclasses choose it
        // only by returning POST from getHttpType.
        wqOkHttp.postData(url, params, new OkHttpCallback() {
            @Override
            public void successOkHttpCode(String url, String content) {
                if (requestCallback != null) {
                    requestCallback.httpSuccess(url, content);
                }
            }

            @Override
            public void failOkHttp(String url, String content) {
                if (requestCallback != null) {
                    requestCallback.httpFail(url, content);
                }
            }

            @Override
            public void failOkHttpCode(String url, String code, String msg) {
                if (requestCallback != null) {
                    requestCallback.httpFail(url, code + "-" + msg);
                }
            }
        });
    }
}
