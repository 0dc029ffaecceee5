/*
 * Tests the points centre for three users from the test server: one who already holds a card, and
 * two who open one. The first sees the card number and both tabs of the points detail. The second
 * opens a card with the centre's button and its dialog. The third opens one through the card intro
 * page's JS bridge handler "openCard", while the centre screen from before is still alive and must
 * switch to the card view. dialog comes from VoucherTest and returns the current dialog or null;
 * nextStarted consumes the next started intent.
 */
package cn.ym.melmerex.points;

import static cn.ym.melmerex.voucher.VoucherTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwMyCardWebActivity;
import cn.ym.melmerex.ui.activity.mine.integration.SeIntegralCenterActivity;
import cn.ym.melmerex.ui.activity.mine.integration.SeIntegralDetailActivity;

/** The points centre with and without a card, opening the card, and the points detail. */
public class PointsTest extends AppTestBase {

    @Test
    public void cardHolderSeesCardAndPointsDetail() {
        loginAs("13800000001");
        SeIntegralCenterActivity centre = Robolectric.buildActivity(SeIntegralCenterActivity.class).setup().get();
        waitFor(() -> texts(centre).contains("VIP800001"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.integral_title_hascard).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.integral_title_nocard).getVisibility());
        assertTrue(texts(centre).containsAll(java.util.Arrays.asList("积分明细", "积分说明"))); // buttons say what they open
        centre.findViewById(R.id.integral_instuct).performClick();
        // The detail screen is given the logged-in phone number in the "phoneNumber" extra.
        Intent next = nextStarted();
        assertEquals("13800000001", next.getStringExtra("phoneNumber"));
        SeIntegralDetailActivity detail = Robolectric.buildActivity(SeIntegralDetailActivity.class, next).setup().get();
        waitFor(() -> texts(detail).contains("签约奖励"));
        assertTrue(texts(detail).contains("+500"));
        // integral_use_rl switches the detail list from points earned to points used.
        detail.findViewById(R.id.integral_use_rl).performClick();
        waitFor(() -> texts(detail).contains("积分兑换：体检套餐"));
        assertTrue(texts(detail).contains("-100"));
    }

    @Test
    public void openingTheCardFromTheCentre() {
        loginAs("13800000002");
        SeIntegralCenterActivity centre = Robolectric.buildActivity(SeIntegralCenterActivity.class).setup().get();
        waitFor(() -> centre.findViewById(R.id.integral_title_hascard).getVisibility() == View.GONE);
        assertTrue(texts(centre).contains("开通新享卡"));
        centre.findViewById(R.id.openCardButton).performClick();
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.button).performClick();
        waitFor(() -> centre.findViewById(R.id.integral_title_hascard).getVisibility() == View.VISIBLE);
        // The card number is "VIP" plus 800000 plus the server's user id, so an id of 2 would give
        // VIP800002.
        assertTrue(texts(centre).contains("VIP" + (800000 + Integer.parseInt(server.userIdOf("13800000002")))));
        centre.findViewById(R.id.integral_instuct).performClick();
        SeIntegralDetailActivity detail = Robolectric.buildActivity(SeIntegralDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> texts(detail).contains("开卡奖励"));
        detail.findViewById(R.id.integral_use_rl).performClick();
        // A card just opened has no use records, so the empty message with its line break is
        // shown.
        waitFor(() -> texts(detail).contains("暂无使用记录\n使用积分请咨询新享卡专线"));
    }

    @Test
    public void openingTheCardFromWhatIsTheCardReloadsTheCentre() {
        loginAs("13900000008");
        SeIntegralCenterActivity centre = Robolectric.buildActivity(SeIntegralCenterActivity.class).setup().get();
        waitFor(() -> centre.findViewById(R.id.integral_title_hascard).getVisibility() == View.GONE);
        centre.findViewById(R.id.whatCard).performClick();
        Intent next = nextStarted();
        assertTrue(next.getStringExtra("URL_KEY").endsWith("/h5/card-intro.htm"));
        SwMyCardWebActivity page = Robolectric.buildActivity(SwMyCardWebActivity.class, next).setup().get();
        // A one-element array lets the bridge reply lambda store the data it gets.
        final String[] answer = {null};
        page.getViewDelegate().getWebView().dispatch("openCard", "", data -> answer[0] = data);
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.button).performClick();
        // Checked right after the click with no wait, so the "true" reply must already have been
        // sent.
        assertEquals("true", answer[0]);
        // The centre screen is not rebuilt, so it must change to the card view on its own once the
        // card is opened.
        waitFor(() -> centre.findViewById(R.id.integral_title_hascard).getVisibility() == View.VISIBLE);
    }
}
