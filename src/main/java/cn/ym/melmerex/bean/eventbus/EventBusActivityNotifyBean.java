/*
 * Message pairing an activity id with its notice-type and join-type enums. All three come from the
 * constructor; afterwards only the id can be replaced, through setActivityId, while the two enums
 * have getters but no setters.
 */
package cn.ym.melmerex.bean.eventbus;

import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;

/**
 * 活动
 */
public class EventBusActivityNotifyBean {
    private String activityId;
    private ActivityNoticeType activityNoticeType;
    private ActivityJoinType activityJoinType;

    /**
     * No null checks are made, so receivers must cope with a null id or null enums.
     */
    public EventBusActivityNotifyBean(String activityId, ActivityNoticeType activityNoticeType, ActivityJoinType activityJoinType) {
        this.activityId = activityId;
        this.activityNoticeType = activityNoticeType;
        this.activityJoinType = activityJoinType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public ActivityNoticeType getActivityNoticeType() {
        return activityNoticeType;
    }

    public ActivityJoinType getActivityJoinType() {
        return activityJoinType;
    }
}
