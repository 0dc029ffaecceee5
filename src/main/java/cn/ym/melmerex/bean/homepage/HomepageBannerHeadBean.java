/*
 * Placeholder item in the homepage list whose only behaviour is reporting the banner占位 show type.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.bean.enums.HomePageType;

/**
 * Banner占位
 */
public class HomepageBannerHeadBean extends HomepageActivityBean {

    private int order = -1001;

    @Override
    public HomePageType getShowType() {
        return HomePageType.banner占位;
    }
}
