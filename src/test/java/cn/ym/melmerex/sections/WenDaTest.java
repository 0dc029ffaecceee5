/*
 * Opens the immigration Q&A from the main tab and waits for the question rows. Then it checks that
 * the hot-project block and the country tabs are both visible, works the filter panel with its two
 * arrows and taps a question to start its detail page.
 */
package cn.ym.melmerex.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwYmWenDaActivity;
import cn.ym.melmerex.activity.web.preseter.SwProblemDetailWebActivity;

/** Immigration Q&A, with the hot projects above the country tabs. */
public class WenDaTest extends SectionsTestBase {

    @Test
    public void questionsByCountryUnderHotProjects() {
        SwYmWenDaActivity.startActivity(mainTab());
        SwYmWenDaActivity wenDa = opened(SwYmWenDaActivity.class);
        // Runs main-thread tasks due within 1.5 seconds before the wait for rows begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> texts(wenDa).contains("葡萄牙黄金居留需要住多久？"));
        assertTrue(texts(wenDa).containsAll(Arrays.asList("全部", "美国", "加拿大", "葡萄牙", "EB-5投资款可以退还吗？")));
        assertEquals(View.VISIBLE, wenDa.getViewDelegate().get(R.id.hotYmProjectLayout).getVisibility());
        assertEquals(View.VISIBLE, wenDa.getViewDelegate().get(R.id.tabLayout).getVisibility());
        // The tab arrow opens the filter panel, and the filter arrow is clicked before the
        // question tap.
        wenDa.getViewDelegate().get(R.id.tabRightArrow).performClick();
        assertEquals(View.VISIBLE, wenDa.getViewDelegate().get(R.id.filter_layout).getVisibility());
        wenDa.getViewDelegate().get(R.id.filterRightArrow).performClick();

        tap(wenDa, "EB-5投资款可以退还吗？");
        assertEquals(SwProblemDetailWebActivity.class.getName(), started());
    }
}
