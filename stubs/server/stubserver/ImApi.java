// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// message centre (per-type unread counts, lists, read marks) and the consult/IM directory
// (contacts, groups, profiles, consultant changes, IM tokens) (server-api.md sections 6 and 7).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ImApi {
    private ImApi() { }

    static final String[][] TYPES = {{"SYSTEMSMS", "系统消息"}, {"ACTIVITYSMS", "活动消息"}, {"NOTICESMS", "通知提醒"},
            {"BUSINESSSMS", "业务消息"}};

    static void register(StubServer s) {
        s.on("/apiImYmGroup/noticCenter", ImApi::center);
        s.on("/apiImYmGroup/noticCenterList", ImApi::centerList);
        s.on("/apiImYmGroup/updateNoticReadStatus", ImApi::markRead);
        s.on("/apiImYmGroup/noticProjectList", r -> projectNotices(r, false));
        s.on("/apiImYmGroup/noticBaskList", r -> projectNotices(r, true));
        s.on("/apiImYmGroup/getAllNoReadCount", r -> Json.obj("code", StubServer.OK,
                "haveRead", String.valueOf(r.st.unread(r.user().userId, null))));
        s.on("/apiImYmGroup/getContacts", ImApi::contacts);
        s.on("/apiImYmGroup/getChangeUser", ImApi::changeUser);
        s.on("/apiImYmGroup/getGroupDetil", r -> {
            Store.Group g = group(r);
            return Json.obj("groupId", g.groupId, "groupName", g.groupName);
        });
        s.on("/apiImYmGroup/getUserDetil", r -> {
            Store.User u = r.user();
            return Json.obj("userId", u.userId, "userName", Store.name(u), "userPic", u.headPic);
        });
        s.on("/apiImYmGroup/getGroupUsers", ImApi::groupUsers);
        s.on("/apiImYmGroup/getConUserInfo", ImApi::conUserInfo);
        s.on("/apiImYmGroup/getToken", ImApi::token);
        s.on("/apiImYmGroup/isfrend", ImApi::isFriend);
        s.on("/apiImYmGroup/addUser", ImApi::addUser);
        s.on("/qctYm/ym/getMembersByChat", ImApi::membersByChat);
    }

    // ---------------------------------------------------------------- messages

    static Object center(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] t : TYPES) {
            List<Store.Msg> box = r.st.inbox(u.userId, t[0]);
            Store.Msg last = box.isEmpty() ? null : box.get(0);
            rows.add(Json.obj("msType", t[0], "title", t[1], "content", last == null ? "暂无消息" : last.title,
                    "createTime", last == null ? "" : last.createTime, "msId", last == null ? "" : last.msId,
                    "msSubType", last == null ? "" : last.msSubType,
                    "readCount", String.valueOf(r.st.unread(u.userId, t[0])), "isRead", r.st.unread(u.userId, t[0]) == 0 ? "1" : "0"));
        }
        return Json.obj("code", StubServer.OK, "haveRead", String.valueOf(r.st.unread(u.userId, null)), "notiCenterList", rows);
    }

    static Object centerList(Req r) {
        Store.User u = r.user();
        String type = r.need("msType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Msg m : Store.page(r.st.inbox(u.userId, type), r.p("pageNum"), r.p("numPerPage"))) {
            out.add(Store.msgJson(m));
        }
        return Json.obj("code", StubServer.OK, "haveRead", String.valueOf(r.st.unread(u.userId, type)), "notiCenterList", out);
    }

    static Object markRead(Req r) {
        String id = r.need("msId");
        for (Store.Msg m : r.st.msgs) {
            if (m.msId.equals(id)) {
                m.isRead = "1";
                return Json.obj("msId", id, "isRead", "1");
            }
        }
        throw new Fail("500", "消息不存在");
    }

    /** Project-progress notices (BUSINESSSMS). The banner variant lists only unread ones. */
    static Object projectNotices(Req r, boolean unreadOnly) {
        Store.User u = r.user();
        List<Store.Msg> box = new ArrayList<>();
        for (Store.Msg m : r.st.inbox(u.userId, "BUSINESSSMS")) if (!unreadOnly || !"1".equals(m.isRead)) box.add(m);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Msg m : unreadOnly ? box : Store.page(box, r.p("pageNum"), r.p("numPerPage"))) {
            out.add(Json.obj("projectName", m.projectName, "content", m.content, "createTime", m.createTime, "msId", m.msId,
                    "msUrl", m.msUrl, "msSubType", unreadOnly ? bannerSubType(m.msSubType) : m.msSubType, "isRead", m.isRead, "title", m.title));
        }
        return Json.obj("code", StubServer.OK, "notiCenterProjectList", out);
    }

    /** The home banner's own subtypes: "2" visa progress, "7" invest project (progress or notice). */
    static String bannerSubType(String subType) {
        return "102".equals(subType) ? "2" : "103".equals(subType) || "104".equals(subType) ? "7" : subType;
    }

    // ---------------------------------------------------------------- contacts

    static boolean isConsultant(Req r, Store.User u) {
        return "5".equals(u.rolenum) || "5".equals(r.p("roleNum"));
    }

    static Object contacts(Req r) {
        Store.User u = r.user();
        Store st = r.st;
        if (isConsultant(r, u)) {
            Map<String, Map<String, List<Store.Contract>>> tree = new LinkedHashMap<>();
            for (Store.Contract c : st.contracts) {
                if (u.userId.equals(c.consultantId) && c.ownerId != null) {
                    tree.computeIfAbsent(c.country, k -> new LinkedHashMap<>())
                            .computeIfAbsent(c.applyProjectName, k -> new ArrayList<>()).add(c);
                }
            }
            List<Map<String, Object>> users = new ArrayList<>();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<Store.Contract>>> country : tree.entrySet()) {
                List<Map<String, Object>> projects = new ArrayList<>();
                List<Map<String, Object>> projectGroups = new ArrayList<>();
                for (Map.Entry<String, List<Store.Contract>> p : country.getValue().entrySet()) {
                    List<Map<String, Object>> ul = new ArrayList<>();
                    List<Map<String, Object>> gl = new ArrayList<>();
                    Set<String> seen = new LinkedHashSet<>();
                    for (Store.Contract c : p.getValue()) {
                        Store.User o = st.users.get(c.ownerId);
                        if (seen.add(o.userId)) {
                            Set<String> names = new LinkedHashSet<>();
                            for (Store.Contract oc : st.owned(o.userId, null)) {
                                if (u.userId.equals(oc.consultantId)) names.add(oc.applyProjectName);
                            }
                            ul.add(Json.obj("userId", o.userId, "userName", Store.name(o), "userPic", o.headPic,
                                    "phoneNo", o.phoneNo, "projectNames", String.join("、", names)));
                        }
                        Store.Group g = st.groupOf(c);
                        if (g != null && g.members.containsKey(u.userId)) {
                            gl.add(Json.obj("groupId", g.groupId, "groupName", g.groupName, "userName", Store.name(o)));
                        }
                    }
                    projects.add(Json.obj("projectName", p.getKey(), "userList", ul));
                    projectGroups.add(Json.obj("projectName", p.getKey(), "userGroupList", gl));
                }
                users.add(Json.obj("countryName", country.getKey(), "projectList", projects));
                groups.add(Json.obj("countryName", country.getKey(), "projectGroupList", projectGroups));
            }
            return Json.obj("usergwList", users, "groupgwList", groups);
        }
        Map<String, Map<String, Object>> consultants = new LinkedHashMap<>();
        for (Store.Contract c : st.contracts) {
            if (!st.canView(c, u.userId) || u.userId.equals(c.consultantId)) continue;
            Store.User gw = st.users.get(c.consultantId);
            Map<String, Object> row = consultants.computeIfAbsent(gw.userId, k -> Json.obj("userId", gw.userId,
                    "userName", Store.name(gw), "userPic", gw.headPic, "phoneNo", gw.phoneNo, "posiTion", gw.position,
                    "duTy", gw.duty, "userDetailList", new ArrayList<Map<String, Object>>()));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> details = (List<Map<String, Object>>) row.get("userDetailList");
            Map<String, Object> d = Json.obj("projectName", c.applyProjectName, "ymType", c.applyType);
            if (!details.contains(d)) details.add(d);
        }
        st.syncFamilyGroups();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.Group g : st.groups) {
            if (g.members.containsKey(u.userId)) groups.add(Json.obj("groupId", g.groupId, "groupName", g.groupName));
        }
        return Json.obj("userList", new ArrayList<>(consultants.values()), "groupList", groups);
    }

    static Object changeUser(Req r) {
        Store.User u = r.user();
        String[] ch = r.st.changes.remove(u.userId);     // shown once
        if (ch == null) return Json.obj("changeType", "1", "userList", new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Store.User gw = r.st.users.get(ch[i]);
            list.add(Json.obj("userId", gw.userId, "userName", Store.name(gw), "userPic", gw.headPic, "conType", gw.duty));
        }
        return Json.obj("changeType", "2", "userList", list);
    }

    static Store.Group group(Req r) {
        String id = r.need("groupId");
        for (Store.Group g : r.st.groups) if (g.groupId.equals(id)) return g;
        throw new Fail("500", "群组不存在");
    }

    static Object groupUsers(Req r) {
        Store.Group g = group(r);
        Store.User me = r.user();
        if (!g.members.containsKey(me.userId)) throw new Fail("500", "您不在该群组中");
        Store.Contract c = g.conId == null ? null : r.st.contract(g.conId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> m : g.members.entrySet()) {
            Store.User x = r.st.users.get(m.getKey());
            if (x == null) continue;
            list.add(Json.obj("userId", x.userId, "userName", Store.name(x), "userPic", x.headPic,
                    "coname", c == null ? "" : c.applyProjectName, "fromWhere", m.getValue(),
                    "ismager", x.userId.equals(g.creatorId) ? "1" : "0"));
        }
        return Json.obj("groupId", g.groupId, "groupName", g.groupName, "isadd", me.userId.equals(g.creatorId) ? "1" : "0",
                "memberList", list);
    }

    static Object conUserInfo(Req r) {
        Store.User other = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Contract c : r.st.contracts) {
            if (other.userId.equals(c.ownerId) || other.userId.equals(c.consultantId)) {
                list.add(Json.obj("applyType", c.applyType, "countryName", c.country, "conId", c.conId,
                        "projectName", c.applyProjectName, "conType", c.conType));
            }
        }
        return Json.obj("userId", other.userId, "userName", Store.name(other), "userPic", other.headPic, "userList", list);
    }

    static Object token(Req r) {
        Store.User u = r.user();
        String token = r.st.imTokens.computeIfAbsent(u.userId,
                k -> "imtk-" + k + "-" + Long.toHexString(r.st.random.nextLong()));
        return Json.obj("code", StubServer.OK, "userId", u.userId, "token", token,
                "userName", r.has("userName") ? r.p("userName") : Store.name(u), "userPic", r.has("userPic") ? r.p("userPic") : u.headPic);
    }

    static Object isFriend(Req r) {
        Store.User u = r.user();
        Store.User other = r.user("groupCreateUserId");
        boolean friends = false;
        for (Store.Group g : r.st.groups) {
            if (g.members.containsKey(u.userId) && g.members.containsKey(other.userId)) friends = true;
        }
        return Json.obj("isFriend", String.valueOf(friends), "isfrend", friends ? "1" : "0");
    }

    static Object addUser(Req r) {
        Store.User u = r.user();
        String status = r.p("status");
        boolean remove = status.equals("2") || status.equals("0") || status.equalsIgnoreCase("N")
                || status.equalsIgnoreCase("del") || status.equalsIgnoreCase("delete");
        List<String> ids = new ArrayList<>();
        for (String id : r.p("groupJoinUserIds").split(",")) {
            if (!id.trim().isEmpty()) {
                if (!r.st.users.containsKey(id.trim())) throw new Fail("500", "用户不存在：" + id.trim());
                ids.add(id.trim());
            }
        }
        Store.Group g;
        if (!r.has("groupId")) {
            if (remove) throw new Fail("400", "缺少参数groupId");
            g = new Store.Group();
            g.groupId = "g" + r.st.id();
            g.groupName = r.has("groupName") ? r.p("groupName") : Store.name(u) + "的群聊";
            g.creatorId = u.userId;
            g.members.put(u.userId, "creator");
            r.st.groups.add(g);
        } else {
            g = group(r);
            if (!g.members.containsKey(u.userId)) throw new Fail("500", "您不在该群组中");
            if (r.has("groupName")) g.groupName = r.p("groupName");
        }
        for (String id : ids) {
            if (remove) {
                if (!u.userId.equals(g.creatorId) && !u.userId.equals(id)) throw new Fail("500", "只有群主可以移除成员");
                g.members.remove(id);
            } else {
                g.members.putIfAbsent(id, "invited");
            }
        }
        return Json.obj("groupId", g.groupId, "groupName", g.groupName, "memberCount", g.members.size());
    }

    static Object membersByChat(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Rela x : r.st.relas) {
            if ("ACCEPTED".equals(x.state) && x.involves(u.userId)) {
                Store.User o = r.st.users.get(x.other(u.userId));
                out.add(Json.obj("userId", o.userId, "userName", Store.name(o), "userPic", o.headPic));
            }
        }
        return out;
    }
}
