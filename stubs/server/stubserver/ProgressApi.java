// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// contract progress for customers and consultants, visa steps, investment details and
// notices (server-api.md section 5).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProgressApi {
    private ProgressApi() { }

    static void register(StubServer s) {
        s.on("/qctYm/ym/applyProgress", ProgressApi::applyProgress);
        s.on("/qctYm/ym/applyProgressByCon", ProgressApi::byConsultant);
        // path chosen here for the request class the sources lack (name suggestions for consultants)
        s.on("/qctYm/ym/searchStudentName", ProgressApi::studentNames);
        s.on("/qctYm/ym/getSignProgress", ProgressApi::signProgress);
        s.on("/qctYm/ym/getInvestDetails", ProgressApi::investDetails);
        s.on("/qctYm/ym/getNoticeDetails", ProgressApi::noticeDetails);
    }

    static Object applyProgress(Req r) {
        Store.User u = r.user();
        return Json.obj("projects", Store.oa(r.st.owned(u.userId, "1")), "investProjects", Store.oa(r.st.owned(u.userId, "2")),
                "authProjects", r.st.authProjects(u.userId, null), "form", ContentApi.form(r.st),
                "sucCase", ContentApi.pickAll(Store.page(r.st.cases, "1", "3"), ContentApi.CASE));
    }

    private static Store.User consultant(Req r) {
        Store.User u = r.user();
        if (!"5".equals(u.rolenum)) throw new Fail("500", "仅顾问可查看客户进度");
        return u;
    }

    static Object byConsultant(Req r) {
        Store.User u = consultant(r);
        String filter = r.p("name");
        Map<String, Map<String, Object>> byCustomer = new LinkedHashMap<>();
        for (Store.Contract c : r.st.contracts) {
            if (!u.userId.equals(c.consultantId)) continue;
            Store.User owner = c.ownerId == null ? null : r.st.users.get(c.ownerId);
            String name = owner == null ? c.cstmName : Store.name(owner);
            if (!filter.isEmpty() && !name.contains(filter) && !c.conNo.contains(filter)) continue;
            Map<String, Object> row = byCustomer.computeIfAbsent(c.ownerId == null ? "c:" + c.cstmPhone : c.ownerId,
                    k -> Json.obj("userId", owner == null ? "" : owner.userId, "userName", name,
                            "headPic", owner == null ? "" : owner.headPic, "projectInfo", new ArrayList<Map<String, Object>>()));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> info = (List<Map<String, Object>>) row.get("projectInfo");
            info.add(Store.oa(c));
        }
        return new ArrayList<>(byCustomer.values());
    }

    static Object studentNames(Req r) {
        String q = r.p("name").isEmpty() ? (r.p("searchStr").isEmpty() ? r.p("userName") : r.p("searchStr")) : r.p("name");
        Store.User me = r.userOrNull();
        Set<String> names = new LinkedHashSet<>();
        for (Store.Contract c : r.st.contracts) {
            if (me != null && "5".equals(me.rolenum) && !me.userId.equals(c.consultantId)) continue;
            Store.User owner = c.ownerId == null ? null : r.st.users.get(c.ownerId);
            String name = owner == null ? c.cstmName : Store.name(owner);
            if (name.contains(q) || c.conNo.contains(q)) names.add(name);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names) out.add(Json.obj("userName", n));
        return out;
    }

    /** The contract if this user may see it; otherwise null (the app shows data.str on details "error"). */
    private static Store.Contract visible(Req r, String conType) {
        Store.Contract c = r.st.contract(r.need("conId"));
        if (c == null) throw new Fail("500", "项目不存在");
        Store.User u = r.user();
        if (!conType.equals(c.conType)) throw new Fail("500", "项目类型不符");
        return r.st.canView(c, u.userId) ? c : null;
    }

    private static Ok denied() {
        return new Ok("error", Json.obj("str", "您暂无查看该项目进度的权限"));
    }

    static Object signProgress(Req r) {
        Store.Contract c = visible(r, "1");
        if (c == null) return denied();
        Store.User owner = r.st.users.get(c.ownerId);
        return Json.obj("applyCountry", c.country, "applyCstm", owner == null ? c.cstmName : Store.name(owner),
                "applyProject", c.applyProjectName, "conNo", c.conNo, "cstmName", c.cstmName,
                "progressStatus", c.progressStatus, "progressName", c.progressName, "schedule", c.schedule,
                "progressDetails", c.steps);
    }

    static Object investDetails(Req r) {
        Store.Contract c = visible(r, "2");
        if (c == null) return denied();
        return Json.obj("investStatus", c.progressStatus, "investCountry", c.country, "investProject", c.applyProjectName,
                "investDetails", c.steps);
    }

    static Object noticeDetails(Req r) {
        Store.Contract c = visible(r, "2");
        if (c == null) return denied();
        return Json.obj("noticeCountry", c.country, "noticeProject", c.applyProjectName, "noticeDetails", c.notices);
    }
}
