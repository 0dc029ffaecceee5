/*
 * Robolectric tests for the main screen's mine tab and the screens it opens, run against the test
 * server at server.baseUrl(). Login state lives in the static UserCache, so most tests first set
 * it with loginAs or register, or clear it. mineTab builds the main screen on that tab. started
 * waits for the next started intent and consumes it. webViewIn finds a WebView in a view tree.
 * serverUser logs in afresh to read the server's copy of a user, so an edit can be checked on the
 * server as well as in the cache. Clicks, typing, toasts and dialogs go through LoginTest's static
 * helpers, and waiting and settling go through AppTestBase.
 */
package cn.ym.melmerex.mine;

import static cn.ym.melmerex.login.LoginTest.click;
import static cn.ym.melmerex.login.LoginTest.dialog;
import static cn.ym.melmerex.login.LoginTest.open;
import static cn.ym.melmerex.login.LoginTest.register;
import static cn.ym.melmerex.login.LoginTest.toast;
import static cn.ym.melmerex.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.Manifest;
import android.provider.Settings;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity.SwMyQuestion;
import cn.ym.melmerex.activity.user.preseter.u7cfbu7edfu6743u9650u7ba1u7406.activity.SwSysPowerManageActivity;
import cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.SwPrvacyActivity;
import cn.ym.melmerex.activity.web.preseter.SwInviteWebActivity;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.mine.SeEditNameActivity;
import cn.ym.melmerex.ui.activity.mine.SeFeedBackActivity;
import cn.ym.melmerex.ui.activity.mine.personal.SeLocationActivity;
import cn.ym.melmerex.ui.activity.mine.personal.SePersonalActivity;
import cn.ym.melmerex.ui.activity.mine.setting.SeAboutUsActivity;
import cn.ym.melmerex.ui.activity.mine.setting.SeSettingActivity;
import cn.ym.melmerex.ui.activity.error.SeErrorActivity;
import cn.ym.melmerex.ui.activity.web.SeWebViewAct;
import cn.ym.melmerex.ui.widget.ProjectWebViewLl;
import melmerex.request.interfaces.SeRequestCallback;

/** The Mine tab and the screens it opens: personal info, feedback, settings and logout, privacy, questions, invite. */
public class MineTest extends AppTestBase {

    /**
     * Runs before each test, so any code that checks external storage, such as the avatar upload
     * or the APK download, finds it mounted.
     */
    @Before
    public void sdcard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // files go to the test's storage
    }

    /**
     * setup() runs create, start and resume, so the tab views exist before the click. Callers that
     * change the login state build a new screen with this rather than reuse an old one.
     */
    static SeMainTabActivity mineTab() {
        SeMainTabActivity a = Robolectric.buildActivity(SeMainTabActivity.class).setup().get();
        click(a, R.id.tab_mine);
        return a;
    }

    /**
     * peekNextStartedActivity leaves the intent queued and getNextStartedActivity removes it, so
     * each call consumes one intent. It only suits explicit intents, because the class name is
     * read from getComponent().
     */
    static String started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null. The
     * instanceof check in the loop condition makes leaf views skip the loop.
     */
    static WebView webViewIn(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The user as the server now holds it (password 123456). */
    static UserInfoBean serverUser(String phone) {
        // Uses the fixed test password, so getDataBean reflects the server's current record and
        // not UserCache.
        ApiRequestForLogin login = new ApiRequestForLogin(app(), phone, "123456");
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        login.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String body) {
                done[0] = true;
            }

            @Override
            public void swFail(String msg) {
                // Failure also sets the flag, so the wait ends whichever way the request answers.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return login.getDataBean();
    }

    @Test
    public void mineTabHeaderAndLogout() {
        // Starts as a guest: the header asks to log in, the questions row is hidden and the
        // personal row opens quick login.
        UserCache.clearUserInfo();
        SeMainTabActivity a = mineTab();
        assertTrue(texts(a).contains("登录/注册"));
        assertEquals(View.GONE, a.findViewById(R.id.se_main_listView).findViewById(R.id.提问Layout).getVisibility());   // no questions row for a guest
        click(a, R.id.mine_personal);
        assertEquals(SwQuickLoginActivity.class.getName(), started(a));

        loginAs("13800000001");
        // Builds a new main screen after logging in, so the header shows the logged-in user: a
        // masked phone (middle four digits starred) and the verified badge.
        a = mineTab();
        assertTrue(texts(a).contains("138****0001"));
        assertTrue(texts(a).contains("已认证"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.se_main_listView).findViewById(R.id.提问Layout).getVisibility());
        assertTrue(texts(a.findViewById(R.id.mine_set)).contains("设置"));           // rows show what they open
        // a is reassigned above, so a final copy is needed for the waitFor lambdas.
        SeMainTabActivity tab = a;
        waitFor(() -> tab.findViewById(R.id.新享卡提示Layout).getVisibility() == View.VISIBLE);   // points to expire
        waitFor(() -> tab.findViewById(R.id.advertise).getVisibility() == View.VISIBLE);          // CENTER adverts
        assertEquals(View.VISIBLE, a.findViewById(R.id.headButtonNewCard).getVisibility());        // signed user
        click(a, R.id.mine_set);
        // This intent is used twice: as the launch intent for the settings screen and as the
        // request key when its result is handed back.
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SeSettingActivity.class.getName(), settings.getComponent().getClassName());

        SeSettingActivity s = open(SeSettingActivity.class, settings);
        click(s, R.id.add_friends_tv);
        assertTrue(dialog().contains("退出后您将无法第一时间了解最新进展，确定退出？"));
        // The right button confirms the logout dialog, and the settings screen then sets
        // SET_RESULTCODE for itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        assertEquals(SeSettingActivity.SET_RESULTCODE, shadowOf(s).getResultCode());
        // Robolectric does not pass a finished screen's result back on its own, so receiveResult
        // gives it to the main screen; settle lets that handling run before the checks.
        shadowOf(a).receiveResult(settings, SeSettingActivity.SET_RESULTCODE, null);
        settle();
        assertFalse(UserCache.isLogin());
        // The last phone number is kept after logout in 3-4-4 spaced form, so 13800000001 becomes
        // "138 0000 0001".
        assertEquals("138 0000 0001", SpUtils.getStringSp(app(), "sp_phoneNumber", ""));
        assertTrue(texts(a).contains("登录/注册"));
    }

    @Test
    public void feedbackWithARewardIsMarked() {
        loginAs("13800000001");
        ActivityController<SeMainTabActivity> c = Robolectric.buildActivity(SeMainTabActivity.class).setup();
        click(c.get(), R.id.tab_mine);
        // fbStatus is the string "true", not a boolean, once the server reports feedback with a
        // reward. The test waits for it before cycling pause and resume and checking the red
        // point.
        waitFor(() -> "true".equals(c.get().fbStatus));
        c.pause().resume();   // back on the tab
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.feedback_redpoint).getVisibility());
    }

    @Test
    public void personalInfoEdits() {
        register("13700000011");
        SePersonalActivity a = open(SePersonalActivity.class, new Intent());
        assertTrue(texts(a).contains("137****0011"));
        click(a, R.id.personal_sex);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item position 1 with no row view, sent straight to the dialog list's click listener.
        items.performItemClick(null, 1, 1);   // 女
        waitFor(() -> texts(a).contains("女"));
        // The choice is checked on the server as well as on screen; the gender is stored as
        // "FEMALE".
        assertEquals("FEMALE", serverUser("13700000011").getGender());

        click(a, R.id.personal_address);
        SeLocationActivity loc = open(SeLocationActivity.class, shadowOf(a).getNextStartedActivity());
        ListView provinces = loc.findViewById(R.id.location_list);
        // Position 10 of the province list; the location screen finishes itself once the pick is
        // saved.
        provinces.performItemClick(null, 10, 10);   // 浙江
        waitFor(loc::isFinishing);
        assertEquals("浙江", serverUser("13700000011").getProvince());

        click(a, R.id.personal_name);
        SeEditNameActivity e = open(SeEditNameActivity.class, shadowOf(a).getNextStartedActivity());
        type(e, R.id.editName_name, "一二三四五六七八九十一二三四五六七八九十多余");
        // The 22 characters typed are cut to 20, so the name field holds at most 20 characters.
        assertEquals(20, ((android.widget.TextView) e.findViewById(R.id.editName_name)).getText().length());
        type(e, R.id.editName_name, "   ");
        click(e, R.id.title_save);
        // A name of only spaces is rejected without leaving the screen.
        assertFalse(e.isFinishing());
        type(e, R.id.editName_name, "小明");
        click(e, R.id.title_save);
        waitFor(e::isFinishing);
        assertEquals("小明", serverUser("13700000011").getNickName());
        assertEquals("小明", UserCache.getUserInfo().getNickName());

        SeEditNameActivity blank = open(SeEditNameActivity.class, new Intent());   // no name shown: the extra is left out
        // Opened with an empty intent, the name field starts empty.
        assertEquals(0, ((android.widget.TextView) blank.findViewById(R.id.editName_name)).getText().length());
    }

    @Test
    public void avatarUpload() {
        register("13700000012");
        SePersonalActivity a = open(SePersonalActivity.class, new Intent());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 20x20 bitmap compressed to JPEG at quality 80 gives real image bytes to pass under the
        // "bitmap" extra.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // Request code 93 and the "bitmap" byte-array extra are the inputs the personal screen's
        // result handling reads here.
        a.onActivityResult(93, Activity.RESULT_OK, new Intent().putExtra("bitmap", jpeg.toByteArray()));   // the crop screen's answer
        // The personal screen sets result code 200 on itself when the upload has finished.
        waitFor(() -> shadowOf(a).getResultCode() == 200);
        String pic = serverUser("13700000012").getHeadPic();
        // The URL is passed as the message so a failure shows it. The server must have stored the
        // file under /files/ and saved that URL as the head picture.
        assertTrue(pic, pic.startsWith(server.baseUrl() + "/files/"));
        assertEquals(pic, UserCache.getUserInfo().getHeadPic());
    }

    @Test
    public void feedback() {
        loginAs("13800000002");
        SeFeedBackActivity a = open(SeFeedBackActivity.class, new Intent());
        // With the phone emptied and no content typed, the empty-content toast is the one
        // expected.
        type(a, R.id.feedback_et_phone, "");
        click(a, R.id.add_friends_tv);
        assertEquals("反馈内容不能为空", toast());
        type(a, R.id.feedback_et_text, "希望增加 ");
        android.widget.EditText text = a.findViewById(R.id.feedback_et_text);
        text.getText().insert(text.getSelectionStart(), "澳洲项目介绍");   // typing goes on after the space
        // The space typed before the insert is kept and not trimmed.
        assertEquals("希望增加 澳洲项目介绍", text.getText().toString());
        type(a, R.id.feedback_et_phone, "12345");
        click(a, R.id.add_friends_tv);
        // A five-digit phone fails the format check, and a full 11-digit number passes.
        assertEquals("手机格式不正确，请您核实！", toast());
        type(a, R.id.feedback_et_phone, "13800000002");
        click(a, R.id.add_friends_tv);
        waitFor(a::isFinishing);
        assertEquals("反馈成功", toast());

        SeFeedBackActivity b = open(SeFeedBackActivity.class, new Intent());
        // On a new feedback screen, going back asks before discarding what was typed.
        click(b, R.id.iv_goback);
        assertTrue(dialog().contains("是否放弃本次编辑并退出"));
    }

    @Test
    public void myQuestionsAndInvite() {
        loginAs("13800000001");
        SeMainTabActivity a = mineTab();
        click(a, R.id.提问Layout);
        SwMyQuestion q = open(SwMyQuestion.class, shadowOf(a).getNextStartedActivity());
        // The question and its answer come from the server, so the test waits for them.
        waitFor(() -> texts(q).contains("EB-5排期大概多久？"));
        assertTrue(texts(q).contains("目前区域中心项目无排期，审理约24-30个月。"));

        click(a, R.id.mine_recommend);
        // Explicit wait, because the invite screen may start only after a request answers.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals(SwInviteWebActivity.class.getName(), invite.getComponent().getClassName());
        // The invite URL carries the user's code as a query parameter.
        assertTrue(invite.getStringExtra("URL_KEY").contains("/h5/invite.html?code="));

        // share the invitation to WeChat through the toolbar's share button
        SwInviteWebActivity web = open(SwInviteWebActivity.class, invite);
        ((View) web.getViewDelegate().getToolbarRightView().getParent()).performClick();
        // The share popup is taken from the application shadow as the latest popup window shown.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.ll_share_wechat).performClick();
        // With no package of that name installed, sharing fails with a toast.
        assertEquals("分享失败，未安装微信应用", toast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        // Registers a package named com.tencent.mm with the shadow package manager, so the second
        // share attempt finds it installed.
        shadowOf(app().getPackageManager()).installPackage(wx);
        ((View) web.getViewDelegate().getToolbarRightView().getParent()).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_wechat).performClick();
        // settle lets the share finish before the success toast is read.
        settle();
        assertEquals("分享成功", toast());
    }

    @Test
    public void privacyAndSystemPermissions() {
        SwPrvacyActivity p = open(SwPrvacyActivity.class, new Intent());
        click(p, R.id.隐私政策);
        // The privacy row opens the web screen with the server's privacy page under
        // SwWebActivity.URL_KEY.
        assertEquals(server.baseUrl() + "/h5/privacy.htm", shadowOf(p).getNextStartedActivity().getStringExtra(SwWebActivity.URL_KEY));
        click(p, R.id.系统权限);
        SwSysPowerManageActivity a = open(SwSysPowerManageActivity.class, shadowOf(p).getNextStartedActivity());
        RecyclerView list = a.getViewDelegate().getRecycler();
        // RecyclerView only creates rows when laid out, and Robolectric does not lay it out here,
        // so the list is measured and laid out at a fixed 480x800.
        list.scrollToPosition(3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list).contains("允许新通移民访问相机权限"));
        assertTrue(texts(list).contains("去设置"));
        // Clicking the first attached row opens the app's system details settings page, which is
        // the "去设置" link.
        list.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutAgreementAndUpdate() {
        SeAboutUsActivity about = open(SeAboutUsActivity.class, new Intent());
        assertTrue(texts(about).contains("1.0"));
        click(about, R.id.tv_protocol);
        SeWebViewAct web = open(SeWebViewAct.class, shadowOf(about).getNextStartedActivity());
        // The WebView is found through the window's decor view, so the test does not depend on its
        // id.
        WebView view = webViewIn(web.getWindow().getDecorView());
        // Waits until the shadow WebView records the user agreement URL as its last load.
        waitFor(() -> (server.baseUrl() + "/h5/user-agree.htm").equals(shadowOf(view).getLastLoadedUrl()));

        // the server has a newer version: the update dialog, then download and install
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage permissions and package-install permission are set ahead, so the update path can
        // reach the install step.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        SeErrorActivity a = open(SeErrorActivity.class, new Intent());
        // The button on the error screen starts the version check; the server reports version
        // 3.2.0.
        click(a, R.id.activity_butt);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialog().contains("发现新版本 3.2.0"));
        assertTrue(dialog().contains("立即更新"));
        // Confirming "立即更新" downloads the APK and then starts an ACTION_VIEW intent with the APK
        // MIME type.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Counts only dialogs still showing whose text has the install prompt, so exactly one such
        // dialog must be up.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("安装最新版本体验最新功能")).count());
    }

    @Test
    public void webPageOfflineOffersRetryAndShowsThePageOnceBack() {
        String page = server.baseUrl() + "/h5/user-agree.htm";
        // Offline before the page opens, so the first load shows the retry view instead of the
        // page.
        online(false);
        SeWebViewAct web = open(SeWebViewAct.class, new Intent().putExtra("url", page).putExtra("title", "协议"));
        ProjectWebViewLl box = web.findViewById(R.id.webView);
        View retry = box.findViewById(R.id.nomessage_reflash);
        assertTrue(retry.isShown());
        online(true);
        retry.performClick();
        // isShown needs the view and all its ancestors to be visible, so this proves the WebView
        // box now shows the page.
        assertTrue(box.getWebView().isShown());

        // a later load while offline offers the retry again; one once back online shows the page
        online(false);
        // A later setUrl repeats the offline check: offline it shows retry, online it shows the
        // page and hides retry.
        box.setUrl(page);
        assertTrue(retry.isShown());
        online(true);
        box.setUrl(page);
        assertTrue(box.getWebView().isShown());
        assertFalse(retry.isShown());
    }
}
