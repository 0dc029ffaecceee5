// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// the home group (家庭组): invitations by account or SMS, acceptance, relation changes,
// per-project permissions, removal (server-api.md section 8).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FamilyApi {
    private FamilyApi() { }

    static final int MAX_MEMBERS = 5;
    static final int MAX_GRANTS = 3;
    /** Relation codes are 1..N in list order (the app sends grid index + 1). */
    static final String[] NAMES = {"配偶", "父亲", "母亲", "儿子", "女儿", "兄弟姐妹", "祖父母", "孙子女", "其他"};
    /** For relation code i+1 ("what the other is to me"), the codes the other may choose for me. */
    static final int[][] INVERSE = {{1}, {4, 5}, {4, 5}, {2, 3}, {2, 3}, {6}, {8}, {7}, {9}};

    static void register(StubServer s) {
        s.on("/qctYm/ym/listMember", FamilyApi::listMember);
        s.on("/qctYm/ym/listSelectRelas", FamilyApi::listSelectRelas);
        s.on("/qctYm/ym/addMember", FamilyApi::addMember);
        s.on("/qctYm/ym/sendInvite", FamilyApi::sendInvite);
        s.on("/qctYm/ym/sendSmsByInvite", FamilyApi::sendSmsByInvite);
        s.on("/qctYm/ym/sendWxInvite", FamilyApi::sendWxInvite);
        s.on("/qctYm/ym/removeRelation", FamilyApi::removeRelation);
        s.on("/apiImYmGroup/deleteGroupAllfimUser", FamilyApi::deleteGroupMember);
        s.on("/qctYm/ym/memberDetails", FamilyApi::memberDetails);
        s.on("/qctYm/ym/setLimit", FamilyApi::setLimit);
        s.on("/qctYm/ym/sendUpdateRelation", FamilyApi::sendUpdateRelation);
        s.on("/qctYm/ym/getSelectByRelation", FamilyApi::selectByRelation);
        s.on("/qctYm/ym/acceptInvite", FamilyApi::acceptInvite);
        s.on("/qctYm/ym/confirmUpdateRelation", FamilyApi::confirmUpdateRelation);
    }

    static String name(String code) {
        int i = Store.num(code, 0);
        return i >= 1 && i <= NAMES.length ? NAMES[i - 1] : "";
    }

    static int code(String code) {
        int i = Store.num(code, 0);
        if (i < 1 || i > NAMES.length) throw new Fail("400", "请选择正确的家庭关系");
        return i;
    }

    static List<Map<String, Object>> options(int[] codes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int c : codes) out.add(Json.obj("relation", String.valueOf(c), "relationName", NAMES[c - 1]));
        return out;
    }

    static int[] inverse(String code) {
        return INVERSE[code(code) - 1];
    }

    /** What the other party is to the viewer. */
    static String relationName(Store.Rela r, String viewer) {
        if (viewer.equals(r.fromId)) return name(r.relation);
        if (!r.back.isEmpty()) return name(r.back);
        return NAMES[inverse(r.relation)[0] - 1];
    }

    static String fgType(Store.Rela r, String viewer) {
        if ("PENDING".equals(r.state)) return viewer.equals(r.fromId) ? "1" : "5";
        if (r.pendingRelation != null && !viewer.equals(r.pendingBy)) return "4";
        return viewer.equals(r.fromId) ? "2" : "3";
    }

    static Store.Rela mine(Req r, Store.User u) {
        Store.Rela x = r.st.rela(r.need("relaId"));
        if (!x.involves(u.userId)) throw new Fail("500", "无权操作该家庭成员");
        return x;
    }

    static int count(Store st, String userId) {
        int n = 0;
        for (Store.Rela x : st.relas) if (!"REMOVED".equals(x.state) && x.involves(userId)) n++;
        return n;
    }

    static void checkNotRelated(Store st, Store.User u, String phone) {
        for (Store.Rela x : st.relas) {
            if ("REMOVED".equals(x.state)) continue;
            Store.User a = st.users.get(x.fromId);
            String toPhone = x.toId != null ? st.users.get(x.toId).phoneNo : x.toPhone;
            if (u.userId.equals(x.fromId) && phone.equals(toPhone) || u.userId.equals(x.toId) && phone.equals(a.phoneNo)) {
                throw new Fail("500", "该成员已在您的家庭组中或已发出邀请");
            }
        }
    }

    static Object listMember(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Rela x : r.st.relas) {
            if ("REMOVED".equals(x.state) || !x.involves(u.userId)) continue;
            Store.User o = x.other(u.userId) == null ? null : r.st.users.get(x.other(u.userId));
            out.add(Json.obj("relaId", x.relaId, "userId", o == null ? "" : o.userId, "name", o == null ? x.toPhone : Store.name(o),
                    "phone", o == null ? x.toPhone : o.phoneNo, "headPic", o == null ? "" : o.headPic,
                    "relationName", relationName(x, u.userId), "fgType", fgType(x, u.userId)));
        }
        return out;
    }

    static Object listSelectRelas(Req r) {
        Store.User u = r.userOrNull();
        int[] all = new int[NAMES.length];
        for (int i = 0; i < all.length; i++) all[i] = i + 1;
        return Json.obj("realtions", options(all),
                "projects", u == null ? new ArrayList<>() : Store.oa(r.st.owned(u.userId, "1")),
                "investProjects", u == null ? new ArrayList<>() : Store.oa(r.st.owned(u.userId, "2")));
    }

    static Object addMember(Req r) {
        Store.User u = r.user();
        code(r.p("relation"));
        String phone = r.p("phoneNo").replace(" ", "");
        if (!Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        if (phone.equals(u.phoneNo)) throw new Fail("500", "不能添加自己为家庭成员");
        grants(r, u, "conIds", "1");
        grants(r, u, "investConIds", "2");
        if (count(r.st, u.userId) >= MAX_MEMBERS) return new Ok("max", Json.obj("str", "家庭组最多添加" + MAX_MEMBERS + "位成员"));
        checkNotRelated(r.st, u, phone);
        Store.User target = r.st.byPhone.get(phone);
        if (target == null) return new Ok("sms", Json.obj("phoneNo", phone, "str", "该手机号尚未注册，可发送短信邀请"));
        return new Ok("查询成功", Json.obj("userId", target.userId, "realName", Store.name(target), "phoneNo", target.phoneNo,
                "headPic", target.headPic));
    }

    /** The comma-joined conIds of this parameter; each must be the user's own contract of this type. */
    static List<String> grants(Req r, Store.User u, String key, String conType) {
        List<String> out = new ArrayList<>();
        for (String id : r.p(key).split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            Store.Contract c = r.st.contract(id);
            if (c == null || !u.userId.equals(c.ownerId) || !conType.equals(c.conType)) throw new Fail("500", "项目不存在或不属于您");
            out.add(id);
        }
        return out;
    }

    static Object invite(Req r, Store.User u, Store.User target, String phone) {
        String relation = String.valueOf(code(r.p("relation")));
        List<String> visa = grants(r, u, "conIds", "1");
        List<String> invest = grants(r, u, "investConIds", "2");
        if (phone.equals(u.phoneNo)) throw new Fail("500", "不能邀请自己");
        if (count(r.st, u.userId) >= MAX_MEMBERS) return new Ok("max", Json.obj("str", "家庭组最多添加" + MAX_MEMBERS + "位成员"));
        checkNotRelated(r.st, u, phone);
        Store.Rela x = new Store.Rela();
        x.relaId = r.st.id();
        x.fromId = u.userId;
        x.toId = target == null ? null : target.userId;
        x.toPhone = phone;
        x.relation = relation;
        x.createTime = Store.now();
        for (String c : visa) x.grants.put(c, true);
        for (String c : invest) x.grants.put(c, true);
        r.st.relas.add(x);
        if (target != null) {
            r.st.familyMessage(target.userId, Store.name(u) + "邀请您加入家庭组", x.relaId);
            return new Ok("邀请已发送，等待对方确认", Json.obj("relaId", x.relaId, "phone", phone, "name", Store.name(target),
                    "headPic", target.headPic));
        }
        System.out.println("[stubserver] SMS invite to " + phone + " from " + u.phoneNo);
        return new Ok("邀请短信已发送", Json.obj("relaId", x.relaId, "phone", phone, "name", phone, "headPic", ""));
    }

    static Object sendInvite(Req r) {
        Store.User u = r.user();
        Store.User target = r.user("bUserId");
        return invite(r, u, target, target.phoneNo);
    }

    static Object sendSmsByInvite(Req r) {
        Store.User u = r.user();
        String phone = r.p("bPhoneNo").replace(" ", "");
        if (!Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        return invite(r, u, r.st.byPhone.get(phone), phone);
    }

    static Object sendWxInvite(Req r) {
        Store.User u = r.user();
        return Json.obj("title", Store.name(u) + "邀请您加入家庭组", "content", "加入后可共同查看家人的移民项目进度",
                "link", r.st.base + "/h5/family.htm?inviter=" + u.userId);
    }

    static Object removeRelation(Req r) {
        Store.Rela x = r.st.rela(r.need("relaId"));
        x.state = "REMOVED";
        for (String id : new String[]{x.fromId, x.toId}) if (id != null) r.st.familyMessage(id, "家庭成员关系已解除", x.relaId);
        return new Ok("已移除", Json.obj());
    }

    /** Removes a former family member from every project IM group that is no longer open to them. */
    static Object deleteGroupMember(Req r) {
        Store.User m = r.user();
        int removed = 0;
        for (Store.Group g : r.st.groups) {
            Store.Contract c = g.conId == null ? null : r.st.contract(g.conId);
            if ("family".equals(g.members.get(m.userId)) && (c == null || !r.st.canView(c, m.userId))) {
                g.members.remove(m.userId);
                removed++;
            }
        }
        return Json.obj("removed", removed);
    }

    static Map<String, Object> limits(Store st, Store.Rela x, String viewer) {
        String other = x.other(viewer);
        List<Map<String, Object>> limits = new ArrayList<>(), own = new ArrayList<>(), invest = new ArrayList<>(),
                ownInvest = new ArrayList<>();
        for (Store.Contract c : st.owned(viewer, null)) {
            Map<String, Object> m = Store.oa(c);
            m.remove("progressName");
            m.put("isOpen", String.valueOf(Boolean.TRUE.equals(x.grants.get(c.conId))));
            ("1".equals(c.conType) ? limits : invest).add(m);
        }
        if (other != null && "ACCEPTED".equals(x.state)) {
            for (Store.Contract c : st.owned(other, null)) {
                if (Boolean.TRUE.equals(x.grants.get(c.conId))) {
                    Map<String, Object> m = Store.oa(c);
                    m.remove("progressName");
                    ("1".equals(c.conType) ? own : ownInvest).add(m);
                }
            }
        }
        return Json.obj("limits", limits, "ownLimits", own, "investLimits", invest, "ownInvestLimits", ownInvest);
    }

    static Object memberDetails(Req r) {
        Store.User u = r.user();
        Store.Rela x = mine(r, u);
        Map<String, Object> out = Json.obj("selectRelations", relationName(x, u.userId));
        out.putAll(limits(r.st, x, u.userId));
        return out;
    }

    static Object setLimit(Req r) {
        Store.User u = r.user();
        Store.Rela x = mine(r, u);
        Store.Contract c = r.st.contract(r.need("conId"));
        if (c == null || !u.userId.equals(c.ownerId)) throw new Fail("500", "只能设置自己项目的查看权限");
        if (r.has("conType") && !r.p("conType").equals(c.conType)) throw new Fail("400", "项目类型不符");
        boolean open = "true".equalsIgnoreCase(r.need("limitStatus"));
        if (open && !Boolean.TRUE.equals(x.grants.get(c.conId))) {
            int n = 0;
            for (Store.Rela y : r.st.relas) {
                if (!"REMOVED".equals(y.state) && Boolean.TRUE.equals(y.grants.get(c.conId))) n++;
            }
            if (n >= MAX_GRANTS) return new Ok("max", Json.obj("str", "每个项目最多向" + MAX_GRANTS + "位家庭成员开放"));
        }
        x.grants.put(c.conId, open);
        String other = x.other(u.userId);
        if (open) {
            r.st.syncFamilyGroups();
        } else if (other != null) {
            Store.Group g = r.st.groupOf(c);
            if (g != null && "family".equals(g.members.get(other))) g.members.remove(other);
        }
        return new Ok("设置成功", Json.obj("conId", c.conId, "isOpen", String.valueOf(open)));
    }

    static Object sendUpdateRelation(Req r) {
        Store.User u = r.user();
        Store.Rela x = mine(r, u);
        if (!"ACCEPTED".equals(x.state)) throw new Fail("500", "对方尚未接受邀请，暂不能修改关系");
        x.pendingRelation = String.valueOf(code(r.p("relation")));
        x.pendingBy = u.userId;
        r.st.familyMessage(x.other(u.userId), Store.name(u) + "申请将家庭关系修改为" + name(x.pendingRelation), x.relaId);
        return new Ok("修改申请已发送，等待对方确认", Json.obj());
    }

    static Object selectByRelation(Req r) {
        Store.User u = r.user();
        Store.Rela x = mine(r, u);
        List<Map<String, Object>> opts;
        if (x.pendingRelation != null && !u.userId.equals(x.pendingBy)) {
            opts = options(inverse(x.pendingRelation));
        } else if (u.userId.equals(x.toId)) {
            opts = options(x.back.isEmpty() ? inverse(x.relation) : new int[]{code(x.back)});
        } else {
            opts = options(new int[]{code(x.relation)});
        }
        Map<String, Object> out = Json.obj("selectRelations", opts);
        out.putAll(limits(r.st, x, u.userId));
        return out;
    }

    static boolean allowed(int[] codes, int c) {
        for (int x : codes) if (x == c) return true;
        return false;
    }

    static Object acceptInvite(Req r) {
        Store.Rela x = r.st.rela(r.need("relaId"));
        if (!"PENDING".equals(x.state)) throw new Fail("500", "该邀请已处理");
        if (x.toId == null) throw new Fail("500", "请先注册后再接受邀请");
        int c = code(r.p("relation"));
        if (!allowed(inverse(x.relation), c)) throw new Fail("400", "请选择正确的家庭关系");
        x.back = String.valueOf(c);
        x.state = "ACCEPTED";
        r.st.syncFamilyGroups();
        r.st.familyMessage(x.fromId, Store.name(r.st.users.get(x.toId)) + "已接受您的家庭组邀请", x.relaId);
        return new Ok("已加入家庭组", Json.obj("isInFamily", "true"));
    }

    static Object confirmUpdateRelation(Req r) {
        Store.Rela x = r.st.rela(r.need("relaId"));
        if (x.pendingRelation == null) throw new Fail("500", "没有待确认的关系修改");
        int c = code(r.p("relation"));
        if (!allowed(inverse(x.pendingRelation), c)) throw new Fail("400", "请选择正确的家庭关系");
        if (x.pendingBy.equals(x.fromId)) {
            x.relation = x.pendingRelation;
            x.back = String.valueOf(c);
        } else {
            x.back = x.pendingRelation;
            x.relation = String.valueOf(c);
        }
        String requester = x.pendingBy;
        x.pendingRelation = null;
        x.pendingBy = null;
        r.st.familyMessage(requester, "家庭关系修改已确认", x.relaId);
        return new Ok("家庭关系已更新", Json.obj());
    }
}
