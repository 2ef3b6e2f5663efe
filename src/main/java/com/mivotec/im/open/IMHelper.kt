package com.mivotec.im.open

import android.content.Context
import android.content.pm.PackageManager
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.JSONUtil
import com.mivotec.im.Interface.OnRequestCallBack
import com.mivotec.im.model.UserSpData
import com.mivotec.im.open.agent.IMClient
import com.mivotec.im.open.agent.callback.IMOperationCallback
import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.callback.IChatEvent
import com.mivotec.im.open.callback.IConversionEvent
import com.mivotec.im.open.callback.IMStatusListener
import com.mivotec.im.open.monitor.WorkMonitor
import com.mivotec.im.open.rong.message.type.BaseSearchableWordMessage
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import com.model.Chat
import com.model.UIMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.imlib.model.SearchConversationResult
import org.json.JSONObject
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * IM对外入口: login and connection state (through IMCommonAPI and WorkMonitor), sending and storing
 * messages, history, conversations, unread counts, tags and drafts (through IMClient), and the
 * listeners the screens register.
 */
object IMHelper {

    /** 未聚合(陌生人)会话的标签 */
    private const val TAG_AGGREGATE = "2"

    /** 每页会话数 */
    private const val CONVERSATION_PAGE_SIZE = 100

    /** 每页历史消息数 */
    private const val HISTORY_PAGE_SIZE = 20

    private const val USER_SP_PREFIX = "im_user_info_"

    /** targetId -> the tag it was last put in: "2" aggregated (stranger), "1" removed from it */
    val targetIdMap: HashMap<String, String> = HashMap()

    /** 会话事件(置顶)监听 */
    val conversationEventList: ArrayList<IConversionEvent> = ArrayList()

    /** 当前聊天页面的发送回调 */
    var sendMessageCallback: IRongCallback.ISendMessageCallback? = null
        private set

    private var chatEvent: IChatEvent? = null

    private val statusListeners: ArrayList<IMStatusListener> = ArrayList()

    private val userInfoCache: HashMap<String, UserSpData> = HashMap()

    /** 系统消息(官方公告)会话的targetId, found while the conversation list is built */
    @get:JvmName("systemMessageTargetIdValue")
    @set:JvmName("systemMessageTargetIdValue")
    var systemMessageTargetId: String = ""

    val iMStatus: IMStatus
        get() = WorkMonitor.iMStatus

    fun getSystemMessageTargetId(): String = systemMessageTargetId

    fun setSystemMessageTargetId(targetId: String) {
        systemMessageTargetId = targetId
    }

    /********** 连接 *********/

    /**
     * 初始化融云(Application 启动时)。app key 放在 manifest 的 meta-data RONG_CLOUD_APP_KEY 里
     */
    fun init(context: Context) {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        IMCommonAPI.init(context, appInfo.metaData?.get("RONG_CLOUD_APP_KEY")?.toString() ?: "")
    }

    fun connected(): Boolean = WorkMonitor.connected()

    /**
     * Connects with the saved token, or fetches a new one (system/rtm-token) first when asked to or
     * when none is saved. A token that can't be had is reported as TOKEN_GET_FAIL, which makes the
     * monitor retry.
     */
    fun login(requestToken: Boolean = false, callback: ((Boolean, String) -> Unit)? = null) {
        val savedToken = PreferenceManager.getInstance().imToken
        if (!requestToken && savedToken.isNotEmpty()) {
            IMCommonAPI.connect(savedToken, callback)
            return
        }
        AppThreadUtil.networkIO {
            val token = try {
                IMCommonAPI.getToken()
            } catch (e: Exception) {
                ""
            }
            AppThreadUtil.mainThread {
                if (token.isEmpty()) {
                    callback?.invoke(false, "get token fail")
                    WorkMonitor.setStatus(IMStatus.TOKEN_GET_FAIL)
                } else {
                    PreferenceManager.getInstance().imToken = token
                    IMCommonAPI.connect(token, callback)
                }
            }
        }
    }

    fun logout() {
        PreferenceManager.getInstance().imToken = ""
        targetIdMap.clear()
        systemMessageTargetId = ""
        IMCommonAPI.logout()
    }

    /**
     * 页面销毁: drops the message callbacks of the chat screens; the connection and the status
     * listeners stay.
     */
    fun onDestroy() {
        sendMessageCallback = null
        chatEvent = null
    }

    fun getLogFile(): String = IMCommonAPI.getLogFile()

    /********** 监听 *********/

    fun addIMStatusListener(listener: IMStatusListener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener)
        }
    }

    fun removeIMStatusListener(listener: IMStatusListener) {
        statusListeners.remove(listener)
    }

    /**
     * 分发连接状态 to every status listener, on the main thread.
     */
    fun dispatchIMStatus(status: IMStatus, message: String?) {
        AppThreadUtil.mainThread {
            for (listener in ArrayList(statusListeners)) {
                listener.onStatus(status, message)
            }
        }
    }

    fun addSendMessageCallback(callback: IRongCallback.ISendMessageCallback?) {
        sendMessageCallback = callback
    }

    fun addChatEvent(event: IChatEvent?) {
        chatEvent = event
    }

    fun addConversationEvent(event: IConversionEvent) {
        if (!conversationEventList.contains(event)) {
            conversationEventList.add(event)
        }
    }

    fun removeConversationEvent(event: IConversionEvent) {
        conversationEventList.remove(event)
    }

    /**
     * 收到的消息(拦截器处理后) goes to the open chat screen.
     */
    fun receivedMessageEvent(uiMessage: UIMessage) {
        chatEvent?.receivedMessage(uiMessage)
    }

    /********** 消息 *********/

    private val sendCallback = object : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message?) {
            if (message != null) sendMessageCallback?.onAttached(message)
        }

        override fun onSuccess(message: Message?) {
            if (message != null) sendMessageCallback?.onSuccess(message)
        }

        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
            if (message != null) {
                sendMessageCallback?.onError(message, errorCode ?: RongIMClient.ErrorCode.UNKNOWN)
            }
        }
    }

    /**
     * Sends a message whose content the server has filled (chat/send); the result goes to the
     * registered send callback.
     */
    fun sendMessage(message: Message, pushData: String?) {
        IMClient.sendMessage(message, null, pushData, sendCallback)
    }

    /**
     * The server refused the message: it is stored as a failed outgoing message so the screen shows
     * it with the resend mark.
     */
    fun sendFailMessage(message: Message) {
        insertMessage(message, Message.SentStatus.FAILED, System.currentTimeMillis())
    }

    /**
     * 消息入库 as sent, e.g. a gift sent through the server only.
     */
    fun saveMessage(message: Message, sentTime: Long) {
        insertMessage(message, Message.SentStatus.SENT, sentTime)
    }

    private fun insertMessage(message: Message, status: Message.SentStatus, sentTime: Long) {
        IMClient.insertOutgoingMessage(
            message.conversationType,
            message.targetId,
            status,
            message.content,
            sentTime,
            SaveMessageCallback(status, message)
        )
    }

    /**
     * History before oldestMessageId (0: the newest), oldest first; the official account "10"
     * keeps the SDK's newest-first order.
     */
    fun getHistory(
        type: Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        count: Int = HISTORY_PAGE_SIZE,
        callback: (List<Message>?) -> Unit
    ) {
        IMClient.getHistoryMessages(type, targetId, oldestMessageId, count,
            object : IMResultCallback<List<Message>?>() {
                override fun onSuccess(data: List<Message>?) {
                    AppThreadUtil.mainThread {
                        if (!data.isNullOrEmpty() && targetId != "10") {
                            val list = ArrayList(data)
                            Collections.reverse(list)
                            callback.invoke(list)
                        } else {
                            callback.invoke(data)
                        }
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    AppThreadUtil.mainThread { callback.invoke(null) }
                }
            })
    }

    /**
     * The page of messages in front of behindMessageId, for the image viewer.
     */
    fun getChatFontHistory(
        type: Conversation.ConversationType,
        targetId: String,
        behindMessageId: Int,
        callback: (List<Message>?) -> Unit
    ) {
        val fontHistoryCallback = IMHelperGetChatFontHistoryCallback(callback, targetId)
        IMClient.getHistoryMessages(type, targetId, behindMessageId, HISTORY_PAGE_SIZE,
            object : IMResultCallback<List<Message>?>() {
                override fun onSuccess(data: List<Message>?) {
                    fontHistoryCallback.onSuccess(data?.let { ArrayList(it) })
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    fontHistoryCallback.onError(errorCode)
                }
            })
    }

    fun getMessageByID(messageId: Int, callback: (Message?) -> Unit) {
        IMClient.getMessage(messageId, object : IMResultCallback<Message>() {
            override fun onSuccess(data: Message?) {
                callback.invoke(data)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                callback.invoke(null)
            }
        })
    }

    /**
     * Deletes the message on the server (once it is read back) and locally.
     */
    fun deleteMessage(messageId: Int, callback: ((Boolean) -> Unit)? = null) {
        IMClient.getMessage(messageId, IMHelperDeleteMessageCallback(messageId))
        IMClient.deleteMessages(intArrayOf(messageId), IMHelperDeleteMessageResultCallback(messageId, callback))
    }

    /**
     * Deletes the conversation's messages on the server, 100 at a time from lastMessageId back,
     * until a short page or messages older than a week are reached.
     */
    fun deleteRemoteAllMessages(
        toUid: String,
        conversationType: Conversation.ConversationType,
        lastMessageId: Int,
        callback: (() -> Unit)?
    ) {
        IMClient.getHistoryMessages(conversationType, toUid, lastMessageId, 100,
            object : IMResultCallback<List<Message>?>() {
                override fun onSuccess(data: List<Message>?) {
                    if (data.isNullOrEmpty()) {
                        callback?.invoke()
                        return
                    }
                    IMClient.deleteRemoteMessages(
                        conversationType, toUid, data.toTypedArray(),
                        IMHelperDeleteRemoteAllMessagesCallback(
                            data, callback, toUid, conversationType, data.last().messageId
                        )
                    )
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    callback?.invoke()
                }
            })
    }

    fun updateMessageExtra(messageId: Int, extra: String, callback: ((Boolean) -> Unit)? = null) {
        IMClient.setMessageExtra(messageId, extra, UpdateMessageExtraCallback(callback, messageId))
    }

    /**
     * A message recalled on the web: its extra carries the message JSON with data.isRecallMessage,
     * which UIMessageFactory turns into a recall tip.
     */
    fun updateRecallMsg(messageId: Int, messageJson: String, targetId: String) {
        IMLog.writerLog("撤回消息:targetId:$targetId,messageId:$messageId")
        updateMessageExtra(messageId, messageJson)
    }

    /**
     * Marks a VIP service evaluation message as answered with its score, in the message JSON the
     * view holder reads.
     */
    fun updateVipServiceEvaluate(messageId: Int, score: Int) {
        getMessageByID(messageId) { message ->
            val content = message?.content as? BaseSearchableWordMessage ?: return@getMessageByID
            try {
                val json = JSONObject(content.content ?: "")
                val data = json.optJSONObject("data") ?: JSONObject().also { json.put("data", it) }
                data.put("vip_service_evalute_finish", true)
                data.put("vip_service_evalute_score", score)
                content.content = json.toString()
            } catch (e: Exception) {
                IMLog.writerLog("updateVipServiceEvaluate messageId:$messageId ${e.message}")
            }
        }
    }

    fun setMessageRead(messageId: Int, callback: ((Boolean) -> Unit)? = null) {
        IMClient.setMessageReceivedStatus(
            messageId, Message.ReceivedStatus(1),
            SetMessageReadCallback(callback, messageId)
        )
    }

    fun clearChatHistory(
        toUid: String,
        type: Conversation.ConversationType,
        callback: (() -> Unit)?
    ) {
        IMClient.clearMessages(type, toUid, IMHelperClearChatHistoryResultCallback(callback, toUid))
    }

    /********** 会话 *********/

    fun getConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: (Conversation?) -> Unit
    ) {
        IMClient.getConversation(type, targetId, IMHelperGetConversationCallback(callback, targetId))
    }

    /**
     * One page of private and group conversations older than time (0: from the newest).
     */
    fun getConversationListByPage(time: Long, callback: (List<Conversation>?) -> Unit) {
        IMClient.getConversationListByPage(
            IMHelperGetConversationListByPageCallback(callback), time, CONVERSATION_PAGE_SIZE,
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
    }

    /**
     * Removes the conversation and then clears its messages; msgCallback runs once they are
     * cleared (or the removal failed), chatCallback once the conversation is gone.
     */
    fun removeConversation(
        targetId: String,
        type: Conversation.ConversationType,
        msgCallback: () -> Unit,
        chatCallback: () -> Unit
    ) {
        IMClient.removeConversation(
            type, targetId,
            RemoveConversationCallback(true, targetId, type, msgCallback, chatCallback)
        )
    }

    fun removeOneConversation(
        targetId: String,
        type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    ) {
        removeConversation(targetId, type, {}, {
            LiveDataBus.get().with("message_change").postValue(MsgEvent.create("message_change", MsgEvent.TYPE.MESSAGE))
        })
    }

    fun removeMoreConversation(chats: List<Chat>) {
        for (chat in chats) {
            if (chat.group) {
                removeOneConversation(chat.club_group_id ?: "", Conversation.ConversationType.GROUP)
            } else {
                removeOneConversation(chat.uid, Conversation.ConversationType.PRIVATE)
            }
        }
    }

    /**
     * Removes every conversation except the system messages one.
     */
    fun clearAllConversation(callback: (() -> Unit)? = null) {
        IMClient.getConversationList(
            IMHelperClearAllConversationListCallback(callback),
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
    }

    fun setConversationTop(
        targetId: String,
        isTop: Boolean,
        type: Conversation.ConversationType
    ) {
        IMClient.setConversationToTop(type, targetId, isTop, SetConversationTopCallback(targetId, isTop))
    }

    fun getConversationTopStatus(
        targetId: String,
        type: Conversation.ConversationType,
        callback: OnRequestCallBack<Boolean>
    ) {
        IMClient.getConversationTopStatus(
            type, targetId,
            IMHelperGetConversationTopStatusCallback(callback, targetId)
        )
    }

    fun setConversationNotificationStatus(
        targetId: String,
        type: Conversation.ConversationType,
        status: Conversation.ConversationNotificationStatus
    ) {
        IMClient.setConversationNotificationStatus(
            type, targetId, status,
            SetConversationNotificationStatusCallback(targetId)
        )
    }

    fun searchConversations(keyword: String, callback: IMResultCallback<List<SearchConversationResult>>) {
        IMClient.searchConversations(
            keyword,
            arrayOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP),
            arrayOf("BT:TxtMsg"),
            callback
        )
    }

    /**
     * 好友会话: every private and group conversation, for the contacts search (groups match on their name).
     */
    fun searchContacts(callback: IMResultCallback<List<Conversation>>) {
        IMClient.getConversationList(SearchContactsCallback(callback), Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP)
    }

    /********** 未读 *********/

    fun clearMessagesUnread(
        targetId: String,
        type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    ) {
        IMClient.clearMessagesUnreadStatus(type, targetId, IMHelperClearMessagesUnreadCallback(targetId))
    }

    fun markAllMessagesUnread() {
        IMClient.getConversationList(
            MarkAllMessagesUnreadCallback(),
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
    }

    fun getTotalUnread(callback: (Int) -> Unit) {
        IMClient.getTotalUnreadCount(object : IMResultCallback<Int>() {
            override fun onSuccess(data: Int?) {
                callback.invoke(data ?: 0)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                callback.invoke(0)
            }
        })
    }

    fun getConversationUnread(targetId: String, callback: (Int) -> Unit) {
        IMClient.getUnreadCount(Conversation.ConversationType.PRIVATE, targetId,
            object : IMResultCallback<Int?>() {
                override fun onSuccess(data: Int?) {
                    callback.invoke(data ?: 0)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    callback.invoke(0)
                }
            })
    }

    fun getUnreadByTag(tag: String, callback: (Int) -> Unit) {
        IMClient.getUnreadCountByTag(tag, false, object : IMResultCallback<Int>() {
            override fun onSuccess(data: Int?) {
                callback.invoke(data ?: 0)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                callback.invoke(0)
            }
        })
    }

    /********** 标签(陌生人消息聚合) *********/

    /**
     * Whether the conversation is in the aggregate tag "2".
     */
    fun getAggregateMessage(
        type: Conversation.ConversationType,
        targetId: String,
        callback: (Boolean) -> Unit
    ) {
        IMClient.getTagsFromConversation(
            ConversationIdentifier(type, targetId),
            IMHelperGetAggregateMessageCallback(callback)
        )
    }

    fun addTagToConversation(tag: String, targetId: String, type: Conversation.ConversationType) {
        if (targetIdMap[targetId] == tag) return
        IMClient.addConversationsToTag(
            tag, listOf(ConversationIdentifier(type, targetId)),
            IMHelperAddTagToConversationCallback(tag, targetId)
        )
    }

    fun removeAggregateTag(targetId: String, type: Conversation.ConversationType) {
        if (targetIdMap[targetId] == "1") return
        IMClient.removeConversationsFromTag(
            TAG_AGGREGATE, listOf(ConversationIdentifier(type, targetId)),
            RemoveAggregateTagCallback(targetId)
        )
    }

    /********** 草稿 *********/

    fun addDraft(targetId: String, draft: String, type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE) {
        val addDraftCallback = IMHelperAddDraftCallback()
        IMClient.saveTextMessageDraft(type, targetId, draft,
            object : IMResultCallback<Boolean?>() {
                override fun onSuccess(data: Boolean?) {
                    addDraftCallback.onSuccess(data)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    addDraftCallback.onError(errorCode)
                }
            })
    }

    fun getDraft(targetId: String, callback: (String?) -> Unit, type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE) {
        IMClient.getTextMessageDraft(type, targetId,
            object : IMResultCallback<String?>() {
                override fun onSuccess(data: String?) {
                    callback.invoke(data)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    callback.invoke(null)
                }
            })
    }

    /********** 会话对方信息 *********/

    /**
     * The nickname and avatar last seen for a user or group, from memory or SP; null if never seen.
     */
    fun getUserInfo(targetId: String): UserSpData? {
        userInfoCache[targetId]?.let { return it }
        val json = PreferenceManager.getInstance().getString(USER_SP_PREFIX + targetId)
        if (json.isEmpty()) return null
        return try {
            JSONUtil.fromJSON(json, UserSpData::class.java)?.also { userInfoCache[targetId] = it }
        } catch (e: Exception) {
            null
        }
    }

    fun updateUserInfo(uid: String, nickname: String?, avatar: String?) {
        if (uid.isEmpty()) return
        val old = userInfoCache[uid]
        if (old != null && old.name == (nickname ?: "") && old.avatar == avatar) return
        val info = UserSpData(uid, nickname ?: "", avatar)
        userInfoCache[uid] = info
        PreferenceManager.getInstance().putString(USER_SP_PREFIX + uid, JSONUtil.toJSON(info))
    }
}

/**
 * 标记所有会话已读: clears the unread state of every conversation that has unread messages, one
 * after another, then tells the list to refresh.
 */
internal suspend fun markAllUnreadOnSuccess(conversations: List<Conversation>) {
    for (conversation in conversations) {
        if (conversation.unreadMessageCount <= 0) continue
        suspendCoroutine<Unit> { cont ->
            IMClient.clearMessagesUnreadStatus(
                conversation.conversationType, conversation.targetId, conversation.sentTime,
                object : IMOperationCallback {
                    override fun onSuccess() {
                        cont.resume(Unit)
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        cont.resume(Unit)
                    }
                })
        }
    }
    LiveDataBus.get().with("message_change").postValue(MsgEvent.create("message_change", MsgEvent.TYPE.MESSAGE))
}
