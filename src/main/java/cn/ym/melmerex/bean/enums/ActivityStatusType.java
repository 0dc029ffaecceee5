/*
 * Each activity status constant's code is the same text as its own name, and getValue returns it.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 活动状态（activityStatus）：未开始、进行中、已结束、活动回顾
 */
public enum ActivityStatusType {
    NOTSING("NOTSING"),
    HASSING("HASSING"),
    END("END"),
    BACK("BACK");
    private String type;

    ActivityStatusType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
