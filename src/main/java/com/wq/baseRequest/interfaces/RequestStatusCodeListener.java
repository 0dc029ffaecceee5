/*
 * Listener for success or failure text; successCode is an interface constant, so it is implicitly
 * public, static and final.
 */
package com.wq.baseRequest.interfaces;

public interface RequestStatusCodeListener {
    int successCode = 300001;

    void success(String info);

    void fail(String error);
}
