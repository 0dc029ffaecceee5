/*
 * Exercises the country-project screen along two routes. Opened with a country extra, it filters
 * to that country's projects; a row opens either the project detail or a child-project list.
 * Opened through the home feed's more link, it offers an investment-amount menu whose choice, and
 * whose offline retry, reload the list. It also shows a voucher header that a logged-in user
 * claims and a guest is sent to login for.
 */
package cn.ym.melmerex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.activity.web.preseter.SwProjectDetailWebActivity;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.ui.activity.homepage.SeCouChildProActivity;
import cn.ym.melmerex.ui.activity.homepage.SeCountryProjectActivity;

/** Country projects (filtered list, voucher header) and child projects. */
public class CountryProjectTest extends HomeTestBase {

    /** The country-project screen as the home feed's project section opens it ("more", no country). */
    private static SeCountryProjectActivity projects() {
        // Opens the screen with the feed's own click, so the extras are whatever the project row
        // sends rather than ones built by the test.
        ListView feed = home();
        return open(clickStarts(row(feed, HomePageBean.YiMinProjectBean.class).findViewById(R.id.checkforMore)));
    }

    @Test
    public void countryFilterListsItsProjectsAndOpensChildProjects() {
        // With this countryId the list must settle at exactly one project.
        Intent i = new Intent(app(), SeCountryProjectActivity.class).putExtra("countryId", "美国");
        SeCountryProjectActivity a = open(i);
        ListView list = a.findViewById(R.id.reflash_ListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).contains("美国EB-5投资移民"));
        assertTrue(texts(a).contains("美国"));

        Intent detail = clickStarts(row.findViewById(R.id.rl_detail));
        assertEquals(SwProjectDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        // This row control starts the child-project screen. Its children arrive after it opens,
        // hence the wait on a child title.
        SeCouChildProActivity children = open(clickStarts(row.findViewById(R.id.了解项目)));
        waitFor(() -> texts(children).contains("EB-5区域中心酒店项目"));
        assertTrue(texts(children).contains("美国EB-5投资移民"));
        ListView childList = children.findViewById(R.id.child_project_listView);
        nextStarted();
        childList.performItemClick(null, 0, 0);
        assertEquals(SwProjectDetailWebActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The titles the list shows, row by row as its adapter binds them. */
    private static java.util.List<String> shown(ListView list) {
        // Binds each adapter row with a fresh getView and collects all their texts, so rows off
        // screen count too.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    /** The drop-down list that offers this option. */
    private static ListView menuOffering(View v, String option) {
        // Searches the view tree depth first, checking a view before its children, for a ListView
        // whose adapter has an item equal to the option. It returns null when nothing offers the
        // option, so a caller using the result then fails with a NullPointerException.
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) {
                if (option.equals(((ListView) v).getAdapter().getItem(i))) {
                    return (ListView) v;
                }
            }
        }
        // The instanceof test in the loop condition ends leaf views at once, without a cast.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView found = menuOffering(((android.view.ViewGroup) v).getChildAt(i), option);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void investAmountMenuFiltersByRange() {
        SeCountryProjectActivity a = projects();
        ListView list = a.findViewById(R.id.reflash_ListView);
        waitFor(() -> shown(list).contains("希腊购房移民"));
        a.findViewById(R.id.item_rl_right).performClick();   // 投资金额
        // The drop-down list is searched for across the whole window's decor view, identified by
        // an option it is known to offer.
        ListView amounts = menuOffering(a.getWindow().getDecorView(), "300-600万元");
        // Picking position 3 puts 300-600万元 in the header and drops 希腊购房移民 while keeping the two
        // projects asserted below.
        amounts.performItemClick(null, 3, 3);
        waitFor(() -> !shown(list).contains("希腊购房移民"));
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("美国EB-5投资移民", "葡萄牙黄金居留")));
        assertTrue(texts(a).contains("300-600万元"));

        // The option count is kept so the retry below can be shown to leave the menu the same
        // size.
        int offered = amounts.getAdapter().getCount();
        online(false);
        amounts.performItemClick(null, 2, 2);   // offline: the list gives way to the retry icon
        online(true);
        a.findViewById(R.id.nomessage_reflash).performClick();   // the retry reloads the options as well
        waitFor(() -> shown(list).contains("希腊购房移民"));
        // Looking the menu up again after the retry confirms it still offers the amount options,
        // with an unchanged count.
        assertEquals(offered, menuOffering(a.getWindow().getDecorView(), "300-600万元").getAdapter().getCount());
    }

    @Test
    public void voucherHeaderClaimsOnceLoggedIn() {
        // The header button claims only for a logged-in user. The success toast can arrive after
        // the click returns, hence the wait.
        loginNew();
        SeCountryProjectActivity a = projects();
        assertTrue(texts(a).contains("新客专享现金券"));
        a.findViewById(R.id.headButton).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(a).contains("去查看"));
    }

    @Test
    public void aGuestMustLogInToClaim() {
        SeCountryProjectActivity a = projects();
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("移民形式", "投资金额")));
        // For a guest the same button starts quick login instead of claiming.
        assertEquals(SwQuickLoginActivity.class.getName(), clickStarts(a.findViewById(R.id.headButton)).getComponent().getClassName());
    }
}
