/*
 * Static helpers that change per-conversation settings through RongIM: pinning a conversation to
 * the top, and switching its notification status between do-not-disturb and notify. Both requests
 * complete in a callback, so the callers get no result back. Success does nothing visible, and any
 * error shows a short toast on the given context.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class OperationRong {


    public static void setConversationTop(final Context context, Conversation.ConversationType type, String targetId, boolean isTop) {
        // An empty target id or a missing RongIM instance returns early, with no request and no
        // toast.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null) {
            return;
        }

        RongIM.getInstance().setConversationToTop(type, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // The context is final so this callback can still use it when it runs after the
                // method has returned.
                NToast.shortToast(context, "设置失败");
            }
        });


    }


    /**
     * 设置会话免打扰
     *
     * @param conversationType
     * @param isDoNotDisturb
     */
    public static void setConverstionNotif(final Context context,Conversation.ConversationType conversationType, String targetId, boolean isDoNotDisturb) {
        Conversation.ConversationNotificationStatus conversationNotificationStatus;

        // true maps to DO_NOT_DISTURB and false maps to NOTIFY.
        if (isDoNotDisturb) {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        // Unlike setConversationTop, this passes targetId to RongIM without first checking that it
        // is empty.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The returned status is compared, but neither branch has any statements.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                NToast.shortToast(context, "设置失败");
            }
        });
    }
}
