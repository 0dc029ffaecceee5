// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// the points card (积分) and vouchers (优惠券): claim centre, claiming, my coupons by status,
// give records (server-api.md section 9).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VoucherApi {
    private VoucherApi() { }

    // wayStatus (VoucherStatus) and couponStatus (VoucherUseStatus) codes this server uses
    static final String NOT_STARTED = "1", CAN_GET = "2", GOT = "3", SOLD_OUT = "4", ENDED = "5";
    static final String UNUSED = "1", USED = "2", GIVEN = "3", EXPIRED = "4";

    static void register(StubServer s) {
        s.on("/appspecial/toScoreList", VoucherApi::scoreCenter);
        s.on("/appspecial/toScoreTypeList", VoucherApi::scoreTypeList);
        s.on("/appspecial/toScoreTypeDetailList", VoucherApi::scoreDetail);
        s.on("/appspecial/getScoreDetailDesc", r -> {
            String d = r.st.scoreDescs.get(r.need("stId"));
            if (d == null) throw new Fail("500", "积分说明不存在");
            return Json.obj("str", d);
        });
        s.on("/qctYm/ym/listCouponWay", r -> ways(r, r.user(), null));
        s.on("/qctYm/ym/couponCenter", r -> center(r, null));
        s.on("/qctYm/ymnew/showCoupon", r -> center(r, r.p("showType")));
        s.on("/qctYm/ym/getCoupon", VoucherApi::getCoupon);
        s.on("/qctYm/ym/listMyCoupons", VoucherApi::myCoupons);
        s.on("/qctYm/ym/getCouponRecord", VoucherApi::giveRecord);
    }

    // ---------------------------------------------------------------- points

    static Object scoreCenter(Req r) {
        Store.User u = r.user();
        int now = r.st.balance(u);
        Store.Score last = u.scores.isEmpty() ? null : u.scores.get(u.scores.size() - 1);
        int before = last == null ? 0 : now - ("1".equals(last.type) ? last.num : -last.num);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> t : r.st.scoreTypes) types.add(Store.pick(t, "typeName", "typeId"));
        return Json.obj("cardIntro", r.st.base + "/h5/card-intro.htm", "isOpenCard", u.isOpenCard, "scoreId", u.userId,
                "cardNo", u.cardNo, "lastScoreNum", String.valueOf(now), "agoScoreNum", String.valueOf(before),
                "scoreAddress", r.st.base + "/h5/score-shop.htm", "phoneNo", u.phoneNo,
                "scoreDesc", r.st.base + "/h5/score-desc.htm", "isHaveDetail", u.scores.isEmpty() ? "1" : "2",
                "scoreTypeList", types);
    }

    static Object scoreTypeList(Req r) {
        Map<String, Object> t = Store.need(r.st.scoreTypes, "typeId", r.need("typeId"), "积分类型");
        return Json.obj("typeId", t.get("typeId"), "typeName", t.get("typeName"), "scoreTypeInfoList", t.get("items"));
    }

    static Object scoreDetail(Req r) {
        Store.User u = r.user();
        String type = r.p("scoreType");
        int got = 0, used = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = u.scores.size() - 1; i >= 0; i--) {
            Store.Score s = u.scores.get(i);
            if ("1".equals(s.type)) got += s.num; else used += s.num;
            if (type.isEmpty() || type.equals(s.type)) {
                rows.add(Json.obj("scoreName", s.name, "scoreTime", s.time, "scoreNum", String.valueOf(s.num)));
            }
        }
        return Json.obj("getsoresum", String.valueOf(got), "usesoresum", String.valueOf(used),
                "surplusscore", String.valueOf(got - used), "scoreDetailList", rows);
    }

    // ---------------------------------------------------------------- vouchers

    static Store.Coupon claimed(Store st, String userId, String wayId) {
        for (Store.Coupon c : st.coupons) if (c.userId.equals(userId) && c.wayId.equals(wayId)) return c;
        return null;
    }

    static String wayStatus(Store st, Store.Way w, String userId) {
        long now = Store.now();
        if (now < w.start) return NOT_STARTED;
        if (now > w.end) return ENDED;
        if (userId != null && claimed(st, userId, w.wayId) != null) return GOT;
        if (w.taken >= w.stock) return SOLD_OUT;
        return CAN_GET;
    }

    static Map<String, Object> wayJson(Store st, Store.Way w, String userId) {
        int percent = w.stock == 0 ? 0 : (w.stock - w.taken) * 100 / w.stock;
        return Json.obj("wayId", w.wayId, "wayName", w.wayName, "wayStatus", wayStatus(st, w, userId),
                "percent", String.valueOf(percent), "startTime", Store.day(w.start), "endTime", Store.day(w.end),
                "money", w.money, "couponType", w.couponType, "couponUnit", w.couponUnit);
    }

    static List<Map<String, Object>> ways(Req r, Store.User u, String showType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Way w : r.st.ways) {
            if (showType == null || showType.isEmpty() || w.showTypes.contains(showType)) {
                out.add(wayJson(r.st, w, u == null ? null : u.userId));
            }
        }
        return out;
    }

    static String couponStatus(Store st, Store.Coupon c) {
        Store.Way w = way(st, c.wayId);
        return UNUSED.equals(c.status) && Store.now() > w.end ? EXPIRED : c.status;
    }

    static Store.Way way(Store st, String wayId) {
        for (Store.Way w : st.ways) if (w.wayId.equals(wayId)) return w;
        return null;
    }

    static Map<String, Object> couponJson(Store st, Store.Coupon c) {
        Store.Way w = way(st, c.wayId);
        return Json.obj("recordId", c.recordId, "recordCode", c.recordCode, "couponName", w.wayName,
                "couponType", w.couponType, "couponUnit", w.couponUnit, "couponIntro", w.couponIntro, "money", w.money,
                "startTime", Store.day(w.start), "endTime", Store.day(w.end), "wayId", w.wayId, "wayName", w.wayName,
                "couponStatus", couponStatus(st, c), "createTime", Store.time(c.createTime));
    }

    static List<Map<String, Object>> mine(Store st, String userId, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = st.coupons.size() - 1; i >= 0; i--) {
            Store.Coupon c = st.coupons.get(i);
            if (c.userId.equals(userId) && (status == null || status.equals(couponStatus(st, c)))) {
                out.add(couponJson(st, c));
            }
        }
        return out;
    }

    static Object center(Req r, String showType) {
        Store.User u = r.userOrNull();
        if (u == null && showType == null) u = r.user();
        return Json.obj("couponWayList", ways(r, u, showType),
                "myCouponList", u == null ? new ArrayList<>() : mine(r.st, u.userId, UNUSED));
    }

    static Object getCoupon(Req r) {
        Store.User u = r.user();
        Store.Way w = way(r.st, r.need("wayId"));
        if (w == null) throw new Fail("777", "优惠券不存在");
        switch (wayStatus(r.st, w, u.userId)) {
            case NOT_STARTED: throw new Fail("777", "活动尚未开始");
            case ENDED: throw new Fail("777", "活动已结束");
            case GOT: throw new Fail("777", "您已领取过该优惠券");
            case SOLD_OUT: throw new Fail("777", "手慢了，优惠券已抢完");
            default:
        }
        if ("5".equals(u.rolenum)) throw new Fail("777", "顾问账号不能领取优惠券");
        Store.Coupon c = new Store.Coupon();
        c.recordId = r.st.id();
        c.recordCode = "YH" + c.recordId + String.format("%04d", r.st.random.nextInt(10000));
        c.wayId = w.wayId;
        c.userId = u.userId;
        c.createTime = Store.now();
        r.st.coupons.add(c);
        w.taken++;
        String amount = w.money + w.couponUnit;
        r.st.message(u.userId, "SYSTEMSMS", "106", "领券成功", "您已成功领取" + w.wayName + "（" + amount + "）", c.recordId, "");
        return new Ok("恭喜您抢到" + amount + w.wayName, couponJson(r.st, c));
    }

    static Object myCoupons(Req r) {
        Store.User u = r.user();
        String status = r.has("couponStatus") ? r.p("couponStatus") : null;
        return Store.page(mine(r.st, u.userId, status), r.p("page"), r.p("pageSize"));
    }

    static Object giveRecord(Req r) {
        Store.User u = r.user();
        String id = r.need("recordId");
        for (Store.Coupon c : r.st.coupons) {
            if (c.recordId.equals(id) && c.userId.equals(u.userId)) {
                if (!GIVEN.equals(c.status)) throw new Fail("500", "该优惠券未转赠");
                Store.User to = r.st.byPhone.get(c.givePhone);
                return Json.obj("headPic", to == null ? "" : to.headPic, "phoneNo", c.givePhone, "receiveTime", c.giveTime,
                        "userName", to == null ? "" : Store.name(to));
            }
        }
        throw new Fail("500", "优惠券不存在");
    }
}
