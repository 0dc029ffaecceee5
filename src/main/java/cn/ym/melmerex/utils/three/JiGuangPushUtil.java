/*
 * Wraps JPush calls to schedule a sample local notification, clear local notifications, and bind
 * the device alias to the cached user's id or to a fixed alias when nobody is logged in. initAlias
 * and checkSuccessAlias form a retry loop. Each nonzero result code posts another initAlias one
 * second later, which reads the user cache again. The loop repeats until JPush reports code 0.
 */
package cn.ym.melmerex.utils.three;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;

import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 极光推送相关工具类
 */
public class JiGuangPushUtil {
    /**
     * Alias set when UserCache holds no user, so a logged-out device is still registered under an
     * alias.
     */
    private static final String noUserLoginAlias = "no_user_login";

    public static void localNotification() {
        LogUtils.i("wq localNotification");
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(System.currentTimeMillis());
        ln.setContent("hhh");
        ln.setTitle("ln");
        ln.setNotificationId(System.currentTimeMillis());
        // Broadcast time is an absolute epoch time in milliseconds: now plus 10 * 1000 * 60 =
        // 600,000 ms.
        ln.setBroadcastTime(System.currentTimeMillis() + 10 * 1000 * 60);// 10分钟后
        // 设置参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", "jpush");
        map.put("test", "111");

        // JPush takes extras as a JSON string, so the map becomes a JSON object with two string
        // keys.
        String jsonMap = new JSONObject(map).toString();

        ln.setExtras(jsonMap);
        JPushInterface.addLocalNotification(SeApplication.getInstance(), ln);
    }

    /**
     * 删除所有本地推送
     */
    public static void clearNotification(Context context) {
        if (context == null) return;
        JPushInterface.clearLocalNotifications(context);
    }

    /**
     * 设置极光推送别名 (用户 id)
     *
     * @param context
     */
    public static void initAlias(final Context context) {
        if (context == null) return;
        // The user is read at call time, so a retry after a login binds the real user id.
        UserInfoBean user = UserCache.getUserInfo();
        if (user != null) {
            JPushInterface.setAlias(context, user.getUserId(),
                    new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("wq 0425 code:" + i);
                            LogUtils.i("wq 0425 alias:" + s);
                            // The callback code decides whether to retry; 0 ends the loop.
                            checkSuccessAlias(context, i);
                        }
                    });
        } else {
            JPushInterface.setAlias(context, noUserLoginAlias,
                    new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("wq 0425 code:" + i);
                            LogUtils.i("wq 0425 alias:" + s);
                            checkSuccessAlias(context, i);
                        }
                    });
        }
    }

    /**
     * 别名设置失败时1s之后重新设置别名
     *
     * @param context
     * @param code
     */
    private static void checkSuccessAlias(final Context context, int code) {
        switch (code) {
            case 0:

                break;
            default:
                // new Handler() binds to the Looper of the calling thread, so that thread must
                // have one; the runnable re-runs the whole alias selection.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAlias(context);
                    }
                }, 1000);
                break;
        }
    }
}
