/*
 * Holds the type, type id, URL and title from the jsonData that comes with an outside link; it has
 * getters only and no setters or constructor.
 */
package cn.ym.melmerex.bean.app;

import java.io.Serializable;

/**
 * 外部链接唤醒App时携带的jsonData
 */
public class AwakeJsonDataBean implements Serializable {
    private String setype;
    private String setypeId;
    private String seurl;
    private String setitle;

    public String getSetype() {
        return setype;
    }

    public String getSetypeId() {
        return setypeId;
    }

    public String getSeurl() {
        return seurl;
    }

    public String getSetitle() {
        return setitle;
    }
}
