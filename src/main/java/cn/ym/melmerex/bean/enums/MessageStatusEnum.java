/*
 * Push message types whose codes equal their constant names and match MessageType's codes; the
 * code is read through getCode rather than getValue.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 推送消息类型（type）
 */
public enum MessageStatusEnum {
    SYSTEMSMS("SYSTEMSMS"),
    ACTIVITYSMS("ACTIVITYSMS"),
    NOTICESMS("NOTICESMS"),
    BUSINESSSMS("BUSINESSSMS");
    private String code;

    MessageStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
