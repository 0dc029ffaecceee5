/*
 * Holds one cached chat user's display data (user id, name, relative avatar path and position) as
 * a greenDAO entity; SeUserInfoDao maps it to and from the SE_USER_INFO table. When the id is null
 * the DAO leaves the key column unbound, so SQLite assigns the next key and the DAO writes it back
 * into the object.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 融云用户信息（显示名、头像）
 */
@Entity
public class SeUserInfo {
    /**
     * Auto-increment primary key; null marks an object that has not been stored yet, which is how
     * SeUserInfoDao.hasKey decides.
     */
    @Id(autoincrement = true)
    private Long id;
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
     * 职位
     */
    private String posiTion;

    /**
     * All-fields constructor used by SeUserInfoDao.readEntity; the argument order must match
     * column order 0 to 4 in the table.
     */
    public SeUserInfo(Long id, String userId, String userName, String userPic, String posiTion) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.posiTion = posiTion;
    }

    public SeUserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPosiTion() {
        return this.posiTion;
    }

    public void setPosiTion(String posiTion) {
        this.posiTion = posiTion;
    }
}
