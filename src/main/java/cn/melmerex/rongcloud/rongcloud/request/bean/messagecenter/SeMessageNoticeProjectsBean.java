/*
 * Models a message-center reply as a code string plus a list of project notices. Each notice is a
 * NotiCenterProjectListBean with seven String fields and plain accessors. Nothing is validated or
 * converted, so the list and every field stay null until a setter fills them.
 */
package cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter;

import java.util.List;

public class SeMessageNoticeProjectsBean {

    private String code;
    /**
     * This can be null as well as empty, so callers that iterate it must check for null first.
     */
    private List<NotiCenterProjectListBean> notiCenterProjectList;

    /**
     * The class is static, so it holds no reference to an outer instance and can be created on its
     * own.
     */
    public static class NotiCenterProjectListBean {

        private String projectName;
        private String content;
        private String createTime;
        private String msId;
        private String msUrl;
        private String msSubType;
        /**
         * isRead is held as a String rather than a boolean, so callers compare its text instead of
         * testing it.
         */
        private String isRead;

        public String getIsRead() {
            return this.isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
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

        public String getMsId() {
            return msId;
        }

        public void setMsId(String msId) {
            this.msId = msId;
        }

        public String getMsUrl() {
            return msUrl;
        }

        public void setMsUrl(String msUrl) {
            this.msUrl = msUrl;
        }

        public String getMsSubType() {
            return msSubType;
        }

        public void setMsSubType(String msSubType) {
            this.msSubType = msSubType;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<NotiCenterProjectListBean> getNotiCenterProjectList() {
        return notiCenterProjectList;
    }

    public void setNotiCenterProjectList(List<NotiCenterProjectListBean> notiCenterProjectList) {
        this.notiCenterProjectList = notiCenterProjectList;
    }
}
