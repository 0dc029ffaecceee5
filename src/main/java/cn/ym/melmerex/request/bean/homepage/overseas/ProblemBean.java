/*
 * Holds one problem entry's fields as plain strings and maps them onto the ISwWebBean getters, so
 * callers can handle it like any other ISwWebBean. Both interface titles come from problemTitle,
 * and the share content comes from problemDescription. It also implements Serializable, and every
 * field is a String, so instances can go through Java serialization.
 */
package cn.ym.melmerex.request.bean.homepage.overseas;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

import java.io.Serializable;

public class ProblemBean implements Serializable, ISwWebBean {

    /**
     * Fields start null, and the setters keep any value unchanged, including null or empty text.
     */
    private String problemId;
    /**
     * problemType and publishTime have no ISwWebBean getter, so code that sees this object only as
     * an ISwWebBean cannot read them.
     */
    private String problemType;
    private String problemTitle;
    private String problemDescription;
    private String publishTime;
    private String problemUrl;
    private String problemShareUrl;

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getProblemUrl() {
        return problemUrl;
    }

    public void setProblemUrl(String problemUrl) {
        this.problemUrl = problemUrl;
    }

    public String getProblemShareUrl() {
        return problemShareUrl;
    }

    public void setProblemShareUrl(String problemShareUrl) {
        this.problemShareUrl = problemShareUrl;
    }

    @Override
    public String getSwWebId() {
        return getProblemId();
    }

    @Override
    public String getSwWebShareUrl() {
        return getProblemShareUrl();
    }

    @Override
    public String getSwWebShareTitle() {
        return getProblemTitle();
    }

    @Override
    public String getSwWebShareContent() {
        return getProblemDescription();
    }

    @Override
    public String getSwWebUrl() {
        return getProblemUrl();
    }

    @Override
    public String getSwWebTitle() {
        return getProblemTitle();
    }

    /**
     * Always returns YmAppModuleTypeEnum.焦点问题, independent of problemType or any other field.
     */
    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        return YmAppModuleTypeEnum.焦点问题;
    }
}
