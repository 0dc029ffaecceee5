// Stand-in for xUtils' HttpUtils: file download through OkHttp, callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    /** Part of the failure message when a resumed download finds nothing more to fetch (HTTP 416). */
    public static final String DOWNLOADED_COMPLETELY = "maybe the file has downloaded completely";
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Downloads url into target. With autoResume an existing file is continued with a Range request
     * (HTTP 206 appends; 416 fails with DOWNLOADED_COMPLETELY in the message). autoRename (naming the
     * file from the answer) is not supported: the file is always target.
     */
    public HttpHandler<File> download(String url, final String target, final boolean autoResume, boolean autoRename,
                                      final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<>();
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        final File file = new File(target);
        final long have = autoResume && file.isFile() ? file.length() : 0;
        Request.Builder rb;
        try {
            rb = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(0, e.getMessage(), e), String.valueOf(e.getMessage()));
            return handler;
        }
        if (have > 0) rb.header("Range", "bytes=" + have + "-");
        Call call = client.newCall(rb.build());
        handler.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(0, e.getMessage(), e), String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    if (code == 416) {
                        String msg = response.message() + ", " + DOWNLOADED_COMPLETELY;
                        fail(callBack, new HttpException(code, msg, null), msg);
                        return;
                    }
                    if (!response.isSuccessful() || response.body() == null) {
                        String msg = code + " " + response.message();
                        fail(callBack, new HttpException(code, msg, null), msg);
                        return;
                    }
                    boolean append = code == 206 && have > 0;
                    final long length = response.body().contentLength();
                    final long total = length < 0 ? -1 : (append ? have + length : length);
                    long current = append ? have : 0;
                    File dir = file.getAbsoluteFile().getParentFile();
                    if (dir != null) dir.mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buf = new byte[8192];
                        long lastReport = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            // Progress goes out at most once every 300 ms, a fixed rate, while
                            // xUtils' RequestCallBack has a rate that can be set.
                            if (now - lastReport >= 300) {
                                lastReport = now;
                                loading(callBack, total, current);
                            }
                        }
                    }
                    loading(callBack, total < 0 ? current : total, current);
                    final ResponseInfo<File> info = new ResponseInfo<>(file, length, code);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(0, e.getMessage(), e), String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private void loading(final RequestCallBack<File> cb, final long total, final long current) {
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onLoading(total, current, false);
            }
        });
    }

    private void fail(final RequestCallBack<File> cb, final HttpException e, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onFailure(e, msg);
            }
        });
    }
}
