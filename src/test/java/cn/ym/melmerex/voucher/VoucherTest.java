/*
 * Tests the voucher screens with text-driven helpers. tapText clicks the nearest clickable
 * ancestor of a text, and show scrolls the first RecyclerView until a text is bound. row climbs to
 * a list row, and dialog picks the newest showing dialog that has a close button. Tests log in as
 * different users, claim from the voucher list and the claim centre, and check the fail dialog
 * after a direct ApiPullVoucher claim. They also check the consultant refusal, the login
 * requirement, and the path from my vouchers to the detail page and the give record.
 */
package cn.ym.melmerex.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.preseter.MyVoucherGiveFragment;
import cn.ym.melmerex.activity.user.preseter.SwMyVoucherGiveRecordListActivity;
import cn.ym.melmerex.activity.user.preseter.SwMyVoucherTab;
import cn.ym.melmerex.activity.user.preseter.SwVoucherCenterListActivity;
import cn.ym.melmerex.activity.user.preseter.SwVoucherListActivity;
import cn.ym.melmerex.activity.web.preseter.SwVoucherDetailWebActivity;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.voucher.ApiPullVoucher;
import melmerex.request.interfaces.SeRequestCallback;

/** Vouchers to claim and mine, the claim centre, my vouchers by status and the give-away record. */
public class VoucherTest extends AppTestBase {

    /** Taps the row (or button) that shows this text: its nearest ancestor with a click listener. */
    public static void tapText(View root, String text) {
        // Climbs from the text's view to the nearest ancestor with a click listener, since the
        // listener sits on the row or button container; the climb ends at the decor view, whose
        // parent is not a View.
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        tap(v);
    }

    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Scrolls the first list under root until a row shows this text; false if none does. */
    public static boolean show(View root, String text) {
        View list = list(root);
        // Only a RecyclerView is scrolled; for any other root, n is 0 and the result rests on the
        // first lookup alone.
        int n = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : 0;
        // Scrolls one position at a time and idles after each, so newly bound rows are in the view
        // tree before the next find; it stops once the text appears or every position has been
        // tried.
        for (int i = 0; find(root, text) == null && i < n; i++) {
            ((RecyclerView) list).scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return find(root, text) != null;
    }

    public static boolean show(Activity activity, String text) {
        return show(activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows this text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        // The row is the ancestor whose parent is the RecyclerView, which is the item view; the
        // result is null when the text is absent.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View list(View v) {
        // Depth-first search with children in order, so the first RecyclerView under v is
        // returned, or null when none exists.
        if (v instanceof RecyclerView) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = list(((ViewGroup) v).getChildAt(i));
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The showing dialog with a close button (the voucher and card dialogs), not the loading one. */
    public static View dialog() {
        // Walks from the newest shown dialog backwards and skips closed ones and any without an
        // R.id.close view, so the loading dialog is passed over for the latest voucher or card
        // dialog.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && v.findViewById(R.id.close) != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void claimFromTheVoucherListAddsItToMine() {
        // A customer claims the new-customer voucher. The success dialog's button starts the
        // detail page with the claimed MyVoucherBean under beanKey, and that record code then
        // appears as a row in the list.
        loginAs("13800000002");
        Activity list = Robolectric.buildActivity(SwVoucherListActivity.class).setup().get();
        waitFor(() -> show(list, "新客专享现金券"));
        assertTrue(show(list, "立即领取") && show(list, "未开始") && show(list, "限量抢购券"));
        // show is called again to bring the voucher back into the bound rows, since the checks
        // above may have scrolled it away.
        show(list, "新客专享现金券");
        tapText(list, "新客专享现金券");
        waitFor(() -> dialog() != null);
        assertTrue(texts(dialog()).contains("恭喜您抢到5000元新客专享现金券"));
        dialog().findViewById(R.id.button).performClick();
        Intent detail = nextStarted();
        assertEquals(SwVoucherDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        MyVoucherBean claimed = (MyVoucherBean) detail.getSerializableExtra("beanKey");
        waitFor(() -> show(list, "优惠码:" + claimed.getRecordCode()));
        // A "my coupon" row hides the claimable section (its heading, title and button) with its container.
        java.util.List<String> mine = texts(row(list.getWindow().getDecorView(), "优惠码:" + claimed.getRecordCode()));
        assertFalse(mine.contains("领券中心") || mine.contains("已领取") || mine.contains("立即领取"));
        // The claimable entry now shows its claimed state.
        assertTrue(show(list, "已领取"));
    }

    @Test
    public void claimTakenMeanwhileShowsTheFailDialogAndReloads() {
        // A direct ApiPullVoucher request for the same user claims the voucher first, so the tap
        // in the list gets the failure dialog, and the list then reloads to show the voucher as
        // claimed.
        loginAs("13800000001");
        Activity list = Robolectric.buildActivity(SwVoucherListActivity.class).setup().get();
        waitFor(() -> show(list, "新客专享现金券"));
        // A one-element array lets the anonymous callback set the flag that the wait reads.
        final boolean[] taken = {false};
        new ApiPullVoucher(app(), UserCache.getUserID(), wayIdOf("新客专享现金券")).request(new SeRequestCallback() {
            public void swSuccess(String s) {
                taken[0] = true;
            }

            public void swFail(String s) {
            }
        });
        waitFor(() -> taken[0]);
        tapText(list, "新客专享现金券");
        waitFor(() -> dialog() != null);
        assertFalse(texts(dialog()).toString().contains("恭喜"));
        assertTrue(texts(dialog()).containsAll(java.util.Arrays.asList("领取失败", "知道了")));
        assertTrue(dialog().findViewById(R.id.button).getWidth() > 200);   // the dialog keeps its width
        waitFor(() -> show(list, "新客专享现金券") && texts(row(list.getWindow().getDecorView(), "新客专享现金券")).contains("已领取"));
    }

    @Test
    public void consultantsGetNoVoucherList() {
        // A consultant login: starting the voucher list from a host screen only toasts and starts
        // nothing, and the claim centre serves only as a BaseActivity to start from.
        loginAs("13900000009");
        Activity host = Robolectric.buildActivity(SwVoucherCenterListActivity.class).setup().get();
        SwVoucherListActivity.startActivity((cn.wq.baseActivity.base.BaseActivity) host);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您是顾问，机会留给客户吧~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void claimCentreClaimsAndReturnsOk() {
        // A successful claim in the centre, confirmed with the dialog button, finishes the centre
        // with RESULT_OK.
        loginAs("13800000002");
        SwVoucherCenterListActivity centre = Robolectric.buildActivity(SwVoucherCenterListActivity.class).setup().get();
        waitFor(() -> show(centre, "欧洲项目折扣券"));
        tapText(centre, "欧洲项目折扣券");
        waitFor(() -> dialog() != null);
        assertTrue(texts(dialog()).contains("恭喜您抢到9折欧洲项目折扣券"));
        dialog().findViewById(R.id.button).performClick();
        assertTrue(centre.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
    }

    @Test
    public void claimCentreNeedsLogin() {
        // This test logs no one in, and the centre shows the not-logged-in text.
        Activity centre = Robolectric.buildActivity(SwVoucherCenterListActivity.class).setup().get();
        settle();
        assertTrue(texts(centre).contains("用户未登录"));
    }

    @Test
    public void givenVoucherOpensItsDetailAndGiveRecord() {
        loginAs("13800000001");
        SwMyVoucherTab tabs = Robolectric.buildActivity(SwMyVoucherTab.class).setup().get();
        waitFor(() -> texts(tabs).contains("欧洲项目折扣券"));
        assertTrue(texts(tabs).containsAll(java.util.Arrays.asList("未使用", "已使用", "已过期", "已转赠", "9折")));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(3);
        View given = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVoucherGiveFragment) {
                given = f.getView();
            }
        }
        // A final copy is needed so that the wait lambda can read the view.
        final View givenTab = given;
        waitFor(() -> texts(givenTab).contains("春季活动现金券"));
        tapText(givenTab, "春季活动现金券");
        Intent detail = nextStarted();
        assertEquals(SwVoucherDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL carries the voucher status: 3 for this given voucher and 1 for the unused
        // one in the next test, and only the given one offers the give record.
        assertTrue(detail.getStringExtra("URL_KEY").contains("couponStatus=3"));
        SwVoucherDetailWebActivity page = Robolectric.buildActivity(SwVoucherDetailWebActivity.class, detail).setup().get();
        tapText(page, "转赠记录");
        // The record screen starts from a tap on web-screen content, so the test waits until a
        // start is queued; peek leaves the intent for nextStarted to take.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent record = nextStarted();
        assertEquals(SwMyVoucherGiveRecordListActivity.class.getName(), record.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(SwMyVoucherGiveRecordListActivity.class, record).setup().get();
        settle();
        assertTrue(texts(records).containsAll(java.util.Arrays.asList("13800000002", "2024-02-10 12:00:00")));
    }

    @Test
    public void unusedVoucherDetailHasNoGiveRecord() {
        loginAs("13800000001");
        SwMyVoucherTab tabs = Robolectric.buildActivity(SwMyVoucherTab.class).setup().get();
        waitFor(() -> texts(tabs).contains("欧洲项目折扣券"));
        tapText(tabs, "欧洲项目折扣券");
        Intent detail = nextStarted();
        // An unused voucher's detail carries status 1 and the bean under beanKey, and its page
        // shows no give-record entry.
        assertTrue(detail.getStringExtra("URL_KEY").contains("couponStatus=1"));
        assertEquals("欧洲项目折扣券", ((MyVoucherBean) detail.getSerializableExtra("beanKey")).getCouponName());
        SwVoucherDetailWebActivity page = Robolectric.buildActivity(SwVoucherDetailWebActivity.class, detail).setup().get();
        assertFalse(texts(page).contains("转赠记录"));
    }

    /** The way id, read back through the claim centre's own list request. */
    static String wayIdOf(String name) {
        // Requests the centre list with the current user id and, on success, keeps the way id of
        // the last entry whose way name matches the name. The method returns only once an id has
        // been found.
        final cn.ym.melmerex.request.voucher.ApiGetListVoucherCenter api =
                new cn.ym.melmerex.request.voucher.ApiGetListVoucherCenter(app(), UserCache.getUserID());
        final String[] id = {null};
        api.request(new SeRequestCallback() {
            public void swSuccess(String s) {
                for (cn.ym.melmerex.bean.user.VoucherCenterBean b : api.getDataBean()) {
                    if (name.equals(b.getWayName())) {
                        id[0] = b.getWayId();
                    }
                }
            }

            public void swFail(String s) {
            }
        });
        waitFor(() -> id[0] != null);
        return id[0];
    }
}
