/*
 * Claims one coupon for a user, posting userId and wayId to the getCoupon path under the inherited
 * base url and typing the reply as PullVoucherBean.
 */
package cn.ym.melmerex.request.voucher;

import android.content.Context;

import cn.ym.melmerex.bean.voucher.PullVoucherBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiPullVoucher extends BaseSeHttpPostRequest<PullVoucherBean> {
    private String userId;
    private String wayId;


    public ApiPullVoucher(Context context, String userId, String wayId) {
        super(context);
        this.userId = userId;
        this.wayId = wayId;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("wayId", wayId);
        // Both values are sent as given, nulls included; nothing checks that wayId is non-empty.
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getCoupon";
    }

    @Override
    protected String apiName() {
        return "领取优惠券";
    }
}
