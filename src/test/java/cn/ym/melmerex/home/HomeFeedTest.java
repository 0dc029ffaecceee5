/*
 * Covers the home tab of the main screen. The feed's rows, found by bean class, must show the
 * server's content and start the right screen when tapped. With the network off, the tab shows an
 * error panel whose retry brings the data back. A logged-in user's progress notice either opens
 * the contract's progress screen and is cleared on the server, or, without a contract, only
 * toasts.
 */
package cn.ym.melmerex.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeInvestProgressActivity;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwActivityListActivity;
import cn.ym.melmerex.activity.home.preseter.u5730u5740.activity.SwOfflineAddress;
import cn.ym.melmerex.activity.web.preseter.SwInformationDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwYmProcessWebActivity;
import cn.ym.melmerex.activity.web.preseter.Swu5ba2u670du4e2du5fc3;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.FormBean;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.ui.activity.homepage.SeCountryProjectActivity;
import cn.ym.melmerex.ui.widget.CountryView;

/** The home feed (rows from /qctYm/ym/index and what they open), its offline panel, and the progress-notice bar. */
public class HomeFeedTest extends HomeTestBase {

    private static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void feedShowsTheServersSectionsAndOpensThem() {
        ListView list = home();
        View activity = row(list, ActivityBean.class);
        assertEquals(null, activity.findViewById(R.id.checkforMore));            // each row type has its own layout
        assertTrue(texts(activity).containsAll(asList("热门活动", "美国移民政策说明会", "报名中")));
        assertEquals(SwActivityListActivity.class.getName(), screen(clickStarts(activity.findViewById(R.id.rl_title))));
        View news = row(list, HomePageBean.NewsBean.class);
        assertTrue(texts(news).contains("2024财年EB-5签证排期更新"));
        Intent detail = clickStarts(news.findViewById(R.id.content_layout));
        assertEquals(SwInformationDetailWebActivity.class.getName(), screen(detail));
        // The news URL ends with the same id passed as the collect key, so the two extras must
        // agree.
        assertTrue(detail.getStringExtra(SwWebActivity.URL_KEY).endsWith("/h5/news/" + detail.getStringExtra("isCollectIDKey")));

        View process = row(list, HomePageBean.ProcessBean.class);
        assertEquals(SwYmProcessWebActivity.class.getName(), screen(clickStarts(process.findViewById(R.id.img))));
        SwOfflineAddress address = open(clickStarts(process.findViewById(R.id.img2)));
        assertTrue(texts(address).containsAll(asList("线下地址", "北京", "北京市朝阳区示例大厦18层", "导航")));

        android.support.v4.view.ViewPager pager = row(list, HomePageBean.NavBean.class).findViewById(R.id.countryViewPager);
        // Page 0 of the country pager is a CountryView whose first child is the grid. Its position
        // 0 must start the project list with countryId 美国.
        GridView countries = (GridView) ((CountryView) pager.getAdapter().instantiateItem(pager, 0)).getChildAt(0);
        nextStarted();
        countries.performItemClick(null, 0, 0);
        Intent country = started();
        assertEquals(SeCountryProjectActivity.class.getName(), screen(country));
        assertEquals("美国", country.getStringExtra("countryId"));

        Swu5ba2u670du4e2du5fc3 service = open(clickStarts(row(list, FormBean.class).findViewById(R.id.button2)));
        assertTrue(texts(service).contains("客服中心"));
        assertTrue(service.getUrl().endsWith("/h5/online-chat.htm"));
    }

    @Test
    public void offlineShowsAnErrorPanelWhoseRetryLoads() throws Exception {
        online(false);
        // The main screen is built here directly rather than through home(), since home() waits
        // for more than five feed rows, which offline never arrive.
        main = org.robolectric.Robolectric.buildActivity(cn.ym.melmerex.ui.activity.SeMainTabActivity.class).setup().get();
        settle();
        assertTrue(texts(homeView()).contains("网络不佳，请检查网络后重试！"));
        assertEquals(View.GONE, homeView().findViewById(R.id.ll_hasData).getVisibility());
        com.handmark.pulltorefresh.library.PullToRefreshBase<?> list = homeView().findViewById(R.id.activity);
        // The refresh is fired through the swipe layout's listener rather than a touch gesture.
        pullDown(list);
        settle();
        assertFalse(list.isRefreshing());   // the spinner stops, so a later pull is heard

        online(true);
        homeView().findViewById(R.id.nomessage_reflash).performClick();
        // The retry is clicked only after going back online; the data panel showing and the empty
        // panel hidden mark a successful reload.
        waitFor(() -> homeView().findViewById(R.id.ll_hasData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, homeView().findViewById(R.id.ll_nodata).getVisibility());
    }

    /** What a pull-down does: the swipe layout calls its refresh listener. */
    private static void pullDown(com.handmark.pulltorefresh.library.PullToRefreshBase<?> list) throws Exception {
        // Takes the pull-to-refresh widget's first child as the SwipeRefreshLayout, then reads its
        // private mListener by reflection. Calling onRefresh on it stands for a pull. If the field
        // has another name, getDeclaredField throws NoSuchFieldException and the test errors.
        android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout) list.getChildAt(0);
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Returns the server's notice list for the user as JSON text. A title missing from it means
     * the server no longer lists that notice.
     */
    private static String basket(String phone) {
        return post("/apiImYmGroup/noticBaskList", "userId", server.userIdOf(phone)).optJSONObject("data")
                .optJSONArray("notiCenterProjectList").toString();
    }

    @Test
    public void progressNoticeOpensTheContractAndIsMarkedRead() {
        loginAs("13800000001");
        home();
        // The refresh broadcast is sent after home() so the tab reloads with the user just logged
        // in, and the notice bar then shows that user's greeting.
        SeBroadcastManage.getInstance(main).mBroadcastForRefreshFragment.send();
        waitFor(() -> texts(homeView()).contains("亲爱的 张三"));
        assertTrue(texts(homeView()).contains("季度项目报告已发布"));
        Intent progress = clickStarts(homeView().findViewById(R.id.ll_notification));
        assertEquals(SeInvestProgressActivity.class.getName(), screen(progress));
        // A notice with a contract passes a non-empty conId to the progress screen.
        assertTrue(progress.getStringExtra("conId").length() > 0);
        // Clicking the notice must drop it from the server's list and hide the bar.
        waitFor(() -> !basket("13800000001").contains("季度项目报告已发布"));
        assertEquals(View.GONE, homeView().findViewById(R.id.ll_notification).getVisibility());
    }

    @Test
    public void aNoticeWithoutContractOnlyToasts() {
        loginAs("13800000002");
        home();
        SeBroadcastManage.getInstance(main).mBroadcastForRefreshFragment.send();
        waitFor(() -> texts(homeView()).contains("您的签约资料正在审核，合同生成后可查看进度"));
        // Any pending started intent is discarded first, so the final null from nextStarted()
        // proves the click started nothing.
        nextStarted();
        homeView().findViewById(R.id.ll_notification).performClick();
        settle();
        assertEquals("合同id为空，无法跳转", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }
}
