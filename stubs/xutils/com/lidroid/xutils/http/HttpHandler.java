// Stand-in for xUtils' http.HttpHandler: a running request that can be cancelled.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {
    private volatile Call call;
    private volatile boolean cancelled;

    public void setCall(Call call) {
        this.call = call;
        if (cancelled) call.cancel();
    }

    public void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
