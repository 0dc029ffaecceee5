/*
 * Plain holder for one success case, kept as seven String fields covering its id, picture, text,
 * time and two URLs, each with a getter and setter that store and return values unchanged. Through
 * BaseProgress it reports a progress view type, which is the same constant for every instance
 * whatever the fields hold.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;
import cn.ym.melmerex.bean.progress.BaseProgress;

public class SuccessCaseBean implements BaseProgress {
    private String caseId;
    private String casePic;
    private String caseTitle;
    private String caseContent;
    /**
     * Stored as an unparsed String; the class does no date handling or format checks, so callers
     * must agree on the format.
     */
    private String caseTime;
    private String caseUrl;
    private String caseShareUrl;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseTime() {
        return caseTime;
    }

    public void setCaseTime(String caseTime) {
        this.caseTime = caseTime;
    }

    public String getCasePic() {
        return casePic;
    }

    public void setCasePic(String casePic) {
        this.casePic = casePic;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }

    public String getCaseShareUrl() {
        return caseShareUrl;
    }

    public void setCaseShareUrl(String caseShareUrl) {
        this.caseShareUrl = caseShareUrl;
    }

    /**
     * Returns TabProgressFragmentViewDelegate.ViewTypeEnum.成功案例 without reading any field, so even
     * an instance whose fields are all null reports this type.
     */
    @Override
    public TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType() {
        return TabProgressFragmentViewDelegate.ViewTypeEnum.成功案例;
    }
}
