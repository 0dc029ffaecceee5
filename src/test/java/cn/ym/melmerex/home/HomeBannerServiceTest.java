/*
 * Checks two home feed rows, each found by its bean class through the base helpers. The first
 * banner page must start the activity detail screen titled with its activity. The service card's
 * image must start the service screen with a URL ending in /h5/service.htm.
 */
package cn.ym.melmerex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u540eu7eedu670du52a1.activity.SwHouXuServiceActivity;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.ui.widget.bannerview.MyBannerView;

/** Home feed rows that need the layout and the banner stand-in: the banner and the service card. */
public class HomeBannerServiceTest extends HomeTestBase {

    @Test
    public void aBannerOpensTheActivityItShows() {
        ListView list = home();
        MyBannerView banner = row(list, HomePageBean.BannerBean.class).findViewById(R.id.sib_simple_usage);
        android.support.v4.view.ViewPager pager = banner.getViewPager();
        // instantiateItem creates the page view for position 0 from the pager's adapter without a
        // swipe, and that view takes the click.
        Intent detail = clickStarts((View) pager.getAdapter().instantiateItem(pager, 0));
        assertEquals(SwActivityDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("美国移民政策说明会", detail.getStringExtra(SwWebActivity.TITLE_KEY));
    }

    @Test
    public void theServiceCardOpensTheServicePage() {
        ListView list = home();
        Intent after = clickStarts(row(list, HomePageBean.Service.class).findViewById(R.id.img));
        assertEquals(SwHouXuServiceActivity.class.getName(), after.getComponent().getClassName());
        assertTrue(after.getStringExtra(SwWebActivity.URL_KEY).endsWith("/h5/service.htm"));
    }
}
