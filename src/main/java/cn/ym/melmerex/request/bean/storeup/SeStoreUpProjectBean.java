/*
 * A favorited project row that is also reused for projects recommended after an assessment. It is
 * exposed both through plain getters and as an ISwWebBean for the shared web-page code. Its values
 * are fixed at construction, and it is Serializable, so it can be passed wherever a Serializable
 * is required. Its only logic is choosing the module type from projectType.
 */
package cn.ym.melmerex.request.bean.storeup;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;
import java.io.Serializable;

/**
 * 收藏的项目（也用于评估推荐的项目）。projectType见ProjectTypeFromApp
 */
public class SeStoreUpProjectBean implements Serializable, ISwWebBean {
    private String projectId;
    private String projectPic;
    private String projectTitle;
    private String projectUrl;
    private String urlStatus;
    /**
     * Kept as the raw string value and compared against ProjectTypeFromApp in
     * getSwYmAppModuleTypeEnum rather than converted to the enum.
     */
    private String projectType;
    private String projectContent;
    private String projectShareUrl;

    public SeStoreUpProjectBean(String projectId, String projectPic, String projectTitle, String projectUrl, String urlStatus, String projectType, String projectContent, String projectShareUrl) {
        this.projectId = projectId;
        this.projectPic = projectPic;
        this.projectTitle = projectTitle;
        this.projectUrl = projectUrl;
        this.urlStatus = urlStatus;
        this.projectType = projectType;
        this.projectContent = projectContent;
        this.projectShareUrl = projectShareUrl;
    }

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

    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        // The constant is on the left of equals, so a null projectType does not throw and falls
        // through to the country-project module. For example, a projectType equal to the 房产 value
        // yields 海外房产, and any other value, including null, yields 国家项目.
        if (ProjectTypeFromApp.房产.getValue().equals(projectType)) {
            return YmAppModuleTypeEnum.海外房产;
        }
        return YmAppModuleTypeEnum.国家项目;
    }

    @Override
    public String getSwWebTitle() {
        return projectTitle;
    }

    @Override
    public String getSwWebUrl() {
        return projectUrl;
    }

    @Override
    public String getSwWebShareTitle() {
        return projectTitle;
    }

    @Override
    public String getSwWebShareUrl() {
        // Sharing uses projectShareUrl, while the page itself opens projectUrl.
        return projectShareUrl;
    }

    @Override
    public String getSwWebShareContent() {
        return projectContent;
    }

    @Override
    public String getSwWebId() {
        return projectId;
    }
}
