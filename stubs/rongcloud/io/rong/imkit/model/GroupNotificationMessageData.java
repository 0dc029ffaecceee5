// Stand-in for RongCloud's imkit.model.GroupNotificationMessageData: the parsed data of a group notification.
package io.rong.imkit.model;

import java.util.ArrayList;
import java.util.List;

public class GroupNotificationMessageData {
    private String operatorNickname, targetGroupName, oldCreatorId, oldCreatorName, newCreatorId, newCreatorName;
    private long timestamp;
    private final List<String> targetUserIds = new ArrayList<>();
    private final List<String> targetUserDisplayNames = new ArrayList<>();

    public List<String> getTargetUserIds() {
        return targetUserIds;
    }

    public List<String> getTargetUserDisplayNames() {
        return targetUserDisplayNames;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public void setOperatorNickname(String v) {
        operatorNickname = v;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }

    public void setTargetGroupName(String v) {
        targetGroupName = v;
    }

    public void setOldCreatorId(String v) {
        oldCreatorId = v;
    }

    public void setOldCreatorName(String v) {
        oldCreatorName = v;
    }

    public void setNewCreatorId(String v) {
        newCreatorId = v;
    }

    public void setNewCreatorName(String v) {
        newCreatorName = v;
    }

    public String getOldCreatorId() {
        return oldCreatorId;
    }

    public String getOldCreatorName() {
        return oldCreatorName;
    }

    public String getNewCreatorId() {
        return newCreatorId;
    }

    public String getNewCreatorName() {
        return newCreatorName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long v) {
        timestamp = v;
    }
}
