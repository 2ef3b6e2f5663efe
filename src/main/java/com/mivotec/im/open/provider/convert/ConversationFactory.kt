/*
 * Turns RongCloud Conversation records into Chat rows for the conversation list. convert(t,
 * callback) sets the list-level fields and, for groups with mentions, first looks up unread
 * @-messages asynchronously. It then passes the same Chat to handleConversation. That method
 * parses the latest message's JSON payload into ReceiveData to take names and avatars from. When
 * no payload is available it falls back to IMHelper's cached user info or the conversation's own
 * title and portrait. Results arrive only through the callback, so the suspending list convert
 * waits on each conversation in turn and then fills online status from ChatListRepository.
 */
package com.mivotec.im.open.provider.convert

import com.mivotec.im.Login
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.BaseSearchableWordMessage
import com.mivotec.im.repository.ChatListRepository
import com.mivotec.im.vo.DataType
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.toIntFix
import com.model.Chat
import com.model.ReceiveData
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

object ConversationFactory {

    /**
     * 用户在IMHelper中缓存的头像与昵称
     */
    private fun getDefaultChat(chat: Chat, targetId: String) {
        val userInfo = IMHelper.getUserInfo(targetId)
        // Fields change only when the cached entry's id matches targetId. A non-null entry with
        // another id leaves the chat untouched, and only a missing entry gets the default avatar
        // path with the raw targetId as nickname.
        if (userInfo != null && userInfo.id == targetId) {
            chat.avatar = userInfo.avatar ?: ""
            chat.nickname = userInfo.name
        }
        if (userInfo == null) {
            chat.avatar = "/avatar/male.png"
            chat.nickname = targetId
        }
    }

    /**
     * 处理群在IMHelper中缓存的头像与名称
     * @param chat Chat
     * @param targetId String
     * @param mShieldStatus Boolean
     * @param conversation Conversation
     */
    private fun getGroupDefaultChat(chat: Chat, targetId: String, mShieldStatus: Boolean, conversation: Conversation) {
        chat.group = true
        chat.noDisturb = mShieldStatus
        val userInfo = IMHelper.getUserInfo(targetId)
        if (userInfo != null && userInfo.id == targetId) {
            chat.club_group_id = targetId
            try {
                // For groups the cached avatar string holds a JSON array of image paths; if it
                // fails to parse, club_group_avatars keeps whatever it held before.
                chat.club_group_avatars = JSONUtil.fromJSONArray(userInfo.avatar, String::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            chat.club_name = userInfo.name
        }
        // Without cached info the conversation's own title and portrait are used. The portrait is
        // also parsed as a JSON list, with targetId and the default avatar as fallbacks.
        if (userInfo == null) {
            chat.club_group_id = targetId
            if (conversation.conversationTitle.isNullOrEmpty()) {
                chat.club_name = targetId
            } else {
                chat.club_name = conversation.conversationTitle
            }
            if (conversation.portraitUrl.isNullOrEmpty()) {
                chat.club_group_avatars = arrayListOf("/avatar/male.png")
            } else {
                try {
                    chat.club_group_avatars =
                        JSONUtil.fromJson2List(conversation.portraitUrl, String::class.java)
                } catch (e: Exception) {
                    chat.club_group_avatars = arrayListOf("/avatar/male.png")
                }
            }
        }

        // Service-group ids get fallbacks only for fields still empty after the steps above. For
        // example, a cached entry with an empty name gets the fixed name key, while an uncached
        // one already holds targetId. The two prefixes differ right after "op_server", so at most
        // one of these blocks runs.
        if (targetId.startsWith("op_server---")) {
            chat.club_group_id = chat.club_group_id.takeIf { !it.isNullOrEmpty() } ?: targetId
            chat.club_name =
                chat.club_name.takeIf { !it.isNullOrEmpty() } ?: "agent_official_service_group"
            chat.club_group_avatars = chat.club_group_avatars.takeIf { !it.isNullOrEmpty() }
                ?: arrayListOf("/avatar/male.png")
        }
        if (targetId.startsWith("op_server_vip---")) {
            chat.club_group_id = chat.club_group_id.takeIf { !it.isNullOrEmpty() } ?: targetId
            chat.club_name =
                    chat.club_name.takeIf { !it.isNullOrEmpty() } ?: "vip_diamond_service"
            chat.club_group_avatars = chat.club_group_avatars.takeIf { !it.isNullOrEmpty() }
                    ?: arrayListOf("/avatar/male.png")
        }
    }

    /**
     * 处理消息 ReceiveData.data.action
     * @param mReceiveData ReceiveData
     * @return String
     */
    private fun getMessageType(mReceiveData: ReceiveData): String {
        // A "text" message whose data.action is non-empty reports the action instead, e.g. type
        // "text" with action "gift" gives "gift"; a null type gives an empty string.
        var messageType = mReceiveData.type
        if (messageType == "text" && !mReceiveData.data?.action.isNullOrEmpty()) messageType =
            mReceiveData.data?.action
        return messageType ?: ""
    }

    /**
     * Fills names, avatars and the last-message preview into a Chat already set up by convert,
     * then invokes callback with it. The early-return branches invoke callback themselves before
     * returning, so the final invocation is not reached on those paths.
     */
    fun handleConversation(t: Conversation, callback: (Chat) -> Unit, chat: Chat) {


        val mLastMessage = t.latestMessage
        chat.group = false
        if (mLastMessage != null) {
            val mReceiveData = try {
                when (mLastMessage) {
                    is BaseSearchableWordMessage -> {
                        // Empty or non-JSON content delivers the chat at once. This skips both the
                        // ReceiveData fields and the default name and avatar lookups further down.
                        if (mLastMessage.content.isNullOrEmpty()) {
                            callback.invoke(chat)
                            return
                        } else {
                            if (!mLastMessage.content!!.startsWith("{")) {
                                callback.invoke(chat)
                                return
                            } else {
                                JSONUtil.fromJSON(
                                    mLastMessage.content!!,
                                    ReceiveData::class.java
                                )
                            }
                        }
                    }
                    else -> {
                        // Message types other than BaseSearchableWordMessage carry no ReceiveData,
                        // as does content that throws while parsing (logged at level 1). Both take
                        // the default-info path below.
                        null
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                EaseLogHelper.writerLog(
                        "getHistoryMessages 消息列表处理会话消息失败," + e.message + "," + mLastMessage,
                        1
                )
                null
            }
            if (mReceiveData == null) {
                if (t.conversationType == Conversation.ConversationType.GROUP) {
                    getGroupDefaultChat(
                        chat,
                        t.targetId,
                        t.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                        t
                    )
                } else {
                    getDefaultChat(chat, t.targetId)
                }
                callback.invoke(chat)
                return
            }
            getMessageType(mReceiveData = mReceiveData)
            if (t.conversationType == Conversation.ConversationType.GROUP) {
                // In groups the to side describes the group and the from side the sender, so
                // nickname ends up as the last sender's name.
                chat.uid = mReceiveData.to?.uid ?: ""
                chat.club_name = mReceiveData.to?.club_name
                chat.group_type = mReceiveData.to?.group_type ?: 0
                chat.trans = mReceiveData.to?.trans ?: 0
                chat.club_group_id = mReceiveData.to?.club_group_id
                chat.club_group_avatars = mReceiveData.to?.club_group_avatars
                chat.group = true
                chat.room_type = mReceiveData.from?.room_type
                chat.room_cover = mReceiveData.from?.room_cover
                chat.noDisturb =
                    t.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                chat.nickname = mReceiveData.from?.nickname ?: ""
            } else {
                // In one-to-one chats the row must show the other party: the recipient when the
                // current user sent the last message, otherwise the sender.
                if (Login.uid == mReceiveData.from?.uid) {
                    //我发送的消息
                    chat.avatar = mReceiveData.to?.avatar ?: ""
                    chat.nickname = mReceiveData.to?.nickname ?: ""
                } else {
                    //我接收的消息
                    chat.avatar = mReceiveData.from?.avatar ?: ""
                    chat.nickname = mReceiveData.from?.nickname ?: ""
                }
            }
            //最后一条消息
            chat.data = UIMessageFactory.convert(Message.obtain(t.targetId, t.conversationType, mLastMessage).apply { messageId = t.latestMessageId; sentTime = t.sentTime; senderUserId = t.senderUserId })
        } else {
            if (t.conversationType == Conversation.ConversationType.GROUP) {
                getGroupDefaultChat(
                    chat,
                    t.targetId,
                    t.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                    t
                )
            } else {
                getDefaultChat(chat, t.targetId)
            }
        }
        if (t.conversationType == Conversation.ConversationType.GROUP) {
            // isEmpty() == null holds only when the avatar list itself is null, so an empty but
            // non-null list does not trigger the group fallback; a null club_name does.
            if (chat.club_group_avatars?.isEmpty() == null || chat.club_name == null) {
                getGroupDefaultChat(
                    chat,
                    t.targetId,
                    t.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                    t
                )
            }
        } else {
            // A private chat whose avatar is still empty after the JSON step falls back to cached
            // user info.
            if (chat.avatar.isEmpty()) {
                getDefaultChat(chat, t.targetId)
            }
        }
        callback.invoke(chat)
    }

    /**
     * Converts conversations one at a time, suspending on each until its callback resumes the
     * coroutine, so output order matches input order. If a callback is never invoked, this call
     * stays suspended.
     */
    suspend fun convert(conversationList: List<Conversation>): List<Chat> {
        val resultData = mutableListOf<Chat>()
        for (conversation in conversationList) {
            val result = suspendCoroutine<Chat> { continuation ->
                convert(conversation) { chat -> continuation.resume(chat) }
            }
            resultData.add(result)
        }
        // Only uids whose integer value exceeds 1000 are looked up in the online map, with missing
        // entries counting as 0; every other uid gets status 0.
        resultData.forEach { data ->
            when {
                //在线状态
                data.uidValue.toIntFix() > 1000 -> data.user_status =
                        ChatListRepository.getInstance().onlineMap[data.uidValue] ?: 0
                else -> data.user_status = 0
            }
        }
        return resultData
    }

    fun getUidValue(uid: String): String {
        return when {
            // Cuts at the first slash only when it is past index 0: "123/web" becomes "123", while
            // "/abc" and "123" stay as they are.
            uid.indexOf("/") > 0 -> {
                uid.substring(0, uid.indexOf("/"))
            }
            else -> uid
        }
    }

    private fun getMessageType(mConversation: Conversation): String {
        var result = "user"
        try {
            // Non-group conversations default to "user". A latest message whose JSON type equals
            // the official-announcement value switches the type and records this targetId with
            // IMHelper as the system message target. Content that throws while parsing leaves
            // "user".
            if (mConversation.latestMessage is BaseSearchableWordMessage) {
                val content =
                        (mConversation.latestMessage as BaseSearchableWordMessage).content
                content?.let {
                    if (JSONObject(it).optString("type") == DataType.OFFICIAL_ANNOUNCEMENT.value) {
                        result = DataType.OFFICIAL_ANNOUNCEMENT.value
                        IMHelper.setSystemMessageTargetId(mConversation.targetId)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return result
    }

    /**
     * 消息列表数据转换
     */
    fun convert(t: Conversation, callback: (Chat) -> Unit) {
        // Sets the fields that don't depend on the message body: uid without its slash suffix,
        // unread count, sort 1 for pinned rows, and the last sent time.
        val chat = Chat()
        chat.uid = getUidValue(t.targetId)
        chat.unreads = t.unreadMessageCount
        chat.sort = if (t.isTop) 1 else 0
        chat.last_time = t.sentTime
        if (t.conversationType == Conversation.ConversationType.GROUP) {
            chat.chat_type = "group"
            if (t.mentionedCount > 0) {
                // With pending mentions, the unread mentioned messages are fetched asynchronously.
                // hasAtMessage becomes "1" if any of them mentions everyone or the current user.
                // handleConversation runs on success and on error alike, so the callback still
                // fires when the lookup fails.
                RongCoreClient.getInstance().getUnreadMentionedMessages(
                        Conversation.ConversationType.GROUP, t.targetId, object :
                    IRongCoreCallback.ResultCallback<List<Message>>() {
                    override fun onSuccess(list: List<Message>?) {
                        chat.hasAtMessage =
                                if (list?.any { it.content.mentionedInfo.type == MentionedInfo.MentionedType.ALL || it.content.mentionedInfo.mentionedUserIdList.contains(
                                    Login.uid) } == true) "1" else "0"
                        handleConversation(t, callback, chat)
                    }

                    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                        handleConversation(t, callback, chat)
                    }
                }
                )
            } else {
                handleConversation(t, callback, chat)
            }

        } else {
            chat.chat_type = getMessageType(t)
            handleConversation(t, callback, chat)
        }
    }

}
