/*
 * Response wrapper with one read-only string, str, whose meaning depends on the call.
 */
package cn.ym.melmerex.request.bean.device;

/**
 * 只含一个字符串str的返回数据
 */
public class DeviceBean {
    private String str;

    public String getStr() {
        return str;
    }
}
