/*
 * Wraps the whole family group member list response; data holds one DataBean for each member or
 * pending invitation.
 */
package cn.ym.melmerex.request.bean.homegroup;

import java.util.List;

/**
 * 家庭组成员列表（解析整个返回内容）
 */
public class SeListMemberBean {
    /**
     * Stays null unless the response filled it, so check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * fgType：1已发出邀请，2、3已添加，4收到关系修改申请，5收到邀请
     */
    public static class DataBean {
        private String relaId;
        private String userId;
        private String name;
        private String phone;
        private String headPic;
        private String relationName;
        /**
         * A code from "1" to "5" kept as text; both "2" and "3" mean added, so a test for added
         * members has to accept either.
         */
        private String fgType;

        public String getRelaId() {
            return relaId;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getRelationName() {
            return relationName;
        }

        public String getFgType() {
            return fgType;
        }
    }
}
