// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// the initial content and accounts, created in this one place when the server starts.
// Everything the server answers is derived from this data and from later writes.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class Seed {
    private Seed() { }

    /** Seeded accounts, for tests: phone numbers and the password they share. */
    static final String CUSTOMER = "13800000001", SPOUSE = "13800000002", UNSIGNED = "13800000003",
            CONSULTANT = "13900000009", OLD_CONSULTANT = "13900000008", PASSWORD = "123456";

    static void seed(Store st) {
        String[] names = {"美国", "加拿大", "澳大利亚", "葡萄牙", "希腊"};
        for (int i = 0; i < names.length; i++) {
            st.countries.add(Json.obj("countryId", String.valueOf(i + 1), "countryName", names[i]));
        }
        String[][] ym = {{"1", "投资移民"}, {"2", "技术移民"}, {"3", "购房移民"}};
        for (String[] y : ym) st.ymTypes.add(Json.obj("code", y[0], "name", y[1]));
        String[][] tz = {{"1", "100万元以下"}, {"2", "100-300万元"}, {"3", "300-600万元"}, {"4", "600万元以上"}};
        for (String[] t : tz) st.tzTypes.add(Json.obj("tzTypeId", t[0], "tzTypeName", t[1]));

        // projects: country projects (type 1) with their child projects (type 2)
        String eb5 = project(st, null, "1", "1", "3", "美国EB-5投资移民", "投资80万美元，一步到位拿绿卡", "约2-3年", "80万美元", "绿卡", "无居住要求", "YMWD", "INDEX");
        project(st, eb5, "1", "1", "3", "EB-5区域中心酒店项目", "纽约核心区酒店开发项目", "约5年", "80万美元", "绿卡", "无", "GJXM");
        project(st, eb5, "1", "1", "3", "EB-5乡村就业区项目", "享受签证名额预留", "约3年", "80万美元", "绿卡", "无", "GJXM");
        String ca = project(st, null, "2", "2", "1", "加拿大联邦技术移民", "EE快速通道，6个月获批", "约6-12个月", "无投资要求", "枫叶卡", "每5年住满2年", "YMWD", "INDEX");
        project(st, ca, "2", "2", "1", "安省雇主担保项目", "省提名加分600分", "约12个月", "无", "枫叶卡", "2年", "GJXM");
        String au = project(st, null, "3", "1", "4", "澳大利亚188A商业创新移民", "先临居后永居，适合企业主", "约2年", "125万澳元", "临时居留", "每年住满6个月", "INDEX");
        project(st, au, "3", "1", "4", "188A转888A永居规划", "经营满足条件后转永居", "约4年", "125万澳元", "永居", "2年", "GJXM");
        String pt = project(st, null, "4", "3", "3", "葡萄牙黄金居留", "投资基金50万欧元，一人申请三代移民", "约12个月", "50万欧元", "居留许可", "每年7天", "YMWD", "INDEX");
        project(st, pt, "4", "3", "3", "葡萄牙基金投资通道", "合规基金，5年退出", "约12个月", "50万欧元", "居留许可", "每年7天", "GJXM");
        String gr = project(st, null, "5", "3", "2", "希腊购房移民", "购房25万欧元起，全家获永居", "约2-3个月", "25万欧元", "居留许可", "无居住要求", "INDEX");
        project(st, gr, "5", "3", "2", "雅典精选公寓计划", "带租约公寓，稳定租金回报", "约3个月", "25万欧元", "居留许可", "无", "GJXM");

        // news: newsType 0 = ordinary news, 1 = insurance news
        news(st, "1", "0", "2024财年EB-5签证排期更新", "美国国务院公布最新签证公告，EB-5区域中心排期保持当前。", "2024-03-01");
        news(st, "2", "0", "加拿大EE快速通道最新邀请分数", "最新一轮抽签邀请分数降至491分。", "2024-02-22");
        news(st, "3", "0", "澳大利亚商业移民政策调整解读", "新财年商业创新类配额调整。", "2024-02-10");
        news(st, "4", "0", "葡萄牙黄金居留基金通道持续开放", "基金投资仍是热门选择。", "2024-01-28");
        news(st, "5", "0", "希腊购房移民门槛将分区调整", "部分地区投资额提高至50万欧元。", "2024-01-15");
        news(st, "1", "0", "美国绿卡持有人税务规划要点", "全球征税下的家庭资产安排。", "2023-12-20");
        news(st, "1", "1", "海外医疗保险怎么选", "从保额、免赔额、直付网络三方面比较。", "2024-02-18");
        news(st, "4", "1", "留学生保险常见误区", "学校保险与商业保险的区别。", "2024-01-05");

        c(st, "1", "张先生一家EB-5获批", "从递交到获批仅用时26个月。", "2024-02-01");
        c(st, "2", "IT工程师EE快速获邀", "雅思高分助力，一次获邀。", "2024-01-20");
        c(st, "4", "王女士葡萄牙黄金居留获批", "全家三代共同获批居留卡。", "2023-12-10");
        c(st, "5", "李先生希腊购房三个月拿卡", "选房、签约、递交一站式完成。", "2023-11-30");

        lesson(st, "1", "EB-5投资移民全流程讲解", "VIDIO", "0", 1260);
        lesson(st, "2", "加拿大EE打分规则详解", "VIDIO", "1", 980);
        lesson(st, "4", "葡萄牙黄金居留常见问题", "VOICE", "0", 640);
        lesson(st, "5", "希腊购房选址指南", "VIDIO", "1", 1500);

        activity(st, "美国移民政策说明会", "HASSING", "2024-06-15 14:00", "北京市朝阳区示例大厦18层");
        activity(st, "欧洲购房移民沙龙", "NOTSING", "2024-07-20 14:00", "上海市浦东新区示例中心5层");
        activity(st, "加拿大留学移民讲座", "END", "2024-01-10 10:00", "广州市天河区示例广场");
        activity(st, "澳洲商业移民分享会", "BACK", "2023-12-05 14:00", "深圳市南山区示例大厦");

        problem(st, "HWBX", "", "海外保险可以在国内购买吗？", "部分产品支持国内投保，需注意承保地区。");
        problem(st, "HWBX", "", "海外医疗险如何理赔？", "直付网络医院可免垫付，其他需先付后报。");
        problem(st, "HWBX", "", "带病投保会被拒吗？", "既往症条款因产品而异，需如实告知。");
        problem(st, "YMWD", "1", "EB-5投资款可以退还吗？", "项目到期后按约定退出，本金不保证。");
        problem(st, "YMWD", "4", "葡萄牙黄金居留需要住多久？", "每年平均住满7天即可续签。");

        String[][] cities = {{"5", "雅典"}, {"5", "塞萨洛尼基"}, {"4", "里斯本"}, {"4", "波尔图"}, {"1", "纽约"}};
        for (String[] cty : cities) {
            st.houseCities.add(Json.obj("navId", "c" + st.id(), "navName", cty[1], "countryId", cty[0]));
        }
        house(st, 0, "雅典海景公寓", "公寓", "26万", "260000", "欧元", "套", "近地铁", "带租约");
        house(st, 0, "雅典北区独栋别墅", "别墅", "58万", "580000", "欧元", "套", "花园");
        house(st, 1, "塞萨洛尼基市中心公寓", "公寓", "25万", "250000", "欧元", "套", "学区");
        house(st, 2, "里斯本老城翻新公寓", "公寓", "50万", "500000", "欧元", "套", "可短租");
        house(st, 4, "纽约曼哈顿一居室", "公寓", "120万", "1200000", "美元", "套", "地铁口");

        st.purposes.add(Json.obj("purposeName", "出国留学", "purposePic", st.pic("purpose1"), "purposeUrl", st.base + "/h5/purpose/study"));
        st.purposes.add(Json.obj("purposeName", "海外就医", "purposePic", st.pic("purpose2"), "purposeUrl", st.base + "/h5/purpose/medical"));
        st.purposes.add(Json.obj("purposeName", "全球旅行", "purposePic", st.pic("purpose3"), "purposeUrl", st.base + "/h5/purpose/travel"));

        ad(st, "CENTER", "WDYH", "", "领取专属优惠券");
        ad(st, "CENTER", "WDTJ", "", "推荐好友得积分");
        ad(st, "INDEX", "ZXZX", Store.s(st.news.get(0), "newsId"), "最新移民资讯");

        Map<String, Object> act = st.activities.get(0);
        // A content banner carries the content's id (bannerId) and page (bannerLink), which the detail pages open.
        st.banners.add(Json.obj("bannerId", act.get("activityId"), "bannerImg", st.pic("banner1"), "bannerTitle", act.get("activityTitle"),
                "bannerContent", act.get("activityContent"), "bannerLink", act.get("activityUrl"), "bannerType", "1",
                "bannerShareLink", act.get("activityShareUrl")));
        Map<String, Object> n0 = st.news.get(0);
        st.banners.add(Json.obj("bannerId", n0.get("newsId"), "bannerImg", st.pic("banner2"), "bannerTitle", n0.get("newsTitle"),
                "bannerContent", n0.get("newsContent"), "bannerLink", n0.get("newsUrl"), "bannerType", "2",
                "bannerShareLink", n0.get("newsShareUrl")));
        st.banners.add(Json.obj("bannerId", st.id(), "bannerImg", st.pic("banner3"), "bannerTitle", "免费移民评估",
                "bannerContent", "3分钟了解适合您的移民项目", "bannerLink", st.base + "/h5/eval.htm", "bannerType", "0",
                "bannerShareLink", st.base + "/h5/eval.htm?share=1"));

        st.offices.add(Json.obj("city", "北京", "address", "北京市朝阳区示例大厦18层", "bdLocation", "116.4603,39.9208", "gdLocation", "116.4540,39.9150"));
        st.offices.add(Json.obj("city", "上海", "address", "上海市浦东新区示例中心5层", "bdLocation", "121.5107,31.2454", "gdLocation", "121.5042,31.2396"));

        st.keywords.add("美国EB-5");
        st.keywords.add("葡萄牙黄金居留");
        st.keywords.add("希腊购房");
        st.keywords.add("加拿大EE");

        st.config.put("imgPath", st.pic("chat"));
        st.config.put("looyuUrl", st.base + "/h5/online-chat.htm");
        st.config.put("agreement", st.base + "/h5/user-agree.htm");
        st.config.put("fbStatus", "true");                // feedback with a reward is open
        st.config.put("latestVersion", "3.2.0");
        st.config.put("minVersion", "1.0");
        st.config.put("versionDescription", "1. 新增家庭组项目授权\n2. 优化消息中心");
        st.config.put("downloadUrl", st.base + "/files/app-3.2.0.apk");
        // the package the update downloads (a stand-in: no real APK is built here)
        st.files.put("app-3.2.0.apk", "melmerex 3.2.0 package".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        st.config.put("servicePhone", "4001234567");
        st.config.put("insuranceTitle", "海外保险");
        st.config.put("insuranceContent", "为留学、工作、旅居海外的家庭提供医疗、意外与财产保障方案。");

        scoreType(st, "签约积分", new String[][]{{"签约奖励", "500", "美国", "签约即送500积分"}, {"续约奖励", "200", "加拿大", "续约送200积分"}});
        scoreType(st, "活动积分", new String[][]{{"活动报名", "20", "全部", "每次报名成功送20积分"}});
        scoreType(st, "推荐积分", new String[][]{{"推荐好友签约", "1000", "全部", "好友签约后到账"}});

        // accounts
        Store.User gwOld = st.newUser(OLD_CONSULTANT, PASSWORD, "");
        gwOld.realName = "王顾问";
        gwOld.rolenum = "5";
        gwOld.position = "移民顾问";
        gwOld.duty = "美国项目";
        Store.User gw = st.newUser(CONSULTANT, PASSWORD, "");
        gw.realName = "李顾问";
        gw.rolenum = "5";
        gw.position = "高级移民顾问";
        gw.duty = "美洲及欧洲项目";
        gw.headPic = st.pic("gw");
        Store.User a = st.newUser(CUSTOMER, PASSWORD, "");
        a.realName = "张三";
        a.idCard = "110101198001011232";
        a.rolenum = "4";
        a.gender = "MALE";
        a.headPic = st.pic("head1");
        a.isOpenCard = "2";
        a.cardNo = "VIP800001";
        a.scores.add(new Store.Score("1", "签约奖励", "2023-10-01 10:00:00", 500));
        a.scores.add(new Store.Score("1", "活动报名：加拿大留学移民讲座", "2024-01-08 09:30:00", 20));
        a.scores.add(new Store.Score("2", "积分兑换：体检套餐", "2024-02-01 15:00:00", 100));
        Store.User b = st.newUser(SPOUSE, PASSWORD, "");
        b.realName = "李四";
        b.idCard = "110101198202022341";
        b.rolenum = "4";
        b.gender = "FEMALE";

        Store.Contract visa = contract(st, a, gw, "1", eb5, "1", "HT2023001", "递交I-526E申请");
        visa.steps.add(step("签约", "2023-10-01", "完成服务合同签署", "0", "", "1"));
        visa.steps.add(step("资金来源文件准备", "2023-12-15", "已完成资金来源梳理", "0", st.base + "/files/doc/source.pdf", "1"));
        visa.steps.add(step("递交I-526E申请", "2024-02-20", "移民局已受理", "2", st.base + "/files/doc/receipt.pdf", "2"));
        visa.steps.get(2).put("entityFileVOS", Json.list(Json.obj("fileName", "I-797C受理通知", "fileSize", "120KB",
                "fileUrl", st.base + "/files/doc/i797c.pdf", "fileDesc", "原件已寄出", "createDate", "2024-02-25")));
        visa.steps.add(step("获批", "", "等待审批", "1", "", "1"));
        visa.schedule.putAll(Json.obj("scheduleShow", "true", "scheduleTitle", "面签排期", "scheduleContent", "预计2025年安排面签",
                "scheduleUrl", st.base + "/h5/schedule/" + visa.conId, "scheduleStatus", "VALID"));
        Store.Contract invest = contract(st, a, gw, "1", eb5, "2", "TZ2023001", "项目建设中");
        invest.steps.add(step("资金到账", "2023-11-01", "投资款已进入托管账户", "0", "", "1"));
        invest.steps.add(step("项目建设", "2024-03-01", "主体结构封顶", "2", st.base + "/files/doc/build.pdf", "1"));
        invest.notices.add(step("季度项目报告", "2024-01-05", "第四季度运营报告已发布", "0", st.base + "/files/doc/q4.pdf", "1"));
        Store.Contract bVisa = contract(st, b, gw, "4", pt, "1", "HT2023002", "材料准备中");
        bVisa.steps.add(step("签约", "2023-12-01", "完成服务合同签署", "0", "", "1"));
        Store.Contract free = contract(st, null, gw, "2", ca, "1", "HT2024003", "签约完成");
        free.cstmName = "王五";
        free.cstmPhone = UNSIGNED;
        free.cstmIdCard = "110101199003033333";
        free.steps.add(step("签约", "2024-03-05", "完成服务合同签署", "0", "", "1"));
        free.progressStatus = "END";   // a closed case among the consultant's clients
        for (Store.Contract k : st.contracts) st.groupOf(k);
        // the progress files the contracts name are served from /files/, and their fileSize is the real byte count
        for (Store.Contract k : st.contracts) {
            List<Map<String, Object>> rows = new ArrayList<>(k.steps);
            rows.addAll(k.notices);
            for (Map<String, Object> step : k.steps) {
                Object vos = step.get("entityFileVOS");
                if (!(vos instanceof List)) continue;
                for (Object v : (List<?>) vos) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) v;
                    rows.add(m);
                }
            }
            for (Map<String, Object> row : rows) {
                String url = Store.s(row, "fileUrl");
                if (!url.startsWith(st.base + "/files/")) continue;
                String name = url.substring((st.base + "/files/").length());
                byte[] doc = st.files.computeIfAbsent(name, n -> pdf(n));
                row.put("fileSize", String.valueOf(doc.length));
            }
        }
        st.message(a.userId, "BUSINESSSMS", "102", "签证进度更新", "您的" + visa.applyProjectName + "已进入：" + visa.progressName,
                visa.conId, visa.applyProjectName);
        st.message(a.userId, "BUSINESSSMS", "104", "投资公告", "季度项目报告已发布", invest.conId, invest.applyProjectName);
        // B has no contract yet, so this notice carries no contract id
        st.message(b.userId, "BUSINESSSMS", "102", "签约进度", "您的签约资料正在审核，合同生成后可查看进度", "", "");

        // family: B is A's spouse and can see A's visa project
        Store.Rela rel = new Store.Rela();
        rel.relaId = st.id();
        rel.fromId = a.userId;
        rel.toId = b.userId;
        rel.toPhone = b.phoneNo;
        rel.relation = "1";
        rel.back = "1";
        rel.state = "ACCEPTED";
        rel.createTime = Store.now();
        rel.grants.put(visa.conId, true);
        st.relas.add(rel);
        st.syncFamilyGroups();
        st.changes.put(b.userId, new String[]{gwOld.userId, gw.userId});

        st.questions.put(a.userId, new ArrayList<>(List.of(
                Json.obj("questionTitle", "EB-5排期大概多久？", "questionContent", "目前区域中心项目无排期，审理约24-30个月。"),
                Json.obj("questionTitle", "孩子超过21岁还能随行吗？", "questionContent", "可依据CSPA条款计算年龄，建议尽早递交。"))));

        // vouchers
        long now = Store.now();
        way(st, "新客专享现金券", now - 10 * Store.DAY, now + 30 * Store.DAY, 100, 10, "5000", "1", "元", "签约移民项目立减5000元", "GJXM");
        Store.Way w2 = way(st, "欧洲项目折扣券", now - 5 * Store.DAY, now + 20 * Store.DAY, 50, 0, "9", "2", "折", "欧洲购房移民服务费9折", "GJXM");
        way(st, "周年庆现金券", now + 5 * Store.DAY, now + 35 * Store.DAY, 100, 0, "8000", "1", "元", "周年庆专享");
        Store.Way w4 = way(st, "春季活动现金券", now - 60 * Store.DAY, now - 1 * Store.DAY, 100, 40, "3000", "1", "元", "春季活动专享");
        Store.Way w5 = way(st, "限量抢购券", now - 3 * Store.DAY, now + 10 * Store.DAY, 1, 0, "10000", "1", "元", "限量1张", "GJXM");
        coupon(st, a, w4, VoucherApi.USED);
        Store.Coupon given = coupon(st, a, w4, VoucherApi.GIVEN);
        given.givePhone = b.phoneNo;
        given.giveTime = "2024-02-10 12:00:00";
        coupon(st, a, w2, VoucherApi.UNUSED);
        coupon(st, b, w5, VoucherApi.UNUSED);
    }

    private static String project(Store st, String parent, String country, String ymType, String tzType, String title,
                                  String content, String period, String invest, String identity, String live, String... show) {
        String id = st.id();
        Map<String, Object> p = Json.obj("projectId", id, "parentId", parent, "countryId", country,
                "countryName", st.countryName(country), "ymTypeId", ymType, "tzTypeId", tzType,
                "projectType", parent == null ? "1" : "2", "projectPic", st.pic("project" + id), "projectTitle", title,
                "projectContent", content, "projectUrl", st.h5("project", id), "projectShareUrl", st.h5("project", id) + "?share=1",
                "saleStatus", "1", "urlStatus", "1", "projectPeriod", period, "projectInvest", invest,
                "projectIdentity", identity, "projectLive", live);
        p.put("showTypes", new LinkedHashSet<>(List.of(show)));
        st.projects.add(p);
        return id;
    }

    private static void news(Store st, String country, String type, String title, String content, String day) {
        String id = st.id();
        st.news.add(Json.obj("newsId", id, "countryId", country, "newsType", type, "newsPic", st.pic("news" + id),
                "newsTitle", title, "newsContent", content, "newsUrl", st.h5("news", id), "onlineTime", day,
                "newsShareUrl", st.h5("news", id) + "?share=1"));
    }

    private static void c(Store st, String country, String title, String content, String day) {
        String id = st.id();
        st.cases.add(Json.obj("caseId", id, "countryId", country, "casePic", st.pic("case" + id), "caseTitle", title,
                "caseContent", content, "caseTime", day, "caseUrl", st.h5("case", id), "caseShareUrl", st.h5("case", id) + "?share=1",
                "urlStatus", "1"));
    }

    private static void lesson(Store st, String country, String title, String type, String register, int seconds) {
        String id = st.id();
        st.lessons.add(Json.obj("lessonId", id, "lessonTitle", title, "lessonContent", title + "，由资深顾问主讲。",
                "countryId", country, "countryName", st.countryName(country), "lessonUrl", st.h5("lesson", id),
                "lessonPic", st.pic("lesson" + id), "fileType", type, "fileSize", (seconds / 60) + "分钟",
                "registerStatus", register, "lessonShareUrl", st.h5("lesson", id) + "?share=1", "videoId", "vid" + id,
                "duration", String.valueOf(seconds)));
    }

    private static void activity(Store st, String title, String status, String time, String address) {
        String id = st.id();
        boolean over = "END".equals(status) || "BACK".equals(status);
        boolean back = over;   // ended activities and reviews have a review page
        st.activities.add(Json.obj("activityId", id, "activityName", "热门活动", "activityPic", st.pic("activity" + id),
                "activityTitle", title, "activityContent", title + "，资深顾问现场答疑。", "activityTime", time,
                "activityAddress", address, "activityUrl", st.h5("activity", id), "activityShareUrl", st.h5("activity", id) + "?share=1",
                "isOver", over ? "2" : "1", "activityType", "1", "activitybackId", back ? "b" + id : "", "activityBackId", back ? "b" + id : "",
                "activityBackTitle", back ? title + "精彩回顾" : "", "activityBackContent", back ? "活动现场实录与问答整理" : "",
                "activityBackUrl", back ? st.h5("activity", id) + "?review=1" : "", "activityBackShareUrl", back ? st.h5("activity", id) + "?review=1&share=1" : "",
                "activityBackStatus", back ? "2" : "1", "activityStatus", status, "urlStatus", "1"));
    }

    private static void problem(Store st, String type, String country, String title, String desc) {
        String id = st.id();
        st.problems.add(Json.obj("problemId", id, "problemType", type, "countryId", country, "problemTitle", title,
                "problemDescription", desc, "publishTime", "2024-02-01", "problemUrl", st.h5("problem", id),
                "problemShareUrl", st.h5("problem", id) + "?share=1"));
    }

    private static void house(Store st, int city, String name, String type, String price, String money, String priceType,
                              String unit, String... tags) {
        String id = st.id();
        Map<String, Object> c = st.houseCities.get(city);
        List<Map<String, Object>> tagList = new ArrayList<>();
        for (String t : tags) tagList.add(Json.obj("tagName", t));
        st.houses.add(Json.obj("houseId", id, "houseName", name, "housePic", st.pic("house" + id), "houseType", type,
                "countryId", c.get("countryId"), "cityId", c.get("navId"), "countryName", st.countryName(Store.s(c, "countryId")),
                "housePrice", price, "housePriceMoney", money, "housePriceType", priceType, "housePriceUnit", unit,
                "houseTags", tagList, "houseUrl", st.h5("house", id), "houseShareUrl", st.h5("house", id) + "?share=1"));
    }

    private static void ad(Store st, String type, String module, String moduleId, String title) {
        String id = st.id();
        st.ads.add(Json.obj("advertId", id, "advertType", type, "advertPic", st.pic("ad" + id), "moduleType", module,
                "moduleId", moduleId, "advertTitle", title, "advertUrl", st.base + "/h5/advert/" + id,
                "advertShareUrl", st.base + "/h5/advert/" + id + "?share=1"));
    }

    private static void scoreType(Store st, String name, String[][] items) {
        String typeId = st.id();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] it : items) {
            String stId = st.id();
            list.add(Json.obj("stId", stId, "title", it[0], "scoreNum", it[1], "scoreTypeInfoDetailList",
                    Json.list(Json.obj("countryName", it[2], "scoreNum", it[1], "titleDetail", it[3]))));
            st.scoreDescs.put(stId, it[0] + "：" + it[3] + "（适用：" + it[2] + "）。");
        }
        st.scoreTypes.add(Json.obj("typeId", typeId, "typeName", name, "items", list));
    }

    private static Store.Contract contract(Store st, Store.User owner, Store.User gw, String country, String projectId,
                                           String conType, String conNo, String progress) {
        Map<String, Object> p = Store.find(st.projects, "projectId", projectId);
        Store.Contract c = new Store.Contract();
        c.conId = st.id();
        c.conNo = conNo;
        c.ownerId = owner == null ? null : owner.userId;
        c.consultantId = gw.userId;
        c.cstmName = owner == null ? "" : owner.realName;
        c.cstmPhone = owner == null ? "" : owner.phoneNo;
        c.cstmIdCard = owner == null ? "" : owner.idCard;
        c.countryId = country;
        c.country = st.countryName(country);
        c.applyType = ContentApi.ymName(st, Store.s(p, "ymTypeId"));
        c.applyProject = projectId;
        c.applyProjectName = Store.s(p, "projectTitle");
        c.conType = conType;
        c.progressName = progress;
        st.contracts.add(c);
        return c;
    }

    private static Map<String, Object> step(String title, String time, String desc, String status, String fileUrl, String scheduleType) {
        boolean file = !fileUrl.isEmpty();
        return Json.obj("title", title, "time", time, "description", desc, "fileName", file ? title + ".pdf" : "",
                "fileSize", file ? "256KB" : "", "fileType", file ? "pdf" : "", "fileUrl", fileUrl, "pStatus", status,
                "scheduleType", scheduleType, "entityFileVOS", new ArrayList<>());
    }

    private static Store.Way way(Store st, String name, long start, long end, int stock, int taken, String money,
                                 String type, String unit, String intro, String... show) {
        Store.Way w = new Store.Way();
        w.wayId = st.id();
        w.wayName = name;
        w.start = start;
        w.end = end;
        w.stock = stock;
        w.taken = taken;
        w.money = money;
        w.couponType = type;
        w.couponUnit = unit;
        w.couponIntro = intro;
        w.showTypes.addAll(List.of(show));
        st.ways.add(w);
        return w;
    }

    private static Store.Coupon coupon(Store st, Store.User u, Store.Way w, String status) {
        Store.Coupon c = new Store.Coupon();
        c.recordId = st.id();
        c.recordCode = "YH" + c.recordId + "0000";
        c.wayId = w.wayId;
        c.userId = u.userId;
        c.status = status;
        c.createTime = w.start;
        st.coupons.add(c);
        w.taken++;
        return c;
    }
    /** A one-page PDF that shows the given (ASCII) text. */
    static byte[] pdf(String text) {
        String t = text.replaceAll("[^A-Za-z0-9./_ -]", "_");
        String stream = "BT /F1 18 Tf 72 720 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) sb.append(String.format("%010d 00000 n \n", a));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}
