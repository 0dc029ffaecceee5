/*
 * Inherits all of the unused-voucher list behaviour and changes only the status filter to 已过期, the
 * view delegate and the tab title.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import cn.ym.melmerex.activity.user.fragments.view.MyVoucherOverFragmentViewDelegate;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;

/**
 * 优惠券-已过期
 *
 */

public class MyVoucherOverFragment extends MyVoucherUnuseFragment {
    @Override
    protected VoucherUseStatus getVoucherUseStatus() {
        return VoucherUseStatus.已过期;
    }

    @Override
    protected Class getDelegateClass() {
        return MyVoucherOverFragmentViewDelegate.class;
    }

    @Override
    public String getTitle() {
        return "已过期";
    }
}
