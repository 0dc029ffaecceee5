/*
 * Describes a country project or sub-project and also serves it to ISwWebBean, which maps its
 * fields onto a web page: title, URL, share title, share URL, share content and ID. The module
 * type is chosen from projectType, so property projects and other projects open under different
 * modules.
 */
package cn.ym.melmerex.request.bean.homepage.countryproject;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;

/**
 * 国家项目/子项目。projectType见ProjectTypeFromApp
 */
public class SeCounChildProBean implements ISwWebBean {
    private String projectId;
    private String projectPic;
    private String projectTitle;
    private String projectContent;
    private String projectUrl;
    private String projectShareUrl;
    private String projectType;
    private String saleStatus;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectPic() {
        return projectPic;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public String getProjectShareUrl() {
        return projectShareUrl;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        // Calls equals on the constant, so a null projectType gives 国家项目 rather than a
        // NullPointerException; only the 房产 value gives 海外房产.
        if (ProjectTypeFromApp.房产.getValue().equals(projectType)) {
            return YmAppModuleTypeEnum.海外房产;
        }
        return YmAppModuleTypeEnum.国家项目;
    }

    @Override
    public String getSwWebTitle() {
        // projectTitle serves as both the page title and the share title.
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
        return projectShareUrl;
    }

    @Override
    public String getSwWebShareContent() {
        // The share text is the project's own content summary.
        return projectContent;
    }

    @Override
    public String getSwWebId() {
        return projectId;
    }
}
