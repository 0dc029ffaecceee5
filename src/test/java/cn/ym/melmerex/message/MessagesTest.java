/*
 * Tests the message screens, push handling and float windows against the test server, using
 * UserTestBase to create and log in users and to act for other users on the server. The helpers
 * open a message list for a type, read a user's notice list from the server, post a local JPush
 * notification and tap a shown one; started() waits for the next started activity. The push tests
 * register an Events subscriber on the default EventBus to catch a push's subtype. Running tasks
 * and overlay permission are set through Robolectric shadows.
 */
package cn.ym.melmerex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import cn.melmerex.rongcloud.rongcloud.bean.EventbusBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.common.preseter.SwFloatWindowActivity;
import cn.ym.melmerex.bean.enums.BoFangStatus;
import cn.ym.melmerex.utils.bofang.AliBoFangUtil;
import cn.ym.melmerex.utils.service.FloatService;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.floatwindow.AVCallFloatView;
import cn.ym.melmerex.homegroup.UserTestBase;
import cn.ym.melmerex.ui.activity.consult.SeMessageCenterActivity;
import cn.ym.melmerex.ui.activity.consult.SeMessageDetailActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHomeGroupActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;

/** The message centre and lists with their MessageUtils jumps, the JPush receiver with its float window, and the push alias. */
public class MessagesTest extends UserTestBase {

    private static Intent started() {
        Intent[] i = new Intent[1];
        // The array carries the intent out of the lambda, and the assignment both stores each
        // poll's result and serves as the loop condition.
        waitFor(() -> (i[0] = nextStarted()) != null);
        return i[0];
    }

    private static SeMessageDetailActivity list(String msType) {
        // The detail screen takes its message type from msType; the title "t" only fills the
        // required extra.
        Intent i = new Intent(app(), SeMessageDetailActivity.class).putExtra("msType", msType).putExtra("title", "t");
        return Robolectric.buildActivity(SeMessageDetailActivity.class, i).setup().get();
    }

    private static JSONArray messages(String phone, String msType) {
        // Reads the first page of at most 20 notices; a reply without data would make the chained
        // calls throw NullPointerException.
        return post("/apiImYmGroup/noticCenterList", "userId", server.userIdOf(phone), "msType", msType, "pageNum", "1",
                "numPerPage", "20").optJSONObject("data").optJSONArray("notiCenterList");
    }

    @Test
    public void messageCentreShowsCategoriesAndOpensOne() {
        login(newUser());
        // Going offline before setup makes the first load fail, so the error panel shows on
        // opening.
        online(false);   // opened offline: the error panel shows until a retry loads
        SeMessageCenterActivity a = Robolectric.buildActivity(SeMessageCenterActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nodata).getVisibility());
        online(true);
        a.findViewById(R.id.nomessage_reflash).performClick();
        waitFor(() -> texts(a).contains("系统消息"));
        // Compares texts 1 to 3 and skips the first text of the screen.
        assertEquals(java.util.Arrays.asList("系统消息", "欢迎加入", "1"), texts(a).subList(1, 4));
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata).getVisibility()); // no empty panel over a filled list
        // clickRow waits until the adapter has the row before clicking it.
        clickRow(a.findViewById(R.id.listView), 0);
        Intent open = started();
        assertEquals(SeMessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("SYSTEMSMS", open.getStringExtra("msType"));
        assertEquals("系统消息", open.getStringExtra("title"));
    }

    @Test
    public void messageListMarksReadAndJumpsByType() {
        String me = newUser();
        // Being invited by another new user puts a family-group notice in this user's list.
        invite(newUser(), me, "1");
        login(me);
        SeMessageDetailActivity a = list("NOTICESMS");
        waitFor(() -> texts(a).contains("家庭组提醒"));
        ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pulltoListView)).getRefreshableView();
        // The pull-to-refresh list puts a header at position 0, so row 1 is notice 0 and row 2 is
        // notice 1, as the msUrl check below pairs them.
        clickRow(rows, 1);
        assertEquals(SeHomeGroupActivity.class.getName(), started().getComponent().getClassName());
        // Marking the notice as read goes through the server, so the test polls the server's list
        // until isRead turns "1".
        waitFor(() -> "1".equals(messages(me, "NOTICESMS").optJSONObject(0).optString("isRead")));
        clickRow(rows, 2);
        Intent news = started();
        assertEquals(SeHomePageWebAct.class.getName(), news.getComponent().getClassName());
        assertEquals(messages(me, "NOTICESMS").optJSONObject(1).optString("msUrl"), news.getStringExtra("id"));

        SeMessageDetailActivity empty = list("BUSINESSSMS");
        // A new user has no business messages, so the list shows its empty text.
        waitFor(() -> texts(empty).contains("您还没有消息"));
    }

    public static class Events {
        String subtype;

        @Subscribe
        public void on(EventbusBean e) {
            subtype = e.getSubtype();
        }
    }

    private static void push(String extras, String title, String alert) {
        JPushLocalNotification n = new JPushLocalNotification();
        // Taking nanoTime modulo 100000 keeps the id below 100000 and makes it likely to differ
        // between two pushes in one test.
        n.setNotificationId(System.nanoTime() % 100000);
        n.setTitle(title);
        n.setContent(alert);
        n.setExtras(extras);
        n.setBroadcastTime(0);
        JPushInterface.addLocalNotification(app(), n);
        settle();
    }

    /** Taps the shown notification with this title. */
    private static void open(String title) throws Exception {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the contentIntent of every shown notification whose title matches, as a tap would.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) n.contentIntent.send();
        }
        settle();
    }

    @Test
    public void pushIsRecordedAndOpensItsScreen() throws Exception {
        login("13800000001");
        Events events = new Events();
        // Registered only around the push so the subscriber catches this push's event and nothing
        // later.
        EventBus.getDefault().register(events);
        push("{\"type\":\"\",\"subtype\":\"102\",\"typeId\":\"C9\"}", "签证进度", "已获批");
        EventBus.getDefault().unregister(events);
        // The receiver stores the subtype under subtype_process in SpUtils as well as posting it
        // on EventBus.
        assertEquals("102", SpUtils.getStringSp(app(), "subtype_process", ""));
        assertEquals("102", events.subtype);
        open("签证进度");
        Intent visa = started();
        assertEquals("cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity", visa.getComponent().getClassName());
        assertEquals("C9", visa.getStringExtra("conId"));

        // A push whose type names a message category opens that category's list.
        push("{\"type\":\"BUSINESSSMS\",\"typeName\":\"业务消息\"}", "通知", "有新消息");
        open("通知");
        assertEquals("BUSINESSSMS", started().getStringExtra("msType"));
    }

    @Test
    public void pushInTheBackgroundShowsTheFloatWindow() {
        login("13800000001");
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        // Making another app's activity the top task makes this app look like it is in the
        // background.
        other.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        ShadowSettings.setCanDrawOverlays(true);
        push("{\"type\":\"BUSINESSSMS\",\"typeName\":\"业务消息\"}", "通知", "签证进度已更新");
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        AVCallFloatView view = null;
        // Keeps the last AVCallFloatView among the window manager's views.
        for (View v : wm.getViews()) if (v instanceof AVCallFloatView) view = (AVCallFloatView) v;
        assertTrue(texts(view).containsAll(java.util.Arrays.asList("业务消息", "签证进度已更新")));
        view.findViewById(R.id.ll_content).performClick();
        assertEquals("BUSINESSSMS", started().getStringExtra("msType"));
    }

    @Test
    public void playerFloatAsksForOverlayPermissionThenShows() {
        SwFloatWindowActivity.FloatWindowBean bean = new SwFloatWindowActivity.FloatWindowBean();
        bean.setTitle("EB-5课堂");
        ShadowSettings.setCanDrawOverlays(false);
        // Without overlay permission, showFloat starts SwFloatWindowActivity to ask for it instead
        // of showing the window.
        FloatService.showFloat(app(), bean);
        assertEquals(SwFloatWindowActivity.class.getName(), started().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        FloatService.showFloat(app(), bean);
        // The service is built from the intent showFloat started and driven through create and
        // startCommand by hand.
        FloatService service = Robolectric.buildService(FloatService.class, shadowOf(app()).getNextStartedService())
                .create().startCommand(0, 1).get();
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        // The float window is taken as the last view added to the window manager.
        View window = wm.getViews().get(wm.getViews().size() - 1);
        assertTrue(texts(window).contains("EB-5课堂"));
        window.findViewById(R.id.float_bofang_close).performClick();
        assertEquals(BoFangStatus.停止, AliBoFangUtil.getBoFangStatus());
        // Closing the window stops playback and makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pushAliasFollowsTheLoggedInUser() {
        String userId = login("13800000002");
        // Settles so the alias set after login has been applied before it is read.
        settle();
        assertEquals(userId, JPushInterface.getAlias());
        UserCache.clearUserInfo();
        settle();
        // With no user logged in, the alias falls back to no_user_login.
        assertEquals("no_user_login", JPushInterface.getAlias());
    }
}
