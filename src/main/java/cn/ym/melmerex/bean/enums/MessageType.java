/*
 * Maps short category names to longer codes; for example, SYSTEM gives SYSTEMSMS, the same code as
 * MessageStatusEnum.SYSTEMSMS.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 消息中心的消息类型（msType）
 */
public enum MessageType {
    SYSTEM("SYSTEMSMS"),
    ACTIVITY("ACTIVITYSMS"),
    NOTICE("NOTICESMS"),
    BUSINESS("BUSINESSSMS");
    private String type;

    MessageType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
