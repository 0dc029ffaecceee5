/*
 * Holds the background picture, name and URL of the home evaluation form and reports the form
 * entry type. The home list places it by the order inherited from HomepageActivityBean.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.bean.enums.HomePageType;
import java.io.Serializable;

/**
 * 首页的预约评估
 */
public class FormBean extends HomepageActivityBean implements Serializable {
    private String bgPic;
    private String evalName;
    private String evalUrl;

    public String getBgPic() {
        return bgPic;
    }

    public String getEvalName() {
        return evalName;
    }

    public String getEvalUrl() {
        return evalUrl;
    }

    @Override
    public HomePageType getShowType() {
        return HomePageType.预约评估form;
    }
}
