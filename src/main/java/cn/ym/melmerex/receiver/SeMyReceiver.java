/*
 * Handles JPush broadcasts and turns push notifications into in-app navigation. When a
 * notification arrives, receivingNotification parses its JSON extras into a ReceiverBean, stores
 * and broadcasts certain subtypes over EventBus, and passes the text to floatWindow. floatWindow
 * shows a floating view only when another app is in front, and a tap on that view opens a page.
 * When the user opens a notification, onReceive picks the page directly from the type, subtype and
 * user role, with goHome as the fallback. Registration and custom-message broadcasts are only
 * logged, and pages open only for a logged-in user.
 */
package cn.ym.melmerex.receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.melmerex.rongcloud.rongcloud.bean.EventbusBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.MessageDetailType;
import cn.ym.melmerex.bean.enums.MessageStatusEnum;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.floatwindow.AVCallFloatView;
import cn.ym.melmerex.floatwindow.FloatWindowManager;
import cn.ym.melmerex.receiver.bean.ReceiverBean;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.utils.app.ActivityUtil;
import cn.ym.melmerex.utils.login.LoginUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeMyReceiver extends BroadcastReceiver {
    private NotificationManager nm;
    /**
     * One Gson instance serves both the arrival path and the opened path, and each turns the
     * EXTRA_EXTRA JSON string into a ReceiverBean.
     */
    Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and kept for the lifetime of
        // this receiver instance.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
            String messageId = intent.getExtras().getString(JPushInterface.ACTION_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String other = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String messageId = bundle.getString(JPushInterface.EXTRA_MSG_ID);

            LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的自定义消息-标题: " + title);
            LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的自定义消息-内容: " + content);
            LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的自定义消息-附加: " + other);
            LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的自定义消息-messageId: " + messageId);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            String other = bundle.getString(JPushInterface.EXTRA_EXTRA);
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String messageId = bundle.getString(JPushInterface.EXTRA_MSG_ID);

            LogUtils.i("wq 0724  [JiGuangReceiver] 用户点击打开了通知 title :" + title);
            LogUtils.i("wq 0724  [JiGuangReceiver] 用户点击打开了通知 content :" + alert);
            LogUtils.i("wq 0724  [JiGuangReceiver] 用户点击打开了通知 other :" + other);
            LogUtils.i("wq 0724  [JiGuangReceiver] 用户点击打开了通知 notificationId :" + notificationId);
            LogUtils.i("wq 0724  [JiGuangReceiver] 用户点击打开了通知 messageId :" + messageId);

            // A payload that cannot be parsed sends the user to the main screen through the catch
            // block, even when logged out. A well-formed payload for a logged-out user opens
            // nothing at all.
            try {
                // If the extras are absent, Gson yields null and the first getType() call throws.
                // The catch below falls back to the main screen.
                ReceiverBean receiverBean = gson.fromJson(other, ReceiverBean.class);
                if (LoginUtils.isLogin()) {
                    // The role is read once before branching. The 顾问角色 role is sent home for 家庭组提醒
                    // and 签证项目 instead of getting the member pages.
                    String rolenum = UserCache.getUserInfo().getRolenum();
                    // The four message-centre types all open the same detail page, and the type
                    // code tells that page which list to show. For example, a payload whose type
                    // equals SYSTEMSMS's code opens SeMessageDetailActivity with msType set to
                    // that code and title set to its typeName.
                    if (MessageStatusEnum.SYSTEMSMS.getCode().equals(receiverBean.getType())//系统

                            || MessageStatusEnum.ACTIVITYSMS.getCode().equals(receiverBean.getType())//活动
                            || MessageStatusEnum.NOTICESMS.getCode().equals(receiverBean.getType())//公告
                            || MessageStatusEnum.BUSINESSSMS.getCode().equals(receiverBean.getType())) {//业务提醒
                        Intent intent1 = new Intent();
                        // Receiver contexts are not Activities, so every startActivity call in
                        // this class needs FLAG_ACTIVITY_NEW_TASK or Android refuses the launch.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // An explicit component is built from the app's package name plus a
                        // relative class path, so a renamed or moved activity breaks only at
                        // runtime.
                        intent1.setClassName(AppUtil.getPageName(context),
                                AppUtil.getPageName(context) + ".ui.activity.consult.SeMessageDetailActivity");
                        intent1.putExtra("msType", receiverBean.getType());
                        intent1.putExtra("title", receiverBean.getTypeName());
                        context.startActivity(intent1);
                    } else {

                        // Once the type matches none of the message-centre codes, the subType
                        // decides the page, and the first matching branch wins.
                        if (MessageDetailType.家庭组提醒.getValue().equals(receiverBean.getSubType())) {
                            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
                                goHome(context);
                            } else {
                                Intent i = new Intent();
                                i.setClassName(AppUtil.getPageName(context),
                                        AppUtil.getPageName(context) + ".ui.activity.mine.homegroup.SeHomeGroupActivity");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }

                        } else if (MessageDetailType.签证项目.getValue().equals(receiverBean.getSubType())) {
                            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
                                goHome(context);
                            } else {
                                Intent i = new Intent();
                                i.setClassName(AppUtil.getPageName(context),
                                        "cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // typeId is passed as conId so the visa progress page can load
                                // that one case.
                                i.putExtra("conId", receiverBean.getTypeId());
                                context.startActivity(i);
                            }

                        } else if (MessageDetailType.投资项目.getValue().equals(receiverBean.getSubType())) {
                            // Investment progress and investment notices open the same page
                            // through ActivityUtil and differ only in the InvestProjectType passed
                            // (进度 or 公告).
                            ActivityUtil.goInvestPage(context, receiverBean.getTypeId(), SwInvestProjectActivity.InvestProjectType.进度);


                        } else if (MessageDetailType.H5.getValue().equals(receiverBean.getSubType())) {
                            // For H5 messages the payload carries its own page title and URL,
                            // which go straight to the web page.
                            String url = receiverBean.getSubUrl();
                            ActivityUtil.goWebPage(context, receiverBean.getSubTitle(),url);

                        } else if (MessageDetailType.投资公告.getValue().equals(receiverBean.getSubType())){
                            ActivityUtil.goInvestPage(context, receiverBean.getTypeId(), SwInvestProjectActivity.InvestProjectType.公告);

                        }else if (MessageDetailType.我的优惠券.getValue().equals(receiverBean.getSubType())){
                            ActivityUtil.goMyVoucher(context);
                        } else {//默认首页
                            goHome(context);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // goHome is wrapped again so a failure in the fallback itself cannot escape
                // onReceive, because an uncaught exception in a receiver crashes the app process.
                try {
                    goHome(context);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // This line prints for every opened notification, whichever branch ran or failed.
            System.out.println("用户点击打开了通知...................");
        } else {
            // Any other JPush action, such as a connection change, is only logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    private void goHome(Context context){
        // A non-null SeMainTabActivity.This means the main screen still exists, so its task is
        // brought forward instead of starting a second copy.
        if (SeMainTabActivity.This != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // MOVE_TASK_WITH_HOME puts the home screen behind the task, so pressing Back from it
            // returns to the launcher.
            activityManager.moveTaskToFront(SeMainTabActivity.This.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        } else {
            Intent intent = new Intent();
            intent.setClassName(AppUtil.getPageName(context),
                    AppUtil.getPageName(context) + ".ui.activity.SeMainTabActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    private void receivingNotification(Context context, Bundle bundle) {

        // title is overwritten later when the payload has a type, so these extras are otherwise
        // used only for logging, apart from alert.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);


        String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        String other = bundle.getString(JPushInterface.EXTRA_EXTRA);
        int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        String htmlPath = bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH);
        String messageId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        String bigText = bundle.getString(JPushInterface.EXTRA_BIG_TEXT);
        String bigPicPath = bundle.getString(JPushInterface.EXTRA_BIG_PIC_PATH);
        String inbox = bundle.getString(JPushInterface.EXTRA_INBOX);
        String priority = bundle.getString(JPushInterface.EXTRA_NOTI_PRIORITY);
        String category = bundle.getString(JPushInterface.EXTRA_NOTI_CATEGORY);

        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 title :" + title);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 content :" + alert);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 other :" + other);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 notificationId :" + notificationId);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 htmlPath :" + htmlPath);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 messageId :" + messageId);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 bigText :" + bigText);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 bigPicPath :" + bigPicPath);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 inbox :" + inbox);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 priority :" + priority);
        LogUtils.i("wq 0724 [JiGuangReceiver] 接收到推送下来的通知 category :" + category);

        try {
            // Null extras make fromJson return null, so getType() throws and control jumps to the
            // catch block.
            ReceiverBean receiverBean = gson.fromJson(other, ReceiverBean.class);
            String type = receiverBean.getType();

            String subtype = receiverBean.getSubType();
            // Message-centre notifications show their typeName in the floating view instead of the
            // pushed title. With type "x" and typeName "Notice", the view shows "Notice".
            if (type != null && !"".equals(type)) {
                title = receiverBean.getTypeName();
            }

            if (LoginUtils.isLogin()) {
                // Each of these three subtypes is saved under its own key and posted as an
                // EventbusBean, so screens that are open or opened later can tell a refresh is
                // due. Other subtypes only reach the floating window.
                if (MessageDetailType.签证项目.getValue().equals(subtype)) {
                    SpUtils.setStringSp(context, "subtype_process", subtype);
                    Log.d(TAG, "subtype .......... " + subtype);
                    EventBus.getDefault().post(new EventbusBean(subtype));//推送
                } else if (MessageDetailType.顾问变更.getValue().equals(subtype)) {
                    SpUtils.setStringSp(context, "subtype_consumer", subtype);
                    Log.d(TAG, "subtype .......... " + subtype);
                    EventBus.getDefault().post(new EventbusBean(subtype));//推送
                } else if (MessageDetailType.投资项目.getValue().equals(subtype)) {
                    SpUtils.setStringSp(context, "subtype_project_process", subtype);
                    EventBus.getDefault().post(new EventbusBean(subtype));//推送

                }

            }
            // The bean's fields are captured here for the tap handler in floatWindow, so routing
            // uses the data from arrival time.
            floatWindow(context, receiverBean.getType(), title, alert, receiverBean.getTypeName(), receiverBean.getTypeId(), subtype);

        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure only the title reaches the view. Every other value is an empty
            // string, so the tap handler skips the message-detail branch.
            floatWindow(context, "", title, "", "", "", "");
        }

    }

    /**
     * Shows the pushed title and alert in the app's floating view and decides where a tap on it
     * leads. When this app is in the foreground it does nothing.
     */
    public void floatWindow(Context context, String type, String title, String alert, String titleName, String typeId, String subtype) {
        if (isApplicationBroughtToBackground(context)) {
            // The view is obtained with the application context, so it does not depend on this
            // short-lived receiver context.
            AVCallFloatView floatView = FloatWindowManager.getInstance().getView(SeApplication.getInstance());
            floatView.setView(title, alert);
            // onCheck runs later, when the user taps. It re-checks login and re-reads the role at
            // that moment, so a logout in between stops the navigation.
            floatView.check(new AVCallFloatView.CheckListener() {
                @Override
                public void onCheck() {
                    //加入是否登录判断.
                    if (LoginUtils.isLogin() && LoginUtils.isLogin()) {
                        String rolenum = UserCache.getUserInfo().getRolenum();
                        // Here any non-empty type opens the message detail page, unlike onReceive,
                        // which does so only for the four message-centre codes.
                        if (type != null && !"".equals(type)) {
                            Intent intent1 = new Intent();
                            intent1.setClassName(AppUtil.getPageName(context),
                                    AppUtil.getPageName(context) + ".ui.activity.consult.SeMessageDetailActivity");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("msType", type);
                            intent1.putExtra("title", titleName);
                            context.startActivity(intent1);
                        } else if (MessageDetailType.家庭组提醒.getValue().equals(subtype)) {
                            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
                            } else {
                                Intent i = new Intent();
                                i.setClassName(AppUtil.getPageName(context),
                                        AppUtil.getPageName(context) + ".ui.activity.mine.homegroup.SeHomeGroupActivity");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }

                        } else if (MessageDetailType.签证项目.getValue().equals(subtype)) {
                            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {
                            } else {
                                Intent i = new Intent();
                                i.setClassName(AppUtil.getPageName(context),
                                        "cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.putExtra("conId", typeId);
                                context.startActivity(i);
                            }

                        } else if (MessageDetailType.投资项目.getValue().equals(subtype)) {
                            if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {

                            } else {
                                // Here an investment subtype opens SeInvestProgressActivity
                                // directly with conId, whereas the opened-notification path goes
                                // through ActivityUtil.goInvestPage.
                                Intent i = new Intent();
                                i.setClassName(AppUtil.getPageName(context),
                                        "cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeInvestProgressActivity");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.putExtra("conId", typeId);
                                context.startActivity(i);
                            }
                        } else {
                            // Subtypes such as H5, 投资公告 and 我的优惠券 get their own pages only in
                            // onReceive, so from the floating view they land on the main screen.
                            goHome(context);
                        }
                    }
                }
            });

            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The configured view is passed to the manager singleton, which is responsible for
            // putting it on screen.
            FloatWindowManager.getInstance().applyOrShowFloatWindow(SeApplication.getInstance());


        }
    }

    /**
     * 程序是否已切到后台运行
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        // The app counts as in the background only when the top task's top activity belongs to
        // another package. An empty task list returns false, which counts as foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The limit of 1 asks only for the most recent task, the one the user is looking at.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tag is shared by every Log.d call in this receiver, so all its output can be filtered
     * together.
     */
    private static final String TAG = "MyReceiver";
}
