/*
 * Fetches one page of a user's coupons as a List<MyVoucherBean>: the constructor stores the user
 * id, an optional status filter, page and page size, and getMapParam turns them into string form
 * fields for the listMyCoupons path.
 */
package cn.ym.melmerex.request.voucher;

import android.content.Context;

import cn.ym.melmerex.bean.enums.VoucherUseStatus;
import cn.ym.melmerex.bean.user.MyVoucherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiGetMyVoucher extends BaseSeHttpPostRequest<List<MyVoucherBean>> {
    private String userId;
    private VoucherUseStatus voucherUseStatus;
    private int page;
    private int pageSize;

    public ApiGetMyVoucher(Context context, String userId, VoucherUseStatus voucherUseStatus, int page, int pageSize) {
        super(context);
        this.userId = userId;
        this.voucherUseStatus = voucherUseStatus;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Ints become strings by concatenation, so page 2 and pageSize 20 are sent as "2" and
        // "20"; no range check is made.
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("userId", userId);

        // A null status leaves couponStatus out, so the request carries no status filter.
        if (voucherUseStatus != null) {
            map.put("couponStatus", voucherUseStatus.getValue());
        }
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listMyCoupons";
    }

    @Override
    protected String apiName() {
        return "查询我的优惠券";
    }
}
