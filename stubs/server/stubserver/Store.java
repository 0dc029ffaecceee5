// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// all of its in-memory state (users, codes, content, collections, contracts, family relations,
// messages, IM groups, scores, vouchers, files) and the helpers that turn state into beans.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {
    static final long DAY = 24L * 3600 * 1000;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);
    private static final DateTimeFormatter T = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final String base;
    final Random random = new Random();
    private long seq = 1000;

    // users and codes
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();          // purpose|phone -> {code, expiry}
    final Map<String, String> lastCode = new HashMap<>();         // phone -> last code sent
    final Map<String, Map<String, Object>> deviceLogs = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> evals = new ArrayList<>();
    final List<Map<String, Object>> specials = new ArrayList<>();
    final List<Map<String, Object>> shares = new ArrayList<>();
    final Map<String, Integer> advertClicks = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    // content catalogue (seeded)
    final List<Map<String, Object>> countries = new ArrayList<>();
    final List<Map<String, Object>> ymTypes = new ArrayList<>();
    final List<Map<String, Object>> tzTypes = new ArrayList<>();
    final List<Map<String, Object>> projects = new ArrayList<>();   // projectType 1 = country project, 2 = child
    final List<Map<String, Object>> news = new ArrayList<>();
    final List<Map<String, Object>> cases = new ArrayList<>();
    final List<Map<String, Object>> lessons = new ArrayList<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, Object>> problems = new ArrayList<>();
    final List<Map<String, Object>> houses = new ArrayList<>();
    final List<Map<String, Object>> houseCities = new ArrayList<>();   // navId, navName, countryId
    final List<Map<String, Object>> ads = new ArrayList<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> purposes = new ArrayList<>();
    final List<Map<String, Object>> offices = new ArrayList<>();
    final List<String> keywords = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> questions = new HashMap<>();
    final List<Map<String, Object>> scoreTypes = new ArrayList<>();     // typeId, typeName, items
    final Map<String, String> scoreDescs = new HashMap<>();             // stId -> description
    final Map<String, Object> config = new LinkedHashMap<>();           // sysConfig, app version, texts

    // per-user state
    final Map<String, Map<String, Object>> signups = new LinkedHashMap<>();    // activityId|userId
    final Map<String, LinkedHashMap<String, Long>> collections = new HashMap<>(); // userId -> type|id -> time
    final List<Contract> contracts = new ArrayList<>();
    final List<Rela> relas = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    final Map<String, String[]> changes = new HashMap<>();   // customer userId -> {oldConsultant, newConsultant}
    final List<Way> ways = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();

    Store(String base) {
        this.base = base;
    }

    // ---------------------------------------------------------------- entities

    static final class User {
        String userId, phoneNo, password, nickName, realName = "", headPic = "", gender = "", birthday = "",
                province = "", city = "", area = "", idCard = "", rolenum = "2", editInfoStatus = "0",
                createType = "", isOpenCard = "1", cardNo = "", position = "", duty = "";
        long createTime;
        final List<Score> scores = new ArrayList<>();
    }

    static final class Score {
        String type, name, time;
        int num;

        Score(String type, String name, String time, int num) {
            this.type = type;
            this.name = name;
            this.time = time;
            this.num = num;
        }
    }

    static final class Contract {
        String conId, conNo, ownerId, consultantId, cstmName, cstmPhone, cstmIdCard, countryId, country,
                applyType, applyProject, applyProjectName, conType, progressName, progressStatus = "VALID";
        Map<String, Object> schedule = new LinkedHashMap<>();
        List<Map<String, Object>> steps = new ArrayList<>();
        List<Map<String, Object>> notices = new ArrayList<>();
    }

    static final class Rela {
        String relaId, fromId, toId, toPhone, relation, back = "", state = "PENDING", pendingRelation, pendingBy;
        long createTime;
        final Map<String, Boolean> grants = new LinkedHashMap<>();   // conId -> open to the other side

        String other(String userId) {
            return userId.equals(fromId) ? toId : fromId;
        }

        boolean involves(String userId) {
            return userId != null && (userId.equals(fromId) || userId.equals(toId));
        }
    }

    static final class Msg {
        String msId, userId, msType, msSubType, title, content, msUrl = "", isclick = "1", isRead = "0",
                createTime, projectName = "", contentPic = "", activityStatus = "", msrelaId = "";
    }

    static final class Group {
        String groupId, groupName, creatorId, conId;
        final LinkedHashMap<String, String> members = new LinkedHashMap<>(); // userId -> fromWhere
    }

    static final class Way {
        String wayId, wayName, money, couponType, couponUnit, couponIntro;
        long start, end;
        int stock, taken;
        final Set<String> showTypes = new LinkedHashSet<>();
    }

    static final class Coupon {
        String recordId, recordCode, wayId, userId, status = "1", givePhone, giveTime;
        long createTime;
    }

    // ---------------------------------------------------------------- small helpers

    String id() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long t) {
        return D.format(Instant.ofEpochMilli(t));
    }

    static String time(long t) {
        return T.format(Instant.ofEpochMilli(t));
    }

    String pic(String name) {
        return base + "/files/pic/" + name + ".png";
    }

    String h5(String kind, String id) {
        return base + "/h5/" + kind + "/" + id;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> all, String pageNum, String size) {
        int p = Math.max(1, num(pageNum, 1));
        int n = num(size, 20);
        if (n < 1) n = 20;
        int from = (p - 1) * n;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** The rows that pass the test, in order. */
    static List<Map<String, Object>> where(List<Map<String, Object>> list, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) if (test.test(m)) out.add(m);
        return out;
    }

    static <A, B> List<B> map(List<A> list, Function<A, B> f) {
        List<B> out = new ArrayList<>();
        for (A a : list) out.add(f.apply(a));
        return out;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String id) {
        for (Map<String, Object> m : list) if (String.valueOf(m.get(key)).equals(id)) return m;
        return null;
    }

    static Map<String, Object> need(List<Map<String, Object>> list, String key, String id, String what) {
        Map<String, Object> m = find(list, key, id);
        if (m == null) throw new Fail("500", what + "不存在");
        return m;
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    /** A copy holding only the given keys (the bean's fields). */
    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k));
        return out;
    }

    String countryName(String countryId) {
        Map<String, Object> c = find(countries, "countryId", countryId);
        return c == null ? "" : s(c, "countryName");
    }

    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- users

    User newUser(String phone, String password, String createType) {
        User u = new User();
        u.userId = id();
        u.phoneNo = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.createType = createType == null ? "" : createType;
        u.createTime = now();
        users.put(u.userId, u);
        byPhone.put(phone, u);
        message(u.userId, "SYSTEMSMS", "4", "欢迎加入", "欢迎您注册成为会员，开启您的海外生活规划。", "", "");
        for (Map<String, Object> a : activities) {
            if (!"END".equals(a.get("activityStatus")) && !"BACK".equals(a.get("activityStatus"))) {
                Msg m = message(u.userId, "ACTIVITYSMS", "1", s(a, "activityTitle"), s(a, "activityContent"),
                        s(a, "activityId"), "");
                m.contentPic = s(a, "activityPic");
                m.activityStatus = s(a, "activityStatus");
            }
        }
        if (!news.isEmpty()) {
            Map<String, Object> n = news.get(0);
            message(u.userId, "NOTICESMS", "2", s(n, "newsTitle"), s(n, "newsContent"), s(n, "newsId"), "");
        }
        // invitations sent by SMS to this phone before it registered now reach the new account
        for (Rela r : relas) {
            if (r.toId == null && phone.equals(r.toPhone) && !"REMOVED".equals(r.state)) {
                r.toId = u.userId;
                familyMessage(u.userId, name(users.get(r.fromId)) + "邀请您加入家庭组", r.relaId);
            }
        }
        return u;
    }

    static String name(User u) {
        if (u == null) return "";
        return u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickName;
    }

    boolean inFamily(String userId) {
        for (Rela r : relas) if ("ACCEPTED".equals(r.state) && r.involves(userId)) return true;
        return false;
    }

    boolean inOA(User u) {
        for (Contract c : contracts) if (u.userId.equals(c.ownerId) || u.phoneNo.equals(c.cstmPhone)) return true;
        return false;
    }

    Map<String, Object> userJson(User u) {
        return Json.obj("userId", u.userId, "phoneNo", u.phoneNo, "password", u.password, "nickName", u.nickName,
                "realName", u.realName, "headPic", u.headPic, "gender", u.gender, "birthday", u.birthday,
                "province", u.province, "city", u.city, "area", u.area, "idCard", u.idCard, "rolenum", u.rolenum,
                "isPhoneInOA", String.valueOf(inOA(u)), "isInFamily", String.valueOf(inFamily(u.userId)),
                "editInfoStatus", u.editInfoStatus);
    }

    /** Checks and consumes a code sent for this purpose. */
    void checkCode(String purpose, String phone, String code) {
        if (code.isEmpty()) throw new Fail("400", "请输入验证码");
        String[] c = codes.get(purpose + "|" + phone);
        if (c == null || !c[0].equals(code)) throw new Fail("500", "验证码错误");
        if (Long.parseLong(c[1]) < now()) {
            codes.remove(purpose + "|" + phone);
            throw new Fail("500", "验证码已过期，请重新获取");
        }
        codes.remove(purpose + "|" + phone);
    }

    String sendCode(String purpose, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + "|" + phone, new String[]{code, String.valueOf(now() + 5 * 60 * 1000)});
        lastCode.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    int balance(User u) {
        int b = 0;
        for (Score s : u.scores) b += "1".equals(s.type) ? s.num : -s.num;
        return b;
    }

    // ---------------------------------------------------------------- content helpers

    /** An activity bean with this user's sign-up and notify state. */
    Map<String, Object> activityJson(Map<String, Object> a, String userId) {
        Map<String, Object> m = pick(a, "activityName", "activityId", "activityPic", "activityTitle", "activityContent",
                "activityTime", "activityAddress", "activityUrl", "activityShareUrl", "isOver", "activityType",
                "activitybackId", "activityBackId", "activityBackTitle", "activityBackContent", "activityBackUrl",
                "activityBackShareUrl", "activityBackStatus", "activityStatus", "urlStatus");
        Map<String, Object> su = signups.get(s(a, "activityId") + "|" + userId);
        boolean joined = su != null && su.get("userCount") != null;
        boolean noticed = su != null && Boolean.TRUE.equals(su.get("notify"));
        m.put("activityJoinStatus", joined ? "2" : "1");
        m.put("activityNoticeStatus", noticed ? "2" : "1");
        // As the detail pages read them: an open activity is NOTSING (not signed up) or HASSING (signed up)
        // for this user; one with a review page has activityBackStatus "0" until this user asked to be notified.
        if (activityOpen(a)) m.put("activityStatus", joined ? "HASSING" : "NOTSING");
        if (!s(a, "activityBackUrl").isEmpty()) m.put("activityBackStatus", noticed ? "1" : "0");
        return m;
    }

    /** Sign-up is open until the activity ends (seeded NOTSING or HASSING). */
    static boolean activityOpen(Map<String, Object> a) {
        String status = s(a, "activityStatus");
        return "NOTSING".equals(status) || "HASSING".equals(status);
    }

    /** The catalogue row a collectType/typeId pair points at, or null. */
    Map<String, Object> collectable(String type, String id) {
        switch (type) {
            case "1": return find(activities, "activityId", id) != null ? find(activities, "activityId", id)
                    : find(activities, "activityBackId", id);   // a review page is collected under its back id
            case "2": return find(news, "newsId", id);
            case "3": return find(projects, "projectId", id);
            case "5": return find(cases, "caseId", id);
            case "6": return find(houses, "houseId", id);
            case "7": return find(problems, "problemId", id);
            case "13": return find(lessons, "lessonId", id);
            default: return null;
        }
    }

    List<Map<String, Object>> collected(String userId, String... types) {
        List<Map<String, Object>> out = new ArrayList<>();
        LinkedHashMap<String, Long> c = collections.get(userId);
        if (c == null) return out;
        List<String> keys = new ArrayList<>(c.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {       // newest first
            String[] k = keys.get(i).split("\\|");
            for (String t : types) {
                if (t.equals(k[0])) {
                    Map<String, Object> row = collectable(k[0], k[1]);
                    if (row != null) out.add(row);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- contracts and family

    Contract contract(String conId) {
        for (Contract c : contracts) if (c.conId.equals(conId)) return c;
        return null;
    }

    List<Contract> owned(String userId, String conType) {
        List<Contract> out = new ArrayList<>();
        for (Contract c : contracts) {
            if (userId != null && userId.equals(c.ownerId) && (conType == null || conType.equals(c.conType))) out.add(c);
        }
        return out;
    }

    static Map<String, Object> oa(Contract c) {
        return Json.obj("conId", c.conId, "country", c.country, "applyType", c.applyType, "applyProject", c.applyProject,
                "applyProjectName", c.applyProjectName, "conType", c.conType, "progressName", c.progressName);
    }

    static List<Map<String, Object>> oa(List<Contract> cs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Contract c : cs) out.add(oa(c));
        return out;
    }

    Rela rela(String relaId) {
        for (Rela r : relas) if (r.relaId.equals(relaId) && !"REMOVED".equals(r.state)) return r;
        throw new Fail("500", "家庭成员关系不存在");
    }

    /** Whether userId may see this contract: owner, its consultant, or a family member it is open to. */
    boolean canView(Contract c, String userId) {
        if (userId.equals(c.ownerId) || userId.equals(c.consultantId)) return true;
        for (Rela r : relas) {
            if ("ACCEPTED".equals(r.state) && r.involves(userId) && r.involves(c.ownerId)
                    && Boolean.TRUE.equals(r.grants.get(c.conId))) {
                return true;
            }
        }
        return false;
    }

    /** Projects other family members opened to userId: [{authName, authInfo:[P]}]; conType null = both types. */
    List<Map<String, Object>> authProjects(String userId, String conType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Rela r : relas) {
            if (!"ACCEPTED".equals(r.state) || !r.involves(userId)) continue;
            String other = r.other(userId);
            List<Map<String, Object>> info = new ArrayList<>();
            for (Contract c : owned(other, conType)) if (Boolean.TRUE.equals(r.grants.get(c.conId))) info.add(oa(c));
            if (!info.isEmpty()) {
                out.add(Json.obj("authName", name(users.get(other)) + "（" + FamilyApi.relationName(r, userId) + "）",
                        "authInfo", info));
            }
        }
        return out;
    }

    Group groupOf(Contract c) {
        for (Group g : groups) if (c.conId.equals(g.conId)) return g;
        if (c.ownerId == null) return null;
        Group g = new Group();
        g.groupId = "g" + id();
        g.groupName = c.cstmName + "-" + c.applyProjectName + "服务群";
        g.creatorId = c.consultantId;
        g.conId = c.conId;
        g.members.put(c.consultantId, "consultant");
        g.members.put(c.ownerId, "customer");
        groups.add(g);
        return g;
    }

    /** Puts family members into (or out of) the IM groups of the contracts opened to them. */
    void syncFamilyGroups() {
        for (Contract c : contracts) {
            Group g = groupOf(c);
            if (g == null) continue;
            for (Rela r : relas) {
                if (!r.involves(c.ownerId) || r.toId == null) continue;
                String other = r.other(c.ownerId);
                boolean open = "ACCEPTED".equals(r.state) && Boolean.TRUE.equals(r.grants.get(c.conId));
                if (open && !g.members.containsKey(other)) g.members.put(other, "family");
            }
        }
    }

    // ---------------------------------------------------------------- messages

    Msg message(String userId, String type, String subType, String title, String content, String url, String project) {
        Msg m = new Msg();
        m.msId = id();
        m.userId = userId;
        m.msType = type;
        m.msSubType = subType;
        m.title = title;
        m.content = content;
        m.msUrl = url == null ? "" : url;
        m.projectName = project == null ? "" : project;
        m.isclick = m.msUrl.isEmpty() && !"101".equals(subType) ? "0" : "1";
        m.createTime = time(now());
        msgs.add(m);
        return m;
    }

    void familyMessage(String userId, String text, String relaId) {
        Msg m = message(userId, "NOTICESMS", "101", "家庭组提醒", text, "", "");
        m.msrelaId = relaId;
        m.isclick = "1";
    }

    static Map<String, Object> msgJson(Msg m) {
        return Json.obj("msId", m.msId, "msType", m.msType, "msSubType", m.msSubType, "title", m.title,
                "content", m.content, "createTime", m.createTime, "isRead", m.isRead, "isclick", m.isclick,
                "msUrl", m.msUrl, "contentPic", m.contentPic, "activityStatus", m.activityStatus,
                "projectName", m.projectName, "readCount", m.isRead.equals("1") ? "0" : "1", "msrelaId", m.msrelaId);
    }

    List<Msg> inbox(String userId, String type) {
        List<Msg> out = new ArrayList<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg m = msgs.get(i);
            if (m.userId.equals(userId) && (type == null || type.equals(m.msType))) out.add(m);
        }
        return out;
    }

    int unread(String userId, String type) {
        int n = 0;
        for (Msg m : inbox(userId, type)) if (!"1".equals(m.isRead)) n++;
        return n;
    }

    // ---------------------------------------------------------------- files and pages

    byte[] file(String name) {
        byte[] b = files.get(name);
        if (b == null && name.startsWith("pic/")) return PNG;
        return b;
    }

    /** A tiny H5 page for every *Url the server hands out: the item's title and text, or the path. */
    String page(String path) {
        String[] seg = path.split("/");
        String title = path.equals("/h5/privacy.htm") ? "隐私政策" : path.equals("/h5/user-agree.htm") ? "用户协议" : path;
        String text = "";
        if (seg.length >= 4) {
            String[][] kinds = {{"activity", "1", "activityTitle", "activityContent"}, {"news", "2", "newsTitle", "newsContent"},
                    {"project", "3", "projectTitle", "projectContent"}, {"case", "5", "caseTitle", "caseContent"},
                    {"house", "6", "houseName", "houseType"}, {"problem", "7", "problemTitle", "problemDescription"},
                    {"lesson", "13", "lessonTitle", "lessonContent"}};
            for (String[] k : kinds) {
                if (k[0].equals(seg[2])) {
                    Map<String, Object> row = collectable(k[1], seg[3]);
                    if (row != null) {
                        title = s(row, k[2]);
                        text = s(row, k[3]);
                    }
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
