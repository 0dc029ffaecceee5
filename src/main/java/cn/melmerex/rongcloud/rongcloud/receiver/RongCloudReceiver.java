/*
 * Receives RongCloud push notification callbacks, only printing a line to standard output when one
 * arrives or is clicked, and returning false from both without reading the message.
 */
package cn.melmerex.rongcloud.rongcloud.receiver;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongCloudReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        System.out.println("接收到了接收到了接收到了接收到了。。。。。。。。。。。");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        System.out.println("接收到了。。。。。。。。。。。");
        return false;
    }
}
