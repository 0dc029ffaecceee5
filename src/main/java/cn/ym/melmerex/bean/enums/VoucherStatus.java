/*
 * Maps each claim-center voucher state to a code from 1 to 5, returned by getValue.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 领券中心优惠券的状态（wayStatus）
 */
public enum VoucherStatus {
    未开始("1"),
    立即领取("2"),
    已领取("3"),
    已抢完("4"),
    已结束("5");
    private String type;

    VoucherStatus(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
