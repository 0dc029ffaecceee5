/*
 * Maps the notified state to code 2; no other notice status has a constant here.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 活动通知状态（activityNoticeStatus）
 */
public enum ActivityNoticeType {
    已通知("2");
    private String type;

    ActivityNoticeType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
