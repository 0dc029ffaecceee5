/*
 * Reports an analytics event by id through MobclickAgent; a null Context makes the call do
 * nothing.
 */
package cn.melmerex.rongcloud.rongcloud.utils.three;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class YouMentUtil {

    public static void statisticsEvent(Context context, String eventId) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId);
    }


}
