// Stand-in for RongCloud IMLib's RongCoreClient (cn.rongcloud.sdk, not served): a small working IM kept in memory
// (LocalIMStore). connect() signs the user in (the user id is the uid in the token the local backend stand-in
// issues, rtm-<uid>-<session>), received messages reach the registered listeners, and conversations, tags and
// unread counts are kept as the app reads them. There is no IM server here: messages from other users come in
// through receiveMessage(..), which the local backend stand-in or a test calls. Callbacks run on the calling
// thread.
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.TagInfo;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static Context context;
    private static String appKey;
    /**
     * The IM server's part that this stand-in lacks: told each token that connects, so that what was sent to its user
     * while away arrives (through receiveMessage) as a server's offline messages do. The local backend stand-in sets it.
     */
    public static java.util.function.Consumer<String> onConnected;

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx, String key, InitOption option) {
        context = ctx.getApplicationContext();
        appKey = key;
    }

    public static RongCoreClient connect(String token, int timeLimit, IRongCoreCallback.ConnectCallback callback) {
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (TextUtils.isEmpty(token)) {
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return INSTANCE;
        }
        LocalIMStore.signIn(token.replaceAll("^rtm-(\\w+)-\\w+$", "$1"));
        if (callback != null) callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(token);
        if (onConnected != null) onConnected.accept(token);
        return INSTANCE;
    }

    static void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        LocalIMStore.status = status;
        for (IRongCoreListener.ConnectionStatusListener l : statusListeners) l.onChanged(status);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        messageTypes.addAll(types);
    }

    /**
     * A message from another user arrives: it is stored in its conversation (unread, and counted as a mention when
     * it @-mentions the signed-in user) and handed to every receive listener. For a private conversation the
     * target is the sender; for a group it is the group id. Returns the stored message.
     */
    public static Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setReceivedTime(System.currentTimeMillis());
        LocalIMStore.store(message, true);
        ReceivedProfile profile = new ReceivedProfile(0, false, false);
        for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceivedMessage(message, profile);
        return message;
    }

    /**
     * The same, for a message as it comes off the wire: its type name (a registered type's {@link MessageTag}
     * value) and its encoded body, decoded the way the SDK does, through the type's (byte[]) constructor.
     * Returns null when no registered type has that name.
     */
    public static Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         String objectName, byte[] body) {
        for (Class<? extends MessageContent> cls : messageTypes) {
            MessageTag tag = cls.getAnnotation(MessageTag.class);
            if (tag == null || !tag.value().equals(objectName)) continue;
            try {
                MessageContent content = cls.getConstructor(byte[].class).newInstance((Object) body);
                return receiveMessage(type, targetId, senderUserId, content);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot decode " + objectName, e);
            }
        }
        return null;
    }

    /** Forgets every conversation, message and tag (a fresh install). */
    public static void clearLocalData() {
        LocalIMStore.clear();
    }

    public void enableSingleProcess(boolean enable) {
    }

    public void setCheckDuplicateMessage(boolean check) {
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        callback.onSuccess(LocalIMStore.conversation(type, targetId, false));
    }

    public void getConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        callback.onSuccess(LocalIMStore.list(types));
    }

    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timestamp,
                                          int count, Conversation.ConversationType... types) {
        callback.onSuccess(LocalIMStore.page(LocalIMStore.list(types), timestamp, count));
    }

    public void getUnreadMentionedMessages(Conversation.ConversationType type, String targetId,
                                           IRongCoreCallback.ResultCallback<List<Message>> callback) {
        callback.onSuccess(LocalIMStore.unreadMentions(type, targetId));
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status,
                                         IRongCoreCallback.ResultCallback<Boolean> callback) {
        Message message = LocalIMStore.message(messageId);
        if (message == null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MSG_NOT_FOUND);
            return;
        }
        message.setReceivedStatus(status);
        callback.onSuccess(true);
    }

    public void addConversationsToTag(String tagId, List<ConversationIdentifier> ids,
                                      IRongCoreCallback.OperationCallback callback) {
        LocalIMStore.tag(tagId, ids, true);
        callback.onSuccess();
    }

    public void removeConversationsFromTag(String tagId, List<ConversationIdentifier> ids,
                                           IRongCoreCallback.OperationCallback callback) {
        LocalIMStore.tag(tagId, ids, false);
        callback.onSuccess();
    }

    public void setConversationToTopInTag(String tagId, ConversationIdentifier id, boolean top,
                                          IRongCoreCallback.OperationCallback callback) {
        Map<String, Boolean> members = LocalIMStore.tagMembers(tagId);
        String key = LocalIMStore.key(id.getType(), id.getTargetId());
        if (!members.containsKey(key)) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        members.put(key, top);
        callback.onSuccess();
    }

    public void getConversationTopStatusInTag(ConversationIdentifier id, String tagId,
                                              IRongCoreCallback.ResultCallback<Boolean> callback) {
        Boolean top = LocalIMStore.tagMembers(tagId).get(LocalIMStore.key(id.getType(), id.getTargetId()));
        callback.onSuccess(top != null && top);
    }

    public void getConversationsFromTagByPage(String tagId, long timestamp, int count,
                                              IRongCoreCallback.ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(LocalIMStore.page(LocalIMStore.tagged(tagId), timestamp, count));
    }

    public void getTagsFromConversation(ConversationIdentifier id,
                                        IRongCoreCallback.ResultCallback<List<ConversationTagInfo>> callback) {
        List<ConversationTagInfo> result = new ArrayList<>();
        for (String tagId : LocalIMStore.tagsOf(id.getType(), id.getTargetId())) {
            Boolean top = LocalIMStore.tagMembers(tagId).get(LocalIMStore.key(id.getType(), id.getTargetId()));
            result.add(new ConversationTagInfo(new TagInfo(tagId, tagId), top != null && top));
        }
        callback.onSuccess(result);
    }

    public void getUnreadCountByTag(String tagId, boolean containBlocked,
                                    IRongCoreCallback.ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation c : LocalIMStore.tagged(tagId)) {
            if (containBlocked || c.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                count += c.getUnreadMessageCount();
            }
        }
        callback.onSuccess(count);
    }
}
