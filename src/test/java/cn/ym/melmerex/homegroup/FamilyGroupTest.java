/*
 * Drives the family-group screens against the test server, using two seeded users and freshly made
 * ones. It covers the group list and its member rows, the add screen's phone and relation checks,
 * and inviting an unknown number or a known user. It then follows the invitee accepting, a
 * member's permission toggle, a relation change confirmed by the other side and then removed, and
 * the sent-invitation screen's share and delete. Each step logs in as the acting user before
 * opening that user's screen, and results are checked on screen and in the server's member
 * records.
 */
package cn.ym.melmerex.homegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwCallPhoneShareWebActivity;
import cn.ym.melmerex.request.bean.homegroup.SeHGAddedBean;
import cn.ym.melmerex.request.bean.homegroup.SeListMemberBean;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHGAddActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHGAddedActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHGChangeRelaActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHGReceivedActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHGSendedActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHomeGroupActivity;

/** The family group, add and invite, invitation sent, member detail, relation change, accept. */
public class FamilyGroupTest extends UserTestBase {

    /**
     * Two seeded accounts by phone. The first already has the second as a member with a relaId,
     * which the list and permission tests rely on.
     */
    private static final String ZHANG = "13800000001", LI = "13800000002";

    /**
     * Extras come as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException when the
     * last key is read.
     */
    private static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(app(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Waits for the next started intent and fails unless it targets this class, then returns it so
     * its extras can be checked.
     */
    private static Intent started(Class<?> c) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = nextStarted()) != null);
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    private static void pick(GridView grid, int position) {
        // The wait covers a grid whose items arrive after the screen opens. The clicked view is a
        // freshly bound row passed along with its position.
        waitFor(() -> grid.getAdapter().getCount() > position);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Clicks the view with this id that has a click listener (generated layouts repeat ids in list rows). */
    private static void tap(Activity a, int id) {
        assertTrue(click(a.getWindow().getDecorView(), id));
        settle();
    }

    /**
     * Searches depth first, parent before children, and stops at the first view with this id that
     * has a listener, returning performClick's result. Views with the id but no listener are
     * passed over.
     */
    private static boolean click(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), id)) return true;
        }
        return false;
    }

    /**
     * True when any broadcast recorded by Robolectric's shadow of the application has this action.
     */
    private static boolean sent(String action) {
        for (Intent i : shadowOf(app()).getBroadcastIntents()) if (action.equals(i.getAction())) return true;
        return false;
    }

    /** The add screen's header (phone field and relation grid) is the list's first row. */
    private static View addHeader(SeHGAddActivity a) {
        // The adapter is only set once the screen has loaded, hence the wait. Each call binds the
        // header row afresh.
        ListView list = a.findViewById(R.id.homegroup_add_listview);
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void familyGroupListsMembersAndOpensThem() {
        login(ZHANG);
        SeHomeGroupActivity a = open(SeHomeGroupActivity.class);
        waitFor(() -> texts(a).contains("李四"));
        assertTrue(texts(a).contains("已添加"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom).getVisibility());
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("添加家庭成员", "一分钟了解家庭组")));
        a.findViewById(R.id.headImg).performClick();
        assertTrue(started(SwCallPhoneShareWebActivity.class).getStringExtra(SwCallPhoneShareWebActivity.URL_KEY).endsWith("/h5/family.htm"));
        ListView list = a.findViewById(R.id.homegroup_listView);
        // Clicks the row for the second seeded member. The detail screen it starts must carry the
        // relaId the server holds for the pair.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("李四".equals(((SeListMemberBean.DataBean) list.getAdapter().getItem(i)).getName())) clickRow(list, i);
        }
        assertEquals(member(ZHANG, LI).optString("relaId"), started(SeHGAddedActivity.class).getStringExtra("relaId"));
        // Going back must send the cn.ym.homepageback broadcast.
        tap(a, R.id.iv_goback);
        assertTrue(sent("cn.ym.homepageback"));
    }

    @Test
    public void addMemberChecksInputThenInvitesByText() {
        String me = newUser(), phone = freePhone();
        login(me);
        SeHGAddActivity a = open(SeHGAddActivity.class);
        EditText field = addHeader(a).findViewById(R.id.head_phoneNumber);
        // Seven digits fail the format check before the relation is even asked for. A full number
        // then reaches the relation check, and grid position 1 leads to the unknown-user dialog.
        // Confirming sends the invitation, and the server records fgType 1 and relation 父亲 for
        // that number.
        field.setText("1371234");
        tap(a, R.id.add_friends_tv);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        field.setText(phone);
        assertEquals(13, field.getText().length());
        tap(a, R.id.add_friends_tv);
        assertEquals("请选择成员与您的对应关系", ShadowToast.getTextOfLatestToast());
        pick(addHeader(a).findViewById(R.id.head_gridView), 1);
        tap(a, R.id.add_friends_tv);
        assertTrue(dialogText().contains("找不到该用户"));
        clickDialog(RIGHT);
        settle();
        assertEquals(phone, started(SeHGSendedActivity.class).getStringExtra("phoneNo"));
        assertEquals("1", member(me, phone).optString("fgType"));
        assertEquals("父亲", member(me, phone).optString("relationName"));
    }

    @Test
    public void addMemberAtTheLimitShowsTheServerNotice() {
        String me = newUser();
        // Five invitations with fgType 9 are made on the server first, so the screen's sixth
        // attempt meets the limit notice and the member count stays 5.
        for (int i = 0; i < 5; i++) invite(me, newUser(), "9");
        login(me);
        SeHGAddActivity a = open(SeHGAddActivity.class);
        ((EditText) addHeader(a).findViewById(R.id.head_phoneNumber)).setText(newUser());
        pick(addHeader(a).findViewById(R.id.head_gridView), 0);
        tap(a, R.id.add_friends_tv);
        assertTrue(dialogText().contains("家庭组最多添加5位成员"));
        assertEquals(5, members(me).length());
    }

    @Test
    public void knownUserIsInvitedAndAccepts() {
        String me = newUser(), other = newUser();
        login(me);
        SeHGAddActivity a = open(SeHGAddActivity.class);
        ((EditText) addHeader(a).findViewById(R.id.head_phoneNumber)).setText(other);
        pick(addHeader(a).findViewById(R.id.head_gridView), 0);
        tap(a, R.id.add_friends_tv);
        // For a registered number the dialog names that user, and its button sends the invite and
        // opens the sent-invitation screen.
        assertTrue(dialogText().contains(other));
        clickDialog(R.id.button);
        assertEquals(other, started(SeHGSendedActivity.class).getStringExtra("phoneNo"));

        login(other);
        SeHomeGroupActivity home = open(SeHomeGroupActivity.class);
        // The invitee sees the request as the first row of the group list, and its button opens
        // the accept screen with tag 0.
        waitFor(() -> texts(home).contains("对方需要与您建立成员关系"));
        ListView list = home.findViewById(R.id.homegroup_listView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_homePage_butt).performClick();
        Intent accept = started(SeHGReceivedActivity.class);
        assertEquals("0", accept.getStringExtra("tag"));
        SeHGReceivedActivity r = Robolectric.buildActivity(SeHGReceivedActivity.class, accept).setup().get();
        tap(r, R.id.add_friends_tv);
        // Submitting before a relation is chosen only toasts; after grid position 0 the screen
        // finishes.
        assertEquals("请选择对应关系", ShadowToast.getTextOfLatestToast());
        pick(r.findViewById(R.id.head_gridView), 0);
        tap(r, R.id.add_friends_tv);
        waitFor(r::isFinishing);
        // Accepting sends the cn.ym.receiverhg broadcast. The server then gives fgType 2 from the
        // inviter's side and 配偶 from the invitee's.
        assertTrue(sent("cn.ym.receiverhg"));
        assertEquals("2", member(me, other).optString("fgType"));
        assertEquals("配偶", member(other, me).optString("relationName"));
    }

    @Test
    public void memberPermissionTogglesOnTheServer() {
        login(ZHANG);
        String relaId = member(ZHANG, LI).optString("relaId");
        SeHGAddedActivity a = open(SeHGAddedActivity.class, "name", "李四", "relaId", relaId, "userId", server.userIdOf(LI));
        waitFor(() -> texts(a).contains("签证项目授权管理"));
        ListView list = a.findViewById(R.id.added_listView);
        // Row 1 is the permission toggle. Each click flips isOpen both in the bound bean and on
        // the server, first to false and then back to true.
        clickRow(list, 1);
        waitFor(() -> "false".equals(((SeHGAddedBean) list.getAdapter().getItem(1)).getIsOpen()));
        assertEquals("false", details(relaId));
        clickRow(list, 1);
        waitFor(() -> "true".equals(((SeHGAddedBean) list.getAdapter().getItem(1)).getIsOpen()));
        assertEquals("true", details(relaId));

        login(LI);   // 李四's own visa project, then the visa project that 张三 opened to him: each under its heading
        SeHGAddedActivity b = open(SeHGAddedActivity.class, "name", "张三", "relaId", member(LI, ZHANG).optString("relaId"), "userId", server.userIdOf(ZHANG));
        waitFor(() -> texts(b).contains("签证项目授权管理"));
        // The second seeded user's own view of the pair must show both the management heading and
        // the heading for access to the other's project.
        assertTrue(texts(b).contains("拥有对方签证项目权限"));
    }

    /**
     * Reads isOpen from the first entry of limits in the member details the server returns to the
     * first seeded user, with conIds left empty.
     */
    private static String details(String relaId) {
        return post("/qctYm/ym/memberDetails", "userId", server.userIdOf(ZHANG), "relaId", relaId, "conIds", "")
                .optJSONObject("data").optJSONArray("limits").optJSONObject(0).optString("isOpen");
    }

    @Test
    public void relationIsChangedConfirmedAndRemoved() {
        String me = newUser(), other = newUser();
        // The relation is created and accepted straight on the server, so the screens start from
        // an accepted pair.
        String relaId = invite(me, other, "1");
        post("/qctYm/ym/acceptInvite", "relaId", relaId, "relation", "1");

        login(me);
        SeHGChangeRelaActivity change = open(SeHGChangeRelaActivity.class, "relaId", relaId);
        tap(change, R.id.add_friends_tv);
        assertEquals("还未选择要修改的关系", ShadowToast.getTextOfLatestToast());
        // Grid position 3 makes the server show fgType 4 from the other side. The other user then
        // confirms with position 0, after which the inviter's record reads 儿子.
        pick(change.findViewById(R.id.head_gridView), 3);
        tap(change, R.id.add_friends_tv);
        waitFor(change::isFinishing);
        assertEquals("4", member(other, me).optString("fgType"));

        login(other);
        SeHGReceivedActivity confirm = open(SeHGReceivedActivity.class, "relaId", relaId, "tag", "1");
        pick(confirm.findViewById(R.id.head_gridView), 0);
        tap(confirm, R.id.add_friends_tv);
        waitFor(confirm::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("儿子", member(me, other).optString("relationName"));

        login(me);
        SeHGAddedActivity added = open(SeHGAddedActivity.class, "relaId", relaId, "userId", server.userIdOf(other));
        tap(added, R.id.add_friends_tv);
        // Removal asks for confirmation. Confirming finishes the screen, and the server then has
        // no member record for the pair.
        assertTrue(dialogText().contains("您将和对方解除成员关系"));
        clickDialog(RIGHT);
        waitFor(added::isFinishing);
        assertNull(member(me, other));
    }

    @Test
    public void invitationSentSharesToWechatAndIsDeleted() {
        String me = newUser(), phone = newUser();
        String relaId = invite(me, phone, "2");
        login(me);
        SeHGSendedActivity a = open(SeHGSendedActivity.class, "relaId", relaId, "phoneNo", phone);
        tap(a, R.id.sended_wechart);
        // The share fails with a toast until a package with this name is installed through the
        // shadow package manager; the second tap then succeeds.
        assertEquals("分享失败，未安装微信应用", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(wechat);
        tap(a, R.id.sended_wechart);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the sent invitation asks for confirmation, finishes the screen and leaves no
        // member record for the invited number.
        tap(a, R.id.sended_but);
        clickDialog(RIGHT);
        waitFor(a::isFinishing);
        assertNull(member(me, phone));
    }
}
