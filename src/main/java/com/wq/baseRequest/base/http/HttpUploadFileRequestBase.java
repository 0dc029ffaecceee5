/*
 * Uploads one file as a multipart form POST through a single OkHttp client shared by every
 * instance. requestApi asks the subclass for the form fields and the URL, adds the file under the
 * field "file", can wrap the body to report percent progress, and sends it asynchronously. On
 * OkHttp's thread a successful reply goes to parseProcessingData. Whatever the outcome, callbackUI
 * then moves to the main thread and calls requestSuccess or requestFail, then the caller's
 * callback, and finally requestStopCallback, which pairs with the requestStartCallback made at the
 * start.
 */
package com.wq.baseRequest.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wq.baseRequest.base.RequestBase;
import com.wq.baseRequest.interfaces.HttpRequestCallback;
import com.wq.baseRequest.interfaces.RequestProcessStateListener;
import com.wq.baseRequest.utils.NetworkUtil;
import com.wq.baseRequest.utils.request.okhttp.WqOkHttp;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传文件：multipart/form-data 的POST，表单字段来自getMapParam，文件放在 "file" 字段。
 * 返回内容不做信封处理，在子线程交给parseProcessingData，再回到主线程回调。
 */
public abstract class HttpUploadFileRequestBase extends RequestBase {

    private static final String noNetworkConnection = "没有连接网络,请连接网络重试";
    private static final String parseFail = "网络不佳，请检查网络后重试！";
    private static final String FILE_KEY = "file";

    /**
     * Built once for the class, so every upload shares its connection pool and the timeouts from
     * WqOkHttp, in seconds.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(WqOkHttp.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(WqOkHttp.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WqOkHttp.WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Read when the request is built; the file name sent with the part is the last segment of this
     * path.
     */
    protected String filePath;

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public HttpUploadFileRequestBase(Context context, String filePath) {
        super(context);
        this.filePath = filePath;
    }

    /**
     * 开始上传
     */
    public void upload(HttpRequestCallback requestCallback) {
        request(requestCallback);
    }

    /**
     * 是否在loading框中显示上传进度
     */
    protected abstract boolean isNeedProgress();

    /**
     * May return null for no fields. Entries with a null key or value are left out, and a thrown
     * exception ends the request with CLIENT_FAIL.
     */
    protected abstract Map<String, String> getMapParam() throws Exception;

    /**
     * 在子线程中解析返回内容，抛出异常时按失败回调
     */
    protected abstract void parseProcessingData(String result) throws Exception;

    protected abstract String getUrl();

    @Override
    protected void requestApi(final HttpRequestCallback requestCallback, final RequestProcessStateListener requestProcessStateListener) {
        // Called before any check, so the stop callback posted by callbackUI always has a matching
        // start, even when there is no network.
        requestProcessStateListener.requestStartCallback(getUrl());
        if (!NetworkUtil.isNetworkAvailable(context)) {
            callbackUI(false, getUrl(), noNetworkConnection, requestCallback, requestProcessStateListener);
            return;
        }
        // Spaces are stripped only here, so the no-network failure above reports the URL exactly
        // as the subclass gave it.
        final String url = getUrl().replace(" ", "");
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> params = null;
            // A separate try, so a failing getMapParam is reported with CLIENT_FAIL before any
            // body is built.
            try {
                params = getMapParam();
            } catch (Exception e) {
                e.printStackTrace();
                callbackUI(false, url, WqOkHttp.CLIENT_FAIL, requestCallback, requestProcessStateListener);
                return;
            }
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }
            }
            File file = new File(filePath);
            // OkHttp reads the file's bytes when it writes the body, not at this line.
            builder.addFormDataPart(FILE_KEY, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            RequestBody body = builder.build();
            if (isNeedProgress()) {
                body = new ProgressRequestBody(body);
            }
            Request request = new Request.Builder().url(url).post(body).build();
            // enqueue returns at once. Both callbacks below run on an OkHttp worker thread, which
            // is why every outcome goes through callbackUI.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callbackUI(false, url, WqOkHttp.CLIENT_FAIL, requestCallback, requestProcessStateListener);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx reply fails with its code and reason, e.g. "404-Not
                            // Found", without the body being read.
                            callbackUI(false, url, response.code() + "-" + response.message(), requestCallback, requestProcessStateListener);
                            return;
                        }
                        String result = response.body().string();
                        try {
                            // A parse error fails with parseFail, so the caller sees a network
                            // message rather than the exception.
                            parseProcessingData(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callbackUI(false, url, parseFail, requestCallback, requestProcessStateListener);
                            return;
                        }
                        callbackUI(true, url, result, requestCallback, requestProcessStateListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackUI(false, url, WqOkHttp.CLIENT_FAIL, requestCallback, requestProcessStateListener);
                    } finally {
                        // Closing in finally releases the response on every path, including the
                        // early returns above.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures while building the body or the request, such as a URL that OkHttp
            // rejects.
            callbackUI(false, url, WqOkHttp.CLIENT_FAIL, requestCallback, requestProcessStateListener);
        }
    }

    /**
     * 回到主线程：先调用requestSuccess/requestFail，再回调调用者，最后结束loading
     */
    private void callbackUI(final boolean isSuccess, final String url, final String result,
                            final HttpRequestCallback requestCallback,
                            final RequestProcessStateListener requestProcessStateListener) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no callback, requestSuccess and requestFail are skipped too, but the stop
                // callback below still runs.
                if (requestCallback != null) {
                    if (isSuccess) {
                        requestSuccess(result);
                        requestCallback.httpSuccess(url, result);
                    } else {
                        requestFail(result);
                        requestCallback.httpFail(url, result);
                    }
                }
                requestProcessStateListener.requestStopCallback(url);
            }
        });
    }

    /**
     * 统计已写出的字节数，把百分比显示在loading框上
     */
    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        /**
         * Last percent posted; it is kept per body, so a repeated value posts nothing.
         */
        private int lastPercent = -1;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // This is -1 when the length is unknown, and the total > 0 check below then skips
            // progress entirely.
            final long total = contentLength();
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                long current = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    if (total > 0) {
                        // Example: 1,500 of 6,000 bytes written gives 1,500 * 100 / 6,000 = 25,
                        // shown as "25%".
                        final int percent = (int) (current * 100 / total);
                        // Posting only on a change keeps the main-thread work to one post per
                        // whole percent.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressContent(percent + "%");
                                }
                            });
                        }
                    }
                }
            });
            delegate.writeTo(countingSink);
            // Okio.buffer holds bytes until it is flushed. Without this step the last chunk would
            // never pass through write, so neither the sink nor the count would see it.
            countingSink.flush();
        }
    }
}
