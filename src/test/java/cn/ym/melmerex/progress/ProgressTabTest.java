/*
 * Tests the progress tab for each role the server knows: guest, signed customer, family member and
 * consultant. It also tests the consultant's client search. The static helpers are shared with
 * EvalTest. login logs in through the server and writes UserCache. mainTab builds the main screen,
 * keeps its controller in a static field and taps a tab by its label. row, rows and tapRow lay the
 * RecyclerView out at a fixed size so its rows exist and can be read or clicked. The role of each
 * phone number is set by the test server, so the expected names and projects depend on its data.
 */
package cn.ym.melmerex.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.activity.SwConstantSearchStudentActivity;
import cn.ym.melmerex.activity.tab.fragment.TabProgressFragment;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.bean.eventbus.EbUserLogout;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;
import melmerex.request.interfaces.SeRequestCallback;

/** The progress tab by role, and the consultant's client search. */
public class ProgressTabTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserCache.clearUserInfo();
    }

    static void login(String phone) {
        final ApiRequestForLogin api = new ApiRequestForLogin(app(), phone, "123456");
        final boolean[] done = {false};
        api.request(new SeRequestCallback() {
            public void swSuccess(String s) {
                // done takes whatever setUserInfo returns, so the wait ends only once it returns
                // true. A failed login throws from the callback.
                done[0] = UserCache.setUserInfo(api.getDataBean());
            }

            public void swFail(String s) {
                throw new AssertionError(s);
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * Replaced on each mainTab call, so pause and resume act on the screen built last.
     */
    static org.robolectric.android.controller.ActivityController<SeMainTabActivity> controller;

    /** The main tab screen with the tab of this label shown, once its requests have answered. */
    static SeMainTabActivity mainTab(String tab) {
        controller = Robolectric.buildActivity(SeMainTabActivity.class).setup();
        SeMainTabActivity main = controller.get();
        // Finds the tab by its visible label in the decor view, then settles so the tab's requests
        // can answer.
        tap(main.getWindow().getDecorView(), tab);
        settle();
        return main;
    }

    /** Taps the nearest clickable ancestor of the view that shows this text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs from the view with the text up to the first ancestor that has a click listener.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        // Idling the main looper runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list, scrolled into view and laid out. */
    static View row(RecyclerView rv, int i) {
        // Scroll, measure and layout at an exact 720x2000 run on each call, so the holder for
        // position i is bound; findViewHolderForAdapterPosition returns null for a position that
        // is not laid out.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The visible texts of every row of the list. */
    static List<String> rows(RecyclerView rv) {
        // Joins the texts of every row in adapter order and keeps duplicates, so
        // Collections.frequency can count a heading.
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(rv, i)));
        }
        return out;
    }

    /** Taps the first row that shows this text. */
    static void tapRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(text)) {
                // row is called again here, so the list is laid out again before the click.
                row(rv, i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String started() {
        Intent i = nextStarted();
        // Gives null when nothing was started, so a caller can assert that no screen opened.
        return i == null ? null : i.getComponent().getClassName();
    }

    static TabProgressFragment progressTab(SeMainTabActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabProgressFragment) {
                return (TabProgressFragment) f;
            }
        }
        throw new AssertionError("no progress tab");
    }

    static RecyclerView progressList(SeMainTabActivity main) {
        return progressTab(main).getViewDelegate().getRecycler();
    }

    @Test
    public void guestSeesHeaderEvaluationAndCases() {
        SeMainTabActivity main = mainTab("进度");
        RecyclerView list = progressList(main);
        List<String> shown = rows(list);
        assertTrue(texts(main).contains("申请进度"));
        assertTrue(shown.contains("登录/注册"));                                   // the guest header asks to log in
        assertTrue(shown.contains("张先生一家EB-5获批"));
        // The case heading appears exactly once across the guest's list.
        assertEquals(1, Collections.frequency(shown, "成功案例"));
        // Row 1 is the evaluation entry; it opens the evaluation web page with the eval URL under
        // "url".
        row(list, 1).performClick();
        Intent eval = nextStarted();
        assertEquals(SeSpecialAndEvalWeb.class.getName(), eval.getComponent().getClassName());
        assertTrue(eval.getStringExtra("url").endsWith("/h5/eval.htm"));
        View tab = progressTab(main).getView();
        // A guest has no unread marker.
        assertEquals(View.GONE, tab.findViewById(R.id.title_right_noread).getVisibility());
        tab.findViewById(R.id.flowWindow).performClick();
        // The floating window dials the service number.
        assertEquals("tel:4001234567", nextStarted().getDataString());
    }

    @Test
    public void signedCustomerSeesOwnProjectsAndOpensThem() {
        login("13800000001");
        SeMainTabActivity main = mainTab("进度");
        RecyclerView list = progressList(main);
        List<String> shown = rows(list);
        assertTrue(shown.contains("亲爱的张三，欢迎来到晨光出境"));
        assertTrue(shown.containsAll(Arrays.asList("移民项目", "投资项目", "美国EB-5投资移民", "递交I-526E申请")));
        assertFalse(shown.contains("成功案例"));
        controller.pause().resume();   // the unread count is fetched on resume
        settle();
        assertEquals(View.VISIBLE, progressTab(main).getView().findViewById(R.id.title_right_noread).getVisibility());
        tapRow(list, "递交I-526E申请");
        Intent visa = nextStarted();
        assertEquals(SeVisaProgressActivity.class.getName(), visa.getComponent().getClassName());
        tapRow(list, "投资项目");
        Intent invest = nextStarted();
        assertEquals(SwInvestProjectActivity.class.getName(), invest.getComponent().getClassName());
        // Each project opens with its own conId, so the two intents must differ.
        assertFalse(visa.getStringExtra("conId").equals(invest.getStringExtra("conId")));

        UserCache.clearUserInfo();
        // Clearing the cache and posting the logout event together put the list back to the guest
        // layout after settling.
        EventBus.getDefault().post(new EbUserLogout());
        settle();
        shown = rows(list);
        assertFalse(shown.contains("亲爱的张三，欢迎来到晨光出境"));
        assertTrue(shown.contains("成功案例"));
    }

    @Test
    public void familyMemberSeesAuthorisedProjectUnderItsOwner() {
        login("13800000002");
        List<String> shown = rows(progressList(mainTab("进度")));
        assertTrue(shown.contains("亲爱的李四，欢迎来到晨光出境"));
        // A family member sees the project the owner shared, under a heading with the owner's name
        // and relation.
        assertTrue(shown.contains("张三（配偶）授权的项目"));
    }

    @Test
    public void consultantSeesClientsAndSearchesThem() {
        login("13900000009");
        SeMainTabActivity main = mainTab("进度");
        RecyclerView list = progressList(main);
        List<String> shown = rows(list);
        assertTrue(shown.containsAll(Arrays.asList("亲爱的李顾问", "张三", "王五", "项目进度", "投资进度")));
        // 张三's two projects share one client heading
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.titleLayout).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.titleLayout).getVisibility());
        // The search entry is in the header row at position 0.
        row(list, 0).findViewById(R.id.search_extend_layout).performClick();
        Intent search = nextStarted();
        assertEquals(SwConstantSearchStudentActivity.class.getName(), search.getComponent().getClassName());

        SwConstantSearchStudentActivity act = Robolectric.buildActivity(SwConstantSearchStudentActivity.class, search).setup().get();
        EditText edit = act.findViewById(R.id.search_edit);
        // Typing one character shows the name suggestions; only "张三" matches.
        edit.setText("张");
        settle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.recyclerViewLayout).getVisibility());
        RecyclerView names = act.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("张三"), rows(names));
        // Picking a suggestion fills the result list with that client's projects only.
        row(names, 0).performClick();
        settle();
        RecyclerView result = act.getViewDelegate().getRecycler();
        shown = rows(result);
        assertTrue(shown.contains("张三"));
        assertFalse(shown.contains("王五"));
        tapRow(result, "投资进度");
        assertEquals(SwInvestProjectActivity.class.getName(), started());

        // Searching by contract number gives the same single client.
        edit.setText("HT2023001");   // the hint offers contract numbers too
        settle();
        assertEquals(Arrays.asList("张三"), rows(names));

        edit.setText("无此人");
        // Sends both the down and the up event of Enter, as a real key press would, and a search
        // with no match shows the empty message.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertTrue(texts(act).contains("没有找到您要的结果"));
    }
}
