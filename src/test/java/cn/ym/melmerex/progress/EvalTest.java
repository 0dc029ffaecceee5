/*
 * Tests the evaluation tab and the evaluation web page by sending form JSON to their
 * "sendEvalData" bridge handler. A logged-in user gets a result list in place of the web layout: a
 * header row with the summary, the consultant's phone and an "again" button, then the recommended
 * projects. A guest sending a complete form is sent to the sign-up screen with the form fields as
 * extras, and an incomplete form starts nothing. On page error, the refresh button appears and
 * reloads the form. Each test starts logged out; login and mainTab come from ProgressTabTest.
 */
package cn.ym.melmerex.progress;

import static cn.ym.melmerex.progress.ProgressTabTest.login;
import static cn.ym.melmerex.progress.ProgressTabTest.mainTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.tab.fragment.TabPingGuFragment;
import cn.ym.melmerex.activity.web.preseter.SwProjectDetailWebActivity;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.activity.homepage.SeEvalResultActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The evaluation tab, and the evaluation page with its result screen. */
public class EvalTest extends AppTestBase {

    /**
     * The complete form, with all four keys countryName, mdName, zcName and bjName; the guest test
     * drops the last two to make an incomplete form.
     */
    static final String FORM = "{\"countryName\":\"美国\",\"mdName\":\"子女教育\",\"zcName\":\"500万\",\"bjName\":\"本科\"}";

    @Before
    public void loggedOut() {
        UserCache.clearUserInfo();
    }

    /**
     * Looks through the support fragment manager's fragments and fails the test if no evaluation
     * tab is attached.
     */
    static TabPingGuFragment evalTab(SeMainTabActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabPingGuFragment) {
                return (TabPingGuFragment) f;
            }
        }
        throw new AssertionError("no evaluation tab");
    }

    @Test
    public void loggedInUserSeesResultCallsConsultantAndEvaluatesAgain() {
        login("13800000001");
        TabPingGuFragment tab = evalTab(mainTab("评估"));
        // A null callback, because the handler's reply is not checked.
        tab.getViewDelegate().webView.dispatch("sendEvalData", FORM, null);
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.webLayout).getVisibility());
        // Rows are built straight from the adapter without layout; position 0 is the header row
        // and position 1 the single project.
        View head = list.getAdapter().getView(0, null, list);
        String content = ((android.widget.TextView) head.findViewById(R.id.content)).getText().toString();
        assertTrue(content, content.startsWith("根据您的评估（意向国家：美国，移民目的：子女教育") && content.endsWith("为您推荐以下1个项目。"));
        View project = list.getAdapter().getView(1, null, list);
        assertTrue(texts(project).contains("美国EB-5投资移民"));
        // Clicking the project row, once settled, opens the project detail web screen.
        list.performItemClick(project, 1, 1);
        settle();
        assertEquals(SwProjectDetailWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        head.findViewById(R.id.contact_text).performClick();
        Intent dial = nextStarted();
        assertEquals("tel:13900000009", dial.getDataString());
        // "again" hides the result list and shows the web form again.
        head.findViewById(R.id.again).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.webLayout).getVisibility());
    }

    @Test
    public void guestIsSentToSignUpAndIncompleteFormIsIgnored() {
        TabPingGuFragment tab = evalTab(mainTab("评估"));
        BridgeWebView web = tab.getViewDelegate().webView;
        web.dispatch("sendEvalData", "{\"countryName\":\"美国\",\"mdName\":\"子女教育\"}", null);
        // The form lacks zcName and bjName, so nothing is started.
        assertNull(nextStarted());
        web.dispatch("sendEvalData", FORM, null);
        Intent signUp = nextStarted();
        assertEquals(SeActSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("美国", signUp.getStringExtra("countryName"));
        assertEquals("本科", signUp.getStringExtra("bjName"));
        // The sign-up screen gets type "2" along with the form fields.
        assertEquals("2", signUp.getStringExtra("type"));
    }

    @Test
    public void pageErrorShowsRefreshWhichReloadsTheForm() {
        TabPingGuFragment tab = evalTab(mainTab("评估"));
        WebView web = tab.getViewDelegate().webView;
        View refresh = tab.getView().findViewById(R.id.refreshButton);
        // Refresh is forced hidden first, so seeing it visible proves the error handler showed it.
        refresh.setVisibility(View.GONE);
        // Calls the WebView's client directly with error code -2 for the last loaded URL, as an
        // offline load would.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        settle();
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Loads about:blank so the last loaded URL only ends in /h5/eval.htm again if refresh
        // reloads the form.
        web.loadUrl("about:blank");
        refresh.performClick();
        assertEquals(View.GONE, refresh.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/eval.htm"));
    }

    @Test
    public void evaluationPageOpensResultScreen() {
        login("13800000001");
        SeMainTabActivity main = mainTab("首页");
        SeSpecialAndEvalWeb.startActivity(main);
        SeSpecialAndEvalWeb page = Robolectric.buildActivity(SeSpecialAndEvalWeb.class, nextStarted()).setup().get();
        ((BridgeWebView) page.findViewById(R.id.JsBridgeWebView)).dispatch("sendEvalData", FORM, null);
        Intent[] result = new Intent[1];
        // The assignment inside the lambda keeps the intent, because nextStarted consumes it and
        // cannot be called again.
        waitFor(() -> (result[0] = nextStarted()) != null);
        assertEquals(SeEvalResultActivity.class.getName(), result[0].getComponent().getClassName());
        // The evaluation page finishes itself after starting the result screen.
        assertTrue(page.isFinishing());

        SeEvalResultActivity screen = Robolectric.buildActivity(SeEvalResultActivity.class, result[0]).setup().get();
        assertTrue(texts(screen).contains("评估结果"));
        ListView list = screen.findViewById(R.id.listView);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).get(0).startsWith("根据您的评估（意向国家：美国"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("美国EB-5投资移民"));
    }
}
