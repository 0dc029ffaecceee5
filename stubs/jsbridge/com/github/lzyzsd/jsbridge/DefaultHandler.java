// Stand-in for JsBridge's DefaultHandler: takes messages that name no registered handler.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // Nothing handles it on the Java side: the message is logged and no answer is sent.
        Log.i("JsBridge", "unhandled bridge message: " + data);
    }
}
