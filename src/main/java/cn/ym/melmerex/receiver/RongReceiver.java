/*
 * Receives push-notification callbacks: arrival is ignored and a click only prints a console line,
 * with both callbacks returning false.
 */
package cn.ym.melmerex.receiver;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        System.out.println("点击了。。。。。。。。。");
        return false;
    }
}
