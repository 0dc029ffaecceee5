/*
 * Row model filled through one eleven-argument constructor. It exposes user id, name, picture,
 * project names and an open flag. The open flag is the only field with a setter, so it is the only
 * value that can change after construction.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 会话列表里一个联系人的信息，isOpen 为项目列表是否展开
 */
public class SeConsultInfoBean {
    private String countryName;
    private String projectName;
    private String userId;
    private String userName;
    private String userPic;
    private String phone;
    private String projectNames;
    private String ymType;
    private String posiTion;
    private String duTy;
    private boolean isOpen;

    public SeConsultInfoBean(String countryName, String projectName, String userId, String userName, String userPic, String phone, String projectNames, String ymType, String posiTion, String duTy, boolean isOpen) {
        this.countryName = countryName;
        this.projectName = projectName;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.phone = phone;
        this.projectNames = projectNames;
        this.ymType = ymType;
        this.posiTion = posiTion;
        this.duTy = duTy;
        this.isOpen = isOpen;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getProjectNames() {
        return projectNames;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The only mutator; flipping it changes whether the row reports itself as expanded.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
