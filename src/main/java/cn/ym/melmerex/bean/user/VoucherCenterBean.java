/*
 * Describes one claimable activity in the voucher center and reports a fixed UI type through
 * BaseVoucher, so a list mixing BaseVoucher kinds can render it as a voucher-center card.
 */
package cn.ym.melmerex.bean.user;

import cn.ym.melmerex.bean.enums.VoucherUiType;
import java.io.Serializable;

/**
 * 领券中心的优惠券（可领取的活动），wayStatus见VoucherStatus，percent为剩余百分比
 */
public class VoucherCenterBean implements BaseVoucher, Serializable {
    private String wayId;
    private String wayName;
    private String wayStatus;
    /**
     * Kept as text, so parse it before any arithmetic or progress-bar use.
     */
    private String percent;
    private String startTime;
    private String endTime;

    public String getWayId() {
        return wayId;
    }

    public String getWayName() {
        return wayName;
    }

    public String getWayStatus() {
        return wayStatus;
    }

    public String getPercent() {
        return percent;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * wayStatus is the only field with a setter, so a card's status can be updated in place
     * without building a new object.
     */
    public void setWayStatus(String wayStatus) {
        this.wayStatus = wayStatus;
    }

    @Override
    public VoucherUiType getUiType() {
        // Returns the same constant for every instance, whatever its wayStatus or dates.
        return VoucherUiType.领劵中心;
    }
}
