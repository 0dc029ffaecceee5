/*
 * Keeps the logged-in user's profile as Gson JSON under one preference key and derives login
 * state, role and avatar from it. setUserInfo writes the JSON after login and clearUserInfo blanks
 * it on logout, and both also update the push alias through JPushInterface or JiGuangPushUtil.
 * Every query re-reads and re-parses the stored JSON through getUserInfo, so answers follow the
 * latest write and no copy is held in memory.
 */
package cn.ym.melmerex.cache;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.utils.three.JiGuangPushUtil;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.Set;

/**
 * 用户信息 存入本地 方便取出使用
 */
public class UserCache {


    /**
     * This key shares the one preference file with the keys used by the other cache classes.
     */
    private static final String USER_INFO_KEY = "user_info";


    /**
     * One Gson instance serves both serializing and parsing of the profile.
     */
    private static Gson gson = new Gson();


    /**
     * 退出登录时， 清理用户资料
     */
    public static void clearUserInfo() {

        // Writes an empty string instead of removing the key; getUserInfo treats an empty value
        // the same as an absent one.
        SharedPreferenceUtil.setSharedStringData(SeApplication.getInstance(), USER_INFO_KEY, "");
        // Moves the device to the fixed alias no_user_login; the callback only logs the result
        // code and the alias.
        JPushInterface.setAlias(SeApplication.getInstance(), "no_user_login", new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                LogUtils.i("wq 0425 code:" + code);
                LogUtils.i("wq 0425 alias:" + alias);
            }
        });
        JiGuangPushUtil.clearNotification(SeApplication.getInstance());
    }


    /**
     * 用户信息存入本地，
     * 登录成功后调用该方法，方便后期取用
     */
    public synchronized static boolean setUserInfo(UserInfoBean userinfo) {
        // A null profile leaves the stored JSON untouched and returns false.
        if (userinfo == null)
            return false;
        try {
            SharedPreferenceUtil.setSharedStringData(SeApplication.getInstance(), USER_INFO_KEY, gson.toJson(userinfo));
            // initAlias runs after the write, and the catch branch calls it too, so the alias is
            // refreshed whether storing succeeded or not.
            JiGuangPushUtil.initAlias(SeApplication.getInstance()); //设置推送的标签
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JiGuangPushUtil.initAlias(SeApplication.getInstance());//设置推送的标签
            return false;
        }
    }


    /**
     * 尚未登录 UserID 为空 不影响程序
     * 返回user资料
     */
    public synchronized static UserInfoBean getUserInfo() {

        String str = SharedPreferenceUtil.getSharedStringData(SeApplication.getInstance(), USER_INFO_KEY);
        // With no stored profile, it returns a placeholder built from twenty empty strings instead
        // of null, so callers can call getters on the result without a null check.
        if (TextUtils.isEmpty(str)) {
            return new UserInfoBean("", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "");
        }
        try {
            return gson.fromJson(str, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new UserInfoBean("", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "");
        }
    }


    /**
     * 显示用户头像
     */
    public static int getUserHeadRes() {
        UserInfoBean ub = getUserInfo();
        // Starts from the neutral default; gender can pick another drawable only when the head
        // picture is missing or empty.
        int  img_id= R.mipmap.default_portrait_personal;
        if (ub == null) {
             return img_id;
        }else if (ub.getHeadPic()==null ||"".equals(ub.getHeadPic())){
            // The gender match is exact and case-sensitive: MALE gives the male portrait, FEMALE
            // the female one, and any other value, such as male, keeps the neutral default.
            if ("MALE".equals(ub.getGender())) {
                img_id= R.mipmap.default_portrait_male;
            } else if ("FEMALE".equals(ub.getGender())) {
                img_id= R.mipmap.default_portrait_female;
            }
            return img_id;
        } else {
            return img_id;
        }
    }


    /**
     * 返回用户ID
     */
    public static String getUserID() {
        // Returns the empty string, not null, when isLogin is false.
        String usera = "";
        if (isLogin()) {
            usera = getUserInfo().getUserId();
        }
        return usera;
    }


    /**
     * 判断是否是顾问员工身份
     */
    public static boolean isEmployee() {
        // Each role check first requires login, then compares the RolenumEnmus value with the
        // stored rolenum. equals is called on the constant's value, so a null stored rolenum gives
        // false rather than throwing.
        boolean yes_no = false;
        if (isLogin()) {
            UserInfoBean ub = getUserInfo();
            yes_no = RolenumEnmus.顾问角色.getValue().equals(ub.getRolenum());
        }
        return yes_no;

    }

    /**
     * 判断是否是签约用户
     */
    public static boolean isSignUser() {
        boolean yes_no = false;
        if (isLogin()) {
            UserInfoBean ub = getUserInfo();
            yes_no = RolenumEnmus.签约用户.getValue().equals(ub.getRolenum());
        }
        return yes_no;
    }

    /**
     * 判断是否是实名用户
     */
    public static boolean isRealUser() {
        boolean yes_no = false;
        if (isLogin()) {
            UserInfoBean ub = getUserInfo();
            yes_no = RolenumEnmus.实名用户.getValue().equals(ub.getRolenum());
        }
        return yes_no;
    }

    /**
     * 判断是否是注册用户
     */
    public static boolean isRegisterUser() {
        boolean yes_no = false;
        if (isLogin()) {
            UserInfoBean ub = getUserInfo();
            yes_no = RolenumEnmus.注册用户.getValue().equals(ub.getRolenum());
        }
        return yes_no;
    }


    /**
     * 再次判断是否登录
     */
    public static boolean isLogin() {
        // Logged in means the parsed profile has a non-empty user id. getUserInfo runs twice here,
        // so the JSON is parsed twice per call.
        return (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUserId()));
    }


}
