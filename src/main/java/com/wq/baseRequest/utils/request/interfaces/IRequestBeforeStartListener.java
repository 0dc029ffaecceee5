/*
 * Hook that receives an OkHttp Request.Builder so it can change the request before build is
 * called.
 */
package com.wq.baseRequest.utils.request.interfaces;

import okhttp3.Request;

public interface IRequestBeforeStartListener {
    void beforeStar(Request.Builder builder);
}
