/*
 * Password-recovery phone check response; str holds the user ID found for that phone number.
 */
package cn.ym.melmerex.request.bean.device;

/**
 * 找回密码校验手机号的返回，str为用户ID
 */
public class UpdatePasswordCheckPhoneBean {
    private String str;

    public String getStr() {
        return str;
    }
}
