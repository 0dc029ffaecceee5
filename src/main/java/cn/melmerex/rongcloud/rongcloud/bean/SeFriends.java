/*
 * Value object for one contact-book person, filled once through a ten-argument constructor and
 * read through getters. There are no setters, so a changed contact means building a new object.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 通讯录联系人
 */
public class SeFriends {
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

    /**
     * All ten parameters are strings, so swapping two, e.g. userName and userPic, still compiles
     * but stores the wrong values.
     */
    public SeFriends(String countryName, String projectName, String userId, String userName, String userPic, String phone, String projectNames, String ymType, String posiTion, String duTy) {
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
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProjectName() {
        return projectName;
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

    public String getPhone() {
        return phone;
    }

    /**
     * Returned as the single string given to the constructor; no splitting happens here.
     */
    public String getProjectNames() {
        return projectNames;
    }
}
