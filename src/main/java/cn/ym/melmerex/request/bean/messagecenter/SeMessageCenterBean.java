/*
 * Holds a code, a haveRead value and a list of message entries, all strings or lists of
 * string-only beans, with plain getters and setters. The nested entry type has the same fields as
 * the one in SeMessageDetailBean. Because they are separate static classes, they are different
 * types, so a list of one cannot be assigned to the other; moving data between them means copying
 * each field.
 */
package cn.ym.melmerex.request.bean.messagecenter;

import java.util.List;

public class SeMessageCenterBean {

    private String code;
    private String haveRead;
    /**
     * The same list object is stored and returned, not a copy. It is null until set, so code that
     * iterates it must handle both null and empty.
     */
    private List<NotiCenterListBean> notiCenterList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(String haveRead) {
        this.haveRead = haveRead;
    }

    public List<NotiCenterListBean> getNotiCenterList() {
        return notiCenterList;
    }

    public void setNotiCenterList(List<NotiCenterListBean> notiCenterList) {
        this.notiCenterList = notiCenterList;
    }

    /**
     * Each entry carries a type and subtype, read and click values, title and content, a link, two
     * ids, a project name, a time, a picture and a status, all as strings. Flags such as isRead
     * and isclick are text, not booleans, so callers compare strings rather than test truth
     * values.
     */
    public static class NotiCenterListBean {

        private String msType;
        private String msSubType;
        /**
         * Each entry has its own readCount, separate from the outer haveRead; nothing here sums
         * the entries or keeps the two in step.
         */
        private String readCount;
        private String title;
        private String content;
        private String isclick;
        private String msUrl;
        private String msrelaId;
        private String projectName;
        private String createTime;
        private String contentPic;
        private String activityStatus;
        /**
         * msId and msrelaId are two independent ids, and no method here links or checks them.
         */
        private String msId;
        private String isRead;

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsType() {
            return msType;
        }

        public void setMsType(String msType) {
            this.msType = msType;
        }

        public String getMsSubType() {
            return msSubType;
        }

        public void setMsSubType(String msSubType) {
            this.msSubType = msSubType;
        }

        public String getIsclick() {
            return isclick;
        }

        public void setIsclick(String isclick) {
            this.isclick = isclick;
        }

        public String getMsUrl() {
            return msUrl;
        }

        public void setMsUrl(String msUrl) {
            this.msUrl = msUrl;
        }

        public String getMsrelaId() {
            return msrelaId;
        }

        public void setMsrelaId(String msrelaId) {
            this.msrelaId = msrelaId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContentPic() {
            return contentPic;
        }

        public void setContentPic(String contentPic) {
            this.contentPic = contentPic;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getMsId() {
            return msId;
        }

        public void setMsId(String msId) {
            this.msId = msId;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
