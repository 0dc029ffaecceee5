/*
 * Holds a code, a haveRead value and a list of message entries as strings, with getters and
 * setters and no logic. The fields match those of SeMessageCenterBean, but its nested
 * NotiCenterListBean is a separate type. Code that fills one bean from the other must copy each
 * entry field by field, and any field added to one class has to be added to the other by hand.
 */
package cn.ym.melmerex.request.bean.messagecenter;

import java.util.List;

public class SeMessageDetailBean {

    private String code;
    private String haveRead;
    /**
     * setNotiCenterList keeps the list it is given and getNotiCenterList returns that same object.
     * The list stays null until set, so callers handle null as well as empty.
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
     * A static nested type, so entries can be built without an outer instance. Every field starts
     * null, and each setter stores its argument unchanged.
     */
    public static class NotiCenterListBean {

        /**
         * isclick and isRead are strings rather than booleans, so their meaning rests on whatever
         * text is stored; nothing here restricts the allowed values.
         */
        private String isclick;
        private String msSubType;
        private String msType;
        private String msUrl;
        private String msId;
        private String isRead;
        private String readCount;
        private String projectName;
        private String content;
        private String createTime;
        private String title;
        private String contentPic;
        private String activityStatus;
        /**
         * msrelaId is kept apart from msId, and no method here relates the two or checks either
         * one for null or format.
         */
        private String msrelaId;

        public String getIsclick() {
            return isclick;
        }

        public void setIsclick(String isclick) {
            this.isclick = isclick;
        }

        public String getMsSubType() {
            return msSubType;
        }

        public void setMsSubType(String msSubType) {
            this.msSubType = msSubType;
        }

        public String getMsType() {
            return msType;
        }

        public void setMsType(String msType) {
            this.msType = msType;
        }

        public String getMsUrl() {
            return msUrl;
        }

        public void setMsUrl(String msUrl) {
            this.msUrl = msUrl;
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

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getMsrelaId() {
            return msrelaId;
        }

        public void setMsrelaId(String msrelaId) {
            this.msrelaId = msrelaId;
        }
    }
}
