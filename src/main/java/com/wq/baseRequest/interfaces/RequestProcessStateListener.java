/*
 * Listener told, by tag, when a request starts and when it stops.
 */
package com.wq.baseRequest.interfaces;

public interface RequestProcessStateListener {
    void requestStartCallback(String tag);

    void requestStopCallback(String tag);
}
