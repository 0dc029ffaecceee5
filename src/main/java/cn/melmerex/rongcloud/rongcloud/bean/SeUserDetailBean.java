/*
 * User record of three strings with no setters or constructor, so values come only from code that
 * fills the fields directly.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 用户信息
 */
public class SeUserDetailBean {
    /**
     * userId : 用户id
     * userName : 姓名
     * userPic : 头像（相对路径）
     */
    private String userId;
    private String userName;
    private String userPic;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
