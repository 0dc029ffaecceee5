// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// login, register, SMS codes, passwords, real-name and contract checks, profile edits, device
// log, head-picture upload, and the "mine"/settings calls (server-api.md sections 1 and 2).
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() { }

    static void register(StubServer s) {
        s.on("/qctYm/ym/login", UserApi::login);
        s.on("/qctYm/ym/sendSms/login", r -> sms(r, "login"));
        s.on("/qctYm/ym/sendSms/register", r -> sms(r, "register"));
        s.on("/qctYm/ym/sendSms/forget", r -> sms(r, "forget"));
        s.on("/qctYm/ym/sendSms/auth", r -> sms(r, "auth"));
        s.on("/qctYm/ym/quickLogin", UserApi::quickLogin);
        s.on("/qctYm/ym/register", UserApi::registerUser);
        s.on("/qctYm/ym/updatePasswordCheckPhone", UserApi::checkPhone);
        s.on("/qctYm/ym/updatePasswordByForget", UserApi::byForget);
        s.on("/qctYm/ym/updatePasswordByAccount", UserApi::byAccount);
        s.on("/qctYm/ym/initPassword", UserApi::initPassword);
        s.on("/qctYm/ym/auth", UserApi::auth);
        s.on("/qctYm/ym/authID", UserApi::authId);
        s.on("/qctYm/ym/checkSignUser", UserApi::checkSignUser);
        s.on("/qctYm/ym/enterByHome", UserApi::enterByHome);
        s.on("/qctYm/ym/addDeviceLog", UserApi::addDeviceLog);
        s.on("/qctYm/ym/editInfo", UserApi::editInfo);
        s.onRaw("/remote/upload/picUpload", UserApi::upload);
        s.on("/qctYm/ymnew/myCenter", UserApi::myCenter);
        s.on("/qctYm/ym/getProjects", UserApi::getProjects);
        s.on("/qctYm/ym/myInvite", UserApi::myInvite);
        s.on("/qctYm/ym/useProtocol", r -> Json.obj("url", r.st.base + "/h5/user-agree.htm"));
        s.on("/qctYm/ym/feedback", UserApi::feedback);
        s.on("/qctYm/ym/sysConfig", r -> Store.pick(r.st.config, "imgPath", "looyuUrl", "agreement", "fbStatus"));
        s.on("/appspecial/openCard", UserApi::openCard);
        s.on("/qctYm/ym/appUpdate", UserApi::appUpdate);
        s.on("/qctYm/ymnew/listQuestionByUser", UserApi::questions);
        s.on("/qctYm/ymnew/listAdvertByType", UserApi::adverts);
        s.on("/qctYm/ymnew/clickAdvert", UserApi::clickAdvert);
        s.on("/qctYm/ymnew/countShareByType", UserApi::countShare);
    }

    private static String phone(Req r) {
        String phone = r.p("phoneNo").replace(" ", "");
        if (!Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        return phone;
    }

    private static void checkPassword(String pw) {
        if (pw.length() < 6 || pw.length() > 20) throw new Fail("400", "密码长度应为6-20位");
    }

    static Object login(Req r) {
        String phone = phone(r);
        String pw = r.need("password");
        Store.User u = r.st.byPhone.get(phone);
        if (u == null) throw new Fail("500", "该手机号未注册");
        if (u.password == null) throw new Fail("500", "该账号尚未设置密码，请使用验证码登录");
        if (!u.password.equals(pw)) throw new Fail("500", "账号或密码错误");
        return r.st.userJson(u);
    }

    static Object sms(Req r, String purpose) {
        String phone = phone(r);
        boolean known = r.st.byPhone.containsKey(phone);
        if ("register".equals(purpose) && known) throw new Fail("500", "该手机号已注册，请直接登录");
        if ("forget".equals(purpose) && !known) throw new Fail("500", "该手机号未注册");
        r.st.sendCode(purpose, phone);
        return new Ok("验证码已发送", Json.obj());
    }

    static Object quickLogin(Req r) {
        String phone = phone(r);
        r.st.checkCode("login", phone, r.p("code"));
        Store.User u = r.st.byPhone.get(phone);
        if (u == null) u = r.st.newUser(phone, null, r.p("createType"));
        return r.st.userJson(u);
    }

    static Object registerUser(Req r) {
        String phone = phone(r);
        String pw = r.need("password");
        if (r.st.byPhone.containsKey(phone)) throw new Fail("500", "该手机号已注册，请直接登录");
        checkPassword(pw);
        r.st.checkCode("register", phone, r.p("code"));
        return r.st.userJson(r.st.newUser(phone, pw, ""));
    }

    static Object checkPhone(Req r) {
        String phone = phone(r);
        Store.User u = r.st.byPhone.get(phone);
        if (u == null) throw new Fail("500", "该手机号未注册");
        r.st.checkCode("forget", phone, r.p("code"));
        return Json.obj("str", u.userId);
    }

    static Object byForget(Req r) {
        Store.User u = r.user();
        String pw = r.need("password");
        if (!pw.equals(r.p("passwordConfirm"))) throw new Fail("400", "两次输入的密码不一致");
        checkPassword(pw);
        u.password = pw;
        return new Ok("密码修改成功", Json.obj());
    }

    static Object byAccount(Req r) {
        Store.User u = r.user();
        String pw = r.need("password");
        if (u.password == null || !u.password.equals(r.p("oldPassword"))) throw new Fail("500", "原密码错误");
        checkPassword(pw);
        u.password = pw;
        return new Ok("密码修改成功", Json.obj());
    }

    static Object initPassword(Req r) {
        Store.User u = r.user();
        String pw = r.need("password");
        if (u.password != null) throw new Fail("500", "您已设置过密码，请使用修改密码");
        checkPassword(pw);
        u.password = pw;
        return Json.obj("str", pw);
    }

    private static void checkIdCard(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("400", "请输入正确的身份证号");
    }

    /** The other user that already holds this ID card, or null. */
    private static Store.User idHolder(Req r, String idCard, Store.User me) {
        for (Store.User u : r.st.users.values()) if (u != me && idCard.equalsIgnoreCase(u.idCard)) return u;
        return null;
    }

    /** Sets the verified identity; signed (4) when a contract of this ID card exists, else real-name (3). */
    private static void verify(Req r, Store.User u, String realName, String idCard) {
        u.realName = realName;
        u.idCard = idCard.toUpperCase();
        boolean signed = false;
        for (Store.Contract c : r.st.contracts) {
            if (u.idCard.equalsIgnoreCase(c.cstmIdCard) && (c.ownerId == null || c.ownerId.equals(u.userId))) {
                c.ownerId = u.userId;
                r.st.groupOf(c);
                signed = true;
            }
        }
        if (!"5".equals(u.rolenum)) u.rolenum = signed || "4".equals(u.rolenum) ? "4" : "3";
    }

    static Object auth(Req r) {
        Store.User u = r.user();
        String realName = r.need("realName");
        String idCard = r.need("idCard").replace(" ", "");
        checkIdCard(idCard);
        Store.User holder = idHolder(r, idCard, u);
        if (holder != null) return new Ok("bound", Json.obj("str", holder.phoneNo));
        // from the sign-card screen: the ID must be the one on the contract of that phone
        String phone = r.p("phoneNo").replace(" ", "");
        for (Store.Contract c : r.st.contracts) {
            if (phone.equals(c.cstmPhone) && !c.cstmIdCard.isEmpty() && !c.cstmIdCard.equalsIgnoreCase(idCard)) {
                throw new Fail("500", "身份证信息与签约信息不一致，请核对后重试");
            }
        }
        verify(r, u, realName, idCard);
        return r.st.userJson(u);
    }

    static Object authId(Req r) {
        Store.User u = r.user();
        String realName = r.need("realName");
        String idCard = r.need("idCard").replace(" ", "");
        checkIdCard(idCard);
        Store.User holder = idHolder(r, idCard, u);
        if (holder != null) throw new Fail("1001", holder.phoneNo);
        verify(r, u, realName, idCard);
        return r.st.userJson(u);
    }

    static Object checkSignUser(Req r) {
        String phone = phone(r);
        r.st.checkCode("auth", phone, r.p("code"));
        Store.User u = r.user();
        List<Store.Contract> found = new ArrayList<>();
        for (Store.Contract c : r.st.contracts) {
            if (phone.equals(c.cstmPhone)) {
                if (c.ownerId != null && !c.ownerId.equals(u.userId)) throw new Fail("500", "该签约手机号已被其他账号绑定");
                found.add(c);
            }
        }
        if (found.isEmpty()) throw new Fail("500", "未查询到该手机号的签约信息");
        for (Store.Contract c : found) {
            if (!u.idCard.isEmpty() && u.idCard.equalsIgnoreCase(c.cstmIdCard)) {
                c.ownerId = u.userId;
                r.st.groupOf(c);
                if (!"5".equals(u.rolenum)) u.rolenum = "4";
            }
        }
        return r.st.userJson(u);
    }

    static Object enterByHome(Req r) {
        Store.User u = r.user();
        if (!r.st.inFamily(u.userId)) throw new Fail("500", "您还没有加入家庭组");
        return new Ok("已通过家庭组进入", r.st.userJson(u));
    }

    static Object addDeviceLog(Req r) {
        String logId = r.st.id();
        Map<String, Object> row = Json.obj("logId", logId, "time", Store.time(Store.now()));
        for (String k : new String[]{"userId", "platform", "device", "deviceNo", "screen", "version", "imei",
                "network", "phoneModels", "province", "city"}) {
            row.put(k, r.p(k));
        }
        r.st.deviceLogs.put(logId, row);
        return Json.obj("str", logId);
    }

    static Object editInfo(Req r) {
        Store.User u = r.user();
        String gender = r.p("gender");
        if (!gender.isEmpty() && !gender.equals("MALE") && !gender.equals("FEMALE")) throw new Fail("400", "性别参数错误");
        String nick = r.p("nickName");
        if (nick.length() > 20) throw new Fail("400", "昵称不能超过20个字");
        if (!r.p("birthday").isEmpty() && !r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new Fail("400", "生日格式错误");
        }
        if (r.has("headPic")) u.headPic = r.p("headPic");
        if (!nick.isEmpty()) u.nickName = nick;
        if (!gender.isEmpty()) u.gender = gender;
        if (r.has("birthday")) u.birthday = r.p("birthday");
        if (r.has("province")) {   // the address is sent whole: a new province replaces city and area
            u.province = r.p("province");
            u.city = r.p("city");
            u.area = r.p("area");
        }
        u.editInfoStatus = "1";
        return new Ok("修改成功", r.st.userJson(u));
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** Raw answer, no envelope: {"D":{result,fileAddr,thumbFileAddr,resCode,resMsg,responseTime},"H":...}. */
    static Object upload(Req r) throws Exception {
        String userId = r.p("userId");
        String now = Store.time(Store.now());
        String fail = null;
        if (!r.st.users.containsKey(userId)) {
            fail = "用户不存在";
        } else if (!md5("picUpload" + userId + "YOUR_UPLOAD_HASH_SALT").equalsIgnoreCase(r.p("hash"))) {
            fail = "校验失败";
        } else if (r.files.isEmpty() || r.files.values().iterator().next().length == 0) {
            fail = "未收到文件";
        }
        if (fail != null) {
            return Json.obj("D", Json.obj("result", false, "fileAddr", "", "thumbFileAddr", "", "resCode", "500",
                    "resMsg", fail, "responseTime", now), "H", "picUpload");
        }
        String type = r.p("imageType").isEmpty() ? "jpg" : r.p("imageType").replaceAll("[^A-Za-z0-9]", "");
        String name = "up/" + r.st.id() + "." + type;
        r.st.files.put(name, r.files.values().iterator().next());
        String addr = r.st.base + "/files/" + name;
        return Json.obj("D", Json.obj("result", true, "fileAddr", addr, "thumbFileAddr", addr, "resCode", "200",
                "resMsg", "上传成功", "responseTime", now), "H", "picUpload");
    }

    static Object myCenter(Req r) {
        Store.User u = r.user();
        boolean show = "2".equals(u.isOpenCard) && r.st.balance(u) > 0;
        return Json.obj("editInfoStatus", u.editInfoStatus, "scoreShow", show ? "1" : "0");
    }

    static Object getProjects(Req r) {
        Store.User u = r.user();
        boolean invited = false;
        for (Store.Rela x : r.st.relas) if ("PENDING".equals(x.state) && u.userId.equals(x.toId)) invited = true;
        return Json.obj("isInvited", String.valueOf(invited),
                "projects", Store.oa(r.st.owned(u.userId, "1")),
                "investProjects", Store.oa(r.st.owned(u.userId, "2")),
                "authProjects", r.st.authProjects(u.userId, "1"),
                "authInvestProjects", r.st.authProjects(u.userId, "2"));
    }

    static Object myInvite(Req r) {
        Store.User u = r.user();
        String code = Integer.toString(Integer.parseInt(u.userId) * 7 + 100000, 36).toUpperCase();
        int invited = 0;
        for (Store.Rela x : r.st.relas) if (u.userId.equals(x.fromId) && !"REMOVED".equals(x.state)) invited++;
        String link = r.st.base + "/h5/invite.html?code=" + code;
        return Json.obj("userId", u.userId, "inviteCode", code, "inviteCount", String.valueOf(invited),
                "title", Store.name(u) + "邀请您了解海外移民", "content", "注册即可领取专属优惠券", "url", link,
                "link", link, "shareUrl", link);
    }

    static Object feedback(Req r) {
        String text = r.need("fbContent");
        if (text.length() > 500) throw new Fail("400", "反馈内容不能超过500字");
        String phone = r.p("phoneNo");
        if (!phone.isEmpty() && !Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        Map<String, Object> log = r.st.deviceLogs.get(r.p("logId"));
        r.st.feedback.add(Json.obj("fbId", r.st.id(), "logId", r.p("logId"), "userId", log == null ? "" : log.get("userId"),
                "fbContent", text, "phoneNo", phone, "time", Store.time(Store.now())));
        return new Ok("感谢您的反馈", Json.obj());
    }

    static Object openCard(Req r) {
        Store.User u = r.user();
        if ("2".equals(u.isOpenCard)) throw new Fail("500", "您已开通会员卡");
        if ("2".equals(u.rolenum)) throw new Fail("500", "请先完成实名认证后再开通会员卡");
        u.isOpenCard = "2";
        u.cardNo = "VIP" + (800000 + Integer.parseInt(u.userId));
        u.scores.add(new Store.Score("1", "开卡奖励", Store.time(Store.now()), 100));
        return new Ok("开通成功", Json.obj());
    }

    private static int[] ver(String v) {
        String[] p = v.replaceAll("[^0-9.]", "").split("\\.");
        int[] out = new int[4];
        for (int i = 0; i < p.length && i < 4; i++) out[i] = Store.num(p[i], 0);
        return out;
    }

    private static int cmp(String a, String b) {
        int[] x = ver(a), y = ver(b);
        for (int i = 0; i < 4; i++) if (x[i] != y[i]) return Integer.compare(x[i], y[i]);
        return 0;
    }

    static Object appUpdate(Req r) {
        String v = r.need("version");
        Map<String, Object> c = r.st.config;
        String latest = Store.s(c, "latestVersion");
        String type = cmp(v, latest) >= 0 ? "3" : cmp(v, Store.s(c, "minVersion")) < 0 ? "2" : "1";
        return Json.obj("updateType", type, "versionTitle", "发现新版本 " + latest,
                "versionDescription", c.get("versionDescription"), "version", latest, "downloadUrl", c.get("downloadUrl"));
    }

    static Object questions(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> q = r.st.questions.get(u.userId);
        return q == null ? new ArrayList<>() : q;
    }

    static Object adverts(Req r) {
        Store.User u = r.userOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.st.ads) {
            if (r.has("advertType") && !r.p("advertType").equals(a.get("advertType"))) continue;
            if (u != null && "5".equals(u.rolenum) && "WDYH".equals(a.get("moduleType"))) {
                continue;   // consultants hold no coupons
            }
            out.add(Store.pick(a, "advertId", "advertPic", "moduleType", "moduleId", "advertTitle", "advertUrl",
                    "advertShareUrl"));
        }
        return out;
    }

    static Object clickAdvert(Req r) {
        String id = r.need("advertId");
        Store.need(r.st.ads, "advertId", id, "广告");
        r.st.advertClicks.merge(id, 1, Integer::sum);
        return Json.obj("clicks", r.st.advertClicks.get(id));
    }

    static Object countShare(Req r) {
        r.st.shares.add(Json.obj("shareType", r.p("shareType"), "moduleType", r.need("moduleType"),
                "moduleId", r.p("moduleId"), "time", Store.time(Store.now())));
        int n = 0;
        for (Map<String, Object> s : r.st.shares) {
            if (r.p("moduleType").equals(s.get("moduleType")) && r.p("moduleId").equals(s.get("moduleId"))) n++;
        }
        return Json.obj("shareCount", n);
    }
}
