/*
 * Holds a code and a haveRead value as unchecked strings; SeMessageCenterBean and
 * SeMessageDetailBean begin with the same two fields.
 */
package cn.ym.melmerex.request.bean.messagecenter;

public class ReadCountBean {

    private String code;
    private String haveRead;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(String haveRead) {
        this.haveRead = haveRead;
    }
}
