/*
 * Result callback for a tagged request: a transport failure, a success with its body, or an HTTP
 * error with code and message.
 */
package com.wq.baseRequest.utils.request.interfaces;

public interface OkHttpCallback {
    void failOkHttp(String tag, String msg);

    void successOkHttpCode(String tag, String info);

    void failOkHttpCode(String tag, String code, String info);
}
