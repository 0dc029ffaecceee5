/*
 * Drives two request classes through a shared callback that writes the outcome into a static
 * two-slot array, then blocks in waitFor until a slot is filled before checking the request's
 * parsed bean, envelope and network-error flag. Every request turns its loading indicator off
 * first and gets a fresh callback, which clears both slots, so a result left by an earlier request
 * cannot end the next wait.
 */
package melmerex.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.wq.baseRequest.utils.request.okhttp.WqOkHttp;

import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.request.mine.ApiRequestForUseProtocol;
import melmerex.request.interfaces.SeRequestCallback;

/** The request bases against stubs/server: the envelope's success, failure and a failed transport. */
public class RequestTest extends AppTestBase {

    /**
     * Slot 0 holds the success message and slot 1 the failure message; the array is static and
     * shared by every test, so requests must not overlap.
     */
    private static final String[] result = new String[2];

    private static SeRequestCallback callback() {
        result[0] = null;
        result[1] = null;
        return new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                result[0] = message;
            }

            @Override
            public void swFail(String message) {
                // A null failure message is stored as an empty string so that the waitFor
                // conditions, which test for non-null, still end.
                result[1] = message == null ? "" : message;
            }
        };
    }

    @Test
    public void postSuccessHandsTheParsedBeanAndFailureTheServersDetails() {
        ApiRequestForLogin login = new ApiRequestForLogin(app(), "13800000001", "123456");
        login.isNeedLoading(false);
        login.request(callback());
        waitFor(() -> result[0] != null || result[1] != null);
        assertEquals("张三", login.getDataBean().getRealName());
        assertTrue(result[0].contains("\"status\":\"200\""));

        ApiRequestForLogin wrong = new ApiRequestForLogin(app(), "13800000001", "bad-password");
        wrong.isNeedLoading(false);
        wrong.request(callback());
        waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
        // A rejection by the server hands the envelope's details text to swFail; the
        // transport-failure test below gets WqOkHttp.CLIENT_FAIL instead, with isNetworkError
        // true.
        assertEquals(wrong.getSwJsonBaseBean().getDetails(), result[1]);
        assertFalse("200".equals(wrong.getSwJsonBaseBean().getStatus()));
        assertFalse(wrong.isNetworkError());
    }

    @Test
    public void getSuccessParsesData() {
        ApiRequestForUseProtocol protocol = new ApiRequestForUseProtocol(app());
        protocol.isNeedLoading(false);
        protocol.request(callback());
        waitFor(() -> result[0] != null || result[1] != null);
        assertTrue(protocol.getDataBean().getUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void noServerGivesTheCodesOwnMessage() {
        ApiRequestForLogin login = new ApiRequestForLogin(app(), "13800000001", "123456") {
            @Override
            protected String getUrl() {
                return "http://127.0.0.1:1/qctYm/ym/login";
            }
        };
        login.isNeedLoading(false);
        login.request(callback());
        // Only the failure slot is awaited, because this request is expected to fail at the
        // transport, before any envelope is parsed.
        waitFor(() -> result[1] != null);
        assertTrue(login.isNetworkError());
        assertNull(login.getDataBean());
        assertEquals(WqOkHttp.CLIENT_FAIL, result[1]);
    }
}
