/*
 * Event carrying a renamed conversation's type, id and new name; all three are set once in the
 * constructor and only read afterwards.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 会话名称变更（如群组改名）的事件
 */
public class ChangeNameBean {
    /**
     * 会话类型，如 "GROUP"
     */
    private String type;
    /**
     * 会话id（群组id）
     */
    private String id;
    /**
     * 新名称
     */
    private String name;

    public ChangeNameBean(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
