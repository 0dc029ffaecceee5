/*
 * Covers more consult paths for logged-in test users. These are the consultant-change dialog,
 * which is triggered by a stored SpUtils flag when the consult tab opens, and a push-click
 * broadcast that should start one conversation screen. It also covers a contacts screen whose
 * counts and names must match the local friend and group tables, and a consultant's private chat
 * detail that lists a customer's contracts. consultTab builds the main tabs and taps the consult
 * tab, which is where the flag is read and the contact tables are filled, so the tests call it
 * before looking at the dialog or the tables.
 */
package cn.ym.melmerex.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.ui.ContactsActivity;
import cn.melmerex.rongcloud.rongcloud.ui.ConversationActivity;
import cn.melmerex.rongcloud.rongcloud.ui.PrivateChatDetailActivity;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.MessageDetailType;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** More of the consult module: consultant-change dialog, push clicks, contacts screen, private chat detail. */
public class ConsultMoreTest extends AppTestBase {

    /**
     * Builds the main tab screen and switches to the consult tab, returning the activity.
     */
    private static SeMainTabActivity consultTab() {
        SeMainTabActivity main = Robolectric.buildActivity(SeMainTabActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_consult));
        return main;
    }

    @Test
    public void customerFlaggedForConsultantChangeSeesOldAndNewConsultant() {
        loginAs("13800000002");
        // Stores the consultant-change subtype under subtype_consumer, which the consult tab reads
        // when it opens.
        SpUtils.setStringSp(app(), "subtype_consumer", MessageDetailType.顾问变更.getValue());
        consultTab();
        // Waits for a dialog that contains 更换顾问, because it opens only after the consultant data
        // arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更换顾问"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("王顾问") && shown.contains("李顾问"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("李顾问 (美洲及欧洲项目) ")));
        // The flag is cleared once the dialog is shown, so it is not shown again.
        assertEquals("", SpUtils.getStringSp(app(), "subtype_consumer", ""));
        tap(dialog.findViewById(R.id.button));
        // Tapping the button dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void clickedPushOpensTheConversation() {
        loginAs("13800000001");
        String consultant = server.userIdOf("13900000009");
        // setPackage limits the broadcast to this app's receivers, and the extras carry what a
        // push click would: target user, conversation type and title.
        app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app().getPackageName())
                .putExtra(PushNotificationMessage.EXTRA_TARGET_ID, consultant)
                .putExtra(PushNotificationMessage.EXTRA_CONVERSATION_TYPE, "PRIVATE")
                .putExtra(PushNotificationMessage.EXTRA_TITLE, "李顾问"));
        settle();
        Intent open = nextStarted();
        assertNotNull(open);
        assertNull(nextStarted());   // one receiver opens it, once
        // Checked through the package manager and not through getComponent, so it holds whether
        // the intent names its class or not.
        assertEquals(ConversationActivity.class.getName(),
                app().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        // The conversation screen takes its target id from the intent's extras.
        assertEquals(consultant, chat.mTargetId);
        assertTrue(texts(chat).contains("李顾问"));
    }

    @Test
    public void contactsListsFriendsAndGroupsOfTheLocalTables() {
        loginAs("13800000001");
        consultTab();
        DBManager db = DBManager.getInstance(app());
        // The friend table fills only after the consult tab loads, so the test waits for it before
        // reading both tables.
        waitFor(() -> !db.getSeFriendsDao().loadAll().isEmpty());
        settle();
        List<SeFriendsInfo> friends = db.getSeFriendsDao().loadAll();
        List<SeGroupsInfo> groups = db.getSeGroupsDao().loadAll();
        Intent open = new Intent(app(), ContactsActivity.class).putExtra("realName", "张三");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, open).setup().get();
        settle();
        List<String> shown = texts(contacts);
        assertTrue(shown.toString(), shown.contains("联系人") && shown.contains("群组")); // the two tabs say what they open
        // The count label comes from the friend table's size, so three friends would show 3位联系人.
        assertTrue(shown.toString(), shown.contains(friends.size() + "位联系人"));
        for (SeFriendsInfo f : friends) assertTrue(shown.toString(), shown.contains(f.getUserName()));
        ListView groupList = contacts.findViewById(R.id.list_contacts_group);
        assertEquals(groups.size(), groupList.getAdapter().getCount());
        // Each group row has at least the group name in its text.
        assertTrue(texts(groupList).toString(), texts(groupList).stream().anyMatch(t -> t.contains(groups.get(0).getGroupName())));
    }

    @Test
    public void consultantSeesTheCustomersProjectsInPrivateChatDetail() {
        loginAs("13900000009");
        consultTab(); // the main screen stores the IM user's id and role
        Intent open = new Intent(app(), PrivateChatDetailActivity.class)
                .putExtra("TargetId", server.userIdOf("13800000001")).putExtra("title", "张三");
        PrivateChatDetailActivity detail = Robolectric.buildActivity(PrivateChatDetailActivity.class, open).setup().get();
        waitFor(() -> texts(detail).contains("美国EB-5投资移民"));
        ListView list = detail.findViewById(R.id.private_listView);
        // 2 + 2 = 4 rows for the one customer with two contracts.
        assertEquals(2 + 2, list.getAdapter().getCount()); // header, two contracts, footer
        assertTrue(texts(detail).contains("张三"));
        assertTrue(texts(detail).contains("置顶聊天")); // the pin switch has its label
    }
}
