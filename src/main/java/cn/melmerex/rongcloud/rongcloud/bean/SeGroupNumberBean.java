/*
 * Model of a group's member response: group name, an isadd flag string and a list of member
 * records with id, name, picture, project, source and owner marker. There are no setters, so all
 * values come from whatever fills the fields.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

import java.util.List;

/**
 * 群成员
 */
public class SeGroupNumberBean {
    /**
     * groupName : 群组名称
     * isadd : "0" 不能添加/删除成员
     * memberList : 成员
     */
    private String groupName;
    /**
     * Kept as a string, so checks must compare text such as "0" rather than test a boolean.
     */
    private String isadd;
    private List<MemberListBean> memberList;

    public String getGroupName() {
        return groupName;
    }

    public String getIsadd() {
        return isadd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public static class MemberListBean {
        /**
         * userId : 用户id
         * userName : 姓名
         * userPic : 头像
         * coname : 项目名称
         * fromWhere : 来源
         * ismager : 是否群主
         */
        private String userId;
        private String userName;
        private String userPic;
        private String coname;
        private String fromWhere;
        /**
         * The owner marker is also a string; its values are not interpreted here.
         */
        private String ismager;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getConame() {
            return coname;
        }

        public String getFromWhere() {
            return fromWhere;
        }

        public String getIsmager() {
            return ismager;
        }
    }
}
