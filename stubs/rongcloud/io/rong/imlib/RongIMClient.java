// Stand-in for RongCloud's imlib.RongIMClient: the callback types of the IM client.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN, CLIENT_NOT_INIT, NOT_CONNECTED, PARAMETER_ERROR
    }

    public interface OnReceiveMessageListener {
        /** @param left messages of the same batch still to come */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** onSuccess gets the connected user id. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
