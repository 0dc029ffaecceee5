/*
 * Keeps the unused-voucher list logic and changes only the status filter to 已使用, the view delegate
 * and the tab title.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import cn.ym.melmerex.activity.user.fragments.view.MyVoucherUsedFragmentViewDelegate;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;

/**
 * 优惠券-已使用
 *
 */

public class MyVoucherUsedFragment extends MyVoucherUnuseFragment {
    @Override
    protected VoucherUseStatus getVoucherUseStatus() {
        return VoucherUseStatus.已使用;
    }

    @Override
    protected Class getDelegateClass() {
        return MyVoucherUsedFragmentViewDelegate.class;
    }

    @Override
    public String getTitle() {
        return "已使用";
    }
}
