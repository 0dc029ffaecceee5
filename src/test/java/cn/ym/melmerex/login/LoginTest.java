/*
 * Drives the login and account screens under Robolectric against the test base's server, and
 * checks each flow by its toasts, dialogs, started activities, result codes and cached user info.
 * The shared helpers open a fully set-up activity, type into TextViews, click and let queued work
 * settle, and read the latest toast or dialog. code() gets a real SMS code by pressing a screen's
 * send button, and register() chains the helpers to leave a new user logged in. loggedOut() clears
 * the cached user before every test, so a test that needs a user calls register() first.
 */
package cn.ym.melmerex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.preseter.SwPasswordLoginActivity;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.activity.login.preseter.SwRegisterLoginActivity;
import cn.ym.melmerex.activity.user.preseter.SwRealnameActivity;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.ui.activity.mine.findpwd.SeFindPwdActivity;
import cn.ym.melmerex.ui.activity.mine.findpwd.SeFindPwdNextActivity;
import cn.ym.melmerex.ui.activity.mine.findpwd.SeModifyPWActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeIdentifyActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeIdentifyAgainActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeSignCardActivity;
import cn.ym.melmerex.ui.activity.mine.setting.SeNumberSafeActivity;
import melmerex.request.interfaces.SeRequestCallback;

/** Login and account: SMS and password login, register, lost and changed password, real-name, signed customer. */
public class LoginTest extends AppTestBase {

    /**
     * Runs before each test so that a user cached by an earlier test, such as one left logged in
     * by register(), cannot change the next test's login state.
     */
    @Before
    public void loggedOut() {
        UserCache.clearUserInfo();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before a test types into them or clicks them.
     */
    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * The cast means id must name a TextView or a subclass such as EditText; setText fires the
     * field's text watchers, and that is how the form buttons below become enabled.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // performClick runs the listener even on a disabled view, so the tests assert isEnabled
        // separately where the enabled state matters.
        a.findViewById(id).performClick();
        // Settles right after the click so the caller sees what the click queued; results that
        // need a server answer are still awaited with waitFor.
        settle();
    }

    public static String toast() {
        // This is the latest toast of the whole test, not of one screen, so a check must come
        // after the action that shows the toast.
        return ShadowToast.getTextOfLatestToast();
    }

    public static List<String> dialog() {
        // Collects every text in the latest dialog's window so tests can match a message with
        // contains; the real-name tests wait for getLatestDialog() != null before calling this.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Gets an SMS code through a screen's send button: the countdown starts once the server sent it. */
    public static String code(Activity a, int sendId, String phone) {
        click(a, sendId);
        waitFor(() -> !a.findViewById(sendId).isEnabled());
        // The code is looked up for the phone passed in, which must be the number typed on the
        // screen, or the code belongs to another request.
        return server.lastCode(phone);
    }

    /** Registers a new user through the register screen (password 123456); the user is then logged in. */
    public static Activity register(String phone) {
        // Opened with isOnlyLogin true, so the screen just finishes after registering;
        // registerThenNewUserIsSentToSignCard shows the path taken without that extra.
        SwRegisterLoginActivity a = open(SwRegisterLoginActivity.class, new Intent().putExtra("isOnlyLogin", true));
        type(a, R.id.register_phoneNumber, phone);
        type(a, R.id.register_password, "123456");
        type(a, R.id.register_identify, code(a, R.id.button, phone));
        assertTrue(a.findViewById(R.id.register_butt).isEnabled());
        click(a, R.id.register_butt);
        // Finishing comes only after the server's answer, so this wait also proves that
        // registration went through.
        waitFor(a::isFinishing);
        return a;
    }

    /** The server's answer to a password login: "" when accepted, else its message. */
    public static String serverLogin(String phone, String password) {
        // A one-element array lets the anonymous callback hand back a result for polling: null
        // means no answer yet, "" means accepted, and any other value is the failure message.
        String[] out = new String[1];
        new ApiRequestForLogin(app(), phone, password).request(new SeRequestCallback() {
            @Override
            public void swSuccess(String body) {
                out[0] = "";
            }

            @Override
            public void swFail(String msg) {
                out[0] = msg;
            }
        });
        // request answers asynchronously, so the method polls until either callback has written
        // out[0].
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void smsLogin() {
        SwQuickLoginActivity a = open(SwQuickLoginActivity.class, new Intent().putExtra("isOnlyLogin", true));
        type(a, R.id.activity_phone, "13800000002");
        String code = code(a, R.id.identify_code, "13800000002");
        // Always types a wrong code: "1111" when the real one is "0000", otherwise "0000", so the
        // error branch runs whatever code the server made.
        type(a, R.id.activity_identify, code.equals("0000") ? "1111" : "0000");
        assertTrue(a.findViewById(R.id.login).isEnabled());
        // With the agreement box unticked, the first click only shows the dialog asking the user
        // to read and accept the terms.
        click(a, R.id.login);
        assertTrue(dialog().contains("请阅读《用户协议》《隐私政策条款》后勾选同意"));
        click(a, R.id.同意协议);
        click(a, R.id.login);
        waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code must leave nothing in the user cache.
        assertFalse(UserCache.isLogin());
        type(a, R.id.activity_identify, code);
        click(a, R.id.login);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The cached info comes from the server's record for this phone, not from anything typed
        // on the screen.
        assertEquals("李四", UserCache.getUserInfo().getRealName());
    }

    @Test
    public void passwordLogin() {
        SwPasswordLoginActivity a = open(SwPasswordLoginActivity.class, new Intent());
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("登录", "注册", "忘记密码", "《用户协议》")));
        type(a, R.id.login_phoneNumber, "13900000009");
        type(a, R.id.login_password, "12345");
        // The login button's enabled state depends on password length: the 5-character 12345 keeps
        // it off and the 7-character 1234567 turns it on.
        assertFalse(a.findViewById(R.id.login).isEnabled());
        type(a, R.id.login_password, "1234567");
        assertTrue(a.findViewById(R.id.login).isEnabled());
        click(a, R.id.同意协议);
        click(a, R.id.login);
        // A wrong password gets a toast and the screen stays open, so the same activity is reused
        // for the correct retry.
        waitFor(() -> "账号或密码错误".equals(toast()));
        type(a, R.id.login_password, "123456");
        click(a, R.id.login);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("5", UserCache.getUserInfo().getRolenum());
    }

    @Test
    public void registerThenNewUserIsSentToSignCard() {
        register("13700000001");
        assertEquals("注册成功", toast());
        assertEquals("13700000001", UserCache.getUserInfo().getPhoneNo());
        // An empty answer shows that the password set on the register screen is the one the server
        // stored.
        assertEquals("", serverLogin("13700000001", "123456"));

        // an unsigned new user logging in (not "only login") is led on to the signed-customer check
        UserCache.clearUserInfo();
        // Opened without isOnlyLogin, unlike register(), so after login the screen is free to lead
        // on to another one.
        SwQuickLoginActivity a = open(SwQuickLoginActivity.class, new Intent());
        type(a, R.id.activity_phone, "13700000002");
        type(a, R.id.activity_identify, code(a, R.id.identify_code, "13700000002"));
        click(a, R.id.同意协议);
        click(a, R.id.login);
        waitFor(a::isFinishing);
        assertEquals(SeSignCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void findLostPassword() {
        register("13700000003");
        UserCache.clearUserInfo();
        SeFindPwdActivity find = open(SeFindPwdActivity.class, new Intent());
        type(find, R.id.find_phoneNumber, "13700000003");
        // The SMS code goes into the field with id find_password.
        type(find, R.id.find_password, code(find, R.id.find_send, "13700000003"));
        click(find, R.id.find_butt);
        // peek waits without taking the intent; getNextStartedActivity then takes it so it can be
        // checked and reused.
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(SeFindPwdNextActivity.class.getName(), next.getComponent().getClassName());

        // The same intent opens the next screen, so it gets whatever extras the first screen put
        // in it.
        SeFindPwdNextActivity a = open(SeFindPwdNextActivity.class, next);
        type(a, R.id.findpwdagain_newNumber, "abcdef1");
        type(a, R.id.findpwdagain_newagain_pwd, "abcdef2");
        click(a, R.id.login_butt);
        // The mismatch is caught on the screen without a server call, so the toast is read right
        // after the click.
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.findpwdagain_newagain_pwd, "abcdef1");
        click(a, R.id.login_butt);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功！", toast());
        assertEquals("", serverLogin("13700000003", "abcdef1"));
    }

    @Test
    public void changePassword() {
        register("13700000004");
        SeNumberSafeActivity safe = open(SeNumberSafeActivity.class, new Intent());   // 账号与安全
        // The phone is shown masked, with its first three and last four digits kept: 13700000004
        // becomes 137****0004.
        assertTrue(texts(safe).contains("137****0004"));
        assertTrue(texts(safe).contains("修改密码"));
        // The row with id set_relative_aboutus is the one that opens the password change screen.
        click(safe, R.id.set_relative_aboutus);
        Intent modify = shadowOf(safe).getNextStartedActivity();
        SeModifyPWActivity a = open(SeModifyPWActivity.class, modify);
        type(a, R.id.changePW_et_oldPW, "111111");
        type(a, R.id.changePW_et_newPW, "654321");
        click(a, R.id.changePW_butt);
        waitFor(() -> "原密码错误".equals(toast()));
        type(a, R.id.changePW_et_oldPW, "123456");
        click(a, R.id.changePW_butt);
        waitFor(a::isFinishing);
        assertEquals(SeModifyPWActivity.MODIFY_RESULTCODE, shadowOf(a).getResultCode());
        // The two activities are built separately, so the result is handed back by hand;
        // receiveResult runs safe's onActivityResult.
        shadowOf(safe).receiveResult(modify, SeModifyPWActivity.MODIFY_RESULTCODE, null);
        // safe reacts to the modify result by setting its own result code, which closes the
        // settings screen too.
        assertEquals(SeNumberSafeActivity.NUMBERSAFE_RESULTCODE, shadowOf(safe).getResultCode());   // closes settings too
        assertEquals("", serverLogin("13700000004", "654321"));
    }

    @Test
    public void realNameIdentification() {
        register("13700000005");
        SeIdentifyActivity a = open(SeIdentifyActivity.class, new Intent());
        type(a, R.id.identify_ed_name, "赵六");
        type(a, R.id.identify_ed_cad, "110101199505055672");
        click(a, R.id.identify_butt);
        // This number is rejected on the screen itself with no server round trip, so the toast is
        // checked at once.
        assertEquals("身份证无效，不是合法的身份证号码", toast());
        type(a, R.id.identify_ed_cad, "110101198001011232");   // 张三's
        click(a, R.id.identify_butt);
        // An ID that another account already holds brings up a dialog that names that account's
        // phone.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && String.join("", dialog()).contains("13800000001"));
        type(a, R.id.identify_ed_cad, "110101199505055671");
        click(a, R.id.identify_butt);
        waitFor(a::isFinishing);
        assertEquals("恭喜，通过身份认证", toast());
        assertEquals("3", UserCache.getUserInfo().getRolenum());
        assertEquals("赵六", UserCache.getUserInfo().getRealName());
        SeIdentifyAgainActivity info = open(SeIdentifyAgainActivity.class, new Intent());   // the Mine tab's 实名认证 row
        // Masked view keeps the first four and last four characters; tapping identify_iv shows the
        // full number.
        assertTrue(texts(info).contains("1101**********5671"));
        click(info, R.id.identify_iv);
        assertTrue(texts(info).contains("110101199505055671"));
    }

    @Test
    public void realNameOfAnIdBoundElsewhere() {
        SwRealnameActivity a = open(SwRealnameActivity.class, new Intent());
        type(a, R.id.name, "钱七");
        type(a, R.id.idcard, "110101198202022341");
        click(a, R.id.layoutButton);
        // With no cached user the screen refuses to submit; register() then logs a user in, and
        // this same open activity picks that user up.
        assertEquals("用户信息丢失，请重新登录", toast());
        register("13700000006");
        type(a, R.id.idcard, "110101198202022342");
        click(a, R.id.layoutButton);
        // A malformed number is refused locally with its own toast.
        assertEquals("请输入正确的身份证号", toast());
        type(a, R.id.idcard, "110101198202022341");   // 李四's
        click(a, R.id.layoutButton);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && String.join("", dialog()).contains("已经绑定手机号13800000002"));
        // Meeting an ID bound elsewhere leaves the cached rolenum at "2".
        assertEquals("2", UserCache.getUserInfo().getRolenum());
    }

    @Test
    public void signedCustomerCheck() {
        register("13700000007");
        // isNeedJump false keeps the screen from jumping on by itself, so only the started
        // activity after a match is checked.
        SeSignCardActivity a = open(SeSignCardActivity.class, new Intent().putExtra("isNeedJump", false));
        type(a, R.id.sign_phoneNumber, "13800000009");
        type(a, R.id.sign_password, code(a, R.id.sign_send, "13800000009"));
        click(a, R.id.sign_butt);
        waitFor(() -> "未查询到该手机号的签约信息".equals(toast()));
        type(a, R.id.sign_phoneNumber, "13800000003");   // a contract's phone
        type(a, R.id.sign_password, code(a, R.id.sign_send, "13800000003"));
        click(a, R.id.sign_butt);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // A phone with a contract leads on to the real-name screen.
        assertEquals(SeIdentifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
