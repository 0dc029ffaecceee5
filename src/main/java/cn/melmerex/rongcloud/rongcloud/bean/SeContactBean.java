/*
 * Mirrors the contact-book response body: one data object whose four lists are split by role. The
 * customer-side lists carry full advisor and group records, while the advisor-side element types
 * are empty. There are no setters or constructors, so the fields are filled only from outside by
 * direct field access.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

import java.util.List;

/**
 * 通讯录（整个返回体）。客户得到 userList / groupList，顾问得到 usergwList / groupgwList。
 */
public class SeContactBean {

    /**
     * Null until filled; getData returns whatever was set, possibly null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each list stays null unless filled, so an absent list and one never populated look the same
     * to callers.
     */
    public static class DataBean {
        /**
         * userList : 我的顾问
         * groupList : 我的群组
         * usergwList : 顾问的客户（按国家分组）
         * groupgwList : 顾问的群组（按国家分组）
         */
        private List<UserListBean> userList;
        private List<GroupListBean> groupList;
        private List<UsergwListBean> usergwList;
        private List<GroupgwListBean> groupgwList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public List<UsergwListBean> getUsergwList() {
            return usergwList;
        }

        public List<GroupgwListBean> getGroupgwList() {
            return groupgwList;
        }

        /**
         * One advisor as seen by a customer; that advisor's projects are nested inside the entry
         * rather than flattened.
         */
        public static class UserListBean {
            /**
             * userId : 用户id
             * userName : 姓名
             * userPic : 头像
             * phoneNo : 电话
             * posiTion : 职位
             * duTy : 职责
             * userDetailList : 负责的项目
             */
            private String userId;
            private String userName;
            private String userPic;
            private String phoneNo;
            private String posiTion;
            private String duTy;
            /**
             * One advisor can carry several projects, each with its own type.
             */
            private List<UserDetailListBean> userDetailList;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getPosiTion() {
                return posiTion;
            }

            public String getDuTy() {
                return duTy;
            }

            public List<UserDetailListBean> getUserDetailList() {
                return userDetailList;
            }

            /**
             * Pairs a project name with its type; both are plain strings.
             */
            public static class UserDetailListBean {
                /**
                 * projectName : 项目名称
                 * ymType : 移民类型
                 */
                private String projectName;
                private String ymType;

                public String getProjectName() {
                    return projectName;
                }

                public String getYmType() {
                    return ymType;
                }
            }
        }

        /**
         * Holds only id and name per group; unlike the group leaves in SegwContactBean there is no
         * country, project or customer name.
         */
        public static class GroupListBean {
            /**
             * groupId : 群组id
             * groupName : 群组名称
             */
            private String groupId;
            private String groupName;

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }
        }

        /**
         * 顾问的客户，按国家分组（这里只用来判断有没有）
         */
        public static class UsergwListBean {
        }

        /**
         * 顾问的群组，按国家分组（这里只用来判断有没有）
         */
        public static class GroupgwListBean {
        }
    }
}
