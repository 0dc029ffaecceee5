// Stand-in for xUtils' http.ResponseInfo: the result of a request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final long contentLength;
    public final int statusCode;

    public ResponseInfo(T result, long contentLength, int statusCode) {
        this.result = result;
        this.contentLength = contentLength;
        this.statusCode = statusCode;
    }
}
