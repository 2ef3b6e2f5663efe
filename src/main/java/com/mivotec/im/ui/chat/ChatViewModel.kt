/*
 * Backs a one-to-one chat screen with a single peer, whose uid is held in _uid. Loading that uid
 * drives the peer profile and coin lookups, and the message history is fetched a page at a time
 * into allMessageData. Outgoing messages are built in handleNewMessage and shown at once. When the
 * IM SDK later reports the send through onSuccess, onError or receivedMessage, updateUI finds the
 * local entry by its localEmMsgId and swaps in the SDK version. The uid has to be set before
 * loading or sending, because every send and load reads _uid first. SDK callbacks reach this
 * instance only between addMessageListener and removeMessageListener.
 */
package com.mivotec.im.ui.chat

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.mivotec.im.Login
import com.mivotec.im.model.Coin_log
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.callback.IChatEvent
import com.mivotec.im.open.provider.convert.UIMessageFactory
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.repository.ChatListRepository
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.repository.UserRepository
import com.mivotec.im.util.AbsentLiveData
import com.mivotec.im.vo.ChatInfo
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.Direct
import com.mivotec.im.vo.MessageAction
import com.mivotec.im.vo.Resource
import com.mivotec.im.vo.SourceType
import com.mivotec.im.vo.Status
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.model.AvatarFrame
import com.model.EmotionList
import com.model.GiftList
import com.model.MessageState
import com.model.ReceiveData
import com.model.ReceiverUser
import com.model.UIMessage
import com.model.UserInfo

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.json.JSONObject

/**
 * Registered with IMHelper as both the send-result callback and the chat event listener, so the
 * SDK's send results and incoming messages land in onSuccess, onError and receivedMessage below.
 */
class ChatViewModel : ViewModel(), IRongCallback.ISendMessageCallback, IChatEvent {
    private val chatListRepository: ChatListRepository = ChatListRepository.getInstance()
    private val messageRepository: MessageRepository = MessageRepository.getInstance()
    private val userRepository: UserRepository = UserRepository.instance

    /**
     * Built on first use, and only accost uses it.
     */
    private val apiProvider: MessageApiProvider by lazy {
        MessageApiProvider(null)
    }

    /**
     * Every message the screen holds, oldest first. Older history pages are inserted at index 0
     * and new messages are appended at the end. Index 0 is the paging cursor, and the whole list
     * is searched to match and dedupe SDK callbacks.
     */
    private var allMessageData = java.util.ArrayList<UIMessage>()
    /**
     * Read only by addNewMessage, which appends only when the value is above 1. Nothing in this
     * class changes it.
     */
    var page = 1


    /**
     * Gift messages are pushed into this stream by preProcessing, through
     * messageRepository.setMessageAction.
     */
    val messageAction: LiveData<MessageAction> = messageRepository.messageAction

    /**
     * Republished with the same tipList instance each time setMessage or delTipMessage changes it.
     */
    private val tipMessageList = MutableLiveData<ArrayList<UIMessage>>()
    private var tipList = java.util.ArrayList<UIMessage>()


    /**
     * Source for the chatInfo and coinInfo switchMaps, so each distinct uid set here starts fresh
     * profile and coin requests.
     */
    private val _uid = MutableLiveData<String>()
    /**
     * The last draft written by addDraft, kept so an unchanged non-empty draft is not written
     * again.
     */
    private var _draft = ""

    /**
     * Receives only the page just fetched, not the whole of allMessageData.
     */
    val messages = MediatorLiveData<List<UIMessage>>()

    /**
     * Posted once for each message appended to the end of allMessageData.
     */
    val newMessage = MutableLiveData<UIMessage>()

    val newMsgHintData = messageRepository.newMsgData

    /**
     * Carries the old and new entry whenever a message is replaced in place, for example when a
     * local entry is swapped for the SDK's sent version.
     */
    val updateMessage = MutableLiveData<Pair<UIMessage, UIMessage>>()

    /**
     * Peer profile used for the "to" fields of outgoing messages and for drafts. It stays at
     * ChatInfo.create() until chatInfo succeeds, and because the map below runs only while
     * chatInfo is observed, it is refreshed only when something observes chatInfo.
     */
    var _chatInfo = ChatInfo.create()

    /**
     * A null uid yields an absent source. On SUCCESS the loaded profile is cached in _chatInfo,
     * pushed to the chat list unless the uid is "0", and its fav and black values are published.
     * Every other status passes through unchanged.
     */
    val chatInfo: LiveData<Resource<ChatInfo>> = _uid.switchMap { userId ->
        if (userId == null) {
            AbsentLiveData.create()
        } else {
            userRepository.getChatInfo(userId).map {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let {
                            _chatInfo = it
                            if (userId != "0") {
                                updateNickNameAndAvatar(
                                    userId,
                                    it.nickname ?: "",
                                    it.avatar ?: ""
                                )
                            }
                        }
                        // Runs even when data is null, which publishes null into _fav and _black.
                        _fav.value = it.data?.is_fav?.toInt()
                        _black.value = it.data?.is_black
                    }
                    else -> {
                    }
                }
                it
            }
        }
    }


    /**
     * The same switchMap pattern as chatInfo, but the result is forwarded without any side
     * effects.
     */
    val coinInfo: LiveData<Resource<ChatInfo>> = _uid.switchMap { userId ->
        if (userId == null) {
            AbsentLiveData.create()
        } else {
            userRepository.getCoinInfo(userId).map {
                it
            }
        }
    }

    private val _fav = MutableLiveData<Int>()
    private val _black = MutableLiveData<Int>()

    /**
     * Can be swapped for a caller's LiveData through setFav(MutableLiveData), so the results of
     * fav() land in that caller's instance. It is kept separate from _fav, which mirrors the
     * loaded profile.
     */
    private var fav = MutableLiveData<Int>()
    /**
     * Passed together with _black to userRepository.black, which receives both.
     */
    var black = MutableLiveData<Int>()

    var bg = MutableLiveData<String>()

    var myVipLevel = MutableLiveData<String>()

    var onlineStatus = MutableLiveData<Int>()

    /**
     * True or false as set by notifyChangeUserType, fav and its SDK query. It stays null until one
     * of those runs.
     */
    val isAggregateMessageLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val followInfoLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Reads as an empty string before any uid is set. The setter ignores an unchanged value, so
     * setting the same uid again does not restart the chatInfo and coinInfo requests.
     */
    var uid: String
        get() = _uid.value ?: ""
        set(value) {
            if (_uid.value != value) {
                _uid.value = value
            }
        }

    /**
     * Returns true when any held message has the same non-empty msg_id as the incoming one. For
     * example, an incoming msg_id "55" with an entry "55" already in the list returns true, and
     * updateUI drops the incoming message.
     */
    private fun checkRepeatMessage(uiMessage: UIMessage): Boolean {
        val tempList = ArrayList<UIMessage>()
        for (bean in allMessageData) {
            if (uiMessage.messageData?.msg_id == 0) continue;
            if (uiMessage.messageData?.msg_id != null && uiMessage.messageData?.msg_id != "") {
                if (uiMessage.messageData?.msg_id == bean.messageData?.msg_id) {
                    tempList.add(bean)
                }
            }
        }
        return tempList.isNotEmpty()
    }

    /**
     * Scans the whole list and keeps the last tip whose data.id matches, so with duplicate ids
     * only the last one is removed. The list is republished even when nothing matched, but not
     * when it was already empty.
     */
    private fun delTipMessage(msgId: String?) {
        if (!tipList.isEmpty()) {
            var type: UIMessage? = null
            tipList.forEach {
                if (it.messageData?.data?.id == msgId) {
                    type = it
                }
            }
            if (type != null) {
                tipList.remove(type!!)
            }
            tipMessageList.value = tipList
        }
    }

    /**
     * sdk_msg_id of the oldest loaded message, used as the history cursor. Returns -1 for an empty
     * list or a null id.
     */
    private fun getListFirstMessageId(): Int {
        return try {
            var item: UIMessage? = null
            if (allMessageData.size > 0) {
                item = allMessageData[0]
            }
            item?.sdk_msg_id ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Messages sent by the logged-in user go on the right and all others on the left.
     */
    private fun getMessageDirect(uid: String?): String {
        return if (uid == Login.uid) Direct.RIGHT.value else Direct.LEFT.value
    }

    /**
     * Fetches one history page older than msgId. The cursor is read before any clearing. A
     * non-loadMore call resets the aggregate flag through the SDK and empties the list. The page
     * is then prepended, or appended for uid "10", and the avatar flags are recomputed across the
     * whole list because the seam between pages changes its neighbours.
     */
    private fun getMessageListLiveData(
        uid: String, loadMore: Boolean = false
    ) {
        val msgId = getListFirstMessageId()
        IMHelper.getHistory(
            Conversation.ConversationType.PRIVATE, uid, msgId
        ) {
            if (it != null) {
                val messages = UIMessageFactory.convert(it)
                if (!loadMore) notifyChangeUserType(null)
                if (!loadMore) {
                    allMessageData.clear()
                }
                if (uid == "10") {
                    allMessageData.addAll(messages)
                } else {
                    allMessageData.addAll(0, messages)
                }
                handleShowAvatar(allMessageData)
                // Observers receive only this page and merge it themselves.
                this@ChatViewModel.messages.postValue(messages)
            }
        }
    }


    /**
     * Builds the payload envelope. "from" comes from the logged-in user and "to" from the cached
     * _chatInfo, so a profile that has not loaded yet leaves the default values in "to".
     */
    private fun getReceiveData(type: String): ReceiveData {
        val messages = ReceiveData()
        messages.type = type
        messages.data = ReceiveData.Data()
        val from = ReceiverUser()
        //发送消息头像，昵称，用户id
        from.uid = Login.uid
        from.avatar = Login.avatar
        from.nickname = Login.nickname

        messages.from = from
        //接收消息头像，昵称，用户id
        val to = ReceiverUser()

        to.uid = _chatInfo.uid
        to.avatar = _chatInfo.avatar
        to.nickname = _chatInfo.nickname

        messages.to = to

        return messages
    }


    /**
     * Creates the local UIMessage for an outgoing send. callBack fills in type-specific fields
     * before the payload is serialized. If an entry with the same local id exists, as on a resend,
     * it is replaced, otherwise the new message is appended.
     */
    private fun handleNewMessage(
        type: String, rMessage: Message, callBack: (UIMessage) -> Unit
    ) {
        val newMessage = UIMessage(rMessage)
        val messageData = getReceiveData(type)

        val content = rMessage.content

        val customMessage = content as? CustomMessage

        var localMsgId = customMessage?.localMsgId

        // A missing id becomes "-2" here, and an entry without an id becomes "-1" in the search
        // below. The two never match, so a fresh message is always appended.
        localMsgId = if (localMsgId.isNullOrEmpty()) {
            "-2"
        } else {
            customMessage?.localMsgId
        }
        val messageDataData = messageData.data
        newMessage.data_type = type
        newMessage.direct = Direct.RIGHT.value
        newMessage.uid = Login.uid
        newMessage.uid = Login.uid
        newMessage.avatar = Login.avatar
        newMessage.nickname = Login.nickname
        newMessage.avatarFrame = AvatarFrame()
        newMessage.avatarFrame = Login.avatar_frame

        newMessage.to_avatar = _chatInfo.avatar ?: ""
        newMessage.to_nickname = _chatInfo.nickname ?: ""
        newMessage.to_uid = _chatInfo.uid

        IMHelper.updateUserInfo(newMessage.to_uid, newMessage.to_nickname, newMessage.to_avatar)
        // The current time in milliseconds becomes the new local id. It is written into both the
        // CustomMessage and the payload, so the SDK echo can be matched back in updateUI.
        val time = System.currentTimeMillis()
        customMessage?.localMsgId = time.toString()
        messageDataData?.localEmMsgId = customMessage?.localMsgId
        newMessage.created_at_ms = time
        newMessage.sdk_msg_id = rMessage.messageId
        // Text is shown as sent straight away. Every other type starts in SENDING.
        newMessage.state =
            if (type == DataType.TEXT.value) MessageState.NORMAL else MessageState.SENDING
        newMessage.messageData = messageData
        // Must run before the serialization on the next line, so the fields the caller sets end up
        // inside the JSON content that is sent.
        callBack(newMessage)
        customMessage?.content = JSONUtil.toJSON(messageData)

        newMessage.msgString = customMessage?.content ?: ""

        newMessage.message = rMessage
        var oldMessage: UIMessage? = null
        if (this.allMessageData.isNotEmpty()) {
            oldMessage = this.allMessageData.find {
                var emMsgId = it.messageData?.data?.localEmMsgId
                if (emMsgId.isNullOrEmpty()) {
                    emMsgId = "-1"
                } else {
                    emMsgId = it.messageData?.data?.localEmMsgId
                }
                localMsgId == emMsgId
            }
        }

        if (oldMessage == null) {
            if (allMessageData.size > 0) {
                val lastMessage = allMessageData.last()
                // The previous last message shows its avatar only if the sender side changes with
                // the new message.
                lastMessage.showAvatar = lastMessage.direct != newMessage.direct
            }
            this.allMessageData.add(newMessage)
            this.newMessage.postValue(newMessage)
        } else {
            LoggUtil.logDebug("sendTextMessage oldMessage: ${oldMessage.state} ${localMsgId}")
            // lastIndexOf on the matched instance finds the slot to overwrite, so the list keeps
            // its length.
            val index = this.allMessageData.lastIndexOf(oldMessage)
            this.allMessageData[index] = newMessage
            this.updateMessage.postValue(Pair(oldMessage, newMessage))
        }
    }


    /**
     * Fills in any missing direct from the sender uid, then lets each index decide the avatar flag
     * of the message before it. The whole list is walked on every call.
     */
    private fun handleShowAvatar(msgList: List<UIMessage>) {
        for (index in msgList.indices) {
            if (msgList[index].direct == null) {
                msgList[index].direct = getMessageDirect(msgList[index].uid)
            }
            setShowAvatar(msgList, index, index - 1)
        }
    }


    /**
     * These types always break the avatar grouping in setShowAvatar.
     */
    private fun isMiddle(dataType: String?): Boolean {
        return dataType == DataType.TIP.value
                || dataType == DataType.SUPER_TIP.value
                || dataType == DataType.GIRL_DYNAMIC_UPDATE.value
                || dataType == DataType.ACCOST_GIFT.value
    }

    /**
     * A null message asks the SDK for the conversation's aggregate status. Otherwise, while the
     * flag is null or true, a message not addressed to the logged-in user sets it false, and one
     * addressed to them sets it to whether chat_relation_type is "2". Once false, it stays false
     * for all later non-null calls.
     */
    private fun notifyChangeUserType(uiMessage: UIMessage?) {
        uiMessage ?: run {
            IMHelper.getAggregateMessage(Conversation.ConversationType.PRIVATE, uid) {
                isAggregateMessageLiveData.value = it
            }
            return
        }
        if (isAggregateMessageLiveData.value != false) {
            if (uiMessage.to_uid != PreferenceManager.getInstance().userId.toString()) {
                isAggregateMessageLiveData.value = false
                return
            }
            isAggregateMessageLiveData.value = uiMessage.messageData?.chat_relation_type == "2"

        }

    }

    /**
     * Only GIFT messages are handled. Their gift and coin fields are copied into a GiftItem and a
     * Coin_log, and these are published as a MessageAction. An effect length or money value that
     * does not parse as a number becomes 0.
     */
    private fun preProcessing(uiMessage: UIMessage) {
        if (uiMessage.messageData?.type == DataType.GIFT.value) {
            val model = uiMessage.messageData?.extraModel?.giftModel
            val coinModel = uiMessage.messageData?.extraModel?.coinModel
            val giftItem = GiftList.GiftItem()
            giftItem.effect_audio = model?.effectAudio
            giftItem.effect_length = model?.effectLength?.toLongOrNull() ?: 0
            giftItem.effect_pic = model?.effectPic
            giftItem.video_effect_1080p = model?.video_effect_1080p
            giftItem.video_effect_540p = model?.video_effect_540p
            giftItem.id = model?.id
            giftItem.name = model?.name
            giftItem.filename = model?.filename ?: null
            giftItem.number = model?.number ?: 0
            giftItem.need_small_screen = false

            var coin_log = Coin_log()
            coin_log.has_money = coinModel?.to?.has_money?.toLongOrNull()?:0
            messageRepository.setMessageAction(
                MessageAction(null, null, null, null, giftItem, null, coin_log)
            )
        }
    }

    /**
     * Sets the avatar flag on the message at pre. It is true when the next message changes side,
     * is a middle type, or comes more than 180000 ms (3 minutes) later. For example, same-side
     * texts at 1000 and 200000 ms differ by 199000, so the earlier one shows its avatar. Index 0
     * and the last index always show theirs.
     */
    private fun setShowAvatar(msgList: List<UIMessage>, index: Int, pre: Int) {
        if (index == 0) {
            msgList[index].showAvatar = true
        } else {
            val timeDiff =
                msgList[index].created_at_ms - (msgList[pre].created_at_ms)
            val showAvatar = msgList[pre].direct != msgList[index].direct
                    || isMiddle(msgList[index].data_type)
                    || timeDiff > 180000L
            msgList[pre].showAvatar = showAvatar
        }
        if (msgList.lastIndex == index && index == pre + 1) {
            msgList[index].showAvatar = true
        }
    }


    /**
     * Pushes the loaded name and avatar into the chat list repository.
     */
    private fun updateNickNameAndAvatar(uid: String, nickname: String, avatar: String) {
        chatListRepository.updateNickNameAndAvatar(uid, nickname, avatar)
    }


    /***
     * status 为1 代表消息发送成功的状态回调，0状态为消息发送失败
     * **/
    private fun updateUI(message: Message, status: Int = 1) {

        // Handles every SDK report. The aggregate flag is updated, a failed send is marked
        // FAILURE, and the local entry is found by localEmMsgId, then replaced. When no local
        // entry matches, the message is appended unless its msg_id is already held.
        val uiMessage = UIMessageFactory.convert(message)
        notifyChangeUserType(uiMessage)
        if (status == 0) {
            uiMessage.state = MessageState.FAILURE
        }
        // The same "-2" versus "-1" fallbacks as in handleNewMessage, so a message without a local
        // id never matches an entry that also lacks one.
        var localMsgId = uiMessage.messageData?.data?.localEmMsgId
        if (localMsgId.isNullOrEmpty()) {
            localMsgId = "-2"
        } else {
            localMsgId = uiMessage.messageData?.data?.localEmMsgId
        }
        //进行id校验，而非整个对象
        var oldMessage: UIMessage? = null
        if (this.allMessageData.isNotEmpty()) {
            oldMessage = this.allMessageData.find {
                var localMsgId2 = it.messageData?.data?.localEmMsgId
                if (localMsgId2.isNullOrEmpty()) {
                    localMsgId2 = "-1"
                } else {
                    localMsgId2 = it.messageData?.data?.localEmMsgId
                }
                localMsgId == localMsgId2
            }
        }
        if (oldMessage != null) {
            val index = this.allMessageData.lastIndexOf(oldMessage)
            this.allMessageData[index] = uiMessage
            // Avatar flags are recomputed because the replacement may carry a different direction
            // or timestamp.
            this.handleShowAvatar(this.allMessageData)
            this.updateMessage.postValue(Pair(oldMessage, uiMessage))
        } else {
            //检查重复消息
            if (checkRepeatMessage(uiMessage)) return
            // Reached only when no local entry matched and the msg_id is new.
            this.allMessageData.add(uiMessage)
            this.handleShowAvatar(this.allMessageData)
            this.newMessage.postValue(uiMessage)
        }
    }


    ///////////////////////////////  消息  //////////////////////////////////

    fun accost(accostMsgContent: String?, popId: String? = "") {
        // Does nothing for empty content. The message is shown locally first and then posted to
        // the server API. On success, the CustomMessage content is replaced with the API response
        // and sent through IMHelper. On failure, IMHelper marks the send as failed.
        if (accostMsgContent.isNullOrEmpty()) return
        val customMessage = CustomMessage.obtain(accostMsgContent)
        val message = Message.obtain(_uid.value, Conversation.ConversationType.PRIVATE, customMessage)
        LoggUtil.logDebug("sendTextMessage ${message.messageId} ${message.sentTime}")

        handleNewMessage(DataType.TEXT.value, message) {
            it.content = accostMsgContent
            it.messageData?.data?.content = accostMsgContent
            it.messageData?.data?.text = accostMsgContent
        }
        val textJson = JSONObject()
        textJson.put("text", accostMsgContent)
        // Read after handleNewMessage has stamped the new timestamp id, so the payload carries the
        // same id as the local entry.
        textJson.put("localEmMsgId", (message.content as CustomMessage).localMsgId)
        // pop_id is included only when it is non-empty.
        if(!TextUtils.isEmpty(popId))textJson.put("pop_id", popId)

        val map = mapOf(
            "type" to DataType.ACCOST.value,
            "to_id" to _uid.value.toString(),
            "source" to SourceType.PM_SOURCE_ACCOST_TEXT.value,
            "data" to textJson.toString()
        )
        this.apiProvider.sendUserMessage(map, {
            LoggUtil.logDebug("sendTextMessage: $it", "sendText")
            (message.content as CustomMessage).content = it
            IMHelper.sendMessage(
                message, MessageRepository.getInstance().getPushData(message)
            )
        }, {
            IMHelper.sendFailMessage(message)
            LoggUtil.logDebug("error: ${it.message}")
        })


    }


    /********** 草稿箱相关 *********/
    fun addDraft(draft: String) {
        // Writes only once the peer uid has loaded, and only when the draft changed. An empty
        // draft is always written.
        val chat = _chatInfo
        if (chat.uid.length > 0 && (_draft != draft || draft.length == 0)) {
            _draft = draft
            chatListRepository.addDraft(chat.uid, draft)
        }
    }

    /**
     * Must be called for this instance to receive send results and incoming messages.
     */
    fun addMessageListener() {
        IMHelper.addSendMessageCallback(this)
        IMHelper.addChatEvent(this)
    }

    /**
     * Appends without posting or recomputing avatars, and only when page is above 1.
     */
    fun addNewMessage(uiMessage: UIMessage) {
        if (page > 1) {
            allMessageData.add(uiMessage)
        }
    }


    /**
     * Does nothing until a uid is set.
     */
    fun black() {
        _uid.value?.let { userRepository.black(it, _black, black) }
    }


    fun cleanLiveDate() {
        messageRepository.clean()
    }

    /**
     * Clears the local list before asking the repository to delete the conversation's messages.
     */
    fun delAllText() {
        this.allMessageData.clear()
        _uid.value?.let { messageRepository.delAllText(it, Conversation.ConversationType.PRIVATE) }
    }

    /*** 删除会话 */
    fun delChat(targetId: String) {
        chatListRepository.delChatPrivate(targetId)
    }

    /**
     * The local entry is removed straight away. callback gets the SDK deletion result, and a tip
     * with the same chat_text_id is removed too.
     */
    fun delMessage(message: UIMessage, callback: ((Boolean) -> Unit)? = null) {
        this.allMessageData.remove(message)
        IMHelper.deleteMessage(message.sdk_msg_id) { code ->
            callback?.invoke(code)
        }
        delTipMessage(message.chat_text_id)
    }

    /**
     * Publishes -1 when there is no peer or the request fails, and 1 on success. Success also
     * clears the conversation's aggregate tag and sets the aggregate flag to false.
     */
    fun fav() {
        if (uid.length == 0) {
            fav.value = -1
            return
        }
        var map = mutableMapOf(
            "fuid" to uid,
        )
        userRepository.addFav(map, {
            fav.value = 1
            IMHelper.removeAggregateTag(uid, Conversation.ConversationType.PRIVATE)
            isAggregateMessageLiveData.value = false
        }, {
            ToastUtils.showToast(it.message)
            fav.value = -1
        })
    }

    // 获取背景聊天
    fun getBG() {
        // The fetched background is posted into bg. _chatInfo is passed along, so its state at
        // call time is what the repository sees.
        _uid.value?.let { userRepository.fetchBGInfoFromNetwork(it, _chatInfo, bg) }
    }


    /**
     * The callback is never invoked for an empty uid.
     */
    fun getDraft(uid: String, callback: (String?) -> Unit) {
        if (uid.length > 0) {
            chatListRepository.getDraft(uid, callback)
        }
    }


    /**
     * Defaults to 0 until chatInfo has loaded.
     */
    fun getFav(): Int {
        return _fav.value ?: 0
    }

    /**
     * The response is parsed as JSON. is_fav equal to 1 removes the aggregate tag, and anything
     * else publishes is_follow, which optInt turns into 0 when absent. Failures are ignored.
     */
    fun getFavFollowInfo() {
        userRepository.getFavFollowInfo(uid, {
            val favFollowInfo = JSONObject(it)
            if (favFollowInfo.optInt("is_fav") == 1) {
                IMHelper.removeAggregateTag(uid, Conversation.ConversationType.PRIVATE)
            } else {
                val optInt = favFollowInfo.optInt("is_follow")
                followInfoLiveData.value = optInt
            }
        }, {
        })
    }

    fun getFavLiveData(): MutableLiveData<Int> {
        return fav
    }

    /**
     * Defaults to 0 until chatInfo has loaded or setBlack is called.
     */
    fun getBlackValue(): Int {
        return _black.value ?: 0
    }

    /**
     * Fresh load that empties the list and refetches history for the current uid.
     */
    fun  loadMessageData() {
        getMessageListLiveData(_uid.value.toString(), false)
    }


    /**
     * Fewer than 20 items sends no request at all.
     */
    fun loadMore(itemCount: Int) {
        if (itemCount < 20) {

        } else {
            _uid.value?.let { getMessageListLiveData(it, true) }
        }
    }


    /**
     * Reuses the success path with status 0, so the matched local entry is replaced by a FAILURE
     * copy.
     */
    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        LoggUtil.logDebug("onMessageSend : 消息发送失败 errorCode = $errorCode, message = $message")
        updateUI(message, status = 0)
    }

    override fun onSuccess(message: Message) {
        LoggUtil.logDebug("onMessageSend : 消息发送成功 , message = ${message.content}")
        LoggUtil.logDebug("sendTextMessage 融云messageId: ${message.messageId}")
        updateUI(message)
        // The analytics event is sent only when the stored gender value is 1.
        if (PreferenceManager.getInstance().userGender == 1) {
            AppsFlyerUtils.addEvent(
                "af_send_message_success", hashMapOf<String, Any>(
                    "mssageid" to message.messageId
                )
            )
        }
    }

    fun readChat() {
        _uid.value?.let { chatListRepository.readChat(it, Conversation.ConversationType.PRIVATE) }
    }

    fun readMessage(chat_text_id: String) {
        _uid.value?.let { messageRepository.readMessage(it, chat_text_id) }
    }

    /**
     * Ignores messages from other conversations. For this one it runs gift handling first, then
     * merges through updateUI.
     */
    override fun receivedMessage(uiMessag: UIMessage) {
        LoggUtil.logDebug("onMessageSend : 消息保存成功, message = $uiMessag")
        if (_uid.value != null && _uid.value == uiMessag.message.targetId) {
            preProcessing(uiMessag)
            updateUI(uiMessag.message)
        }
    }

    override fun onAttached(message: Message) {
    }

    /**
     * Passes null to IMHelper in place of this instance.
     */
    fun removeMessageListener() {
        IMHelper.addSendMessageCallback(null)
        IMHelper.addChatEvent(null)
    }

    /**
     * Resends by loading the stored SDK message by sdk_msg_id. After a 100 ms delay on the main
     * thread it calls the matching send method with that message as localMessage, so
     * handleNewMessage replaces the old entry. The room share and system button types give up when
     * the lookup returns null.
     */
    fun repeatMessage(uiMessage: UIMessage) {
        val messageData = uiMessage.messageData
        if (messageData == null) return
        IMHelper.getMessageByID(uiMessage.sdk_msg_id) { message ->
            AppExecutors.mainThread().executeDelay(100) {
                val dataType = uiMessage.data_type
                if (dataType == DataType.TEXT.value) {
                    val text = uiMessage.content
                    sendText(text, messageData.data?.reminderUsers, message)
                }
                if (dataType == DataType.EMOTION.value) {
                    val name = messageData.data?.filename ?: ""
                    val content = uiMessage.content ?: ""
                    val data = EmotionList.Data.DataList(name, "", 0, content)
                    sendEmotion(data, message)
                }
                if (dataType == DataType.GIF_FACE.value) {
                    messageData.extraModel?.giftModel?.let { giftModel ->
                        sendGifFace(
                            giftModel.gift_id ?: "",
                            messageData.data?.filename!!,
                            message
                        )
                    }
                }
                if (dataType == DataType.AUDIO.value) {
                    sendAudio(
                        messageData.data?.filename ?: "",
                        messageData.data?.duration?.takeIf { it.isNotEmpty() }?.toLong() ?: 0,
                        message
                    )
                }
                if (dataType == DataType.PICTURE.value) {
                    if (messageData.data?.isSayHello == 1) {
                        sendSayHelloPhoto(
                            messageData.data?.filename!!,
                            messageData.data?.width?.toInt() ?: 0,
                            messageData.data?.height?.toInt() ?: 0,
                            message
                        )
                    } else {
                        sendLocalPhoto(
                            messageData.data?.filename!!,
                            messageData.data?.width?.toInt() ?: 0,
                            messageData.data?.height?.toInt() ?: 0,
                            message
                        )
                    }
                }
                if (dataType == DataType.GIFT.value) {
                    messageData.extraModel?.giftModel?.run {
                        // The translated name is used when gift_key is present, otherwise the raw
                        // name.
                        val giftName = if (TextUtils.isEmpty(gift_key)) {
                            name
                        } else {
                            TranslateResource.getStringResources(gift_key!!)
                        }
                        val gift = GiftList.GiftItem(
                            id,
                            price!!.toLong(),
                            giftName,
                            filename,
                            number,
                            messageData.data?.prefix_text ?: "",
                            messageData.data?.prefix_text_to ?: "",
                        )
                        // sendGift reads only the id from the item built above.
                        sendGift(gift)
                    }
                }
                if (dataType == DataType.ROOM_SHARE.value) {
                    if (message == null) return@executeDelay
                    val textJson = JSONObject()
                    textJson.put("button_text", "live_share_receiver")
                    textJson.put("nickname", messageData.data?.nickname ?: "")
                    textJson.put("room_cover", messageData.data?.room_cover ?: "")
                    textJson.put("uid", messageData.data?.uid ?: "")
                    messageRepository.reSendMessage(
                        uiMessage.content ?: "",
                        UserInfo(uid = uiMessage.uid, avatar = uiMessage.avatar, nickname = uiMessage.nickname),
                        DataType.ROOM_SHARE,
                        textJson,
                        message
                    )
                }
                if (dataType == DataType.SYS_SMALL_IMG_BTN.value) {
                    if (message == null) return@executeDelay
                    val textJson = JSONObject()
                    textJson.put("title", messageData.data?.title)
                    textJson.put("desc", messageData.data?.desc)
                    textJson.put("jump_desc", messageData.data?.jump_desc)
                    textJson.put("jump_url", messageData.data?.jump_url)
                    textJson.put("uid", messageData.data?.uid)
                    textJson.put("img_url", messageData.data?.img_url)
                    messageRepository.reSendMessage(
                        uiMessage.content ?: "",
                        UserInfo(
                            uid = uiMessage.uid,
                            group = messageData.to?.club_group_id ?: "",
                            avatar = uiMessage.to_avatar,
                            nickname = uiMessage.to_nickname
                        ),
                        DataType.SYS_SMALL_IMG_BTN,
                        textJson,
                        message
                    )
                }
                if (dataType == DataType.SYS_TEXT_BTN.value) {
                    if (message == null) return@executeDelay
                    val textJson = JSONObject()
                    textJson.put("desc", messageData.data?.desc)
                    textJson.put("jump_desc", messageData.data?.jump_desc)
                    textJson.put("jump_url", messageData.data?.jump_url)
                    messageRepository.reSendMessage(
                        messageData.data?.content ?: "",
                        UserInfo(
                            uid = uiMessage.uid,
                            group = messageData.to?.club_group_id ?: "",
                            avatar = uiMessage.to_avatar,
                            nickname = uiMessage.to_nickname
                        ),
                        DataType.SYS_TEXT_BTN,
                        textJson,
                        message
                    )
                }
            }
        }

    }

    /**
     * The pattern shared by the send methods. Nothing happens without a uid. A resend reuses
     * localMessage, otherwise a new CustomMessage is created. The local entry is shown, and then
     * the repository sends.
     */
    fun sendAudio(path: String, duration: Long, localMessage: Message? = null) {
        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(path)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }
            handleNewMessage(DataType.AUDIO.value, message) {
                it.messageData?.data?.filename = path
                it.messageData?.data?.duration = duration.toString()
            }
            messageRepository.sendAudio(uid, path, duration, message)
        }
    }

    fun sendEmotion(emotion: EmotionList.Data.DataList, localMessage: Message? = null) {
        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(emotion.name)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }
            handleNewMessage(DataType.EMOTION.value, message) {
                it.messageData?.data?.filename = emotion.file
            }
            // The uid is converted to Int here, so a non-numeric uid throws NumberFormatException.
            messageRepository.sendEmotion(uid.toInt(), emotion, message)
        }
    }

    fun sendGifFace(gif_id: String, filename: String, localMessage: Message? = null) {
        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(filename)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }

            handleNewMessage(DataType.GIF_FACE.value, message) {
                it.messageData?.data?.filename = filename
            }

            messageRepository.sendGifFace(uid, gif_id, filename, message)
        }
    }

    /**
     * Skips handleNewMessage, so nothing is shown locally. The gift id goes to GiftProvider, and
     * its result is forwarded to CommonApp.imBridge when that bridge is set.
     */
    fun sendGift(gift: GiftList.GiftItem?) {
        _uid.value?.let { uid ->
            GiftProvider.service.sendChatGift(
                viewModelScope,
                uid,
                gift?.id ?: ""
            ) {
                CommonApp.imBridge?.sentGiftMessage(uid, it, 1)
            }
        }
    }

    /**
     * The local entry is shown first. If the file URL is http or https, the message goes to the
     * repository's sendLocalPhoto. Any other path, such as a local file, goes through
     * sendUploadFileLocalPhoto with the resolved URL.
     */
    fun sendLocalPhoto(
        filename: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {
        fun sendRemotePhoto(uid: String, filename: String, message: Message) {
            messageRepository.sendLocalPhoto(uid, filename, width, height, message)
        }

        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(filename)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }

            handleNewMessage(DataType.PICTURE.value, message) {
                it.messageData?.data?.filename = filename
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
            }
            val fileUrl = OtherUtils.getFileUrl(filename) ?: ""
            if (fileUrl.contains("http://") || fileUrl.contains("https://")) {
                sendRemotePhoto(uid, filename, message)
            } else {
                messageRepository.sendUploadFileLocalPhoto(uid,
                    OtherUtils.getFileUrl(filename) ?: "",
                    width, height, message)
            }
        }
    }

    /**
     * Same flow as the other send methods, without the URL check used by sendLocalPhoto.
     */
    fun sendPhoto(filename: String, width: Int, height: Int, localMessage: Message? = null) {
        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(filename)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }

            handleNewMessage(DataType.PICTURE.value, message) {
                it.messageData?.data?.filename = filename
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
            }
            messageRepository.sendPhoto(uid, filename, width, height, message)
        }
    }

    /**
     * Flags the entry with isSayHello = 1 and stores the resolved file URL rather than the raw
     * filename. repeatMessage relies on that flag to pick this path again.
     */
    fun sendSayHelloPhoto(
        filename: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {
        _uid.value?.let { uid ->
            val message = localMessage ?: run {
                val customMessage = CustomMessage.obtain(filename)
                Message.obtain(uid, Conversation.ConversationType.PRIVATE, customMessage)
            }

            handleNewMessage(DataType.PICTURE.value, message) {
                it.messageData?.data?.isSayHello = 1
                it.messageData?.data?.filename = OtherUtils.getFileUrl(filename)
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
            }

            messageRepository.sendSayHelloPhoto(uid, filename, width, height, message)
        }
    }

    /**
     * Text, mentions and the optional reply JSON go to the repository. The local entry carries the
     * text in content, data.content and data.text.
     */
    fun sendText(
        text: String,
        atUserList: String?,
        localMessage: Message? = null,
        replyUserJson: JSONObject? = null
    ) {
        _uid.value?.let { uid ->
            val message = localMessage
                ?: Message.obtain(uid, Conversation.ConversationType.PRIVATE, CustomMessage.obtain(text))
            LoggUtil.logDebug("sendTextMessage ${message.messageId} ${message.sentTime}")
            handleNewMessage(DataType.TEXT.value, message) {
                it.content = text
                it.messageData?.data?.reminderUsers = atUserList
                it.messageData?.data?.content = text
                it.messageData?.data?.text = text
            }
            messageRepository.sendText(uid, text, atUserList, message, replyUserJson)
        }
    }

    fun sendTyping() {

    }

    fun sendVideo(
        id: String,
        cover_filename: String,
        length: String,
        filename: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {

    }

    /**
     * Later fav() results go into the passed LiveData, not the previous one.
     */
    fun setFav(fav: MutableLiveData<Int>) {
        this.fav = fav
    }

    /**
     * Adds to tipList and republishes that same list instance.
     */
    fun setMessage(uiMessage: UIMessage) {
        tipList.add(uiMessage)
        tipMessageList.value = tipList
    }

    fun setBlack(blackValue: Int) {
        _black.value = blackValue
    }


    fun setFav(favValue: Int) {
        _fav.value = favValue
    }

    /**
     * Fetches the VIP level of the logged-in user, not the peer, into myVipLevel.
     */
    fun fetchMyVipLevel() {
        userRepository.fetchMyVipStateFromNetwork(Login.uid, myVipLevel)
    }

    /**
     * Uses the current uid, which is an empty string if none has been set.
     */
    fun fetchOnlineStatus() {
        userRepository.fetchOnlineStatusFromNetwork(uid, onlineStatus)
    }
}
