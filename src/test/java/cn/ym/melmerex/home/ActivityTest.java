/*
 * Drives the activity screens under Robolectric against the test server. The activity list opens a
 * detail page whose sign-up button leads to one of three places: the sign-up form, a notify-me
 * request, or an ended activity's review page. The older hot list opens the web detail instead.
 * Each test builds its screens afresh and follows the intent each click starts. It then confirms
 * the outcome on screen and in the server's record for the user, fetched with direct posts.
 */
package cn.ym.melmerex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwActivityListActivity;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.activity.homepage.SeHotActivityAct;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageReviewWebAct;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;

/** Activities: the list, the detail page's sign-up button, the sign-up / feedback form and the older list. */
public class ActivityTest extends HomeTestBase {

    /** Opens the detail page of the list's activity with this title. */
    private static SwActivityDetailWebActivity detail(String title) {
        // The search only begins once more than three rows are in the adapter. A title that is not
        // among the rows loaded by then is not found, and the AssertionError at the end is thrown.
        SwActivityListActivity list = Robolectric.buildActivity(SwActivityListActivity.class).setup().get();
        waitFor(() -> list.getAdapter().getDataList().size() > 3);
        RecyclerView rows = list.getViewDelegate().getRecycler();
        for (int at = 0; at < list.getAdapter().getDataList().size(); at++) {
            if (title.equals(list.getAdapter().getDataList().get(at).getActivityTitle())) {
                rows.scrollToPosition(at);
                settle();
                // Measuring and laying out the recycler at a fixed 1080 by 1920 after the scroll
                // makes it bind the row at that position. This gives findViewByPosition a view to
                // check and click.
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
                View row = rows.getLayoutManager().findViewByPosition(at);
                assertTrue(texts(row).contains(title));
                row.performClick();
                // The row's click starts the detail screen. started() returns that intent, and
                // open() builds the activity the intent names.
                return open(started());
            }
        }
        // Reached when no loaded row has exactly this title; the title becomes the failure
        // message.
        throw new AssertionError(title);
    }

    private static void type(SeActSignUpActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the server's stored record of the activity for this user, so checks see what was saved
     * rather than what the screen shows. optJSONObject yields null when the response has no data
     * object.
     */
    private static JSONObject activity(String userId, String activityId) {
        return post("/qctYm/ym/getActivityById", "userId", userId, "activityId", activityId).optJSONObject("data");
    }

    @Test
    public void aGuestSignsUpWithAnSmsCodeAndTheFeedShowsIt() {
        ListView feed = home();
        SwActivityDetailWebActivity d = detail("美国移民政策说明会");
        assertTrue(texts(d).contains("立即报名"));
        SeActSignUpActivity form = open(clickStarts(d.findViewById(R.id.activityDetailSignUp)));
        assertTrue(texts(form).contains("活动报名"));
        String phone = freePhone();
        type(form, R.id.activity_name, "王五");
        type(form, R.id.activity_phone, phone);
        form.findViewById(R.id.identify_code).performClick();
        // The code only exists once the server has issued it for this phone, so typing waits for
        // it.
        waitFor(() -> server.lastCode(phone) != null);
        type(form, R.id.activity_identify, server.lastCode(phone));
        type(form, R.id.activity_people_number, "2");
        form.findViewById(R.id.add_friends_tv).performClick();

        waitFor(() -> texts(d).contains("已报名"));
        String id = d.getCollectID();
        assertEquals("2", activity(server.userIdOf(phone), id).optString("activityJoinStatus"));
        assertEquals("HASSING", activity(server.userIdOf(phone), id).optString("activityStatus"));
        // The feed built before the sign-up is bound again here through getView, and its activity
        // row must now carry 已报名 as well.
        int at = position(feed, ActivityBean.class);
        assertTrue(texts(feed.getAdapter().getView(at, null, feed)).contains("已报名"));
    }

    @Test
    public void theFormChecksItsFields() {
        // The form is opened directly with the extras it reads, skipping the list and detail path,
        // because only its field checks are exercised.
        Intent i = new Intent(app(), SeActSignUpActivity.class).putExtra("type", "0").putExtra("activityId", "x");
        SeActSignUpActivity a = open(i);
        View submit = a.findViewById(R.id.add_friends_tv);
        // The typed name has 24 characters and the field keeps 20, so the length assert pins a
        // 20-character limit.
        type(a, R.id.activity_name, "一二三四五六七八九十一二三四五六七八九十多余的字");
        assertEquals(20, ((EditText) a.findViewById(R.id.activity_name)).getText().length());
        type(a, R.id.activity_identify, "1234");
        type(a, R.id.activity_people_number, "2");
        // With the name, code and count filled, a 5-digit phone keeps submit disabled and
        // 13712340000 enables it. A 3-digit code then disables it again, and a 4-digit code
        // restores it.
        type(a, R.id.activity_phone, "12345");
        assertFalse(submit.isEnabled());
        type(a, R.id.activity_phone, "13712340000");
        assertTrue(submit.isEnabled());
        type(a, R.id.activity_identify, "123");
        assertFalse(submit.isEnabled());
        type(a, R.id.activity_identify, "1234");
        assertTrue(submit.isEnabled());
        // A party of 120 is refused with this toast and turns submit off, while 2 was accepted
        // above.
        type(a, R.id.activity_people_number, "120");
        assertEquals("报名人数过多，请按照实际人数报名", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void aReviewAsksToBeNotifiedAndAnEndedOneOpensItsReview() {
        String userId = loginNew();
        SwActivityDetailWebActivity back = detail("澳洲商业移民分享会");
        assertTrue(texts(back).contains("以后有类似活动请通知我"));
        back.findViewById(R.id.activityDetailSignUp).performClick();
        waitFor(() -> texts(back).contains("已提交反馈"));
        assertEquals("好的，已经收到您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("2", activity(userId, back.getCollectID()).optString("activityNoticeStatus"));

        SwActivityDetailWebActivity ended = detail("加拿大留学移民讲座");
        Intent review = clickStarts(ended.findViewById(R.id.activityDetailSignUp));
        assertEquals(SeHomePageReviewWebAct.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("activityBackUrl").endsWith("?review=1"));
        SeHomePageReviewWebAct page = open(review);
        assertTrue(texts(page).contains("以后有类似活动请通知我"));
    }

    @Test
    public void theOlderHotListOpensTheWebDetail() {
        SeHotActivityAct a = Robolectric.buildActivity(SeHotActivityAct.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_activity)).getRefreshableView();
        // The count must exceed 2 because the row checked and clicked below is adapter position 1.
        waitFor(() -> list.getAdapter().getCount() > 2);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("美国移民政策说明会"));
        // Discards any earlier started intent, so started() returns the one from the item click.
        nextStarted();
        list.performItemClick(null, 1, 0);
        Intent web = started();
        assertEquals(SeHomePageWebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("0", web.getStringExtra("type"));
        // The web URL is built from the intent's id extra, so it must end with /h5/activity/
        // followed by that id.
        assertTrue(web.getStringExtra("url").endsWith("/h5/activity/" + web.getStringExtra("id")));
        assertTrue(texts(open(web)).contains("美国移民政策说明会"));
    }
}
