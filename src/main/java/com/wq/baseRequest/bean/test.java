/*
 * Declares an empty public class named test, with no fields or methods.
 */
package com.wq.baseRequest.bean;

public class test {
}
