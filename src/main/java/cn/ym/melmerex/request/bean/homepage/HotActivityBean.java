/*
 * Wraps the hot activity list as ActivityBean items.
 */
package cn.ym.melmerex.request.bean.homepage;

import cn.ym.melmerex.bean.homepage.ActivityBean;
import java.util.List;

/**
 * 热门活动列表
 */
public class HotActivityBean {
    private List<ActivityBean> activityList;

    public List<ActivityBean> getActivityList() {
        return activityList;
    }
}
