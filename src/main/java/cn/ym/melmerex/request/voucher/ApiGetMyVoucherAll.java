/*
 * Loads the coupon center for one user in a single call, posting userId to the couponCenter path
 * and typing the response as the nested ServiceVoucherList, which holds both the claimable coupon
 * list and the user's own coupon list.
 */
package cn.ym.melmerex.request.voucher;

import android.content.Context;

import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiGetMyVoucherAll extends BaseSeHttpPostRequest<ApiGetMyVoucherAll.ServiceVoucherList> {
    private String userId;


    public ApiGetMyVoucherAll(Context context, String userId) {
        super(context);
        this.userId = userId;
    }


    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/couponCenter";
    }

    @Override
    protected String apiName() {
        return "优惠券中心";
    }

    /**
     * Non-static inner class, so an instance must be created through an enclosing
     * ApiGetMyVoucherAll; its getters return the stored list references, which stay null until
     * something assigns them.
     */
    public class ServiceVoucherList {
        List<VoucherCenterBean> couponWayList;
        List<MyVoucherBean> myCouponList;

        public List<VoucherCenterBean> getCouponWayList() {
            return couponWayList;
        }

        public void setCouponWayList(List<VoucherCenterBean> couponWayList) {
            this.couponWayList = couponWayList;
        }

        public List<MyVoucherBean> getMyCouponList() {
            return myCouponList;
        }

        public void setMyCouponList(List<MyVoucherBean> myCouponList) {
            this.myCouponList = myCouponList;
        }
    }
}
