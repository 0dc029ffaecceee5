// Stand-in for RongCloud's push.notification.PushNotificationMessage: the push for a message of a conversation.
package io.rong.push.notification;

import android.content.Intent;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage {
    public static final String EXTRA_TARGET_ID = "targetId", EXTRA_CONVERSATION_TYPE = "conversationType",
            EXTRA_TITLE = "pushTitle", EXTRA_CONTENT = "pushContent";
    private String targetId, pushTitle, pushContent;
    private Conversation.ConversationType conversationType;

    /** Reads the push from the broadcast's extras; conversationType is a ConversationType name such as "PRIVATE". */
    public static PushNotificationMessage from(Intent intent) {
        PushNotificationMessage m = new PushNotificationMessage();
        m.targetId = intent.getStringExtra(EXTRA_TARGET_ID);
        m.pushTitle = intent.getStringExtra(EXTRA_TITLE);
        m.pushContent = intent.getStringExtra(EXTRA_CONTENT);
        String type = intent.getStringExtra(EXTRA_CONVERSATION_TYPE);
        if (type != null) {
            try {
                m.conversationType = Conversation.ConversationType.valueOf(type);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return m;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
