/*
 * Maps use states to codes from 1 to 4; MyVoucherBean matches its couponStatus against these
 * codes.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 我的优惠券的使用状态（couponStatus）
 */
public enum VoucherUseStatus {
    未使用("1"),
    已使用("2"),
    已转赠("3"),
    已过期("4");
    private String type;

    VoucherUseStatus(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
