/*
 * Models an advisor's contact-book response as two parallel trees: customers grouped by country
 * and then project, and groups grouped the same way. Building a flat list means walking data to
 * country entry to project entry to leaf. The country and project names have to be carried down
 * from the parents, because the leaves do not store them. Every level is getter-only, and any list
 * stays null if it is not filled.
 */
package cn.melmerex.rongcloud.rongcloud.bean;

import java.util.List;

/**
 * 顾问的通讯录（整个返回体）：国家 → 项目 → 客户 / 群组
 */
public class SegwContactBean {

    /**
     * Null unless filled; getData supplies no default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the customer tree and the group tree side by side.
     */
    public static class DataBean {
        /**
         * The two trees are independent: a country may appear in one and not the other.
         */
        private List<UsergwListBean> usergwList;
        private List<GroupgwListBean> groupgwList;

        public List<UsergwListBean> getUsergwList() {
            return usergwList;
        }

        public List<GroupgwListBean> getGroupgwList() {
            return groupgwList;
        }

        public static class UsergwListBean {
            /**
             * countryName : 国家
             * projectList : 项目
             */
            private String countryName;
            /**
             * Example: a country with projects P1 and P2 yields two project entries, each with its
             * own user list.
             */
            private List<ProjectListBean> projectList;

            public String getCountryName() {
                return countryName;
            }

            public List<ProjectListBean> getProjectList() {
                return projectList;
            }

            public static class ProjectListBean {
                /**
                 * projectName : 项目名称
                 * userList : 客户
                 */
                private String projectName;
                /**
                 * Customers of this one project within this one country.
                 */
                private List<UserListBean> userList;

                public String getProjectName() {
                    return projectName;
                }

                public List<UserListBean> getUserList() {
                    return userList;
                }

                /**
                 * Leaf of the customer tree; it has no country or project field, so those come
                 * only from the enclosing entries.
                 */
                public static class UserListBean {
                    /**
                     * userId : 用户id
                     * userName : 姓名
                     * userPic : 头像
                     * phoneNo : 电话
                     * projectNames : 该客户的所有项目，逗号分隔
                     */
                    private String userId;
                    private String userName;
                    private String userPic;
                    private String phoneNo;
                    private String projectNames;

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

                    public String getProjectNames() {
                        return projectNames;
                    }
                }
            }
        }

        /**
         * Counterpart of UsergwListBean for groups, with projectGroupList in place of projectList.
         */
        public static class GroupgwListBean {
            /**
             * countryName : 国家
             * projectGroupList : 项目
             */
            private String countryName;
            private List<ProjectGroupListBean> projectGroupList;

            public String getCountryName() {
                return countryName;
            }

            public List<ProjectGroupListBean> getProjectGroupList() {
                return projectGroupList;
            }

            public static class ProjectGroupListBean {
                /**
                 * projectName : 项目名称
                 * userGroupList : 群组
                 */
                private String projectName;
                /**
                 * Groups of this one project within this one country.
                 */
                private List<UserGroupListBean> userGroupList;

                public String getProjectName() {
                    return projectName;
                }

                public List<UserGroupListBean> getUserGroupList() {
                    return userGroupList;
                }

                /**
                 * Leaf of the group tree; like the customer leaf it has no country or project, so
                 * a flat SeGroups row takes both from the parent entries.
                 */
                public static class UserGroupListBean {
                    /**
                     * groupId : 群组id
                     * groupName : 群组名称
                     * userName : 客户姓名
                     */
                    private String groupId;
                    private String groupName;
                    private String userName;

                    public String getGroupId() {
                        return groupId;
                    }

                    public String getGroupName() {
                        return groupName;
                    }

                    public String getUserName() {
                        return userName;
                    }
                }
            }
        }
    }
}
