/*
 * Holds one string, set in the constructor and read back unchanged.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 推送到达后发出的事件，带推送的子类型
 */
public class EventbusBean {
    private String subtype;

    public EventbusBean(String subtype) {
        this.subtype = subtype;
    }

    public String getSubtype() {
        return subtype;
    }
}
