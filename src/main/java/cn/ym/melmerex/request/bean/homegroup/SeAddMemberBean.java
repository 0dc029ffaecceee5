/*
 * Read-only user found by the add-family-member search, with ID, real name, phone and avatar, all
 * as strings.
 */
package cn.ym.melmerex.request.bean.homegroup;

/**
 * 添加家庭成员时查到的用户
 */
public class SeAddMemberBean {
    private String userId;
    private String realName;
    private String phoneNo;
    private String headPic;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getHeadPic() {
        return headPic;
    }
}
