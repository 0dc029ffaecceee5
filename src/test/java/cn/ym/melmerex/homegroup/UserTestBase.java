package cn.ym.melmerex.homegroup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;

/** Screen tests that act as one user while other users (other devices) act on the server directly. */
public abstract class UserTestBase extends AppTestBase {

    private static int next = 1000;

    /** A phone number that no user has. */
    protected static String freePhone() {
        return "1350000" + (next++);
    }

    /** A user registered by SMS login on another device; returns the phone. */
    protected static String newUser() {
        String phone = "1370000" + (next++);
        post("/qctYm/ym/sendSms/login", "phoneNo", phone);
        post("/qctYm/ym/quickLogin", "phoneNo", phone, "code", server.lastCode(phone));
        return phone;
    }

    /** Logs this device in as the phone's user (as the login screens do: the user info is cached). */
    protected static String login(String phone) {
        post("/qctYm/ym/sendSms/login", "phoneNo", phone);
        JSONObject data = post("/qctYm/ym/quickLogin", "phoneNo", phone, "code", server.lastCode(phone)).optJSONObject("data");
        UserCache.setUserInfo(new Gson().fromJson(data.toString(), UserInfoBean.class));
        return data.optString("userId");
    }

    /** The family members the server lists for this phone's user. */
    protected static JSONArray members(String phone) {
        return post("/qctYm/ym/listMember", "userId", server.userIdOf(phone)).optJSONArray("data");
    }

    protected static JSONObject member(String phone, String otherPhone) {
        JSONArray list = members(phone);
        for (int i = 0; i < list.length(); i++) {
            if (otherPhone.equals(list.optJSONObject(i).optString("phone"))) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    /** phone invites otherPhone (as relation code) from another device; returns the relaId. */
    protected static String invite(String phone, String otherPhone, String relation) {
        return post("/qctYm/ym/sendSmsByInvite", "userId", server.userIdOf(phone), "bPhoneNo", otherPhone,
                "relation", relation, "conIds", "", "investConIds", "").optJSONObject("data").optString("relaId");
    }

    protected static void clickRow(ListView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the latest dialog (ShowDialog ignores clicks within 800 ms of the last one). */
    protected static void clickDialog(int id) {
        try {
            java.lang.reflect.Field f = Class.forName("cn.melmerex.rongcloud.rongcloud.tools.ClickUtil").getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowDialog.getLatestDialog().getWindow().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogText() {
        return String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    protected static final int LEFT = R.id.left_button, RIGHT = R.id.right_button;
}
