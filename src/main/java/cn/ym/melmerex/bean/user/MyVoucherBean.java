/*
 * Holds a voucher the user owns, with its code, name, kind, value and validity dates, and works
 * out its use status. A status given through setVoucherUseStatus wins. Otherwise the status is
 * matched from the couponStatus code each time it is read.
 */
package cn.ym.melmerex.bean.user;

import cn.ym.melmerex.bean.enums.VoucherUiType;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;
import java.io.Serializable;

/**
 * 我的优惠券。couponStatus为使用状态的编码（见VoucherUseStatus），
 * 按状态查询的列表会用setVoucherUseStatus直接标明状态
 */
public class MyVoucherBean implements BaseVoucher, Serializable {
    private String recordId;
    private String recordCode;
    private String couponName;
    private String couponType;
    private String couponUnit;
    private String couponIntro;
    private String money;
    private String startTime;
    private String endTime;
    private String couponStatus;
    private VoucherUseStatus voucherUseStatus;

    public String getRecordId() {
        return recordId;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponUnit() {
        return couponUnit;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public String getMoney() {
        return money;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setVoucherUseStatus(VoucherUseStatus voucherUseStatus) {
        this.voucherUseStatus = voucherUseStatus;
    }

    public VoucherUseStatus getVoucherUseStatus() {
        // The code is used only while no status is set: couponStatus 3 gives 已转赠, while a null or
        // unknown code matches nothing and null is returned.
        if (voucherUseStatus == null) {
            for (VoucherUseStatus status : VoucherUseStatus.values()) {
                if (status.getValue().equals(couponStatus)) {
                    return status;
                }
            }
        }
        return voucherUseStatus;
    }

    @Override
    public VoucherUiType getUiType() {
        // Fixed, so every instance shows as an owned voucher, never as a claim-center entry.
        return VoucherUiType.我的优惠券;
    }
}
