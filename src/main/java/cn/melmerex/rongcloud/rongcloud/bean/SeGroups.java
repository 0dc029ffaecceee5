/*
 * Contact-book group row holding country, project, group id, group name and a user name, all set
 * once by the constructor. Country and project are the values GroupContactsAdapter compares to
 * decide headers and dividers.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 通讯录群组
 */
public class SeGroups {
    private String countryName;
    private String projectName;
    private String groupId;
    private String groupName;
    private String userName;

    /**
     * Five strings in a fixed order; swapping country and project would break the adapter's
     * grouping.
     */
    public SeGroups(String countryName, String projectName, String groupId, String groupName, String userName) {
        this.countryName = countryName;
        this.projectName = projectName;
        this.groupId = groupId;
        this.groupName = groupName;
        this.userName = userName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUserName() {
        return userName;
    }
}
