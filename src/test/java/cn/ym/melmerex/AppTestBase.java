package cn.ym.melmerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import melmerex.request.interfaces.SeRequestCallback;
import stubserver.StubServer;

/**
 * Base of the screen tests: one stubs/server per test JVM, the app's server address pointed at it,
 * and helpers to wait for the app's requests, which answer on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("melmerex.server", server.baseUrl());
    }

    /** Each test is a fresh start of the app: static state of the last run is dropped. */
    @Before
    public void freshStart() throws Exception {
        java.lang.reflect.Field preferences = cn.ym.melmerex.cache.SharedPreferenceUtil.class.getDeclaredField("mSharedPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        cn.ym.melmerex.ui.activity.SeMainTabActivity.This = null;
        java.lang.reflect.Field dialogLevel = cn.ym.melmerex.utils.show.ShowDialog.class.getDeclaredField("showLevelType");
        dialogLevel.setAccessible(true);
        dialogLevel.set(null, cn.ym.melmerex.utils.show.enums.DialogLevelType.未知);
    }

    /** Runs the main looper until the condition holds (requests answer from OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in 10 s");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the network down or brings it back, as the app's NetworkUtil sees it. */
    protected static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Lets pending requests finish and idles the main looper. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the app drops taps closer than 800 ms apart (ClickUtil), so a person's pace is kept. */
    protected static void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A POST to the server as another device would send it; returns the envelope. */
    protected static JSONObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JSONObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every visible text under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first visible text view under v that shows this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Logs in through the app's own password-login request (password 123456) and stores the user as
     * the login screens do: UserCache, then the device log whose logId is kept as SpUtils sp_logid.
     */
    protected static void loginAs(String phone) {
        final ApiRequestForLogin login = new ApiRequestForLogin(app(), phone, "123456");
        final String[] result = new String[1];
        login.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String body) {
                result[0] = "";
            }

            @Override
            public void swFail(String msg) {
                result[0] = "login of " + phone + " failed: " + msg;
            }
        });
        waitFor(() -> result[0] != null);
        if (!result[0].isEmpty()) {
            throw new AssertionError(result[0]);
        }
        if (!UserCache.setUserInfo((UserInfoBean) login.getDataBean())) {
            throw new AssertionError("login of " + phone + " gave no user");
        }
        final String[] logId = new String[1];
        PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
            @Override
            public void getLogIdSuccess(String id) {
                logId[0] = id;
            }
        });
        waitFor(() -> logId[0] != null);
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
