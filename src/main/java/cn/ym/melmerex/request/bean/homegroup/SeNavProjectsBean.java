/*
 * Describes one project, with an id, a picture, a title, a URL, content, a share URL, a
 * child-project count and four extra descriptive strings. It also implements ISwWebBean: each
 * interface method forwards to one of the project getters, so code that works on the interface
 * gets the web id, URL, titles and share data from these fields. The module type it reports is a
 * constant.
 */
package cn.ym.melmerex.request.bean.homegroup;

import cn.melmerex.rongcloud.rongcloud.bean.SeBaseBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

public class SeNavProjectsBean extends SeBaseBean implements ISwWebBean {

    private String projectId;
    private String projectPic;
    private String projectTitle;
    private String projectUrl;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit zero.
     */
    private int childProjects;
    private String projectContent;
    private String projectShareUrl;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectPic() {
        return projectPic;
    }

    public void setProjectPic(String projectPic) {
        this.projectPic = projectPic;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public int getChildProjects() {
        return childProjects;
    }

    public void setChildProjects(int childProjects) {
        this.childProjects = childProjects;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getProjectShareUrl() {
        return projectShareUrl;
    }

    public void setProjectShareUrl(String projectShareUrl) {
        this.projectShareUrl = projectShareUrl;
    }

    /**
     * 获取跳转web需要的id
     */
    @Override
    public String getSwWebId() {
        // Goes through getProjectId rather than the field, so a subclass overriding the getter
        // changes this value too.
        return getProjectId();
    }

    /**
     * 获取跳转Web需要的分享链接
     */
    @Override
    public String getSwWebShareUrl() {
        // Shares the value of projectShareUrl, which stays separate from the plain projectUrl
        // given by getSwWebUrl.
        return getProjectShareUrl();
    }

    /**
     * 获取跳转web需要的分享标题
     */
    @Override
    public String getSwWebShareTitle() {
        // Share title and web title both come from projectTitle, so changing the title changes
        // both.
        return getProjectTitle();
    }

    /**
     * 获取跳转web需要的分享内容
     */
    @Override
    public String getSwWebShareContent() {
        // Shares the value of projectContent, which is null until it is set.
        return getProjectContent();
    }

    /**
     * 获取跳转需要的web链接
     */
    @Override
    public String getSwWebUrl() {
        return getProjectUrl();
    }

    @Override
    public String getSwWebTitle() {
        return getProjectTitle();
    }

    /**
     * 获取做标记类型
     */
    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        // Always the same enum constant, whatever values the fields hold.
        return YmAppModuleTypeEnum.国家项目;
    }





    /**
     * These four fields are not used by any of the interface methods; they are reached only
     * through their own accessors.
     */
    private String projectPeriod;
    private String projectInvest;
    private String projectIdentity;
    private String projectLive;

    public String getProjectPeriod() {
        return projectPeriod;
    }

    public void setProjectPeriod(String projectPeriod) {
        this.projectPeriod = projectPeriod;
    }

    public String getProjectInvest() {
        return projectInvest;
    }

    public void setProjectInvest(String projectInvest) {
        this.projectInvest = projectInvest;
    }

    public String getProjectIdentity() {
        return projectIdentity;
    }

    public void setProjectIdentity(String projectIdentity) {
        this.projectIdentity = projectIdentity;
    }

    public String getProjectLive() {
        return projectLive;
    }

    public void setProjectLive(String projectLive) {
        this.projectLive = projectLive;
    }
}
