/*
 * Maps the hot activity type to code 1, the only activity type with a constant here.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 活动类型（activityType）
 */
public enum ActivityType {
    热门活动("1");
    private String type;

    ActivityType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
