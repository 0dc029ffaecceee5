// Stand-in for RongCloud's imkit.RongIM: an in-memory IM client (connected user, conversations, unread counts, providers).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.common.RLog;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Nothing goes over the network. Tokens are those the app's server issues: "imtk-<userId>-<suffix>";
 * connect() takes the user id from between the prefix and the last '-'.
 * Results reach the callbacks and observers on the main looper.
 * startConversation() opens ACTION_VIEW rong://<package>/conversation/<type name>?targetId=..&title=..
 * within the app's package when an activity takes it; otherwise it only records the conversation.
 * receiveMessage() is the way in for incoming messages (there is no server push).
 */
public class RongIM {
    private static final String TAG = "RongIM";
    private static final String TOKEN_PREFIX = "imtk-";
    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;

    private IGroupMembersProvider groupMembersProvider;
    private boolean unreadMessageIconEnabled;
    private String currentUserId;
    private UserInfo currentUserInfo;
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongContext.getInstance();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The user id inside a token "imtk-<userId>-<suffix>", or null for any other string. */
    static String userIdOfToken(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        int end = token.lastIndexOf('-');
        if (end <= TOKEN_PREFIX.length() || end == token.length() - 1) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length(), end);
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final String userId = userIdOfToken(token);
        onMain(new Runnable() {
            @Override
            public void run() {
                if (appContext == null) {
                    if (callback != null) callback.onError(RongIMClient.ErrorCode.CLIENT_NOT_INIT);
                    return;
                }
                if (userId == null) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                synchronized (INSTANCE) {
                    if (!userId.equals(INSTANCE.currentUserId)) {
                        INSTANCE.conversations.clear();
                    }
                    INSTANCE.currentUserId = userId;
                }
                if (callback != null) callback.onSuccess(userId);
                INSTANCE.notifyUnread();
            }
        });
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIconEnabled = enable;
    }

    public boolean isUnreadMessageIconEnabled() {
        return unreadMessageIconEnabled;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null && userInfo.getUserId() != null) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) userCache.put(userInfo.getUserId(), userInfo);
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        if (group != null) groupCache.put(group.getId(), group);
    }

    /** From the cache, else from the user info provider (cached when it was set with caching on). */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            UserInfo u = userCache.get(userId);
            if (u != null || userInfoProvider == null) return u;
        }
        UserInfo u = userInfoProvider.getUserInfo(userId);
        if (u != null && cacheUserInfo) refreshUserInfoCache(u);
        return u;
    }

    public Group getGroupInfo(String groupId) {
        synchronized (this) {
            Group g = groupCache.get(groupId);
            if (g != null || groupInfoProvider == null) return g;
        }
        Group g = groupInfoProvider.getGroupInfo(groupId);
        if (g != null && cacheGroupInfo) refreshGroupInfoCache(g);
        return g;
    }

    /** Asks the group members provider; with none set, the callback gets an empty list. */
    public void getGroupMembers(String groupId, IGroupMemberCallback callback) {
        if (groupMembersProvider != null) {
            groupMembersProvider.getGroupMembers(groupId, callback);
        } else if (callback != null) {
            callback.onGetGroupMembersResult(new ArrayList<UserInfo>());
        }
    }

    /** Disconnects: forgets the user and the conversations. */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
            currentUserInfo = null;
            conversations.clear();
            userCache.clear();
            groupCache.clear();
        }
        notifyUnread();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private Conversation obtain(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            c = Conversation.obtain(type, targetId, null);
            c.setSentTime(System.currentTimeMillis());
            conversations.put(key(type, targetId), c);
        }
        return c;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** Records the conversation as opened (read) and starts the app's conversation screen if it has one. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            RLog.e(TAG, "startConversation: missing context, type or targetId");
            return;
        }
        synchronized (this) {
            Conversation c = obtain(type, targetId);
            if (!TextUtils.isEmpty(title)) c.setConversationTitle(title);
            c.setUnreadMessageCount(0);
        }
        notifyUnread();
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName()).appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            RLog.i(TAG, "no activity for " + intent.getData());
        }
    }

    private boolean connected(RongIMClient.ResultCallback<?> callback) {
        if (currentUserId == null && callback != null) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        }
        return currentUserId != null;
    }

    /** onSuccess gets the stored conversation, or null when there is none. */
    public void getConversation(final Conversation.ConversationType type, final String targetId,
                                final RongIMClient.ResultCallback<Conversation> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Conversation c;
                synchronized (RongIM.this) {
                    if (!connected(callback)) return;
                    c = conversations.get(key(type, targetId));
                }
                if (callback != null) callback.onSuccess(c);
            }
        });
    }

    /** Conversations of the given types (all types when none given): pinned first, then latest first. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        onMain(new Runnable() {
            @Override
            public void run() {
                List<Conversation> list = new ArrayList<>();
                synchronized (RongIM.this) {
                    if (!connected(callback)) return;
                    List<Conversation.ConversationType> wanted = Arrays.asList(types);
                    for (Conversation c : conversations.values()) {
                        if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c);
                    }
                }
                Collections.sort(list, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                        return Long.compare(b.getSentTime(), a.getSentTime());
                    }
                });
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    /** onSuccess(true) when a conversation was removed, false when there was none. */
    public void removeConversation(final Conversation.ConversationType type, final String targetId,
                                   final RongIMClient.ResultCallback<Boolean> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                boolean removed;
                synchronized (RongIM.this) {
                    if (!connected(callback)) return;
                    removed = conversations.remove(key(type, targetId)) != null;
                }
                notifyUnread();
                if (callback != null) callback.onSuccess(removed);
            }
        });
    }

    public void setConversationToTop(final Conversation.ConversationType type, final String targetId, final boolean isTop,
                                     final RongIMClient.ResultCallback<Boolean> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                synchronized (RongIM.this) {
                    if (!connected(callback)) return;
                    if (TextUtils.isEmpty(targetId)) {
                        if (callback != null) callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                        return;
                    }
                    obtain(type, targetId).setTop(isTop);
                }
                if (callback != null) callback.onSuccess(true);
            }
        });
    }

    public void setConversationNotificationStatus(final Conversation.ConversationType type, final String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                synchronized (RongIM.this) {
                    if (!connected(callback)) return;
                    if (TextUtils.isEmpty(targetId) || status == null) {
                        if (callback != null) callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                        return;
                    }
                    obtain(type, targetId).setNotificationStatus(status);
                }
                if (callback != null) callback.onSuccess(status);
            }
        });
    }

    /**
     * An incoming message (ignored while no user is connected): its conversation gets it as latest
     * message and one more unread, the receive listener is called on this thread, and the unread
     * observers are told.
     */
    public void receiveMessage(Message message) {
        synchronized (this) {
            if (currentUserId == null || message == null || message.getConversationType() == null) return;
            Conversation c = obtain(message.getConversationType(), message.getTargetId());
            c.setLatestMessage(message.getContent());
            c.setSentTime(message.getSentTime());
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        RongIMClient.OnReceiveMessageListener l = receiveMessageListener;
        if (l != null) l.onReceived(message, 0);
        notifyUnread();
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) return;
        synchronized (this) {
            unreadObservers.put(observer, types);
        }
        notifyUnread();
    }

    public synchronized void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    /** Total unread of the given types (all types when none given). */
    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int n = 0;
        for (Conversation c : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) n += c.getUnreadMessageCount();
        }
        return n;
    }

    private void notifyUnread() {
        final Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : unreadObservers.entrySet()) {
                counts.put(e.getKey(), getUnreadCount(e.getValue()));
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<IUnReadMessageObserver, Integer> e : counts.entrySet()) {
                    e.getKey().onCountChanged(e.getValue());
                }
            }
        });
    }
}
