/*
 * Checks the overseas sections, each built as its own activity without the main tab. The house
 * list is tested with its country and city filter. The insurance list is tested through its rows,
 * which lead to a news list and a problem list. Rows are read with the base's row and rows
 * helpers, which bind adapter rows directly instead of relying on layout.
 */
package cn.ym.melmerex.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwInsuranceInformationListActivity;
import cn.ym.melmerex.activity.home.preseter.SwOverseasHouseListActivity;
import cn.ym.melmerex.activity.home.preseter.SwOverseasInsuranceListActivity;
import cn.ym.melmerex.activity.home.preseter.SwProblemListActivity;
import cn.ym.melmerex.activity.web.preseter.SwOverseasHouseDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwProblemDetailWebActivity;

/** Overseas houses by country and city, the insurance page and its problem list. */
public class OverseasTest extends SectionsTestBase {

    @Test
    public void housesFilteredByCountryAndCity() {
        // Before any filter is applied, the list holds exactly one house.
        SwOverseasHouseListActivity houses = Robolectric.buildActivity(SwOverseasHouseListActivity.class).setup().get();
        RecyclerView list = houses.getViewDelegate().getRecycler();
        waitFor(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("纽约曼哈顿一居室", "美国/公寓", "1200000")));
        View house = row(list, 0);   // the picture is sized to the screen's width: the texts go below it
        // The row is measured at exactly the screen width with an unspecified height, and a
        // positive title width shows that the texts keep room beside the full-width picture.
        house.measure(View.MeasureSpec.makeMeasureSpec(houses.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(house.findViewById(R.id.title).getMeasuredWidth() > 0);

        // The filter button opens two lists, countries on the left and the chosen country's cities
        // on the right; a city without houses shows the empty text.
        houses.getViewDelegate().get(R.id.filter_button_layout).performClick();
        tapRow(houses.getViewDelegate().get(R.id.left_recyclerview), "葡萄牙");
        tapRow(houses.getViewDelegate().get(R.id.right_recyclerview), "波尔图");
        waitFor(() -> texts(houses).contains("暂无您想要的内容，试试选择其他国家或城市"));

        // Switching to another city reloads the list to its single house, whose click starts the
        // house detail web screen.
        tapRow(houses.getViewDelegate().get(R.id.right_recyclerview), "里斯本");
        waitFor(() -> rows(list) == 1 && texts(row(list, 0)).contains("里斯本老城翻新公寓"));
        row(list, 0).performClick();
        assertEquals(SwOverseasHouseDetailWebActivity.class.getName(), started());
    }

    @Test
    public void insurancePageLeadsToItsNewsAndProblems() {
        SwOverseasInsuranceListActivity insurance = Robolectric.buildActivity(SwOverseasInsuranceListActivity.class).setup().get();
        RecyclerView list = insurance.getViewDelegate().getRecycler();
        // rows: intro, purposes, 2 news, 3 problems
        waitFor(() -> rows(list) == 7);
        // Row 2 is the first news row and row 4 the first problem row, following the row order
        // counted above.
        assertTrue(texts(row(list, 2)).contains("海外医疗保险怎么选"));
        assertTrue(texts(row(list, 4)).contains("海外保险可以在国内购买吗？"));

        // A row's top title layout opens the full list for its group: two articles for the news
        // row and three problems for the problem row.
        row(list, 2).findViewById(R.id.top_title_layout).performClick();
        SwInsuranceInformationListActivity news = opened(SwInsuranceInformationListActivity.class);
        RecyclerView newsList = news.getViewDelegate().getRecycler();
        waitFor(() -> rows(newsList) == 2);
        assertTrue(texts(row(newsList, 1)).contains("留学生保险常见误区"));

        row(list, 4).findViewById(R.id.top_title_layout).performClick();
        SwProblemListActivity problems = opened(SwProblemListActivity.class);
        RecyclerView problemList = problems.getViewDelegate().getRecycler();
        waitFor(() -> rows(problemList) == 3);
        // Tapping a problem in the full list starts the problem detail web screen.
        tapRow(problemList, "带病投保会被拒吗？");
        assertEquals(SwProblemDetailWebActivity.class.getName(), started());
    }
}
