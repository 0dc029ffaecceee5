/*
 * Callback that is told which domain is now in use, passed as a string.
 */
package com.wq.baseRequest.utils.request.okhttp.interfaces;

/**
 * 域名切换回调，告知当前使用的域名
 */
public interface UpdateDomainInterface {
    void updateDomain(String domain);
}
