/*
 * Holds the logged-in user's profile as twenty String fields, all filled by the one constructor.
 * Nine of them (password, nick name, head picture, gender, birthday, province, city, area,
 * isInFamily) have setters and can be edited in place after construction; the others stay as
 * constructed. Flags and the role are kept as text rather than booleans or numbers, so callers
 * compare strings.
 */
package cn.ym.melmerex.bean.user;

/**
 * 登录用户的资料，整个对象以JSON保存在本地（UserCache）。
 * rolenum：1游客 2注册 3实名 4签约 5顾问；gender：MALE/FEMALE
 */
public class UserInfoBean {
    private String userId;
    private String phoneNo;
    /**
     * Held as the plain String passed in; setPassword replaces it in this object only.
     */
    private String password;
    private String nickName;
    private String realName;
    private String headPic;
    /**
     * Text such as "MALE" or "FEMALE", so compare with equals on the constant, e.g.
     * "MALE".equals(getGender()), which also copes with null.
     */
    private String gender;
    private String birthday;
    private String province;
    private String city;
    private String area;
    private String idCard;
    /**
     * A digit kept as text, so check a role with "3".equals(getRolenum()) rather than parsing,
     * which would throw on null or empty input.
     */
    private String rolenum;
    /**
     * Text flag, like isInFamily and isOpenCard; null and any unexpected text are not the same as
     * false unless the caller treats them so.
     */
    private String isPhoneInOA;
    private String isInFamily;
    /**
     * editInfoStatus, createType, createTime, isOpenCard and cardNo are set only by the
     * constructor and have no getter in this class.
     */
    private String editInfoStatus;
    private String createType;
    private String createTime;
    private String isOpenCard;
    private String cardNo;

    /**
     * Parameters follow field order exactly; since all twenty are Strings, a swapped pair such as
     * province and city still compiles and silently stores wrong data.
     */
    public UserInfoBean(String userId, String phoneNo, String password, String nickName, String realName, String headPic, String gender, String birthday, String province, String city, String area, String idCard, String rolenum, String isPhoneInOA, String isInFamily, String editInfoStatus, String createType, String createTime, String isOpenCard, String cardNo) {
        this.userId = userId;
        this.phoneNo = phoneNo;
        this.password = password;
        this.nickName = nickName;
        this.realName = realName;
        this.headPic = headPic;
        this.gender = gender;
        this.birthday = birthday;
        this.province = province;
        this.city = city;
        this.area = area;
        this.idCard = idCard;
        this.rolenum = rolenum;
        this.isPhoneInOA = isPhoneInOA;
        this.isInFamily = isInFamily;
        this.editInfoStatus = editInfoStatus;
        this.createType = createType;
        this.createTime = createTime;
        this.isOpenCard = isOpenCard;
        this.cardNo = cardNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRolenum() {
        return rolenum;
    }

    public String getIsPhoneInOA() {
        return isPhoneInOA;
    }

    public String getIsInFamily() {
        return isInFamily;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Only the family-membership flag among the status fields can change after construction; the
     * others have no setter.
     */
    public void setIsInFamily(String isInFamily) {
        this.isInFamily = isInFamily;
    }
}
