/*
 * Checks the news section. The country tabs load their news, and the filter panel jumps to a
 * chosen country's tab. A news row opens its detail screen. The search screen rejects an empty
 * query, filters by keyword, shows an empty state when nothing matches, and on reopening lists the
 * earlier query ahead of the hot words.
 */
package cn.ym.melmerex.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwZiXunTabActivity;
import cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.activity.SwSearchNewestInformationActivity;
import cn.ym.melmerex.activity.web.preseter.SwInformationDetailWebActivity;

/** Latest news by country, and the news search. */
public class NewsTest extends SectionsTestBase {

    @Test
    public void newsTabsListEachCountrysNewsAndOpenOne() {
        SwZiXunTabActivity.startActivity(mainTab());
        SwZiXunTabActivity news = opened(SwZiXunTabActivity.class);
        // Advancing the main looper by a second runs main-thread tasks posted with delays up to
        // that long, before the wait for rows begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> texts(news).contains("葡萄牙黄金居留基金通道持续开放"));
        assertTrue(texts(news).containsAll(Arrays.asList("全部", "美国", "加拿大", "澳大利亚", "葡萄牙", "希腊")));

        // The right arrow opens the filter panel. Picking 葡萄牙 there selects page 4, counting from
        // 0 in the order 全部, 美国, 加拿大, 澳大利亚, 葡萄牙, 希腊.
        news.findViewById(R.id.tabRightArrow).performClick();
        assertEquals(View.VISIBLE, news.findViewById(R.id.filter_layout).getVisibility());
        tap(news, "葡萄牙");
        assertEquals(4, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());

        tap(news, "2024财年EB-5签证排期更新");
        assertEquals(SwInformationDetailWebActivity.class.getName(), started());
    }

    @Test
    public void searchShowsHotWordsChecksEmptyQueryAndListsMatches() {
        SwZiXunTabActivity.startActivity(mainTab());
        SwZiXunTabActivity news = opened(SwZiXunTabActivity.class);
        news.findViewById(R.id.search_extend_layout).performClick();
        SwSearchNewestInformationActivity search = opened(SwSearchNewestInformationActivity.class);
        waitFor(() -> texts(search).contains("美国EB-5"));

        EditText edit = search.findViewById(R.id.search_edit);
        // Enter on an empty field only raises a toast asking for input.
        enter(edit);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // A keyword search replaces the list: matches appear, and both a non-matching news title
        // and the hot word 美国EB-5 disappear.
        edit.setText("黄金居留");
        enter(edit);
        waitFor(() -> texts(search).contains("葡萄牙黄金居留基金通道持续开放"));
        assertFalse(texts(search).contains("2024财年EB-5签证排期更新"));
        assertFalse(texts(search).contains("美国EB-5"));

        edit.setText("不存在的关键字");
        enter(edit);
        // A keyword that matches nothing shows the empty-state hint.
        waitFor(() -> texts(search).contains("换个关键词试试吧"));

        // the server keeps what was searched and offers it first among the hot words
        SwSearchNewestInformationActivity again = Robolectric.buildActivity(SwSearchNewestInformationActivity.class).setup().get();
        waitFor(() -> texts(again).contains("美国EB-5"));
        assertTrue(texts(again).indexOf("黄金居留") < texts(again).indexOf("美国EB-5"));
    }
}
