/*
 * Maps the joined state to code 2; no other join status has a constant here.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 活动报名状态（activityJoinStatus）
 */
public enum ActivityJoinType {
    已报名("2");
    private String type;

    ActivityJoinType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
