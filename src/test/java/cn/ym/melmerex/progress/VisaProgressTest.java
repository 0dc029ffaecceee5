/*
 * Drives the visa-progress screens under Robolectric. A test logs in, taps a row of the progress
 * tab, opens the activity that the tap started and then asserts texts, list rows and the intents
 * that further taps start. The open and clickItem helpers chain these steps, and each step reads
 * the next started intent. Each test starts with no cached user and with storage permissions
 * granted, since the file viewer saves what it downloads. The expected texts, counts and URLs must
 * match the data the server answers with.
 */
package cn.ym.melmerex.progress;

import static cn.ym.melmerex.progress.ProgressTabTest.login;
import static cn.ym.melmerex.progress.ProgressTabTest.mainTab;
import static cn.ym.melmerex.progress.ProgressTabTest.progressList;
import static cn.ym.melmerex.progress.ProgressTabTest.rows;
import static cn.ym.melmerex.progress.ProgressTabTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.melmerex.rongcloud.rongcloud.activity.SwPaiqiWebActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeInvestProgressActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaPdfActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.u6587u4ef6u5217u8868.activity.SwFileListActivity;
import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.utils.app.ActivityUtil;

/** Visa progress, schedule, attachments, invest project and progress, file viewer. */
public class VisaProgressTest extends AppTestBase {

    /**
     * Runs before every test, so a test that needs a user must log in itself.
     */
    @Before
    public void loggedOut() {
        UserCache.clearUserInfo();
        // Read and write storage are granted because the file viewer test writes the downloaded
        // PDF into a local folder and reads it back.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the screen the intent names, once its request has answered. */
    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // A wrong navigation then fails as a class-name mismatch, not as an error while building
        // the wrong screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views exist before
        // settle lets the first request answer.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    static Intent clickItem(ListView list, int position) {
        // The row view comes straight from the adapter and its position is passed as both position
        // and id, so the item click listener runs without the list being laid out. The result is
        // the next started intent, which the caller expects to be null when the click starts
        // nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextStarted();
    }

    /**
     * A customer with an open case reaches visa progress from the progress tab. The test checks
     * the header texts, the four contract steps, and where a step's file, the originals list and
     * the schedule block lead.
     */
    @Test
    public void visaProgressShowsContractStepsAndOpensFilesScheduleAndOriginals() {
        login("13800000001");
        tapRow(progressList(mainTab("进度")), "递交I-526E申请");
        SeVisaProgressActivity visa = open(SeVisaProgressActivity.class, nextStarted());
        List<String> shown = texts(visa);
        assertTrue(shown.containsAll(java.util.Arrays.asList("项目进度", "HT2023001", "美国", "美国EB-5投资移民", "张三")));
        ListView steps = visa.findViewById(R.id.visa_listView);
        // Of the four steps, index 1 has a file, index 2 opens the originals list and index 3 has
        // not started, as the clicks below show.
        assertEquals(4, steps.getAdapter().getCount());
        assertTrue(texts(steps.getAdapter().getView(1, null, steps)).contains("资金来源文件准备"));

        Intent file = clickItem(steps, 1);
        assertTrue(file.getStringExtra("fileUrl").endsWith("/files/doc/source.pdf"));
        assertEquals("资金来源文件准备", file.getStringExtra("title"));
        assertNull(clickItem(steps, 3));   // not started, no file

        // Step 2 starts the list of originals rather than a file viewer, and each row shows name,
        // date, size and sent state.
        SwFileListActivity originals = open(SwFileListActivity.class, clickItem(steps, 2));
        assertTrue(rows(originals.getViewDelegate().getRecycler()).containsAll(
                java.util.Arrays.asList("I-797C受理通知", "2024-02-25", "1KB", "原件已寄出")));
        tapRow(originals.getViewDelegate().getRecycler(), "I-797C受理通知");
        Intent attachment = nextStarted();
        assertEquals(SeVisaPdfActivity.class.getName(), attachment.getComponent().getClassName());
        assertEquals("I-797C受理通知", attachment.getStringExtra("title"));

        // The schedule block opens a web screen whose URL, passed under
        // SwShareWebActivity.URL_KEY, points into the schedule pages.
        visa.findViewById(R.id.paiqi_info_layout).performClick();
        Intent schedule = nextStarted();
        assertEquals(SwPaiqiWebActivity.class.getName(), schedule.getComponent().getClassName());
        assertTrue(schedule.getStringExtra(SwShareWebActivity.URL_KEY).contains("/h5/schedule/"));
    }

    @Test
    public void closedCaseShowsPanelAndOnlineConsultSwitchesToConsultTab() {
        // This login's case is closed, so the closed-case panel replaces the step list. The main
        // tab is kept in a variable because the consult button switches that already open screen.
        login("13900000009");
        SeMainTabActivity main = mainTab("进度");
        tapRow(progressList(main), "王五");
        SeVisaProgressActivity visa = open(SeVisaProgressActivity.class, nextStarted());
        assertEquals(View.VISIBLE, visa.findViewById(R.id.已结案Layout).getVisibility());
        assertEquals(View.GONE, visa.findViewById(R.id.visa_listView).getVisibility());
        visa.findViewById(R.id.在线咨询).performClick();
        // settle lets the tab switch reach the main tab before its selection is read.
        settle();
        assertTrue(main.findViewById(R.id.tab_consult).isSelected());
    }

    /**
     * The invest project screen opens on page 0 with the notice tab, and page 1 lists progress
     * rows. Tapping a notice file starts the viewer with isInvest set to the string "true".
     */
    @Test
    public void investProjectShowsNoticesAndTaxFormsAndOpensTheFile() {
        login("13800000001");
        tapRow(progressList(mainTab("进度")), "投资项目");
        SwInvestProjectActivity invest = open(SwInvestProjectActivity.class, nextStarted());
        assertTrue(texts(invest).containsAll(java.util.Arrays.asList("投资项目", "投资项目公告", "年度报税表")));
        assertEquals(0, ((ViewPager) invest.findViewById(R.id.viewpager)).getCurrentItem());
        List<Fragment> tabs = invest.getSupportFragmentManager().getFragments();
        // Inside the tabbed host, the first tab fragment's own toolbar is hidden.
        assertEquals(View.GONE, tabs.get(0).getView().findViewById(R.id.base_toolbar_layout).getVisibility());
        List<String> notices = rows(((TabFragment<?, ?>) tabs.get(0)).getViewDelegate().getRecycler());
        assertTrue(notices.containsAll(java.util.Arrays.asList("美国EB-5投资移民", "美国", "季度项目报告.pdf", "第四季度运营报告已发布")));
        assertTrue(rows(((TabFragment<?, ?>) tabs.get(1)).getViewDelegate().getRecycler()).contains("主体结构封顶"));
        tapRow(((TabFragment<?, ?>) tabs.get(0)).getViewDelegate().getRecycler(), "季度项目报告.pdf");
        Intent file = nextStarted();
        assertEquals("true", file.getStringExtra("isInvest"));
        assertTrue(file.getStringExtra("fileUrl").endsWith("/files/doc/q4.pdf"));

        // Opening through ActivityUtil.goInvestPage with InvestProjectType.进度 and the same conId
        // selects page 1 instead of page 0.
        ActivityUtil.goInvestPage(invest, invest.getIntent().getStringExtra("conId"), SwInvestProjectActivity.InvestProjectType.进度);
        SwInvestProjectActivity byPush = open(SwInvestProjectActivity.class, nextStarted());
        assertEquals(1, ((ViewPager) byPush.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void investProgressShowsRowsAndRefusesOthersContracts() {
        login("13800000001");
        tapRow(progressList(mainTab("进度")), "投资项目");
        // The conId is read from the intent that the invest row started, then reused to open
        // invest progress directly.
        String conId = nextStarted().getStringExtra("conId");
        Intent i = new Intent(app(), SeInvestProgressActivity.class).putExtra("conId", conId);
        SeInvestProgressActivity own = open(SeInvestProgressActivity.class, i);
        assertTrue(texts(own).containsAll(java.util.Arrays.asList("投资进度", "美国EB-5投资移民", "项目建设.pdf")));
        android.widget.ListView steps = own.findViewById(R.id.invest_listView);
        View reused = steps.getAdapter().getView(1, null, steps);   // a step with a file size, then the first step, which has none
        steps.getAdapter().getView(0, reused, steps);
        // Binding step 0 into a view that showed step 1's size must leave the size text empty, so
        // a recycled row never keeps the previous size.
        assertEquals("", ((android.widget.TextView) reused.findViewById(R.id.item_project_size)).getText().toString());

        // After switching user and reopening the main tab, the same intent is refused: a dialog
        // explains the missing permission and its button finishes the screen.
        login("13800000002");
        mainTab("进度");
        SeInvestProgressActivity other = open(SeInvestProgressActivity.class, i);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("您暂无查看该项目进度的权限"));
        ProgressTabTest.tap(dialog, "我知道了");
        assertTrue(other.isFinishing());
    }

    @Test
    public void fileViewerDownloadsPdfAndShowsFailureOrHandsOtherTypesToWebPage() throws Exception {
        // The server base URL is read from the melmerex.server system property, and every URL
        // below is built on it.
        String base = System.getProperty("melmerex.server");
        Intent i = new Intent(app(), SeVisaPdfActivity.class).putExtra("title", "资料").putExtra("fileName", "q4.pdf")
                .putExtra("fileSize", "2100").putExtra("fileUrl", base + "/files/doc/q4.pdf");
        SeVisaPdfActivity pdf = Robolectric.buildActivity(SeVisaPdfActivity.class, i).setup().get();
        waitFor(() -> texts(pdf).contains("文件加载失败"));   // no pdfium here: the downloaded file cannot be drawn
        assertTrue(texts(pdf).contains("资料"));
        // The download is checked on disk: the first file in the PDF folder must start with the
        // %PDF header bytes.
        File dir = new File(cn.melmerex.rongcloud.rongcloud.utils.file.Files.getPdfFilePath(""));
        assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "US-ASCII").startsWith("%PDF"));

        // A file the server does not have ends in the download-failed text and a dialog offering
        // to download again.
        i.putExtra("fileUrl", base + "/files/doc/none.pdf");
        SeVisaPdfActivity failed = Robolectric.buildActivity(SeVisaPdfActivity.class, i).setup().get();
        waitFor(() -> texts(failed).contains("文件下载失败"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("文件下载失败,是否继续下载"));

        // A non-PDF URL is not downloaded; the viewer starts the web screen with the same URL and
        // finishes itself.
        i.putExtra("fileUrl", base + "/h5/notice.htm");
        SeVisaPdfActivity web = Robolectric.buildActivity(SeVisaPdfActivity.class, i).setup().get();
        assertEquals(base + "/h5/notice.htm", nextStarted().getStringExtra(SwShareWebActivity.URL_KEY));
        assertTrue(web.isFinishing());
    }
}
