/*
 * Holds only the token string read back by getToken; it stays null if never filled.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 融云token
 */
public class SeTokenBean {
    /**
     * token : 连接融云用的token
     */
    private String token;

    public String getToken() {
        return token;
    }
}
