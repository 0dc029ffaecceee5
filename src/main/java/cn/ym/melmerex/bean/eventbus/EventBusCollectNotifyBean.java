/*
 * Message describing a change to a collected item: its collect type, project kind, item id and
 * whether it is now collected. Every value is fixed by the constructor and exposed only through
 * getters, and toString renders all four on one line.
 */
package cn.ym.melmerex.bean.eventbus;

import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;

/**
 * 收藏
 */
public class EventBusCollectNotifyBean {

    // 类型
    CollectType collectType;
    // 项目种类
    ProjectTypeFromApp projectType;
    // 收藏id
    String collectID;
    // 是否收藏
    boolean isCollect;

    public EventBusCollectNotifyBean(CollectType collectType, ProjectTypeFromApp projectType, String collectID, boolean isCollect) {
        this.collectType = collectType;
        this.projectType = projectType;
        this.collectID = collectID;
        this.isCollect = isCollect;
    }

    public ProjectTypeFromApp getProjectType() {
        return projectType;
    }

    public CollectType getCollectType() {
        return collectType;
    }

    public String getCollectID() {
        return collectID;
    }

    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        // Labels the output CollectNotifyBean rather than the class name and quotes only
        // collectID, e.g. collectID "12" and isCollect true give CollectNotifyBean{collectType=…,
        // projectType=…, collectID='12', isCollect=true}.
        return "CollectNotifyBean{" +
                "collectType=" + collectType +
                ", projectType=" + projectType +
                ", collectID='" + collectID + '\'' +
                ", isCollect=" + isCollect +
                '}';
    }
}
