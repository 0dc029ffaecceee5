/*
 * Mutable holder for an invited person's relation id, phone, name and head picture. Some accessor
 * names differ from the fields they use.
 */
package cn.ym.melmerex.request.bean.homegroup;

public class SeInviteBean {
    private String relaId;
    private String phone;
    private String name;
    private String headPic;

    public String getRelaId() {
        return relaId;
    }

    public void setRelaId(String relaId) {
        this.relaId = relaId;
    }

    /**
     * getPhoneNo and setPhoneNo read and write the field phone.
     */
    public String getPhoneNo() {
        return phone;
    }

    public void setPhoneNo(String phoneNo) {
        this.phone = phoneNo;
    }

    /**
     * getNickName and setNickName read and write the field name.
     */
    public String getNickName() {
        return name;
    }

    public void setNickName(String nickName) {
        this.name = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
