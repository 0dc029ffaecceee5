/*
 * The two request methods; the GET and POST base requests each return one of them from
 * getHttpType.
 */
package com.wq.baseRequest.bean.enums;

/**
 * http请求方式
 */
public enum HttpType {
    GET,
    POST
}
