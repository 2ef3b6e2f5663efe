// Part of the RongCloud IMLib stand-in (not served): the in-memory message store behind RongCoreClient and
// RongIMClient. It keeps the current user and, for each user signed in, her conversations, their messages, drafts and tags.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

final class LocalIMStore {
    static String currentUserId;
    static IRongCoreListener.ConnectionStatusListener.ConnectionStatus status =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    private static int nextMessageId = 1;
    private static Map<Integer, Message> messages = new LinkedHashMap<>();
    private static Map<String, Conversation> conversations = new LinkedHashMap<>();
    /** tag id -> (conversation key -> pinned in that tag) */
    private static Map<String, Map<String, Boolean>> tags = new HashMap<>();
    /** Each user's messages, conversations and tags (the SDK keeps a database for each user on the phone). */
    private static final Map<String, UserStore> stores = new HashMap<>();

    private static final class UserStore {
        final Map<Integer, Message> messages = new LinkedHashMap<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, Map<String, Boolean>> tags = new HashMap<>();
    }

    private LocalIMStore() {
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    /** Signs {@code userId} in: her own store is the one read and written until the next sign-in. */
    static synchronized void signIn(String userId) {
        currentUserId = userId;
        UserStore store = stores.computeIfAbsent(userId, u -> new UserStore());
        messages = store.messages;
        conversations = store.conversations;
        tags = store.tags;
    }

    static synchronized void clear() {
        stores.clear();
        messages.clear();
        conversations.clear();
        tags.clear();
        nextMessageId = 1;
    }

    static synchronized Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conversation c = conversations.get(key);
        if (c == null && create) {
            c = new Conversation(type, targetId);
            conversations.put(key, c);
        }
        return c;
    }

    /** Stores a message, gives it an id, and makes it its conversation's latest message. */
    static synchronized Message store(Message message, boolean incoming) {
        message.setMessageId(nextMessageId++);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(incoming ? Message.MessageDirection.RECEIVE : Message.MessageDirection.SEND);
        if (message.getContent() != null) {
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if (tag != null) message.setObjectName(tag.value());
        }
        messages.put(message.getMessageId(), message);
        Conversation c = conversation(message.getConversationType(), message.getTargetId(), true);
        c.setLatestMessage(message.getContent());
        c.setLatestMessageId(message.getMessageId());
        c.setSenderUserId(message.getSenderUserId());
        c.setSentTime(message.getSentTime());
        if (incoming) {
            c.setReceivedTime(System.currentTimeMillis());
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            if (mentionsMe(message)) c.setMentionedCount(c.getMentionedCount() + 1);
        }
        return message;
    }

    static boolean mentionsMe(Message message) {
        MessageContent content = message.getContent();
        MentionedInfo info = content != null ? content.getMentionedInfo() : null;
        if (info == null) return false;
        return info.getType() == MentionedInfo.MentionedType.ALL
                || (currentUserId != null && info.getMentionedUserIdList().contains(currentUserId));
    }

    static synchronized Message message(int messageId) {
        return messages.get(messageId);
    }

    /** The conversation's messages older than {@code beforeId} (all when <= 0), newest first, at most count. */
    static synchronized List<Message> history(Conversation.ConversationType type, String targetId, int beforeId, int count) {
        List<Message> result = new ArrayList<>();
        List<Message> all = new ArrayList<>(messages.values());
        Collections.reverse(all);
        for (Message m : all) {
            if (m.getConversationType() != type || !m.getTargetId().equals(targetId)) continue;
            if (beforeId > 0 && m.getMessageId() >= beforeId) continue;
            result.add(m);
            if (count > 0 && result.size() >= count) break;
        }
        return result;
    }

    static synchronized List<Message> unreadMentions(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                    && m.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !m.getReceivedStatus().isRead() && mentionsMe(m)) {
                result.add(m);
            }
        }
        return result;
    }

    static synchronized boolean delete(int[] ids) {
        boolean any = false;
        for (int id : ids) {
            Message m = messages.remove(id);
            if (m != null) {
                any = true;
                refreshLatest(m.getConversationType(), m.getTargetId());
            }
        }
        return any;
    }

    static synchronized void clearMessages(Conversation.ConversationType type, String targetId) {
        for (Message m : new ArrayList<>(messages.values())) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) messages.remove(m.getMessageId());
        }
        refreshLatest(type, targetId);
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setUnreadMessageCount(0);
            c.setMentionedCount(0);
        }
    }

    private static void refreshLatest(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) return;
        List<Message> last = history(type, targetId, 0, 1);
        Message m = last.isEmpty() ? null : last.get(0);
        c.setLatestMessage(m != null ? m.getContent() : null);
        c.setLatestMessageId(m != null ? m.getMessageId() : 0);
    }

    static synchronized void markRead(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setUnreadMessageCount(0);
            c.setMentionedCount(0);
        }
        for (Message m : messages.values()) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) m.getReceivedStatus().setRead();
        }
    }

    static synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        for (Map<String, Boolean> tag : tags.values()) tag.remove(key(type, targetId));
        return conversations.remove(key(type, targetId)) != null;
    }

    /** Conversations of the given types (all when none), pinned first, then newest first. */
    static synchronized List<Conversation> list(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (types == null || types.length == 0) {
                result.add(c);
                continue;
            }
            for (Conversation.ConversationType t : types) {
                if (c.getConversationType() == t) {
                    result.add(c);
                    break;
                }
            }
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return result;
    }

    /** Conversations sent before {@code timestamp} (all when 0), at most count. */
    static synchronized List<Conversation> page(List<Conversation> all, long timestamp, int count) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : all) {
            if (timestamp > 0 && c.getSentTime() >= timestamp) continue;
            result.add(c);
            if (count > 0 && result.size() >= count) break;
        }
        return result;
    }

    static synchronized void tag(String tagId, List<ConversationIdentifier> ids, boolean add) {
        Map<String, Boolean> tag = tags.get(tagId);
        if (tag == null) {
            if (!add) return;
            tag = new LinkedHashMap<>();
            tags.put(tagId, tag);
        }
        for (ConversationIdentifier id : ids) {
            String key = key(id.getType(), id.getTargetId());
            if (add) {
                if (!tag.containsKey(key)) tag.put(key, false);
            } else {
                tag.remove(key);
            }
        }
    }

    static synchronized Map<String, Boolean> tagMembers(String tagId) {
        Map<String, Boolean> tag = tags.get(tagId);
        return tag != null ? tag : Collections.<String, Boolean>emptyMap();
    }

    static synchronized List<Conversation> tagged(String tagId) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : list()) {
            if (tagMembers(tagId).containsKey(key(c.getConversationType(), c.getTargetId()))) result.add(c);
        }
        return result;
    }

    static synchronized Set<String> tagsOf(Conversation.ConversationType type, String targetId) {
        Set<String> result = new LinkedHashSet<>();
        for (Map.Entry<String, Map<String, Boolean>> e : tags.entrySet()) {
            if (e.getValue().containsKey(key(type, targetId))) result.add(e.getKey());
        }
        return result;
    }
}
