/*
 * Runs the consult module against the test server and the RongIM client. consultTab sets the fixed
 * order every test relies on: log in, build the main screen, wait until RongIM reports the
 * server's id for this user, tap the consult tab, then wait until the local friend or group table
 * has rows. The tests then check what each role sees in the consult tab, a private chat started
 * from a tap, an unread badge raised by messages injected through receiveMessage, removing a
 * member through the select-friends screen, and a logout that disconnects IM and empties both
 * tables. friends and groups read the tables fresh on each call, so they show the current state.
 */
package cn.ym.melmerex.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.ui.GroupDetailActivity;
import cn.melmerex.rongcloud.rongcloud.ui.SelectFriendsActivity;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.fragment.SeConsultConsumerFragment;
import cn.ym.melmerex.ui.fragment.SeConsultFragment;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** IM session, contacts tables, consult tabs (customer, consultant), chats, group members, logout, unread badge. */
public class ConsultTest extends AppTestBase {

    private static SeMainTabActivity mainOpenedOnConsult(String phone) {
        return consultTab(phone).get();
    }

    /**
     * Waiting for the IM user id before tapping the tab ensures the IM session is up before the
     * consult fragment loads. Either table having rows is enough, since a user may have only
     * friends or only groups.
     */
    private static ActivityController<SeMainTabActivity> consultTab(String phone) {
        loginAs(phone);
        ActivityController<SeMainTabActivity> controller = Robolectric.buildActivity(SeMainTabActivity.class).setup();
        SeMainTabActivity main = controller.get();
        String me = server.userIdOf(phone);
        waitFor(() -> me.equals(RongIM.getInstance().getCurrentUserId()));
        tap(main.findViewById(R.id.tab_consult));
        waitFor(() -> !friends().isEmpty() || !groups().isEmpty());
        settle();
        return controller;
    }

    private static List<SeFriendsInfo> friends() {
        return DBManager.getInstance(app()).getSeFriendsDao().loadAll();
    }

    private static List<SeGroupsInfo> groups() {
        return DBManager.getInstance(app()).getSeGroupsDao().loadAll();
    }

    /**
     * Injects an incoming message with empty content for the given target and type, then settles
     * so lists and the badge can react.
     */
    private static void incoming(String targetId, Conversation.ConversationType type) {
        RongIM.getInstance().receiveMessage(Message.obtain(targetId, type, new MessageContent() { }));
        settle();
    }

    @Test
    public void customerConnectsImAndConsultTabListsConsultantsAndGroups() {
        SeMainTabActivity main = mainOpenedOnConsult("13800000001");
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SeConsultConsumerFragment));
        List<String> shown = texts(main);
        assertTrue(shown.contains("李顾问"));
        assertTrue(shown.stream().anyMatch(t -> t.contains("张三-美国EB-5投资移民服务群")));
        assertTrue(friends().stream().anyMatch(f -> server.userIdOf("13900000009").equals(f.getUserId())));
    }

    @Test
    public void tappingAConsultantStartsThePrivateChat() {
        SeMainTabActivity main = mainOpenedOnConsult("13800000001");
        ListView list = main.findViewById(R.id.consumer_listView);
        // indexOfName only scans laid-out children, so the row found is also that child's position
        // in performItemClick.
        int row = indexOfName(list, "李顾问");
        list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
        settle();
        String consultant = server.userIdOf("13900000009");
        Conversation[] chat = new Conversation[1];
        // Reads the conversation asynchronously. onError does nothing, so a failed lookup shows up
        // as a wait that never ends.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, consultant,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation c) {
                        chat[0] = c;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor(() -> chat[0] != null);
        assertEquals("高级移民顾问 李顾问", chat[0].getConversationTitle());
    }

    @Test
    public void incomingMessageRaisesTheConsultTabBadge() {
        ActivityController<SeMainTabActivity> controller = consultTab("13800000001");
        TextView badge = controller.get().findViewById(R.id.tab_consult_count);
        // No unread messages yet, so the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        incoming(server.userIdOf("13900000009"), Conversation.ConversationType.PRIVATE);
        // The group message goes to the first group in the local table, so it needs at least one
        // group.
        incoming(groups().get(0).getGroupId(), Conversation.ConversationType.GROUP);
        // Pausing and resuming makes the screen read the unread count again: one private message
        // plus one group message gives "2".
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void consultantGetsCustomerConversationsNamedFromContacts() {
        SeMainTabActivity main = mainOpenedOnConsult("13900000009");
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SeConsultFragment));
        String customer = server.userIdOf("13800000001");
        assertTrue(friends().stream().anyMatch(f -> customer.equals(f.getUserId())));
        // The consultant has no conversations until a customer message arrives, and that row is
        // named from the contacts table.
        assertTrue(texts(main).contains("暂无会话"));
        incoming(customer, Conversation.ConversationType.PRIVATE);
        assertTrue(texts(main).contains("张三"));
        incoming("system", Conversation.ConversationType.SYSTEM);   // a row with no group record behind it
        assertTrue(texts(main).contains("张三"));
    }

    @Test
    public void groupCreatorRemovesAMemberThroughSelectFriends() {
        mainOpenedOnConsult("13900000009");
        SeGroupsInfo group = groups().get(0);
        Intent open = new Intent(app(), GroupDetailActivity.class).putExtra("TargetId", group.getGroupId())
                .putExtra("conversationType", Conversation.ConversationType.GROUP);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        waitFor(() -> texts(detail).contains("张三"));
        // Clears the intent started while the detail opened, so the next nextStarted is the
        // select-friends screen.
        nextStarted();
        // Taps the content area of the last member row, the 删除成员 entry that lastRow checks for.
        tap(lastRow(detail.findViewById(R.id.group_listView)).findViewById(R.id.itemContentLayout));
        Intent select = nextStarted();
        assertEquals(SelectFriendsActivity.class.getName(), select.getComponent().getClassName());
        SelectFriendsActivity pick = Robolectric.buildActivity(SelectFriendsActivity.class, select).setup().get();
        ListView list = pick.findViewById(R.id.select_friends_list);
        int row = indexOfName(list, "张三");
        assertTrue(row >= 0);
        list.performItemClick(list.getChildAt(row), row, row);
        // Saving sends the removal, and the screen finishes once it is done.
        tap(pick.getSaveView());
        waitFor(pick::isFinishing);
        // A fresh detail screen reloads the members, where the creator remains and 张三 is gone.
        GroupDetailActivity again = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        waitFor(() -> texts(again).contains("李顾问"));
        assertFalse(texts(again).contains("张三"));
    }

    /** The member grid's last row: the creator's "删除成员" entry. */
    private static View lastRow(ListView list) {
        // Unwraps a header adapter, so count - 1 is the last member row and not a footer.
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // A null convertView builds the row fresh even if it is not laid out, and the assert
        // ensures it is the delete entry.
        View row = adapter.getView(adapter.getCount() - 1, null, list);
        assertTrue(texts(row).contains("删除成员"));
        return row;
    }

    /**
     * Scans only laid-out children and returns -1 when no visible row has the name.
     */
    private static int indexOfName(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return i;
        }
        return -1;
    }

    @Test
    public void logoutDisconnectsImAndClearsLocalTables() {
        mainOpenedOnConsult("13800000001");
        // Sends the logout broadcast through the app's broadcast manager, the same path a user
        // logout would use.
        SeBroadcastManage.getInstance(app()).mBroadcastForLoginOut.send();
        settle();
        // After logout, RongIM has no current user and both local tables are empty.
        assertNull(RongIM.getInstance().getCurrentUserId());
        assertTrue(friends().isEmpty());
        assertTrue(groups().isEmpty());
    }
}
