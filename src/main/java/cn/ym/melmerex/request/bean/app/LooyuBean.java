/*
 * Plain mutable holder for four string values, each with a getter and setter pair; every field is
 * null until it is set.
 */
package cn.ym.melmerex.request.bean.app;

public class LooyuBean {

    private String imgPath;
    private String looyuUrl;
    private String agreement;
    /**
     * fbStatus is a String, so any check on it compares text.
     */
    private String fbStatus;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getLooyuUrl() {
        return looyuUrl;
    }

    public void setLooyuUrl(String looyuUrl) {
        this.looyuUrl = looyuUrl;
    }

    public String getFbStatus() {
        return fbStatus;
    }

    public void setFbStatus(String fbStatus) {
        this.fbStatus = fbStatus;
    }
}
