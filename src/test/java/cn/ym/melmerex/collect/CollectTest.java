/*
 * Checks the my-collections screen against what the test server stores. The collect helper sends
 * the same ApiCollect request a detail page would and waits for it to succeed. The first test
 * collects a real problem, sees it listed, opens its detail, then uncollects it and posts the
 * change event to empty the list. The second test gives a new user an empty state in each tab.
 */
package cn.ym.melmerex.collect;

import static cn.ym.melmerex.voucher.VoucherTest.tapText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.activity.user.preseter.SwMyCollectActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EventBusCollectNotifyBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.ApiCollect;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.information.ApiGetProblemList;
import melmerex.request.interfaces.SeRequestCallback;

/** My collections in six tabs, filled by what the detail pages collect. */
public class CollectTest extends AppTestBase {

    /** What a detail page does: ApiCollect Y/N for the logged-in user. */
    static void collect(CollectType type, String id, boolean yes) {
        // An array, so the callback can set it, and the helper waits on it until the request
        // succeeds.
        final boolean[] done = {false};
        new ApiCollect(app(), type, UserCache.getUserID(), id, yes).request(new SeRequestCallback() {
            public void swSuccess(String s) {
                done[0] = true;
            }

            public void swFail(String s) {
                // A failure callback raises an AssertionError with the server's message.
                throw new AssertionError(s);
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void collectedProblemShowsOpensAndLeavesWhenUncollected() {
        loginAs("13900000008");
        final ApiGetProblemList problems = new ApiGetProblemList(app(), YmAppModuleTypeEnum.海外保险, "1", "1");
        // Both callbacks are empty, and the test waits for getDataBean to fill in instead.
        problems.request(new SeRequestCallback() {
            public void swSuccess(String s) {
            }

            public void swFail(String s) {
            }
        });
        waitFor(() -> problems.getDataBean() != null);
        String id = problems.getDataBean().get(0).getProblemId();
        String title = problems.getDataBean().get(0).getProblemTitle();
        collect(CollectType.焦点问题, id, true);

        Activity mine = Robolectric.buildActivity(SwMyCollectActivity.class).setup().get();
        waitFor(() -> texts(mine).contains(title));
        assertTrue(texts(mine).containsAll(Arrays.asList("活动", "资讯", "移民课堂", "项目", "案例", "焦点问题")));
        // Taps the row whose text is the collected title, using the helper from VoucherTest.
        tapText(mine, title);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertTrue(detail.getComponent().getClassName().endsWith(".SwProblemDetailWebActivity"));

        // The server uncollect alone does not change the open screen. The posted event is what
        // makes the list drop the row without reopening.
        collect(CollectType.焦点问题, id, false);
        EventBus.getDefault().post(new EventBusCollectNotifyBean(CollectType.焦点问题, null, id, false));
        waitFor(() -> !texts(mine).contains(title));
        // Once the last problem is gone, the tab shows its empty-state text.
        assertTrue(texts(mine).contains("暂时没有您想要的问题"));
    }

    @Test
    public void nothingCollectedShowsEachTabsEmptyState() {
        loginAs("13900000009");
        // This user has collected nothing, so each tab shows its own empty text.
        Activity mine = Robolectric.buildActivity(SwMyCollectActivity.class).setup().get();
        settle();
        List<String> shown = texts(mine);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("暂无活动", "暂时没有您想要的资讯", "暂无收藏",
                "暂时没有您想要的案例", "暂时没有您想要的问题")));
    }
}
