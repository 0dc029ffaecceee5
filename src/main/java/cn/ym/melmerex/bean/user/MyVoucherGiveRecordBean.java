/*
 * Holds one receiver entry of a transferred voucher, with avatar, phone number and receive time;
 * it is read-only and Serializable.
 */
package cn.ym.melmerex.bean.user;

import java.io.Serializable;

/**
 * 优惠券转赠记录（领取人）
 */
public class MyVoucherGiveRecordBean implements Serializable {
    private String headPic;
    private String phoneNo;
    private String receiveTime;

    public String getHeadPic() {
        return headPic;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
