/*
 * Fetches the coupon-center list for one user as a List<VoucherCenterBean>, posting only userId to
 * the listCouponWay path under the inherited base url.
 */
package cn.ym.melmerex.request.voucher;

import android.content.Context;

import cn.ym.melmerex.bean.user.VoucherCenterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiGetListVoucherCenter extends BaseSeHttpPostRequest<List<VoucherCenterBean>> {
    private String userId;


    public ApiGetListVoucherCenter(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        // A null userId is still stored as a null entry; no filters or paging are sent.
        map.put("userId", userId);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listCouponWay";
    }

    @Override
    protected String apiName() {
        return "领券中心查询列表";
    }
}
