/*
 * Holds one address-book contact as a plain record: a database key plus ten text values that
 * SeFriendsInfoDao stores one per column of SE_FRIENDS_INFO. No field is checked or converted
 * here. Each value, the phone number included, is kept and read back as a string or null.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 通讯录联系人
 */
@Entity
public class SeFriendsInfo {
    /**
     * Stays null until insert, when the DAO copies the SQLite-assigned key in. A non-null id is
     * written as the row's key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * 国家
     */
    private String countryName;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 头像（相对路径）
     */
    private String userPic;
    /**
     * 电话
     */
    private String phone;
    /**
     * 所有项目，逗号分隔
     */
    private String projectNames;
    /**
     * 移民类型
     */
    private String ymType;
    /**
     * 职位
     */
    private String posiTion;
    /**
     * 职责
     */
    private String duTy;

    /**
     * SeFriendsInfoDao.readEntity passes the eleven cursor values in column order. With ten String
     * parameters in a row, swapping two still compiles but stores values under the wrong fields.
     */
    public SeFriendsInfo(Long id, String countryName, String projectName, String userId, String userName, String userPic, String phone, String projectNames, String ymType, String posiTion, String duTy) {
        this.id = id;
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

    /**
     * Leaves every field null; inserting such an object stores only an assigned id.
     */
    public SeFriendsInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return this.userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * Kept as text, so leading zeros or a plus sign are preserved exactly as set.
     */
    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the whole stored text; nothing in this class splits it into separate project names.
     */
    public String getProjectNames() {
        return this.projectNames;
    }

    public void setProjectNames(String projectNames) {
        this.projectNames = projectNames;
    }

    public String getYmType() {
        return this.ymType;
    }

    public void setYmType(String ymType) {
        this.ymType = ymType;
    }

    /**
     * Backed by the POSI_TION column in SeFriendsInfoDao; queries must use that name.
     */
    public String getPosiTion() {
        return this.posiTion;
    }

    public void setPosiTion(String posiTion) {
        this.posiTion = posiTion;
    }

    /**
     * Backed by the DU_TY column in SeFriendsInfoDao.
     */
    public String getDuTy() {
        return this.duTy;
    }

    public void setDuTy(String duTy) {
        this.duTy = duTy;
    }
}
