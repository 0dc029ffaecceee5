/*
 * Tests the case detail page reached from the home feed's case strip. For a logged-in user, the
 * collect button toggles the collected state, checked on screen and through the server's isCollect
 * endpoint. For a guest, the collect button starts quick login and the call button starts a dial
 * intent.
 */
package cn.ym.melmerex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

/** Detail pages: collect through /qctYm/ym/collect (login first for a guest), share and call. */
public class DetailPageTest extends HomeTestBase {

    /** The case detail page as the feed's case strip opens it. */
    private static SwCaseDetailWebActivity caseDetail() {
        ListView feed = home();
        View row = row(feed, HomePageBean.SucCaseBean.class);
        // The row is measured at width 1080 with unbounded height and laid out, so its case
        // RecyclerView has a first child card to click.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        RecyclerView cases = row.findViewById(R.id.recyclerview);
        View card = cases.getChildAt(0).findViewById(R.id.content_layout);
        return open(clickStarts(card));
    }

    /**
     * Asks the server whether this user has collected this case and returns the isCollect field as
     * text, true or false in the asserts.
     */
    private static String isCollect(String userId, String caseId) {
        return post("/qctYm/ym/isCollect", "collectType", "5", "userId", userId, "typeId", caseId).optJSONObject("data").optString("isCollect");
    }

    @Test
    public void collectAndUncollectAreHeldByTheServer() {
        String userId = loginNew();
        SwCollectShareWebActivity page = caseDetail();
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("联系小途", "收藏")));
        page.findViewById(R.id.collectCallxtLayoutCollect).performClick();
        waitFor(() -> texts(page).contains("已收藏"));
        // getCollectID gives the id the page collects under, so the server is asked about that
        // same record.
        assertEquals("true", isCollect(userId, page.getCollectID()));
        page.findViewById(R.id.collectCallxtLayoutCollect).performClick();
        waitFor(() -> texts(page).contains("收藏"));
        assertEquals("false", isCollect(userId, page.getCollectID()));
    }

    @Test
    public void aGuestIsSentToLoginAndTheCallButtonDials() {
        SwCollectShareWebActivity page = caseDetail();
        assertEquals(SwQuickLoginActivity.class.getName(),
                clickStarts(page.findViewById(R.id.collectCallxtLayoutCollect)).getComponent().getClassName());
        // The call button's intent is checked only for its dial action.
        assertEquals("android.intent.action.DIAL", clickStarts(page.findViewById(R.id.collectCallxtLayoutCall)).getAction());
    }
}
