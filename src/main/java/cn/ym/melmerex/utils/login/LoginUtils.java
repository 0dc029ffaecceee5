/*
 * Treats the user as logged in only when UserCache holds a user info object whose user id is
 * neither null nor empty.
 */
package cn.ym.melmerex.utils.login;

import android.text.TextUtils;

import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;

public class LoginUtils {
    public static boolean isLogin(){
        UserInfoBean userInfoBean = UserCache.getUserInfo();
        if(userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserId())){
            return true;
        }
        return false;
    }
}
