/*
 * Plain data holder for one consumer contact entry. The constructor sets all nine strings at once,
 * and each has its own getter and setter. Only id is private; the other fields are
 * package-private, so classes in this package can also read and write them directly. toString
 * prints every field in quotes.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * consumer通讯录
 */
public class SeConsumerContactsBean {

    private String id;
    String projectName;
    String userId;
    String userName;
    String userPic;
    String phone;
    String ymType;
    String posiTion;
    String duTy;

    /**
     * Arguments are stored in the order given with no checks, so a null argument stays null in the
     * field.
     */
    public SeConsumerContactsBean(String id, String projectName, String userId, String userName, String userPic, String phone, String ymType, String posiTion, String duTy) {
        this.id = id;
        this.projectName = projectName;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.phone = phone;
        this.ymType = ymType;
        this.posiTion = posiTion;
        this.duTy = duTy;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters replace the value without validation, so the bean can change after it is built and
     * may drift from what the constructor received.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getYmType() {
        return ymType;
    }

    public void setYmType(String ymType) {
        this.ymType = ymType;
    }

    public String getPosiTion() {
        return posiTion;
    }

    public void setPosiTion(String posiTion) {
        this.posiTion = posiTion;
    }

    public String getDuTy() {
        return duTy;
    }

    public void setDuTy(String duTy) {
        this.duTy = duTy;
    }

    /**
     * A null field prints as null inside quotes, for example userPic='null', so it looks the same
     * as the literal text "null". Fields appear in declaration order, starting with id and ending
     * with duTy.
     */
    @Override
    public String toString() {
        return "SeConsumerContactsBean{" +
                "id='" + id + '\'' +
                ", projectName='" + projectName + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPic='" + userPic + '\'' +
                ", phone='" + phone + '\'' +
                ", ymType='" + ymType + '\'' +
                ", posiTion='" + posiTion + '\'' +
                ", duTy='" + duTy + '\'' +
                '}';
    }
}
