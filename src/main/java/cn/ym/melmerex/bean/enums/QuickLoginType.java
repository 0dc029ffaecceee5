/*
 * Maps each quick login source to a code from 1 to 4, returned by getValue.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 快捷登录的来源（createType）
 */
public enum QuickLoginType {
    活动报名登录("1"),
    活动反馈登录("2"),
    移民评估登录("3"),
    收藏登录("4");
    private String type;

    QuickLoginType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
