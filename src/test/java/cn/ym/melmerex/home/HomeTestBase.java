package cn.ym.melmerex.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.fragment.SeHomePageFragment;

/** Helpers for the home-tab tests: the feed's rows, started screens, and direct server calls. */
public abstract class HomeTestBase extends AppTestBase {
    private static int next = 100;

    protected static String freePhone() {
        return "1371234" + String.format("%04d", next++);
    }

    /** Logs this device in as a new user (SMS login, user info cached as the login screens do). */
    protected static String loginNew() {
        String phone = freePhone();
        post("/qctYm/ym/sendSms/login", "phoneNo", phone);
        JSONObject data = post("/qctYm/ym/quickLogin", "phoneNo", phone, "code", server.lastCode(phone)).optJSONObject("data");
        UserCache.setUserInfo(new Gson().fromJson(data.toString(), UserInfoBean.class));
        return data.optString("userId");
    }

    protected static Intent started() {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = nextStarted()) != null);
        return i[0];
    }

    /** Clicks the view and returns the screen it started. */
    protected static Intent clickStarts(View v) {
        nextStarted();
        v.performClick();
        return started();
    }

    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent i) {
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static SeMainTabActivity main;

    /** The program's main screen with the home feed loaded. */
    protected static ListView home() {
        main = Robolectric.buildActivity(SeMainTabActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) homeView().findViewById(R.id.activity)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > 5);
        return list;
    }

    protected static View homeView() {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeHomePageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The first feed row whose bean is of this class, as the list draws it. */
    protected static View row(ListView list, Class<?> bean) {
        return list.getAdapter().getView(position(list, bean), null, list);
    }

    protected static int position(ListView list, Class<?> bean) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (bean.isInstance(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no row of " + bean.getSimpleName());
    }
}
