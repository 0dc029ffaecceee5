/*
 * Flattened row for a private-chat detail list, built through one constructor; the type string
 * tells project rows from the placeholder row. toString lists all seven fields by name.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 单聊详情列表的一行：type "0" 为一个项目，"1" 为没有项目时的占位
 */
public class SePrivateDetailBean {
    private String type;
    private String userName;
    private String userPic;
    private String applyType;
    private String countryName;
    private String projectId;
    private String projectName;

    /**
     * No validation: any strings, including nulls, are stored as given.
     */
    public SePrivateDetailBean(String type, String userName, String userPic, String applyType, String countryName, String projectId, String projectName) {
        this.type = type;
        this.userName = userName;
        this.userPic = userPic;
        this.applyType = applyType;
        this.countryName = countryName;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    public String getType() {
        return type;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, e.g. userPic='null'.
        return "SePrivateDetailBean{" +
                "type='" + type + '\'' +
                ", userName='" + userName + '\'' +
                ", userPic='" + userPic + '\'' +
                ", applyType='" + applyType + '\'' +
                ", countryName='" + countryName + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                '}';
    }
}
