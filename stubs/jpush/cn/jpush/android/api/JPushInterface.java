// Stand-in for JPush's JPushInterface: keeps the alias and the local notifications, and broadcasts to the app's receiver.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.data.JPushLocalNotification;

/**
 * No push server: setAlias stores the alias; a local notification is, at its broadcast time,
 * shown by the NotificationManager and broadcast as ACTION_NOTIFICATION_RECEIVED within the app's
 * package; tapping it broadcasts ACTION_NOTIFICATION_OPENED. Callbacks run on the main looper.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_RICHPUSH_HTML_PATH = "cn.jpush.android.HTML_PATH";
    public static final String EXTRA_BIG_TEXT = "cn.jpush.android.BIG_TEXT";
    public static final String EXTRA_BIG_PIC_PATH = "cn.jpush.android.BIG_PIC_PATH";
    public static final String EXTRA_INBOX = "cn.jpush.android.INBOX";
    public static final String EXTRA_NOTI_PRIORITY = "cn.jpush.android.NOTI_PRIORITY";
    public static final String EXTRA_NOTI_CATEGORY = "cn.jpush.android.NOTI_CATEGORY";
    /** gotResult code for an alias that is null, longer than 40 bytes or has other characters than letters, digits, _ - @ ! # $ & * + = . | */
    public static final int CODE_INVALID_ALIAS = 6002;

    private static final String CHANNEL = "jpush_local";
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static final Map<Long, Runnable> pending = new LinkedHashMap<>();
    private static final Map<Long, JPushLocalNotification> shown = new LinkedHashMap<>();
    private static Handler handler;

    private static synchronized Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void setDebugMode(boolean debug) {
        // This only switches on the one log line in setAlias. JPush's debug mode makes the whole
        // SDK log its work.
        debugMode = debug;
    }

    public static void init(Context context) {
        // This only sets a flag and ignores the context. No device registration takes place, so
        // ACTION_REGISTRATION_ID is never broadcast here. JPush's init starts its push service and
        // registers the device.
        initialized = true;
    }

    public static boolean isInited() {
        return initialized;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    /** An empty alias clears the stored one. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        final int code;
        if (newAlias == null || newAlias.getBytes(Charset.forName("UTF-8")).length > 40
                || !newAlias.matches("[\\p{L}\\p{N}_\\-@!#$&*+=.|]*")) {
            code = CODE_INVALID_ALIAS;
        } else {
            code = 0;
            synchronized (JPushInterface.class) {
                alias = newAlias.isEmpty() ? null : newAlias;
            }
        }
        if (debugMode) Log.d("JPush", "setAlias " + newAlias + " -> " + code);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(code, newAlias, null);
            }
        });
    }

    public static void addLocalNotification(Context context, final JPushLocalNotification notification) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final long id = notification.getNotificationId();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                synchronized (JPushInterface.class) {
                    pending.remove(id);
                    shown.put(id, notification);
                }
                deliver(app, notification);
            }
        };
        synchronized (JPushInterface.class) {
            Runnable old = pending.put(id, show);
            if (old != null) main().removeCallbacks(old);
        }
        main().postDelayed(show, Math.max(0, notification.getBroadcastTime() - System.currentTimeMillis()));
    }

    private static Intent broadcast(Context context, String action, JPushLocalNotification n) {
        return new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, n.getTitle())
                .putExtra(EXTRA_ALERT, n.getContent())
                .putExtra(EXTRA_EXTRA, n.getExtras())
                .putExtra(EXTRA_NOTIFICATION_ID, (int) n.getNotificationId())
                .putExtra(EXTRA_MSG_ID, String.valueOf(n.getNotificationId()));
    }

    private static void deliver(Context context, JPushLocalNotification n) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            Notification.Builder b;
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
                b = new Notification.Builder(context, CHANNEL);
            } else {
                b = new Notification.Builder(context);
            }
            PendingIntent open = PendingIntent.getBroadcast(context, (int) n.getNotificationId(),
                    broadcast(context, ACTION_NOTIFICATION_OPENED, n),
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            // The builder id is never read, so every notification gets the same plain style. JPush
            // uses the custom notification builder set under that id.
            b.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(n.getTitle()).setContentText(n.getContent()).setContentIntent(open).setAutoCancel(true);
            nm.notify(CHANNEL, (int) n.getNotificationId(), b.build());
        }
        context.sendBroadcast(broadcast(context, ACTION_NOTIFICATION_RECEIVED, n));
    }

    /** Drops the scheduled local notifications and removes the shown ones. */
    public static void clearLocalNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (JPushInterface.class) {
            for (Runnable r : pending.values()) main().removeCallbacks(r);
            pending.clear();
            for (Long id : shown.keySet()) {
                if (nm != null) nm.cancel(CHANNEL, id.intValue());
            }
            shown.clear();
        }
    }
}
