// Stand-in for Aliyun player's InfoBean: one piece of player info (positions in ms).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
