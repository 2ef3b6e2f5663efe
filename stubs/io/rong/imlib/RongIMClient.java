// Stand-in for RongCloud IMLib's RongIMClient (cn.rongcloud.sdk, not served): the message and conversation
// operations of the in-memory IM that RongCoreClient signs in to (LocalIMStore). A send is stored, attached and
// then reported sent while signed in, failed otherwise. Recalls by other users come in through
// receiveRecall(..). Callbacks run on the calling thread.
package io.rong.imlib;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "IPC is not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_MSG_RESP_TIMEOUT(30003, "response timed out"),
        RC_MSG_NOT_FOUND(33004, "message not found");

        private final int codeValue;
        private final String message;

        ErrorCode(int code, String message) {
            this.codeValue = code;
            this.message = message;
        }

        public int getValue() {
            return codeValue;
        }

        public int getCode() {
            return codeValue;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnRecallMessageListener recallListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    /** Another user recalls one of the stored messages: its content becomes a recall notification. */
    public static boolean receiveRecall(int messageId, String operatorId) {
        Message message = LocalIMStore.message(messageId);
        if (message == null) return false;
        RecallNotificationMessage notification =
                new RecallNotificationMessage(operatorId, System.currentTimeMillis(), message.getObjectName());
        message.setContent(notification);
        return recallListener == null || recallListener.onMessageRecalled(message, notification);
    }

    private static boolean connected() {
        return LocalIMStore.status == io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void disconnect() {
        RongCoreClient.setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        LocalIMStore.currentUserId = null;
        RongCoreClient.setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(LocalIMStore.currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(0);
        LocalIMStore.store(message, false);
        if (callback != null) callback.onAttached(message);
        if (connected()) {
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) callback.onSuccess(message);
        } else {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(LocalIMStore.currentUserId);
        message.setSentStatus(status);
        message.setSentTime(sentTime);
        LocalIMStore.store(message, false);
        if (callback != null) callback.onSuccess(message);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, status, content, 0, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        callback.onSuccess(LocalIMStore.history(type, targetId, oldestMessageId, count));
    }

    /** Only messages whose type is objectName. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        for (Message m : LocalIMStore.history(type, targetId, oldestMessageId, 0)) {
            if (objectName == null || objectName.equals(m.getObjectName())) result.add(m);
            if (count > 0 && result.size() >= count) break;
        }
        callback.onSuccess(result);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message = LocalIMStore.message(messageId);
        if (message == null) {
            callback.onError(ErrorCode.RC_MSG_NOT_FOUND);
        } else {
            callback.onSuccess(message);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setMessageExtra(int messageId, String value, ResultCallback callback) {
        Message message = LocalIMStore.message(messageId);
        if (message == null) {
            if (callback != null) callback.onError(ErrorCode.RC_MSG_NOT_FOUND);
            return;
        }
        message.setExtra(value);
        if (callback != null) callback.onSuccess(true);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Message stored = LocalIMStore.message(message.getMessageId());
        if (stored != null) stored.setSentStatus(message.getSentStatus());
        if (callback != null) callback.onSuccess(stored != null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        LocalIMStore.delete(messageIds);
        // done, as the SDK's local delete is: a remote delete asked for just before (IMHelper.deleteMessage) may have
        // taken the local copy here already, where the SDK's comes after its round trip
        if (callback != null) callback.onSuccess(true);
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     OperationCallback callback) {
        int[] ids = new int[messages.length];
        for (int i = 0; i < messages.length; i++) ids[i] = messages[i].getMessageId();
        LocalIMStore.delete(ids);
        if (callback != null) callback.onSuccess();
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        LocalIMStore.clearMessages(type, targetId);
        if (callback != null) callback.onSuccess(true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        LocalIMStore.markRead(type, targetId);
        if (callback != null) callback.onSuccess(true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        LocalIMStore.markRead(type, targetId);
        if (callback != null) callback.onSuccess();
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        callback.onSuccess(LocalIMStore.conversation(type, targetId, false));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(LocalIMStore.list(types));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        boolean removed = LocalIMStore.removeConversation(type, targetId);
        if (callback != null) callback.onSuccess(removed);
    }

    public void updateConversationInfo(Conversation.ConversationType type, String targetId, String title,
                                       String portrait, ResultCallback<Boolean> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, true);
        c.setConversationTitle(title);
        c.setPortraitUrl(portrait);
        if (callback != null) callback.onSuccess(true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, ResultCallback<Boolean> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, needCreate);
        if (c != null) c.setTop(isTop);
        if (callback != null) callback.onSuccess(c != null);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, false);
        callback.onSuccess(c != null ? c.getNotificationStatus() : Conversation.ConversationNotificationStatus.NOTIFY);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        LocalIMStore.conversation(type, targetId, true).setNotificationStatus(status);
        if (callback != null) callback.onSuccess(status);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId,
                                    ResultCallback<String> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, false);
        callback.onSuccess(c != null ? c.getDraft() : null);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, content != null && !content.isEmpty());
        if (c != null) c.setDraft(content);
        if (callback != null) callback.onSuccess(true);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation c : LocalIMStore.list(types)) count += c.getUnreadMessageCount();
        callback.onSuccess(count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation c = LocalIMStore.conversation(type, targetId, false);
        callback.onSuccess(c != null ? c.getUnreadMessageCount() : 0);
    }

    /** Conversations whose title or stored message text contains the keyword. */
    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        List<SearchConversationResult> result = new ArrayList<>();
        for (Conversation c : LocalIMStore.list(types)) {
            int matches = 0;
            for (Message m : LocalIMStore.history(c.getConversationType(), c.getTargetId(), 0, 0)) {
                byte[] body = m.getContent() != null ? m.getContent().encode() : null;
                if (body != null && new String(body, StandardCharsets.UTF_8).contains(keyword)) matches++;
            }
            if (c.getConversationTitle() != null && c.getConversationTitle().contains(keyword)) matches++;
            if (matches > 0) result.add(new SearchConversationResult(c, matches));
        }
        callback.onSuccess(result);
    }
}
