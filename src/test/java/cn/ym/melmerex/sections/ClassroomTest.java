/*
 * Walks the success-case and classroom sections, starting each from the main tab through the
 * section's startActivity and then opening the started screen with opened. Each test waits for the
 * server's rows, taps by visible text and checks which screen the tap starts. The lesson test also
 * drives the static player state in AliBoFangUtil through play, speed and pause. It then sends a
 * booking form into the bridge web view.
 */
package cn.ym.melmerex.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwSuccessCaseTabActivity;
import cn.ym.melmerex.activity.home.preseter.SwYmKeTangTabActivity;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwYmKeTangWebActivity;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.BoFangStatus;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;
import cn.ym.melmerex.utils.bofang.AliBoFangUtil;

/** Success cases by country, the classroom by country, and a lesson with its player. */
public class ClassroomTest extends SectionsTestBase {

    @Test
    public void casesByCountryOpenACase() {
        // The main tab only hosts the start call; opened waits for the intent, checks that it
        // names the case screen and builds that screen.
        SwSuccessCaseTabActivity.startActivity(mainTab());
        SwSuccessCaseTabActivity cases = opened(SwSuccessCaseTabActivity.class);
        waitFor(() -> texts(cases).contains("张先生一家EB-5获批"));
        assertTrue(texts(cases).containsAll(Arrays.asList("全部", "美国", "加拿大", "葡萄牙", "希腊")));

        // Tapping a case row starts the case detail web screen.
        tap(cases, "李先生希腊购房三个月拿卡");
        assertEquals(SwCaseDetailWebActivity.class.getName(), started());
    }

    @Test
    public void lessonsByCountryGateRegisteredOnesAndPlayALesson() {
        SwYmKeTangTabActivity.startActivity(mainTab(), null);
        SwYmKeTangTabActivity lessons = opened(SwYmKeTangTabActivity.class);
        waitFor(() -> texts(lessons).contains("葡萄牙黄金居留常见问题"));
        assertTrue(texts(lessons).contains("21分钟"));

        // a registration-only lesson asks a logged-out user to log in first
        tap(lessons, "加拿大EE打分规则详解");
        assertEquals(SwQuickLoginActivity.class.getName(), started());

        tap(lessons, "葡萄牙黄金居留常见问题");
        SwYmKeTangWebActivity lesson = opened(SwYmKeTangWebActivity.class);
        // The lesson screen shows the tapped lesson's title and its total time in hh:mm:ss form.
        assertEquals("葡萄牙黄金居留常见问题", lesson.getViewDelegate().getTextView(R.id.bofangTitle).getText().toString());
        assertEquals("00:10:40", lesson.getViewDelegate().getTextView(R.id.totalTime).getText().toString());

        // The same button toggles playback. The first click sets the shared status to 播放中 and
        // gives the float window bean a play auth, and the second sets 暂停. settle lets each change
        // land before it is read.
        lesson.getViewDelegate().get(R.id.bofangButton).performClick();
        settle();
        assertEquals(BoFangStatus.播放中, AliBoFangUtil.getBoFangStatus());
        assertNotNull(AliBoFangUtil.getFloatWindowBean().getPlayAuth());
        // The 1.5 speed button sets the speed read back from AliBoFangUtil, compared with zero
        // tolerance.
        lesson.getViewDelegate().get(R.id.倍数1_5).performClick();
        assertEquals(1.5, AliBoFangUtil.getBofangSpeed(), 0);
        lesson.getViewDelegate().get(R.id.bofangButton).performClick();
        settle();
        assertEquals(BoFangStatus.暂停, AliBoFangUtil.getBoFangStatus());
        assertNotNull(SeApplication.getInstance().getAliyunVodPlayer());

        // 预约咨询 opens the expert booking, whose form is sent as a booking
        lesson.getViewDelegate().get(R.id.buttonYyzx).performClick();
        // The form is sent by dispatching the bridge's sendData handler with a JSON body, as the
        // page itself would, and the test then waits for a dialog showing 预约成功.
        SeSpecialAndEvalWeb booking = opened(SeSpecialAndEvalWeb.class);
        ((BridgeWebView) booking.findViewById(R.id.JsBridgeWebView)).dispatch("sendData", "{\"phone\":\"13700000007\","
                + "\"userName\":\"赵六\",\"countryName\":\"葡萄牙\",\"specialDate\":\"2027-01-08\"}", null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约成功"));

        // the toolbar's 移民课堂 button goes back to the classroom
        tap(lesson, "移民课堂");
        assertEquals(SwYmKeTangTabActivity.class.getName(), started());
    }
}
