/*
 * Model of an adviser-change message: a change type code plus the advisers it concerns. It has
 * only getters, so its fields are filled by reflective parsing, for example through
 * GsonTools.changeGsonToBean.
 */
package cn.melmerex.rongcloud.rongcloud.request.bean.tuisong;

import java.util.List;

/**
 * 顾问变更
 */
public class SeGetChangeUserBean {
    /**
     * changeType : "1" 新增顾问，"2" 更换顾问（userList 第一个为原顾问，最后一个为新顾问），"3" 取消顾问
     * userList : 相关顾问
     */
    private String changeType;
    /**
     * For change type "2" the order carries meaning: the first entry is the old adviser and the
     * last is the new one.
     */
    private List<UserListBean> userList;

    public String getChangeType() {
        return changeType;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        /**
         * userName : 姓名
         * userPic : 头像（相对路径）
         * conType : 顾问类型
         */
        private String userName;
        private String userPic;
        private String conType;

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getConType() {
            return conType;
        }
    }
}
