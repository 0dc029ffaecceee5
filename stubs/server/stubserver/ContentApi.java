// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// home page, projects, activities, news, cases, lessons, problems, houses, insurance,
// evaluation and expert booking, and collections (server-api.md sections 3 and 4).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContentApi {
    private ContentApi() { }

    static final String[] NEWS = {"newsId", "newsPic", "newsTitle", "newsContent", "newsUrl", "onlineTime", "newsShareUrl"};
    static final String[] CASE = {"caseId", "casePic", "caseTitle", "caseContent", "caseTime", "caseUrl", "caseShareUrl", "urlStatus"};
    static final String[] LESSON = {"lessonId", "lessonTitle", "lessonContent", "countryId", "countryName", "lessonUrl",
            "lessonPic", "fileType", "fileSize", "registerStatus", "lessonShareUrl"};
    static final String[] PROBLEM = {"problemId", "problemType", "problemTitle", "problemDescription", "publishTime",
            "problemUrl", "problemShareUrl"};
    static final String[] PROJECT = {"projectId", "projectPic", "projectTitle", "projectContent", "projectUrl",
            "projectShareUrl", "projectType", "saleStatus", "urlStatus", "countryName"};
    static final String[] YIMIN = {"projectId", "projectType", "countryName", "projectPic", "projectTitle", "projectContent",
            "projectUrl", "projectShareUrl"};
    static final String[] HOUSE = {"houseId", "houseName", "housePic", "houseType", "countryName", "housePrice",
            "housePriceMoney", "housePriceType", "housePriceUnit", "houseTags", "houseUrl", "houseShareUrl"};

    static void register(StubServer s) {
        s.on("/qctYm/ym/index", ContentApi::index);
        s.on("/qctYm/ym/getActivityById", ContentApi::activity);
        s.on("/appspecial/getActivityStatus", ContentApi::activity);
        s.on("/qctYm/ym/getNewsInfo", r -> Store.pick(Store.need(r.st.news, "newsId", r.need("newsId"), "资讯"), NEWS));
        s.on("/qctYm/ym/getCaseInfo", r -> Store.pick(Store.need(r.st.cases, "caseId", r.need("caseId"), "案例"), CASE));
        s.on("/qctYm/ym/getProjectInfo", r -> {
            Map<String, Object> house = Store.find(r.st.houses, "houseId", r.need("projectId"));   // houses are projects of type 3
            return house != null ? houseAsProject(house) : Store.pick(Store.need(r.st.projects, "projectId", r.p("projectId"), "项目"), PROJECT);
        });
        s.on("/qctYm/ym/getChildProjects", r -> pickAll(children(r.st,
                Store.s(Store.need(r.st.projects, "projectId", r.need("projectId"), "项目"), "projectId")), PROJECT));
        // A country's gjTypeId is its name: the home nav hands the country name on as the project filter.
        s.on("/qctYm/ym/getProjectSelects", r -> Json.obj("gjType", Store.map(r.st.countries, c -> Json.obj("gjTypeId",
                c.get("countryName"), "gjTypeName", c.get("countryName"))), "ymType", r.st.ymTypes, "tzType", r.st.tzTypes));
        s.on("/qctYm/ym/getNavProjects", ContentApi::navProjects);
        s.on("/appspecial/activityMoreList", r -> Json.obj("activityList", Store.map(Store.page(r.st.activities,
                r.p("pageNum"), r.p("numPerPage")), a -> r.st.activityJson(a, r.p("userId")))));
        s.on("/appspecial/addactivity", ContentApi::addActivity);
        s.on("/appspecial/adviceMoreList", ContentApi::adviceList);
        s.on("/appspecial/GetAdviceCountryList", r -> {
            List<Map<String, Object>> list = countriesFor(r.st, r.p("type"));
            return Json.obj("countryList", list, "countryNum", String.valueOf(list.size()));
        });
        s.on("/appspecial/caseMoreList", r -> Json.obj("caseList", pickAll(Store.page(Store.where(r.st.cases,
                c -> r.is("countryId", c, "countryId")), r.p("pageNum"), r.p("numPerPage")), CASE)));
        s.on("/qctYm/ymnew/listLesson", r -> pickAll(Store.page(Store.where(r.st.lessons,
                l -> r.is("countryId", l, "countryId")), r.p("pageNum"), r.p("pageSize")), LESSON));
        s.on("/qctYm/ymnew/selectLessonDetail", ContentApi::lessonDetail);
        s.on("/qctYm/ym/listProblemByType", r -> {
            String type = r.has("problemType") ? r.p("problemType") : "1";
            return pickAll(Store.page(Store.where(r.st.problems, p -> ("1".equals(type) || type.equals(p.get("problemType")))
                    && r.is("countryId", p, "countryId")), r.p("pageNum"), r.p("numPerPage")), PROBLEM);
        });
        s.on("/qctYm/ym/listNewsByType", r -> pickAll(Store.page(newsOfType(r.st, r.has("newsType") ? r.p("newsType") : "1"),
                r.p("pageNum"), r.p("numPerPage")), NEWS));
        s.on("/qctYm/ym/insurance", r -> Json.obj(
                "intro", Json.obj("title", r.st.config.get("insuranceTitle"), "content", r.st.config.get("insuranceContent")),
                "purpose", r.st.purposes, "news", pickAll(Store.page(newsOfType(r.st, "1"), "1", "3"), NEWS),
                "problem", pickAll(Store.page(Store.where(r.st.problems, p -> "HWBX".equals(p.get("problemType"))), "1", "3"), PROBLEM)));
        s.on("/qctYm/ym/house/getCountryList", ContentApi::houseCountries);
        s.on("/qctYm/ym/house/getHouseList", r -> Json.obj("houseList", pickAll(houses(r), HOUSE)));
        s.on("/house/getHouseList", r -> Store.map(houses(r), ContentApi::houseAsProject));
        s.on("/qctYm/ymnew/emigrateProjects", r -> pickAll(Store.where(r.st.projects, p -> "1".equals(p.get("projectType"))
                && (!r.has("showType") || ((Set<?>) p.get("showTypes")).contains(r.p("showType")))), YIMIN));
        s.on("/qctYm/ymnew/getCountryListByType", r -> Json.obj("countryList", countriesFor(r.st, r.p("moduleType"))));
        s.on("/qctYm/ymnew/selectNewsKeywordList", ContentApi::keywords);
        s.on("/appspecial/addEval", ContentApi::addEval);
        s.on("/appspecial/addSpecial", ContentApi::addSpecial);
        // collections
        s.on("/qctYm/ym/collect", ContentApi::collect);
        s.on("/qctYm/ym/isCollect", r -> {
            Map<String, Long> c = r.st.collections.get(r.p("userId"));
            return Json.obj("isCollect", String.valueOf(c != null && c.containsKey(r.p("collectType") + "|" + r.p("typeId"))));
        });
        s.on("/qctYm/ym/listCollectOfActivity", r -> Store.map(collected(r, "numPerPage", "1"), a -> r.st.activityJson(a, r.p("userId"))));
        s.on("/qctYm/ym/listCollect/news", r -> pickAll(collected(r, "numPerPage", "2"), NEWS));
        s.on("/qctYm/ym/listCollect/project", r -> Store.map(collected(r, "numPerPage", "3", "6"),
                m -> m.containsKey("houseId") ? houseAsProject(m) : Store.pick(m, PROJECT)));
        s.on("/qctYm/ym/listCollect/case", r -> pickAll(collected(r, "numPerPage", "5"), CASE));
        s.on("/qctYm/ym/listCollect/problem", r -> pickAll(collected(r, "numPerPage", "7"), PROBLEM));
        s.on("/qctYm/ymnew/selectLessonCollectList", r -> pickAll(collected(r, "pageSize", "13"), LESSON));
    }

    static List<Map<String, Object>> pickAll(List<Map<String, Object>> rows, String[] keys) {
        return Store.map(rows, m -> Store.pick(m, keys));
    }

    /** One page of the user's collected rows of these collectTypes, newest first. */
    static List<Map<String, Object>> collected(Req r, String sizeKey, String... types) {
        return Store.page(r.st.collected(r.user().userId, types), r.p("pageNum"), r.p(sizeKey));
    }

    static List<Map<String, Object>> newsOfType(Store st, String type) {
        return Store.where(st.news, n -> type.equals(n.get("newsType")));
    }

    static List<Map<String, Object>> children(Store st, String projectId) {
        return Store.where(st.projects, p -> projectId.equals(p.get("parentId")));
    }

    // ---------------------------------------------------------------- home

    static Object index(Req r) {
        Store st = r.st;
        Store.User u = r.userOrNull();
        String uid = u == null ? "" : u.userId;
        boolean withBack = "true".equals(r.p("activityBack"));
        List<Map<String, Object>> acts = Store.map(Store.where(st.activities,
                a -> withBack || !"BACK".equals(a.get("activityStatus"))), a -> st.activityJson(a, uid));
        List<Map<String, Object>> nav = !"true".equals(r.p("navPage")) ? new ArrayList<>() : Store.map(st.countries,
                c -> Json.obj("gjTypeId", c.get("countryName"), "tzTypeId", "", "navImg", st.pic("nav" + c.get("countryId")),
                        "navName", c.get("countryName")));
        List<Store.Contract> mine = st.owned(uid, null);
        Map<String, Object> project = mine.isEmpty() ? null : Store.oa(mine.get(0));
        String[] keys = {"banner", "nav", "project", "process", "activity", "news", "sucCase", "emigrate", "lesson",
                "form", "house", "service", "icon"};
        Map<String, Object> isShow = new LinkedHashMap<>(), order = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            boolean shown = k.equals("nav") ? !nav.isEmpty() : k.equals("project") ? project != null
                    : k.equals("activity") ? !acts.isEmpty() : !k.equals("house");
            isShow.put(k, shown ? "1" : "0");
            order.put(k, String.valueOf(i + 1));
        }
        return Json.obj("isShow", isShow, "newOrder", order, "banner", st.banners, "nav", nav,
                "news", pickAll(Store.page(newsOfType(st, "0"), "1", "3"), NEWS),
                "sucCase", pickAll(Store.page(st.cases, "1", "3"), CASE), "activity", acts, "activityName", "热门活动",
                "emigrate", pickAll(Store.where(st.projects, p -> "1".equals(p.get("projectType"))), YIMIN),
                "lesson", pickAll(Store.page(st.lessons, "1", "4"), LESSON), "project", project,
                "process", Json.obj("title", "移民流程", "url", st.base + "/h5/process.htm", "shareUrl",
                        st.base + "/h5/process.htm?share=1", "content", "评估-签约-递交-获批-登陆，全程专人跟进"),
                "location", Json.obj("bgPic", st.pic("location"), "list", st.offices),
                "form", form(st), "service", Json.obj("serviceUrl", st.base + "/h5/service.htm"), "house", Json.obj());
    }

    static Map<String, Object> form(Store st) {
        return Json.obj("bgPic", st.pic("form"), "evalName", "免费移民评估", "evalUrl", st.base + "/h5/eval.htm");
    }

    static Object activity(Req r) {
        return r.st.activityJson(Store.need(r.st.activities, "activityId", r.need("activityId"), "活动"), r.p("userId"));
    }

    static Object navProjects(Req r) {
        return Store.map(Store.where(r.st.projects, p -> "1".equals(p.get("projectType")) && r.is("gjTypeId", p, "countryName")
                && r.is("ymTypeId", p, "ymTypeId") && r.is("tzTypeId", p, "tzTypeId")), p -> {
            Map<String, Object> m = Store.pick(p, "projectId", "projectPic", "projectTitle", "projectUrl", "projectContent",
                    "projectShareUrl", "projectPeriod", "projectInvest", "projectIdentity", "projectLive");
            m.put("childProjects", children(r.st, Store.s(p, "projectId")).size());
            return m;
        });
    }

    // ---------------------------------------------------------------- activities

    static Object addActivity(Req r) {
        Map<String, Object> a = Store.need(r.st.activities, "activityId", r.need("activityId"), "活动");
        String phone = r.p("phoneNo");
        if (!Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        Store.User u = r.userOrNull();
        String key = Store.s(a, "activityId") + "|" + (u != null ? u.userId : "phone:" + phone);
        Map<String, Object> su = r.st.signups.getOrDefault(key, Json.obj("phoneNo", phone, "notify", false));
        if (r.has("userCount")) {
            int count = Store.num(r.p("userCount"), 0);
            if (!Store.activityOpen(a)) throw new Fail("500", "活动报名已结束");
            if (su.get("userCount") != null) throw new Fail("500", "您已报名该活动");
            if (count < 1 || count > 10) throw new Fail("400", "报名人数应为1-10人");
            if (r.p("userName").isEmpty()) throw new Fail("400", "请输入姓名");
            su.put("userCount", count);
            su.put("userName", r.p("userName"));
            r.st.signups.put(key, su);
            if (u != null && "2".equals(u.isOpenCard)) {
                u.scores.add(new Store.Score("1", "活动报名：" + a.get("activityTitle"), Store.time(Store.now()), 20));
            }
            return new Ok("报名成功", Json.obj());
        }
        if (Boolean.TRUE.equals(su.get("notify"))) throw new Fail("500", "已提交过，请勿重复提交");
        su.put("notify", true);
        r.st.signups.put(key, su);
        return new Ok("提交成功，活动开始前我们会通知您", Json.obj());
    }

    // ---------------------------------------------------------------- news, lessons, keywords

    static Object adviceList(Req r) {
        String title = r.p("title");
        if (!title.isEmpty()) r.st.searches.merge(title, 1, Integer::sum);
        List<Map<String, Object>> all = Store.where(newsOfType(r.st, "0"), n -> r.is("countryId", n, "countryId")
                && (Store.s(n, "newsTitle").contains(title) || Store.s(n, "newsContent").contains(title)));
        return Json.obj("adviceList", pickAll(Store.page(all, r.p("pageNum"), r.p("numPerPage")), NEWS));
    }

    /** Countries that have content in a module (ZXZX news, CGAL cases and lessons, YMWD Q&A and projects; others all). */
    static List<Map<String, Object>> countriesFor(Store st, String module) {
        Set<Object> ids = new LinkedHashSet<>();
        boolean all = module.isEmpty(), known = all || module.equals("ZXZX") || module.equals("CGAL") || module.equals("YMWD");
        if (all || "ZXZX".equals(module)) newsOfType(st, "0").forEach(n -> ids.add(n.get("countryId")));
        if (all || "CGAL".equals(module)) {
            st.cases.forEach(c -> ids.add(c.get("countryId")));
            st.lessons.forEach(l -> ids.add(l.get("countryId")));
        }
        if (all || "YMWD".equals(module)) {
            Store.where(st.problems, p -> "YMWD".equals(p.get("problemType"))).forEach(p -> ids.add(p.get("countryId")));
            Store.where(st.projects, p -> "1".equals(p.get("projectType"))).forEach(p -> ids.add(p.get("countryId")));
        }
        return Store.map(Store.where(st.countries, c -> !known || ids.contains(c.get("countryId"))),
                c -> Store.pick(c, "countryId", "countryName"));
    }

    static Object lessonDetail(Req r) {
        Map<String, Object> l = Store.need(r.st.lessons, "lessonId", r.need("lessonId"), "课程");
        Map<String, Object> out = Store.pick(l, LESSON);
        out.put("video", Json.obj("playAuth", "auth-" + l.get("videoId") + "-" + Long.toString(Store.now(), 36),
                "videoMeta", Json.obj("videoId", l.get("videoId"), "duration", l.get("duration"),
                        "title", l.get("lessonTitle"), "coverURL", l.get("lessonPic"))));
        return out;
    }

    /** Searched terms (most frequent first), then the seeded hot keywords. */
    static Object keywords(Req r) {
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(r.st.searches.entrySet());
        searched.sort(Comparator.comparing(Map.Entry<String, Integer>::getValue).reversed());
        Set<String> out = new LinkedHashSet<>();
        searched.forEach(e -> out.add(e.getKey()));
        out.addAll(r.st.keywords);
        List<String> list = new ArrayList<>(out);
        return list.subList(0, Math.min(8, list.size()));
    }

    // ---------------------------------------------------------------- houses

    static Object houseCountries(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.countries) {
            List<Map<String, Object>> cities = Store.where(r.st.houseCities, x -> c.get("countryId").equals(x.get("countryId")));
            if (!cities.isEmpty()) {
                out.add(Json.obj("navId", c.get("countryId"), "navName", c.get("countryName"),
                        "cityList", pickAll(cities, new String[]{"navId", "navName"})));
            }
        }
        return Json.obj("countryList", out);
    }

    static List<Map<String, Object>> houses(Req r) {
        return Store.page(Store.where(r.st.houses, h -> r.is("countryId", h, "countryId") && r.is("cityId", h, "cityId")),
                r.p("pageNum"), r.p("numPerPage"));
    }

    static Map<String, Object> houseAsProject(Map<String, Object> h) {
        return Json.obj("projectId", h.get("houseId"), "projectPic", h.get("housePic"), "projectTitle", h.get("houseName"),
                "projectContent", h.get("houseType") + " " + h.get("housePrice"), "projectUrl", h.get("houseUrl"),
                "projectShareUrl", h.get("houseShareUrl"), "projectType", "3", "saleStatus", "1", "urlStatus", "1",
                "countryName", h.get("countryName"));
    }

    // ---------------------------------------------------------------- evaluation and booking

    static Object addEval(Req r) {
        Store st = r.st;
        Store.User u = r.userOrNull();
        if (u == null && !r.has("phoneNo")) throw new Fail("400", "用户未登录，请重新登录");
        String country = r.need("countryName");
        String purpose = r.p("mdName");
        Map<String, Object> row = Json.obj("evalId", st.id(), "userId", u == null ? "" : u.userId, "time", Store.time(Store.now()));
        for (String k : new String[]{"userName", "phoneNo", "countryName", "mdName", "zcName", "bjName", "sfName"}) row.put(k, r.p(k));
        st.evals.add(row);
        List<Map<String, Object>> rec = pickAll(Store.where(st.projects, p -> "1".equals(p.get("projectType"))
                && (country.contains(Store.s(p, "countryName")) || purpose.contains(ymName(st, Store.s(p, "ymTypeId"))))), PROJECT);
        String consultant = Store.s(st.config, "servicePhone");
        for (Store.Contract c : st.owned(u == null ? "" : u.userId, null)) consultant = st.users.get(c.consultantId).phoneNo;
        String content = "根据您的评估（意向国家：" + country + (purpose.isEmpty() ? "" : "，移民目的：" + purpose)
                + (r.has("zcName") ? "，资产：" + r.p("zcName") : "") + (r.has("bjName") ? "，背景：" + r.p("bjName") : "")
                + "），" + (rec.isEmpty() ? "暂无完全匹配的项目，建议咨询顾问。" : "为您推荐以下" + rec.size() + "个项目。");
        return Json.obj("content", content, "phoneNo", consultant, "projectList", rec);
    }

    /** The name of an immigration type code; never "" (so it never matches everything). */
    static String ymName(Store st, String code) {
        Map<String, Object> y = Store.find(st.ymTypes, "code", code);
        return y == null ? "?" : Store.s(y, "name");
    }

    static Object addSpecial(Req r) {
        String phone = r.p("phoneNo");
        if (!Store.validPhone(phone)) throw new Fail("400", "请输入正确的手机号");
        String name = r.need("userName");
        String date = r.need("specialDate");
        if (!Store.where(r.st.specials, s -> phone.equals(s.get("phoneNo")) && date.equals(s.get("specialDate"))).isEmpty()) {
            throw new Fail("500", "您已预约该时间，请勿重复预约");
        }
        r.st.specials.add(Json.obj("specialId", r.st.id(), "phoneNo", phone, "userName", name,
                "countryName", r.p("countryName"), "specialDate", date));
        return new Ok("预约成功，专家将尽快与您联系", Json.obj());
    }

    // ---------------------------------------------------------------- collections

    static Object collect(Req r) {
        Store.User u = r.user();
        String type = r.need("collectType");
        String id = r.need("typeId");
        if (r.st.collectable(type, id) == null) throw new Fail("500", "收藏的内容不存在");
        Map<String, Long> c = r.st.collections.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        String key = type + "|" + id;
        if ("N".equalsIgnoreCase(r.p("type"))) {
            if (c.remove(key) == null) throw new Fail("500", "未收藏");
            return new Ok("取消收藏成功", Json.obj());
        }
        if (c.containsKey(key)) throw new Fail("500", "已收藏");
        c.put(key, Store.now());
        return new Ok("添加收藏成功", Json.obj());
    }
}
