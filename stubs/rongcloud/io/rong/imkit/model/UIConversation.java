// Stand-in for RongCloud's imkit.model.UIConversation: a conversation as a list row shows it.
package io.rong.imkit.model;

import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    public enum UnreadRemindType {
        /** show the count */
        REMIND_WITH_COUNTING,
        NO_REMIND,
        /** show a mark without the count (do-not-disturb conversations) */
        REMIND_ONLY
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private int unreadCount;
    private boolean top;
    private UnreadRemindType unreadType;

    /** Title: the conversation's own, else the name RongIM's user/group info gives for the target. */
    public static UIConversation obtain(Conversation c) {
        UIConversation ui = new UIConversation();
        ui.conversationType = c.getConversationType();
        ui.targetId = c.getTargetId();
        ui.title = c.getConversationTitle();
        if (TextUtils.isEmpty(ui.title)) {
            if (ui.conversationType == Conversation.ConversationType.GROUP) {
                Group g = RongIM.getInstance().getGroupInfo(ui.targetId);
                ui.title = g == null ? null : g.getName();
            } else {
                UserInfo u = RongIM.getInstance().getUserInfo(ui.targetId);
                ui.title = u == null ? null : u.getName();
            }
        }
        ui.unreadCount = c.getUnreadMessageCount();
        ui.top = c.isTop();
        ui.unreadType = c.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? UnreadRemindType.REMIND_ONLY : UnreadRemindType.REMIND_WITH_COUNTING;
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public boolean isTop() {
        return top;
    }
}
