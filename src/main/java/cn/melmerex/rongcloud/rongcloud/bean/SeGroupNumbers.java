/*
 * Serializable data holder for one group member. The constructor sets six strings, and each has a
 * getter and setter. Because every field is a String, the whole object can go through Java
 * serialization.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

import java.io.Serializable;

public class SeGroupNumbers implements Serializable {

    String coname;
    String userId;
    String userName;
    String userPic;
    String fromWhere;
    String ismager;

    /**
     * Parameters map to fields in declaration order. Nothing is checked or defaulted, so null
     * stays null.
     */
    public SeGroupNumbers(String coname, String userId, String userName, String userPic, String fromWhere, String ismager) {
        this.coname = coname;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.fromWhere = fromWhere;
        this.ismager = ismager;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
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

    public String getFromWhere() {
        return fromWhere;
    }

    /**
     * The ismager and fromWhere accessors are out of order, but each setter writes only its own
     * field.
     */
    public void setIsmager(String ismager) {
        this.ismager = ismager;
    }

    public String getIsmager() {
        return ismager;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }
}
