// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// one parsed request (query + form or multipart parameters, uploaded files).
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: merged query and form/multipart parameters (UTF-8), plus uploaded files. */
final class Req {
    final String path;
    final Map<String, String> p;
    final Store st;
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Req(String path, Map<String, String> p, Store st) {
        this.path = path;
        this.p = p;
        this.st = st;
    }

    /** The trimmed value, "" when absent. */
    String p(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !p(k).isEmpty();
    }

    /** True when parameter k is absent/empty or equals the row's field (an optional filter). */
    boolean is(String k, Map<String, Object> row, String field) {
        return !has(k) || p(k).equals(Store.s(row, field));
    }

    String need(String k) {
        if (!has(k)) throw new Fail("400", "缺少参数" + k);
        return p(k);
    }

    /** The user named by parameter userId; a failure when missing or unknown. */
    Store.User user() {
        return user("userId");
    }

    Store.User user(String key) {
        if (!has(key)) throw new Fail("400", "用户未登录，请重新登录");
        Store.User u = st.users.get(p(key));
        if (u == null) throw new Fail("500", "用户不存在，请重新登录");
        return u;
    }

    /** The user named by userId, or null when absent/unknown (calls that work logged out). */
    Store.User userOrNull() {
        return st.users.get(p("userId"));
    }
}
