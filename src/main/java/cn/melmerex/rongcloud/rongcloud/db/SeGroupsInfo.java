/*
 * Holds one address-book group as a plain record: a database key plus six text values, each stored
 * by SeGroupsInfoDao in a column of SE_GROUPS_INFO.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 通讯录群组
 */
@Entity
public class SeGroupsInfo {
    /**
     * A null id lets SQLite pick the key on insert, and the DAO copies it back here.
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
     * 群组id
     */
    private String groupId;
    /**
     * 群组名称
     */
    private String groupName;
    /**
     * 客户姓名
     */
    private String userName;
    /**
     * 是否是我的群组，"true"
     */
    private String isMyGroup;

    /**
     * Parameter order matches the columns that SeGroupsInfoDao.readEntity reads at offsets 0 to 6.
     * Swapping two of the String parameters still compiles but misplaces values.
     */
    public SeGroupsInfo(Long id, String countryName, String projectName, String groupId, String groupName, String userName, String isMyGroup) {
        this.id = id;
        this.countryName = countryName;
        this.projectName = projectName;
        this.groupId = groupId;
        this.groupName = groupName;
        this.userName = userName;
        this.isMyGroup = isMyGroup;
    }

    /**
     * Leaves every field null; inserting such an object stores only an assigned id.
     */
    public SeGroupsInfo() {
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

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the raw stored text, not a boolean, so callers compare strings. An unset value reads
     * back as null.
     */
    public String getIsMyGroup() {
        return this.isMyGroup;
    }

    public void setIsMyGroup(String isMyGroup) {
        this.isMyGroup = isMyGroup;
    }
}
