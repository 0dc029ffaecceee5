/*
 * Loads the coupon display area for one user, posting userId plus a fixed showType to the
 * showCoupon path and typing the response as its own nested ServiceVoucherList of claimable and
 * owned coupons.
 */
package cn.ym.melmerex.request.voucher;

import android.content.Context;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiGetVoucherShow extends BaseSeHttpPostRequest<ApiGetVoucherShow.ServiceVoucherList> {
    private String userId;


    public ApiGetVoucherShow(Context context, String userId) {
        super(context);
        this.userId = userId;
    }


    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // showType is not a constructor argument: every request sends the value of
        // YmAppModuleTypeEnum.国家项目.
        map.put("showType", YmAppModuleTypeEnum.国家项目.getValue());
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/showCoupon";
    }

    @Override
    protected String apiName() {
        return "优惠券展示区";
    }

    /**
     * Same shape as ApiGetMyVoucherAll.ServiceVoucherList but a separate non-static inner type, so
     * the two are not interchangeable and an instance needs an enclosing ApiGetVoucherShow.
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
