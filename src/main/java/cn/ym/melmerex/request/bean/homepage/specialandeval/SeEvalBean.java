/*
 * Holds an immigration assessment result with text, an adviser phone number and recommended
 * projects; the outer class and its project items are Serializable.
 */
package cn.ym.melmerex.request.bean.homepage.specialandeval;

import java.io.Serializable;
import java.util.List;

/**
 * 移民评估结果：评估内容、顾问电话（为空时不显示拨打）和推荐项目
 */
public class SeEvalBean implements Serializable {
    private String content;
    private String phoneNo;
    /**
     * May be null when no projects are recommended.
     */
    private List<ProjectListBean> projectList;

    public String getContent() {
        return content;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    /**
     * Serializable as well, because serializing a SeEvalBean whose list has items would otherwise
     * throw NotSerializableException.
     */
    public static class ProjectListBean implements Serializable {
        private String projectId;
        private String projectPic;
        private String projectTitle;
        private String projectUrl;
        /**
         * Kept as text and only passed through by this class.
         */
        private String urlStatus;
        private String projectType;
        private String projectContent;
        private String projectShareUrl;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectPic() {
            return projectPic;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getProjectUrl() {
            return projectUrl;
        }

        public String getUrlStatus() {
            return urlStatus;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public String getProjectShareUrl() {
            return projectShareUrl;
        }
    }
}
