/*
 * Group id and name with no constructor or setters, so both stay null unless filled from outside.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 群组信息
 */
public class SeGroupDetailBean {
    /**
     * groupId : 群组id
     * groupName : 群组名称
     */
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
