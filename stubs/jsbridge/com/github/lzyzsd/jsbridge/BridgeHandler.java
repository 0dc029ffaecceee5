// Stand-in for JsBridge's BridgeHandler: the Java side of a named bridge call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
