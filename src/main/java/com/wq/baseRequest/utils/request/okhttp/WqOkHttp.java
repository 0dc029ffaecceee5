/*
 * Sends GET or POST form requests through a static OkHttp client and reports the outcome to an
 * OkHttpCallback. On failure it can retry the request against each base URL in DomainManager in
 * turn. The public getData and postData overloads default to domain switching, which isDebug turns
 * off. Each overload enters postDataManyDomain with position 0, which builds the request with
 * getBuilder and getRequest and lets an optional IRequestBeforeStartListener edit it before
 * enqueuing. In switching mode a failed attempt swaps the URL's domain for the next list entry and
 * calls postDataManyDomain again. Results arrive on OkHttp callback threads. The optional static
 * UpdateDomainInterface is told which domain answered, or is told the original domain once every
 * domain has failed.
 */
package com.wq.baseRequest.utils.request.okhttp;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.wq.baseRequest.bean.enums.HttpType;
import com.wq.baseRequest.utils.request.interfaces.IRequestBeforeStartListener;
import com.wq.baseRequest.utils.request.interfaces.OkHttpCallback;
import com.wq.baseRequest.utils.request.okhttp.interfaces.UpdateDomainInterface;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WqOkHttp {

    /**
     * Timeouts in seconds, applied to the client in the instance initializer.
     */
    public static final int CONNECT_TIMEOUT = 20;
    public static final int READ_TIMEOUT = 20;
    public static final int WRITE_TIMEOUT = 20;

    /**
     * The only message passed to failOkHttp, whatever the exception was.
     */
    public static final String CLIENT_FAIL = "小通似乎与互联网断开了链接~";

    protected OkHttpCallback callback;
    /**
     * When true, getData and postData ignore the caller's switch flag and make a single attempt.
     */
    public static boolean isDebug = false;

    /**
     * Static, so every instance uses the same client.
     */
    private static OkHttpClient client;

    /**
     * Static hook shared by all instances; it stays null unless set, and each use checks for null.
     */
    private static UpdateDomainInterface updateDomainInterface;

    public static void setUpdateDomainInterface(UpdateDomainInterface updateDomain) {
        updateDomainInterface = updateDomain;
    }

    {
        // Runs on every construction and replaces the static client, so all instances then use the
        // most recently built one.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        client = builder.build();
    }

    private IRequestBeforeStartListener iRequestBeforeStartListener;

    /**
     * 请求构建前回调，可修改Request.Builder
     */
    public void setiRequestBeforeStartListener(IRequestBeforeStartListener iRequestBeforeStartListener) {
        this.iRequestBeforeStartListener = iRequestBeforeStartListener;
    }

    /**
     * urls is the URL for this attempt, originUrl is the caller's first URL, and position is the
     * index in DomainManager.domainList to swap in if this attempt fails.
     */
    private void postDataManyDomain(final HttpType httpType, final String urls, final Map<String, String> parameter, final OkHttpCallback callback, boolean isSwitchManyDomain, String originUrl, int position) {
        this.callback = callback;
        try {
            // HttpUrl.parse returns null for a URL it cannot parse, so newBuilder throws and the
            // catch below reports CLIENT_FAIL.
            Request.Builder builder = getRequest(httpType, parameter, getBuilder(parameter), HttpUrl.parse(urls).newBuilder());

            // Runs before build, and again for every retry since each retry rebuilds the request,
            // so the listener's edits apply to every attempt.
            if (iRequestBeforeStartListener != null) {
                iRequestBeforeStartListener.beforeStar(builder);
            }

            final Request request = builder.build();
            if (isSwitchManyDomain) {

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        clientOnFailure(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reports the domain of whichever attempt got any response at all,
                        // including non-2xx, before the status is checked.
                        if (updateDomainInterface != null) {
                            String oldUrl = getUrlDomain(urls);
                            if (!TextUtils.isEmpty(oldUrl)) {
                                updateDomainInterface.updateDomain(oldUrl);
                            }
                        }

                        if (response.isSuccessful()) {
                            callbackData(urls, response, callback);
                        } else {
                            // A non-2xx response is closed and treated like a transport failure,
                            // so it triggers domain switching. In single mode failOkHttpCode
                            // receives it instead.
                            response.close();
                            clientOnFailure(new Exception("访问失败：" + response.code() + "-" + response.message()));
                        }
                    }

                    // With three domains, retries swap in entries 0, 1 and 2 while position counts
                    // up. When the attempt at position 3 fails, switching stops, so at most four
                    // attempts are made.
                    private void clientOnFailure(Exception e) {
                        LogUtils.e("wq 0807 url访问失败：" + urls);
                        if (TextUtils.isEmpty(urls) || position >= DomainManager.domainList.size()) {
                            // 所有域名都已尝试，恢复原始域名
                            for (String itemUrlDomain : DomainManager.domainList) {
                                if (originUrl.contains(itemUrlDomain)) {
                                    if (updateDomainInterface != null) {
                                        updateDomainInterface.updateDomain(itemUrlDomain);
                                    }
                                    break;
                                }
                            }
                            LogUtils.e("wq 0807 返回访问失败old：" + urls);
                            callFailure(urls, e, callback);
                            return;
                        }

                        // A URL that contains none of the listed domains has nothing to swap, so
                        // the failure is reported at once.
                        String oldUrl = getUrlDomain(urls);
                        if (TextUtils.isEmpty(oldUrl)) {
                            LogUtils.e("wq 0807 返回访问失败old：" + urls);
                            callFailure(urls, e, callback);
                        } else {
                            String newDomain = DomainManager.domainList.get(position);

                            String news = urls.replace(oldUrl, newDomain);
                            LogUtils.e("wq 0807 切换新的newUrl：" + news);
                            // The recursive call only enqueues a new call and returns, so retries
                            // do not deepen the stack.
                            postDataManyDomain(httpType, news, parameter, callback, isSwitchManyDomain, originUrl, position + 1);
                        }
                    }
                });
            } else {
                client.newCall(request).enqueue(getResponseCallback(urls, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.failOkHttp(urls, CLIENT_FAIL);
        }
    }

    private Request.Builder getRequest(HttpType httpType, Map<String, String> parameter, FormBody.Builder formBuilder, HttpUrl.Builder httpUrlBuilder) {
        Request.Builder builder;
        // Any type other than GET is sent as a POST form, and its parameters never go into the
        // query string.
        if (httpType == HttpType.GET) {
            if (parameter != null) {
                Set<String> parameterKeySet = parameter.keySet();
                for (String key : parameterKeySet) {
                    httpUrlBuilder.addQueryParameter(key, parameter.get(key));
                }
            }

            builder = new Request.Builder().get().url(httpUrlBuilder.build());
        } else {
            builder = new Request.Builder().url(httpUrlBuilder.build()).post(formBuilder.build());
        }
        return builder;
    }

    private String getUrlDomain(String url) {
        String oldUrl = "";
        for (String itemDomain : DomainManager.domainList) {
            if (url.contains(itemDomain)) {
                oldUrl = itemDomain;
                break;
            }
        }
        return oldUrl;
    }

    /**
     * Pins the caller's URL as originUrl and starts the domain index at 0.
     */
    public void getData(final String url, final Map<String, String> parameter, final OkHttpCallback callback, boolean isSwitchManyDomain) {
        if (isDebug) {
            isSwitchManyDomain = false;
        }
        postDataManyDomain(HttpType.GET, url, parameter, callback, isSwitchManyDomain, url, 0);
    }

    public void getData(final String url, final Map<String, String> parameter, final OkHttpCallback callback) {
        getData(url, parameter, callback, true);
    }

    public void postData(final String url, final Map<String, String> parameter, final OkHttpCallback callback) {
        postData(url, parameter, callback, true);
    }

    public void postData(final String url, final Map<String, String> parameter, final OkHttpCallback callback, boolean isSwitchManyDomain) {
        if (isDebug) {
            isSwitchManyDomain = false;
        }
        postDataManyDomain(HttpType.POST, url, parameter, callback, isSwitchManyDomain, url, 0);
    }

    /**
     * A null map gives an empty form. An entry that add rejects is logged and skipped, so the rest
     * of the form is still built.
     */
    private FormBody.Builder getBuilder(Map<String, String> parameter) {
        FormBody.Builder builder = new FormBody.Builder();
        if (parameter != null) {
            Set<String> parameterKeySet = parameter.keySet();
            for (String key : parameterKeySet) {
                try {
                    builder.add(key, parameter.get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return builder;
    }

    private Callback getResponseCallback(final String url, final OkHttpCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callFailure(url, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callbackData(url, response, callback);
            }
        };
    }

    /**
     * Accepts a null exception or callback, and always sends CLIENT_FAIL rather than the
     * exception's text.
     */
    private void callFailure(final String url, Exception e, OkHttpCallback callback) {
        if (e != null) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.failOkHttp(url, CLIENT_FAIL);
        }
    }

    /**
     * In switching mode this is reached only for successful responses; in single mode it also
     * receives HTTP errors.
     */
    private void callbackData(String url, Response response, OkHttpCallback callback) {
        try {
            if (response.isSuccessful()) {
                String string = response.body().string();

                callback.successOkHttpCode(url, string);
            } else {

                // The code is passed with a trailing dash, so a 404 becomes "404-".
                callback.failOkHttpCode(url, response.code() + "-", response.message());
            }
        } catch (Exception e) {
            // Covers a body that cannot be read and a callback that throws, reporting the fixed
            // code "-8001".
            e.printStackTrace();
            callback.failOkHttpCode(url, "-8001", "返回信息为空");
        } finally {
            // Closes the body whatever the outcome, which releases the connection even after a
            // failure.
            try {
                response.body().close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
