/*
 * Maps voucher kinds to codes and looks up a kind by its code through find.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 优惠券类型（couponType）
 */
public enum VoucherType {
    现金券("1"),
    折扣券("2");
    private String type;

    VoucherType(String type) {
        this.type = type;
    }

    /**
     * 没有对应的类型时返回null
     */
    public static VoucherType find(String type) {
        // A linear scan over both constants; a null or unknown code, such as 3, matches neither,
        // so find returns null.
        for (VoucherType voucherType : VoucherType.values()) {
            if (voucherType.type.equals(type)) {
                return voucherType;
            }
        }
        return null;
    }
}
