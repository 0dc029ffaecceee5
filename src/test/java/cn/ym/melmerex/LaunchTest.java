/*
 * Drives the welcome screen and the main tab screen under Robolectric, checking the order of
 * consent and permission dialogs, the flags they store, the screens they start, the forced update
 * dialog and the tab switch on an event. The three private helpers read dialogs from ShadowDialog:
 * click and dialogTitle work on the newest dialog, while updateDialog searches every dialog shown.
 * Because each tap puts up the next dialog, each assertion must follow the tap that leads to it.
 * The update test changes the server's minVersion and restores it to "1.0" in a finally block, so
 * later tests are not forced to update.
 */
package cn.ym.melmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ym.melmerex.activity.tab.fragment.TabProgressFragment;
import cn.ym.melmerex.bean.eventbus.EbTabShowProgress;
import cn.ym.melmerex.cache.PowerCache;
import cn.ym.melmerex.cache.PrivacyCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.wellcome.SeWellcomeActivity;

/** The launcher's consent and permission notice, the link fields, and the main tab screen. */
public class LaunchTest extends AppTestBase {

    /**
     * Taps the view with the given id in the newest dialog, then returns that dialog so the caller
     * can still check it after a newer one appears.
     */
    private static Dialog click(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().findViewById(buttonId));
        return dialog;
    }

    /**
     * Takes the first text in the newest dialog's view tree as its title, so the title has to come
     * first in view order.
     */
    private static String dialogTitle() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
    }

    /**
     * Checks every dialog shown, not only the newest, since others may open after the update
     * dialog. It returns only one that is still showing and has the version text, or null.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("发现新版本 3.2.0")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMainTabs() {
        Robolectric.buildActivity(SeWellcomeActivity.class).setup();
        assertEquals("温馨提示", dialogTitle());
        // The right button on the 温馨提示 dialog agrees, which stores the privacy flag and opens the
        // 权限申请 dialog.
        click(R.id.right_button);
        assertTrue(PrivacyCache.getAppPrivacyTishiAgree());
        assertEquals("权限申请", dialogTitle());
        // The left button skips granting, yet the main tabs still start and the permission prompt
        // count becomes 1.
        click(R.id.left_button);
        Intent next = nextStarted();
        assertEquals(SeMainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PowerCache.getAppTishiCount());
    }

    @Test
    public void grantingOpensTheAppSettingsOverTheMainTabs() {
        Robolectric.buildActivity(SeWellcomeActivity.class).setup();
        click(R.id.right_button);
        assertEquals("权限申请", dialogTitle());
        // Granting starts two screens, and nextStarted returns the settings intent before the main
        // tabs.
        click(R.id.right_button);
        // the last started screen is on top
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals(SeMainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainTabsForceAnUpdateOnlyBelowTheServersMinimumVersion() {
        Robolectric.buildActivity(SeMainTabActivity.class).setup();
        // Lets the startup requests finish, so a missing dialog means none was asked for and not
        // that it was still loading.
        settle();
        assertNull(updateDialog());
        // The new minimum matches the version in the dialog text that updateDialog looks for, and
        // a fresh main screen reads it on setup.
        server.config("minVersion", "3.2.0");
        try {
            Robolectric.buildActivity(SeMainTabActivity.class).setup();
            waitFor(() -> updateDialog() != null);
            assertTrue(texts(updateDialog().getWindow().getDecorView()).containsAll(Arrays.asList("退出", "立即更新")));
        } finally {
            server.config("minVersion", "1.0");
        }
    }

    @Test
    public void disagreeingTwiceEndsTheAppAndViewAgreementReturns() {
        SecurityManager old = System.getSecurityManager();
        // An array, so the anonymous SecurityManager can write to it, with -1 meaning exit was
        // never reached.
        final int[] exitStatus = {-1};
        Robolectric.buildActivity(SeWellcomeActivity.class).setup();
        // Disagreeing first brings up a dialog that offers 查看协议, and its right button returns to
        // the consent dialog.
        click(R.id.left_button);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("查看协议"));
        click(R.id.right_button);
        assertEquals("温馨提示", dialogTitle());
        click(R.id.left_button);
        // Installed only just before the last tap, so earlier taps run normally. checkPermission
        // allows everything, and checkExit records the status and throws, so System.exit cannot
        // stop the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // The SecurityException from checkExit is expected and swallowed, and finally puts the
            // earlier manager back even if the tap fails some other way.
            click(R.id.left_button);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
        // Status 0 shows the second refusal called System.exit(0) and started no screen before it.
        assertEquals(0, exitStatus[0]);
        assertFalse(PrivacyCache.getAppPrivacyTishiAgree());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchSkipsConsentAndForwardsTheLink() {
        // Stored consent plus one counted permission prompt makes the launcher skip both dialogs.
        PrivacyCache.setAppPrivacyTishiAgree(true);
        PowerCache.appTishiCountAdd();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("melmerex://open?setype=ZXZX&setypeId=7&setitle=t"));
        Robolectric.buildActivity(SeWellcomeActivity.class, link).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main looper clock by three seconds, so work the launcher posts with a delay
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted();
        assertEquals(SeMainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZXZX", next.getStringExtra("setype"));
        // The link's setypeId parameter arrives under the extra key "seid".
        assertEquals("7", next.getStringExtra("seid"));
    }

    @Test
    public void mainTabsSwitchToProgressOnEvent() {
        ActivityController<SeMainTabActivity> controller = Robolectric.buildActivity(SeMainTabActivity.class).setup();
        settle();
        SeMainTabActivity activity = controller.get();
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList("首页", "进度", "评估", "咨询", "我的")));
        // Subscribers are delivered on the main thread, so the looper must idle before checking
        // fragments.
        EventBus.getDefault().post(new EbTabShowProgress());
        shadowOf(Looper.getMainLooper()).idle();
        boolean progressShown = false;
        // If several TabProgressFragment instances exist, the last one decides the result.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabProgressFragment) {
                progressShown = !f.isHidden();
            }
        }
        assertTrue(progressShown);
        assertTrue(activity.findViewById(R.id.tab_progress).isSelected());
    }
}
