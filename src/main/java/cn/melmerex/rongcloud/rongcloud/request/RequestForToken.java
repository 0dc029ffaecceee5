/*
 * Declares an empty public class that holds no state and no behavior.
 */
package cn.melmerex.rongcloud.rongcloud.request;

public class RequestForToken {
}
