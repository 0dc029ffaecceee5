/*
 * Ties each message category to an icon resource id returned by getValue; the constant names match
 * MessageType's names.
 */
package cn.ym.melmerex.bean.enums;

import cn.ym.melmerex.R;

/**
 * 消息中心各类型的图标
 */
public enum MessageImage {
    SYSTEM(R.mipmap.icon_message_system),
    ACTIVITY(R.mipmap.icon_message_activity),
    NOTICE(R.mipmap.icon_message_notice),
    BUSINESS(R.mipmap.icon_message_business);
    private int res;

    MessageImage(int res) {
        this.res = res;
    }

    public int getValue() {
        return res;
    }
}
