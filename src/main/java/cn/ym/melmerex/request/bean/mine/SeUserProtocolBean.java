/*
 * Carries the single user-agreement URL from a response; nothing here sets it.
 */
package cn.ym.melmerex.request.bean.mine;

/**
 * 用户协议地址
 */
public class SeUserProtocolBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
