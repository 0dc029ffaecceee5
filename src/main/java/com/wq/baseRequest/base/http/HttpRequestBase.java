/*
 * Runs an HTTP request and delivers its outcome through uiHandler on the thread that created the
 * object. requestApi signals start, checks connectivity and lets httpRequestMode send the call. A
 * response body is handed to parseProcessingData on a new background thread, and a parse exception
 * turns that success into a failure. Each success, HTTP failure, parse error or missing-network
 * case is wrapped in a DataBoundCallback and posted to uiHandler. The handler then runs
 * requestSuccess or requestFail, then the caller's callback, then the stop event that ends logging
 * and loading.
 */
package com.wq.baseRequest.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.util.LogUtils;
import com.wq.baseRequest.interfaces.HttpRequestCallback;
import com.wq.baseRequest.interfaces.RequestProcessStateListener;
import com.wq.baseRequest.utils.NetworkUtil;

import java.util.Map;

public abstract class HttpRequestBase extends HttpRequestModeBase {

    /**
     * Message what values that tell uiHandler which path to take; they only need to differ from
     * each other.
     */
    private final int TAG_SUCCESS = 30001;
    private final int TAG_FAIL = 30002;
    private final String noNetworkConnection = "没有连接网络,请连接网络重试";

    public HttpRequestBase(Context context) {
        super(context);
    }


    @Override
    protected void requestApi(final HttpRequestCallback requestCallback, final RequestProcessStateListener requestProcessStateListener) {
        // Start is signalled before the network check, so the start log and dialog appear even
        // when the request fails at once; the matching stop event comes from uiHandler.
        requestProcessStateListener.requestStartCallback(getUrl());
        if (NetworkUtil.isNetworkAvailable(context)) {
            httpRequestMode(new HttpRequestCallback() {

                @Override
                public void httpSuccess(final String url, final String result) {
                    addApiLog(url, true, result);
                    // 在子线程中解析数据，再切回主线程回调
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            DataBoundCallback mDataBoundCallback;
                            try {
                                parseProcessingData(result);
                                mDataBoundCallback = new DataBoundCallback(
                                        url, result, requestCallback,
                                        requestProcessStateListener);
                                callbackUI(TAG_SUCCESS, mDataBoundCallback);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse exception replaces the server body with a fixed message,
                                // so the caller gets httpFail even though the HTTP call itself
                                // succeeded.
                                mDataBoundCallback = new DataBoundCallback(
                                        url, "网络不佳，请检查网络后重试！",
                                        requestCallback,
                                        requestProcessStateListener);
                                callbackUI(TAG_FAIL, mDataBoundCallback);

                            }
                        }
                    }).start();
                }

                @Override
                public void httpFail(String url, String result) {
                    addApiLog(url, false, result);
                    DataBoundCallback mDataBoundCallback = new DataBoundCallback(
                            url, result, requestCallback,
                            requestProcessStateListener);
                    // HTTP failures skip parsing and are posted at once, carrying the message from
                    // the transport.
                    callbackUI(TAG_FAIL, mDataBoundCallback);
                }
            });
        } else {
            // No request is sent; the fixed no-network message is logged and delivered as a
            // failure under the unmodified getUrl().
            DataBoundCallback mDataBoundCallback = new DataBoundCallback(
                    getUrl(), noNetworkConnection, requestCallback,
                    requestProcessStateListener);
            addApiLog(getUrl(), false, noNetworkConnection);
            callbackUI(TAG_FAIL, mDataBoundCallback);
        }
    }


    /**
     * Carries one outcome together with both listeners inside a Message, because the handler
     * itself holds no per-run state.
     */
    private class DataBoundCallback {
        private String url;
        private HttpRequestCallback requestCallback;
        private String result;
        private RequestProcessStateListener requestProcessStateListener;

        public DataBoundCallback(String url, String result,
                                 HttpRequestCallback requestCallback,
                                 RequestProcessStateListener requestProcessStateListener) {
            this.url = url;
            this.result = result;
            this.requestCallback = requestCallback;
            this.requestProcessStateListener = requestProcessStateListener;
        }

        public String getUrl() {
            return url;
        }

        public HttpRequestCallback getRequestCallback() {
            return requestCallback;
        }

        public String getResult() {
            return result;
        }

        public RequestProcessStateListener getRequestProcessStateListener() {
            return requestProcessStateListener;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs this object; results and dialog changes happen on that thread.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DataBoundCallback mDataBoundCallback = ((DataBoundCallback) msg.obj);
            HttpRequestCallback mHttpRequestCallback = mDataBoundCallback
                    .getRequestCallback();
            String result = mDataBoundCallback.getResult();
            // With a null caller callback, requestSuccess and requestFail are skipped as well, but
            // the stop event below still runs, so logging and loading still end.
            if (mHttpRequestCallback != null) {
                if (msg.what == TAG_SUCCESS) {
                    requestSuccess(result);
                    mHttpRequestCallback.httpSuccess(
                            mDataBoundCallback.getUrl(), result);

                } else if (msg.what == TAG_FAIL) {
                    requestFail(result);
                    mHttpRequestCallback.httpFail(mDataBoundCallback.getUrl(),
                            result);
                }
            }
            // Runs after the caller's callback, so the dialog is hidden only after the result has
            // been handled.
            mDataBoundCallback.getRequestProcessStateListener()
                    .requestStopCallback(mDataBoundCallback.getUrl());
        }
    };

    private void callbackUI(int what, DataBoundCallback mDataBoundCallback) {
        uiHandler.sendMessage(uiHandler
                .obtainMessage(what, mDataBoundCallback));
    }

    protected abstract void parseProcessingData(String result) throws Exception;

    /**
     * Any exception, including one from getParmLog, is printed and cuts the log short without
     * affecting the request. The first line appears when the reported url differs from getUrl(),
     * for example when get strips the spaces from "a b" to send "ab".
     */
    private void addApiLog(String url, boolean isRequestSuccess, String logString) {
        if (isNeedApiLog) {
            try {
                if (!getUrl().equals(url)) {
                    LogUtils.i("wq 0926 API成功 " + apiName() + "访问成功内置更换原始url：" + getUrl());
                }
                Map<String, String> param = getParmLog();
                if (isRequestSuccess) {
                    LogUtils.i("wq 0926 API 成功 " + apiName() + " 访问成功url：" + url);
                    LogUtils.i("wq 0926 API 成功 " + apiName() + " 访问成功getParam：" + param);
                    LogUtils.i("wq 0926 API 成功 " + apiName() + " 访问成功信息：" + logString);
                    LogUtils.i("wq 0926 API 成功 " + apiName() + " --------------------------------------------------------------------------------------------------------------------------------------------");
                } else {
                    LogUtils.e("wq 0926 API 失败 " + apiName() + " 访问失败url：" + url);
                    LogUtils.e("wq 0926 API 失败 " + apiName() + " 访问失败getParam：" + param);
                    LogUtils.e("wq 0926 API 失败 " + apiName() + " 访问失败信息：" + logString);
                    LogUtils.e("wq 0926 API 失败 " + apiName() + " --------------------------------------------------------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract Map<String, String> getParmLog() throws Exception;
}
