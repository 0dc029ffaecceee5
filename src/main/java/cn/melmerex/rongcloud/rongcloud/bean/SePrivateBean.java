/*
 * Model of a private-chat partner: name, picture and a list of that person's projects, each with
 * application type, country, contract id and project name. Fields are filled only from outside,
 * since there are no setters or constructors.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

import java.util.List;

/**
 * 单聊对方的信息及其项目
 */
public class SePrivateBean {
    /**
     * userName : 姓名
     * userPic : 头像
     * userList : 项目
     */
    private String userName;
    private String userPic;
    /**
     * Null when unset, which is different from an empty project list.
     */
    private List<UserListBean> userList;

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        /**
         * applyType : 申请类型
         * countryName : 国家
         * conId : 合同id
         * projectName : 项目名称
         */
        private String applyType;
        private String countryName;
        private String conId;
        private String projectName;

        public String getApplyType() {
            return applyType;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getConId() {
            return conId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
