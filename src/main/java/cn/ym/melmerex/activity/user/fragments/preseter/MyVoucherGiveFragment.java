/*
 * Reuses the unused-voucher list, request and click handling, and replaces only the 已转赠 status
 * filter, the view delegate and the tab title.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import cn.ym.melmerex.activity.user.fragments.view.MyVoucherGiveFragmentViewDelegate;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;

/**
 * 优惠券-已转赠
 *
 */

public class MyVoucherGiveFragment extends MyVoucherUnuseFragment {
    @Override
    protected VoucherUseStatus getVoucherUseStatus() {
        return VoucherUseStatus.已转赠;
    }

    @Override
    protected Class getDelegateClass() {
        return MyVoucherGiveFragmentViewDelegate.class;
    }

    @Override
    public String getTitle() {
        return "已转赠";
    }
}
