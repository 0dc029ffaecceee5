/*
 * Holds one group member as a plain record: a database key plus four text values, each stored by
 * GroupFriendInfoDao in a column of GROUP_FRIEND_INFO.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 群组成员
 */
@Entity
public class GroupFriendInfo {
    /**
     * A null id on insert lets SQLite assign the next key, which the DAO then writes back here. A
     * non-null id is bound as the row's key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * 群组id
     */
    private String groupid;
    /**
     * 成员id
     */
    private String userId;
    /**
     * 成员姓名
     */
    private String userName;
    /**
     * 成员头像（相对路径）
     */
    private String portraitUri;

    /**
     * GroupFriendInfoDao.readEntity calls this with cursor values in column order. With four
     * String parameters in a row, swapping two still compiles but fills the wrong fields.
     */
    public GroupFriendInfo(Long id, String groupid, String userId, String userName, String portraitUri) {
        this.id = id;
        this.groupid = groupid;
        this.userId = userId;
        this.userName = userName;
        this.portraitUri = portraitUri;
    }

    /**
     * Leaves every field null; inserting such an object stores only an assigned id.
     */
    public GroupFriendInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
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

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
