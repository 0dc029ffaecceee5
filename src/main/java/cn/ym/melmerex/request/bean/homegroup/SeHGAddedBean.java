/*
 * Mutable holder for one added entry, made of a type plus seven descriptive strings; a single
 * constructor fills them all and setters change any of them afterwards. Apart from type, its
 * fields match those of SeMemberDetailsBean.LimitsBean.
 */
package cn.ym.melmerex.request.bean.homegroup;

public class SeHGAddedBean {

    private String type;
    private String conId;
    private String country;
    private String applyType;
    private String applyProjectName;
    private String applyProject;
    private String conType;
    /**
     * isOpen is kept as a String, not a boolean, so callers compare its text.
     */
    private String isOpen;

    /**
     * All eight parameters are Strings, so passing two of them in the wrong order still compiles
     * and silently puts values into the wrong fields; the order here puts applyProjectName before
     * applyProject. Because this constructor is declared, the class has no implicit no-argument
     * constructor.
     */
    public SeHGAddedBean(String type, String conId, String country, String applyType, String applyProjectName, String applyProject, String conType, String isOpen) {
        this.type = type;
        this.conId = conId;
        this.country = country;
        this.applyType = applyType;
        this.applyProjectName = applyProjectName;
        this.applyProject = applyProject;
        this.conType = conType;
        this.isOpen = isOpen;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyProjectName() {
        return applyProjectName;
    }

    public void setApplyProjectName(String applyProjectName) {
        this.applyProjectName = applyProjectName;
    }

    public String getApplyProject() {
        return applyProject;
    }

    public void setApplyProject(String applyProject) {
        this.applyProject = applyProject;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
