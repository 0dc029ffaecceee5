/*
 * Callback contract for a tagged request, reporting either its success text or a failure message.
 */
package com.wq.baseRequest.interfaces;

public interface HttpRequestCallback {
    void httpSuccess(String tag, String info);
    void httpFail(String tag, String msg);
}
