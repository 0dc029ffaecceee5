/*
 * Tells which list a voucher entry belongs to; MyVoucherBean always reports 我的优惠券.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 优惠券列表中条目的界面类型
 */
public enum VoucherUiType {
    我的优惠券,
    领劵中心
}
