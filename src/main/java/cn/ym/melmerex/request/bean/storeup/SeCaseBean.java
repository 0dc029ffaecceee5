/*
 * Immutable record of a favorited success case, built once through its constructor and read back
 * with one getter per field. Nothing is validated or converted, so caseTime and urlStatus keep
 * whatever text form the caller passed, and a null argument stays null.
 */
package cn.ym.melmerex.request.bean.storeup;

/**
 * 收藏的成功案例
 */
public class SeCaseBean {
    private String caseId;
    private String caseTime;
    private String casePic;
    private String caseTitle;
    private String caseContent;
    private String caseUrl;
    private String caseShareUrl;
    /**
     * Kept beside caseUrl as plain text; this class gives its values no meaning.
     */
    private String urlStatus;

    public SeCaseBean(String caseId, String caseTime, String casePic, String caseTitle, String caseContent, String caseUrl, String caseShareUrl, String urlStatus) {
        this.caseId = caseId;
        this.caseTime = caseTime;
        this.casePic = casePic;
        this.caseTitle = caseTitle;
        this.caseContent = caseContent;
        this.caseUrl = caseUrl;
        this.caseShareUrl = caseShareUrl;
        this.urlStatus = urlStatus;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCaseTime() {
        return caseTime;
    }

    public String getCasePic() {
        return casePic;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public String getCaseShareUrl() {
        return caseShareUrl;
    }

    public String getUrlStatus() {
        return urlStatus;
    }
}
