/*
 * Immutable row of the "mine" project list, filled once through the constructor with all eight
 * values as plain strings. Only tag, country, applyProjectName, conType and authName have getters;
 * conId, applyType and applyProject are stored but no code here reads them back.
 */
package cn.ym.melmerex.request.bean.mine;

/**
 * 我的页面项目列表的一行。tag：1占位，2自己的项目，3被授权的项目；authName为授权人
 */
public class SeMineProjectsBean {
    /**
     * Held as a String, so the 1/2/3 markers are compared as text rather than as numbers.
     */
    private String tag;
    private String conId;
    private String country;
    private String applyType;
    private String applyProject;
    private String applyProjectName;
    private String conType;
    private String authName;

    public SeMineProjectsBean(String tag, String conId, String country, String applyType, String applyProject, String applyProjectName, String conType, String authName) {
        this.tag = tag;
        this.conId = conId;
        this.country = country;
        this.applyType = applyType;
        this.applyProject = applyProject;
        this.applyProjectName = applyProjectName;
        this.conType = conType;
        this.authName = authName;
    }

    public String getTag() {
        return tag;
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

    public String getAuthName() {
        return authName;
    }
}
