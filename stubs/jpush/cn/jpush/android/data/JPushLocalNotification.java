// Stand-in for JPush's JPushLocalNotification: a notification the app schedules on the device.
package cn.jpush.android.data;

public class JPushLocalNotification {
    private long builderId, notificationId, broadcastTime;
    private String content, title, extras;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    /** Absolute time in ms (System.currentTimeMillis() base) at which it is shown. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    /** A JSON object string. */
    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getBuilderId() {
        return builderId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getExtras() {
        return extras;
    }
}
