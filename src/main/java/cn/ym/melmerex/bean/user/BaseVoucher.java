/*
 * Voucher types report the VoucherUiType they are shown with through getUiType.
 */
package cn.ym.melmerex.bean.user;

import cn.ym.melmerex.bean.enums.VoucherUiType;

/**
 *@describe 通用的优惠劵基类
 */
public interface BaseVoucher {

   VoucherUiType getUiType();

}
