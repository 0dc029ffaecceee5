/*
 * Listener reporting, each with a message, whether a verify-and-decrypt step failed or succeeded.
 */
package com.wq.baseRequest.interfaces;

public interface RequestVerifyDecryptListener {
    void verifyDecrypFail(String msg);

    void verifyDecrypSuccess(String msg);
}
