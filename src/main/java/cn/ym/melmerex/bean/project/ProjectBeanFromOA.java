/*
 * Carries an OA contract project that appears both as a home list entry and as a progress item.
 * The server data fills the contract fields, while the project type, user name and avatar come
 * from setters the screen calls. getProgressType turns the set project type into the matching
 * progress view type.
 */
package cn.ym.melmerex.bean.project;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;
import cn.ym.melmerex.bean.enums.HomePageType;
import cn.ym.melmerex.bean.enums.ProjectTypeFromOA;
import cn.ym.melmerex.bean.homepage.HomepageActivityBean;
import cn.ym.melmerex.bean.progress.BaseProgress;

/**
 * OA中的合同项目（conType：1签证，2投资）。首页项目进度和进度页共用；
 * projectTypeFromOA、userName、headPic由界面按所在列表设置
 */
public class ProjectBeanFromOA extends HomepageActivityBean implements BaseProgress {
    private String conId;
    private String country;
    private String applyType;
    private String applyProject;
    private String applyProjectName;
    private String conType;
    private String progressName;
    private String userName;
    private String headPic;
    private ProjectTypeFromOA projectTypeFromOA;

    public String getConId() {
        return conId;
    }

    public String getCountry() {
        return country;
    }

    public String getApplyProjectName() {
        return applyProjectName;
    }

    public String getConType() {
        return conType;
    }

    public String getProgressName() {
        return progressName;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setProjectTypeFromOA(ProjectTypeFromOA projectTypeFromOA) {
        this.projectTypeFromOA = projectTypeFromOA;
    }

    @Override
    public HomePageType getShowType() {
        // Always the project progress entry type, whichever project type is set.
        return HomePageType.项目进度project;
    }

    @Override
    public TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType() {
        // Decides only from projectTypeFromOA and never reads conType. 签证项目 and an unset (null)
        // type both fall through to the 签证项目 view: for example, a home entry with no
        // setProjectTypeFromOA call shows as 签证项目.
        if (projectTypeFromOA == ProjectTypeFromOA.投资项目) {
            return TabProgressFragmentViewDelegate.ViewTypeEnum.投资项目;
        } else if (projectTypeFromOA == ProjectTypeFromOA.授权项目_签证) {
            return TabProgressFragmentViewDelegate.ViewTypeEnum.授权项目_签证;
        } else if (projectTypeFromOA == ProjectTypeFromOA.授权项目_投资) {
            return TabProgressFragmentViewDelegate.ViewTypeEnum.授权项目_投资;
        } else if (projectTypeFromOA == ProjectTypeFromOA.顾问项目) {
            return TabProgressFragmentViewDelegate.ViewTypeEnum.顾问项目;
        }
        return TabProgressFragmentViewDelegate.ViewTypeEnum.签证项目;
    }
}
