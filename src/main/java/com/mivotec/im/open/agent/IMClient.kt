package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMOperationCallback
import com.mivotec.im.open.agent.callback.IMResultCallback
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.ConversationTagInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.SearchConversationResult

/**
 * 融云SDK代理: every call goes to RongIMClient or RongCoreClient with one of the callback wrappers
 * of this package, which log failures and hand results to the IMResultCallback/IMOperationCallback
 * of the caller (most of them on the main thread).
 */
object IMClient {

    private val imClient: RongIMClient
        get() = RongIMClient.getInstance()

    private val coreClient: RongCoreClient
        get() = RongCoreClient.getInstance()

    /********** 消息 *********/

    fun sendMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        imClient.sendMessage(message, pushContent, pushData, SendMessageCallbackWrapper(callback))
    }

    fun insertOutgoingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        sentTime: Long,
        callback: IMResultCallback<Message>?
    ) {
        imClient.insertOutgoingMessage(
            type, targetId, sentStatus, content, sentTime,
            InsertOutgoingMessageCallback(callback, targetId)
        )
    }

    fun getHistoryMessages(
        type: Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        count: Int,
        callback: IMResultCallback<List<Message>?>
    ) {
        imClient.getHistoryMessages(
            type, targetId, oldestMessageId, count,
            GetHistoryMessagesCallback(callback, targetId)
        )
    }

    fun getMessage(messageId: Int, callback: IMResultCallback<Message>) {
        imClient.getMessage(messageId, GetMessageCallback(callback, messageId))
    }

    fun setMessageExtra(messageId: Int, value: String, callback: IMResultCallback<Boolean>?) {
        imClient.setMessageExtra(messageId, value, SetMessageExtraCallback(callback, messageId))
    }

    fun setMessageReceivedStatus(
        messageId: Int,
        receivedStatus: Message.ReceivedStatus,
        callback: IMResultCallback<Boolean>?
    ) {
        coreClient.setMessageReceivedStatus(
            messageId, receivedStatus,
            SetMessageReceivedStatusCallback(callback, messageId)
        )
    }

    fun deleteMessages(messageIds: IntArray, callback: IMResultCallback<Boolean>?) {
        imClient.deleteMessages(messageIds, DeleteMessagesCallback(callback, messageIds))
    }

    fun deleteRemoteMessages(
        type: Conversation.ConversationType,
        targetId: String,
        messages: Array<Message>,
        callback: IMOperationCallback?
    ) {
        imClient.deleteRemoteMessages(
            type, targetId, messages,
            DeleteRemoteMessagesCallback(callback, targetId)
        )
    }

    fun clearMessages(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Boolean>?
    ) {
        imClient.clearMessages(type, targetId, ClearMessagesCallback(callback, targetId))
    }

    fun clearMessagesUnreadStatus(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Boolean>?
    ) {
        imClient.clearMessagesUnreadStatus(
            type, targetId,
            ClearMessagesUnreadStatusResultCallback(callback, targetId)
        )
    }

    /**
     * 清除某个时间点之前的未读状态
     */
    fun clearMessagesUnreadStatus(
        type: Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: IMOperationCallback
    ) {
        imClient.clearMessagesUnreadStatus(
            type, targetId, timestamp,
            ClearMessagesUnreadStatusOperationCallback(callback, targetId)
        )
    }

    /********** 会话 *********/

    fun getConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Conversation>
    ) {
        coreClient.getConversation(type, targetId, GetConversationCallback(callback, targetId))
    }

    fun getConversationList(
        callback: IMResultCallback<List<Conversation>>,
        vararg types: Conversation.ConversationType
    ) {
        coreClient.getConversationList(GetConversationListCallback(callback), *types)
    }

    fun getConversationListByPage(
        callback: IMResultCallback<List<Conversation>>,
        timestamp: Long,
        count: Int,
        vararg types: Conversation.ConversationType
    ) {
        coreClient.getConversationListByPage(
            GetConversationListByPageCallback(callback), timestamp, count, *types
        )
    }

    fun removeConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Boolean>?
    ) {
        imClient.removeConversation(type, targetId, RemoveConversationCallback(callback, targetId))
    }

    fun updateConversationInfo(
        type: Conversation.ConversationType,
        targetId: String,
        title: String,
        portrait: String,
        callback: IMResultCallback<Boolean>?
    ) {
        imClient.updateConversationInfo(
            type, targetId, title, portrait,
            UpdateConversationInfoCallback(callback, targetId)
        )
    }

    fun setConversationToTop(
        type: Conversation.ConversationType,
        targetId: String,
        isTop: Boolean,
        callback: IMResultCallback<Boolean>?
    ) {
        imClient.setConversationToTop(
            type, targetId, isTop, false,
            SetConversationToTopCallback(callback, targetId)
        )
    }

    /**
     * The top flag is the one setConversationToTop writes on the conversation; a conversation that
     * does not exist is not on top.
     */
    fun getConversationTopStatus(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Boolean>
    ) {
        val topCallback = GetConversationTopStatusCallback(callback, targetId)
        coreClient.getConversation(type, targetId,
            object : IRongCoreCallback.ResultCallback<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    topCallback.onSuccess(conversation?.isTop == true)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    topCallback.onError(e)
                }
            })
    }

    fun getConversationNotificationStatus(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Conversation.ConversationNotificationStatus>
    ) {
        imClient.getConversationNotificationStatus(
            type, targetId,
            GetConversationNotificationStatusCallback(callback, targetId)
        )
    }

    fun setConversationNotificationStatus(
        type: Conversation.ConversationType,
        targetId: String,
        status: Conversation.ConversationNotificationStatus,
        callback: IMResultCallback<Conversation.ConversationNotificationStatus>?
    ) {
        imClient.setConversationNotificationStatus(
            type, targetId, status,
            SetConversationNotificationStatusCallback(callback, targetId)
        )
    }

    fun searchConversations(
        keyword: String,
        types: Array<Conversation.ConversationType>,
        objectNames: Array<String>,
        callback: IMResultCallback<List<SearchConversationResult>>
    ) {
        imClient.searchConversations(keyword, types, objectNames, SearchConversationsCallback(callback))
    }

    /********** 草稿 *********/

    fun getTextMessageDraft(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<String?>
    ) {
        imClient.getTextMessageDraft(type, targetId, GetTextMessageDraftCallback(callback, targetId))
    }

    fun saveTextMessageDraft(
        type: Conversation.ConversationType,
        targetId: String,
        content: String,
        callback: IMResultCallback<Boolean?>?
    ) {
        imClient.saveTextMessageDraft(
            type, targetId, content,
            SaveTextMessageDraftCallback(callback, targetId)
        )
    }

    /********** 未读数 *********/

    fun getTotalUnreadCount(callback: IMResultCallback<Int>) {
        imClient.getTotalUnreadCount(GetTotalUnreadCountCallback(callback))
    }

    fun getUnreadCount(callback: IMResultCallback<Int?>, vararg types: Conversation.ConversationType) {
        imClient.getUnreadCount(GetUnreadCountCallback(callback), *types)
    }

    fun getUnreadCount(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMResultCallback<Int?>
    ) {
        imClient.getUnreadCount(type, targetId, GetUnreadCountByTargetCallback(callback, targetId))
    }

    /********** 标签 *********/

    fun addConversationsToTag(
        tagId: String,
        ids: List<ConversationIdentifier>,
        callback: IMResultCallback<Boolean>
    ) {
        coreClient.addConversationsToTag(tagId, ids, RemoveConversationsToTagCallback(callback))
    }

    fun removeConversationsFromTag(
        tagId: String,
        ids: List<ConversationIdentifier>,
        callback: IMResultCallback<Boolean>
    ) {
        coreClient.removeConversationsFromTag(tagId, ids, RemoveConversationsToTagCallback(callback))
    }

    fun getTagsFromConversation(
        id: ConversationIdentifier,
        callback: IMResultCallback<List<ConversationTagInfo>>
    ) {
        coreClient.getTagsFromConversation(id, GetTagsFromConversationCallback(callback))
    }

    fun getUnreadCountByTag(tagId: String, containBlocked: Boolean, callback: IMResultCallback<Int>) {
        coreClient.getUnreadCountByTag(tagId, containBlocked, GetUnreadByTagCallback(callback))
    }
}
