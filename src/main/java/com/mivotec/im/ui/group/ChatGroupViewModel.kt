/*
 * Backs a group chat screen by keeping an in-memory, oldest-first list of UI messages for one
 * group id, filling it page by page from IM history and publishing changes through LiveData: a
 * page goes to messages, an appended item to newMessage, and an (old, new) pair to updateMessage.
 * Each send method builds or reuses an SDK Message, inserts an optimistic entry through
 * handleNewMessage, then hands the Message to the repository. SDK send results and received chat
 * events both flow through updateUI, which swaps in the entry that carries the same local message
 * id. The send, read and load-more paths are skipped until the group id is set through uid.
 */
package com.mivotec.im.ui.group

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivotec.im.Login
import com.mivotec.im.model.Coin_log
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.callback.IChatEvent
import com.mivotec.im.open.provider.convert.UIMessageFactory
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.repository.ChatListRepository
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.Direct
import com.mivotec.im.vo.MessageAction
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.model.AvatarFrame
import com.model.EmotionList
import com.model.FanGroupLivingInfoBean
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
 * Acts as the SDK send callback (onAttached, onSuccess, onError) and as the IChatEvent listener
 * (receivedMessage), so send results and incoming messages update the same list.
 */
class ChatGroupViewModel : ViewModel(), IRongCallback.ISendMessageCallback, IChatEvent {

    private val chatListRepository = ChatListRepository.getInstance()
    private val messageRepository = MessageRepository.getInstance()
    /**
     * Created with a null argument on first use, which is the first group API call below.
     */
    private val apiProvider: MessageApiProvider by lazy {
        MessageApiProvider(null)
    }

    /**
     * Registers this instance with IMHelper as soon as it is created; addMessageListener repeats
     * the same two calls.
     */
    init {
        IMHelper.addSendMessageCallback(this)
        IMHelper.addChatEvent(this)
    }

    var page = 1

    /**
     * Index 0 holds the oldest message and the end holds the newest, because history pages are
     * inserted at 0 while sent and received messages are appended. Entries are matched by the
     * local id stored in messageData.data.localEmMsgId.
     */
    private var allMessageData: ArrayList<UIMessage> = arrayListOf()
    val messageAction = messageRepository.messageAction
    /**
     * Gives the SDK id of the oldest listed message as the anchor for the next history page, or -1
     * when the list is empty or the lookup throws.
     */
    private fun getListFirstMessageId(): Int {
        return try {
            var rId = -1
            val itr: UIMessage? = if (allMessageData!!.size > 0) {
                allMessageData!![0]
            } else null
            if (itr != null) {
                rId = itr!!.sdk_msg_id
            }
            rId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            -1
        }
    }
    /**
     * With isLoadMore false, the list and the start-live reference time are reset before the page
     * is added, so a reload replaces everything; with true, the page is prepended to older data.
     * Observers of messages receive only the new page, not the whole list.
     */
    private fun getMessageListLiveData(uid: String,isLoadMore:Boolean = false) {
        val minDbId = getListFirstMessageId()

        // A null result leaves both the list and the LiveData untouched.
        IMHelper.getHistory(Conversation.ConversationType.GROUP, uid,minDbId) { data ->
            data?.let {
                val newData = UIMessageFactory.convert(data)
                if (!isLoadMore){
                    allMessageData.clear()
                    lastStartLiveTime = 0L
                }
                // Filtering runs in the order getHistory returns and moves lastStartLiveTime as it
                // goes, so that order decides which start-live messages survive.
                val noStart = newData.filter {
                    !checkStartLiveMessage(it)
                }
                allMessageData.addAll(0,noStart)
                messages.postValue(noStart)
            }
        }
    }
    private val _uid = MutableLiveData<String>()
    /**
     * Setting the current value again is ignored, so observers of _uid are not notified twice.
     * Reading before any set gives an empty string. The setter assigns LiveData.value, which has
     * to happen on the main thread.
     */
    var uid:String
        get() = _uid.value ?: ""
        set(value) {
            if (_uid.value != value){
                _uid.value = value
            }
        }
    /**
     * Filled by getLivingInfo when the living-info request succeeds.
     */
    val startLivingData = MutableLiveData<FanGroupLivingInfoBean>()
    // Message draft
    private var _draft: String = ""
    /**
     * Receives each history page after start-live filtering.
     */
    val messages = MediatorLiveData<List<UIMessage>>()
    val newMessage = MutableLiveData<UIMessage>()
    val newMsgHintData = messageRepository.newMsgData
    /**
     * Posted as (old entry, replacement) whenever a listed message is swapped in place.
     */
    val updateMessage = MutableLiveData<Pair<UIMessage, UIMessage>>()

    /**
     * Builds the payload embedded in outgoing custom messages. The sender is the logged-in user,
     * and both the target uid and club_group_id are the current group id.
     */
    private fun getReceiveData(type: String): ReceiveData {
        val msgData = ReceiveData()
        msgData.data = ReceiveData.Data()
        msgData.type = type
        msgData.from = ReceiverUser()
        msgData.from!!.uid = Login.uid
        msgData.from!!.avatar = Login.avatar
        msgData.from!!.nickname = Login.nickname
        msgData.to = ReceiverUser()
        msgData.to!!.uid = uid
        msgData.to!!.club_group_id = uid
        return msgData
    }

    // Adds a locally sent message, or replaces the listed message that carries the same local id
    private fun handleNewMessage(
            type: String,
            rMessage: Message,
            callBack: (UIMessage) -> Unit
    ) {
        // The local id read from the content before it is overwritten is what identifies an
        // earlier entry. A message without one gets "-2", while listed entries without one compare
        // as "-1", so a new message never matches an id-less entry. A resent Message still carries
        // its old id, so its entry is replaced rather than duplicated.
        val message = UIMessage(rMessage)
        val msgData = getReceiveData(type)
        val curMessage = rMessage.content as? CustomMessage
        val oldEmMsgId = if (curMessage?.localMsgId.isNullOrEmpty()) "-2" else curMessage?.localMsgId
        message.data_type = type
        message.direct = Direct.RIGHT.value
        message.uid = Login.uid
        message.uid = Login.uid
        message.avatar = Login.avatar
        message.nickname = Login.nickname
        message.avatarFrame = AvatarFrame()
        message.avatarFrame = Login.avatar_frame
        message.to_uid = uid
        // The current time in milliseconds becomes the new local id; for example, a clock reading
        // of 5000 gives "5000". It is stored on the content and in the payload so that updateUI
        // can later match the SDK result to this entry.
        val nowTime = System.currentTimeMillis()
        curMessage?.localMsgId = nowTime.toString()
        msgData.data?.localEmMsgId = curMessage?.localMsgId
        message.created_at_ms = nowTime
        message.sdk_msg_id = rMessage.messageId
        // Text is shown as NORMAL at once, while every other type stays SENDING until a send
        // callback reports back.
        message.state = if (type == DataType.TEXT.value) MessageState.NORMAL else MessageState.SENDING
        message.messageData = msgData
        // The caller fills type-specific fields on messageData, which is the same object as
        // msgData, before the payload is serialized below, so those fields end up in the content
        // JSON.
        callBack.invoke(message)
        curMessage?.content = JSONUtil.toJSON(msgData)
        message.msgString = curMessage?.content ?: ""
        message.message = rMessage
        val oldMessage = allMessageData.firstOrNull { item ->
            val oldEmMsgId2 = item.messageData?.data?.localEmMsgId.let {
                if (it.isNullOrEmpty()) {
                    "-1"
                } else {
                    item.messageData?.data?.localEmMsgId
                }
            }
            oldEmMsgId == oldEmMsgId2
        }
        if (oldMessage == null) {
            // Before appending, the previous last entry shows its avatar only when its direction
            // differs from this right-side message.
            if (allMessageData.size > 0)
                allMessageData.last().showAvatar = allMessageData.last().direct != message.direct
            allMessageData.add(message)
            newMessage.postValue(message!!)
        } else {
            LoggUtil.logDebug("sendTextMessage oldMessage: ${oldMessage?.state} ${oldEmMsgId}")
            // The matched entry is overwritten at its last position in the list, so its neighbours
            // keep their places.
            val lastIndex = allMessageData.lastIndexOf(oldMessage!!)
            allMessageData[lastIndex] = message!!
            updateMessage.postValue(Pair(oldMessage, message))
        }
    }

    /**
     * Marks the Message SENT and merges the SDK result into the list. The analytics event is sent
     * only when the stored gender equals 1.
     */
    override fun onSuccess(message: Message) {
        message.setSentStatus(Message.SentStatus.SENT)
        LoggUtil.logDebug("onMessageSend : 消息发送成功 , message = " + message.content)
        LoggUtil.logDebug("sendTextMessage 融云messageId: " + message.messageId)
        updateUI(message)
        if (PreferenceManager.getInstance()!!.userGender == 1) {
            AppsFlyerUtils.addEvent(
                "af_send_message_success",
                hashMapOf<String, Any>(Pair("mssageid", message.messageId))
            )
        }
    }

    /**
     * Writes the error code to the log helper, then passes status 0, which updateUI turns into
     * FAILURE on the matching entry.
     */
    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        LoggUtil.logDebug("onMessageSend : 消息发送失败 errorCode = $errorCode, message = $message")
        EaseLogHelper.writerLog("onMessageSend ${errorCode.code} ${errorCode.message}", 1)
        updateUI(message, 0)
    }

    override fun onAttached(message: Message) {
    }

    /**
     * Converts the SDK Message and looks for the listed entry with the same local id, using the
     * same "-2"/"-1" sentinels as handleNewMessage, so id-less messages never match. A match is
     * replaced in place and posted as a pair. Otherwise the message is appended and posted as new,
     * without the avatar adjustment that handleNewMessage makes.
     */
    private fun updateUI(message: Message, messageStatus: Int = 1) {
        val uiMessage = UIMessageFactory.convert(message)
        if (messageStatus == 0) {
            uiMessage.state = MessageState.FAILURE
        }
        val oldEmMsgId = uiMessage.messageData?.data?.localEmMsgId.let {
            if (it.isNullOrEmpty()) "-2" else uiMessage.messageData?.data?.localEmMsgId
        }
        val oldMessage = allMessageData.firstOrNull { item ->
            val oldEmMsgId2 = item.messageData?.data?.localEmMsgId.let {
                if (it.isNullOrEmpty()) "-1" else item.messageData?.data?.localEmMsgId
            }
            oldEmMsgId == oldEmMsgId2
        }
        if (oldMessage != null) {
            val lastIndex = allMessageData.lastIndexOf(oldMessage!!)
            allMessageData[lastIndex] = uiMessage!!
            updateMessage.postValue(Pair(oldMessage, uiMessage))
        } else {
            allMessageData.add(uiMessage)
            newMessage.postValue(uiMessage!!)
        }
    }

    /**
     * Writes only for a known group and only when the text changed. An empty draft is always
     * written, so clearing the input clears the stored draft even if _draft is already empty.
     */
    fun addDraft(draft: String) {
        if (uid.isNotEmpty() && (_draft != draft || draft.isEmpty())) {
            _draft = draft
            chatListRepository.addDraft(uid, draft, Conversation.ConversationType.GROUP)
        }
    }

    private fun updateNickNameAndAvatar(
        uid: String,
        nickname: String,
        avatar: String
    ) {
        chatListRepository.updateNickNameAndAvatar(uid, nickname, avatar)
    }

    /**
     * Marks the whole group conversation as read; nothing happens before a group id is set.
     */
    fun readChat() {
        _uid.value?.let {
            chatListRepository.readChat(it, Conversation.ConversationType.GROUP)
        }
    }
    /**
     * Marks one message, identified by chat_text_id, as read within the current group.
     */
    fun readMessage(chat_text_id: String){
        _uid.value?.let {
            messageRepository.readMessage(it, chat_text_id)
        }
    }
    /**
     * Clears the in-memory list at once without posting to any LiveData, then deletes the stored
     * messages for the group.
     */
    fun delAllText() {
        allMessageData.clear()
        _uid.value?.let {
            messageRepository.delAllText(it, Conversation.ConversationType.GROUP)
        }
    }
    /**
     * Recalls by the server msg_id and the club_group_id from the payload, with an empty group id
     * when the payload has none.
     */
    fun recall(message: UIMessage) {
        MessageRepository.getInstance().groupChatRecall(
            message?.messageData?.msg_id.toString(),
            message?.messageData?.to?.club_group_id ?: ""
        )
    }
    fun closeGroupAnnouncement(){
        MessageRepository.getInstance().closeGroupChatNotice(uid,{},{})
    }
    fun addMessageListener() {
        IMHelper.addSendMessageCallback(this)
        IMHelper.addChatEvent(this)
    }

    /**
     * Passes null to both IMHelper setters; addMessageListener registers this instance again.
     */
    fun removeMessageListener() {
        IMHelper.addSendMessageCallback(null)
        IMHelper.addChatEvent(null)
    }

    /**
     * Loads the newest page and replaces the list.
     */
    fun loadMessageData() {
        getMessageListLiveData(_uid.value.toString())
    }

    /**
     * Requests an older page only when the view already holds at least 20 items; for example, 15
     * shown items means no further page is fetched. The anchor is the oldest listed message id.
     */
    fun loadMore(itemCount: Int) {
        if (itemCount>=20)
        _uid.value?.let {
            getMessageListLiveData(it,true)
        }

    }
    /**
     * Linear search that returns the first entry with that SDK id, or null.
     */
    fun getMessageBySdkId(sdkId: Int): UIMessage?{
        allMessageData.forEach {
            if (it.sdk_msg_id == sdkId) return it
        }
        return null
    }
    /**
     * Fetches a fresh copy from the SDK and converts it. The list is not changed, and the callback
     * gets null when the SDK finds no message.
     */
    fun refreshMessage(oldMessage:UIMessage,callback:(UIMessage?) -> Unit){
        IMHelper.getMessageByID(oldMessage.sdk_msg_id,{
            if (it != null) {
                callback.invoke(UIMessageFactory.convert(it))
            } else {
                callback.invoke(null)
            }
        })
    }
    /**
     * For an empty uid the callback is never invoked.
     */
    fun getDraft(uid: String, callback: (String?) -> Unit) {
        if (uid.isNotEmpty()) {
            chatListRepository.getDraft(uid, callback, Conversation.ConversationType.GROUP)
        }
    }

    /**
     * Removes the entry from the local list before, and regardless of, the SDK delete. No LiveData
     * is posted; the callback only receives the SDK result.
     */
    fun delMessage(message: UIMessage,callback: ((Boolean) -> Unit)? = null) {
        allMessageData.remove(message)
        IMHelper.deleteMessage(message.sdk_msg_id,{
            callback?.invoke(it)
        })
    }

    /**
     * Accepts only messages whose target or sender equals the current group id. Gift messages
     * first publish an effect action, then the message is merged like a send result, so an echo of
     * an own message replaces its optimistic entry when the local ids match.
     */
    override fun receivedMessage(uiMessage: UIMessage) {
        LoggUtil.logDebug("onMessageSend : 消息保存成功, message = " + uiMessage.message)
        val toUid = _uid.value
        if (toUid != null && (toUid == uiMessage.message.getTargetId() || toUid == uiMessage.message.senderUserId)) {
            preProcessing(uiMessage)
            updateUI(uiMessage.message)
        }
    }
    /**
     * Sends an empty gift id when gift is null. The request runs in viewModelScope, so it ends
     * with the ViewModel; on success, the group id and task uuid are passed to the IM bridge with
     * 1, if a bridge is set.
     */
    fun sendGift(gift: GiftList.GiftItem?) {
        _uid.value?.let {
            val giftServer = GiftProvider.service
            giftServer.sendChatGift(
                viewModelScope,
                it,
                gift?.id ?: "",
                {

                    task_uuid,  ->
                    CommonApp.imBridge?.sentGiftMessage(it, task_uuid, 1)
                }
            )
        }
    }
    /**
     * Acts only on GIFT messages. It copies the effect fields from the payload's gift model into a
     * GiftItem, with need_small_screen false, and the receiver's has_money into a Coin_log, then
     * publishes both as one MessageAction. A non-numeric effect length or balance becomes 0; for
     * example, "abc" gives 0.
     */
    private fun preProcessing(message: UIMessage) {
        if (message.messageData?.type == DataType.GIFT.value) {
            val giftModel = message.messageData?.extraModel?.giftModel
            val coins = message.messageData?.extraModel?.coinModel

            val gift = GiftList.GiftItem()
            gift.effect_audio = giftModel?.effectAudio
            gift.effect_length = giftModel?.effectLength?.toLongOrNull() ?: 0
            gift.effect_pic = giftModel?.effectPic
            gift.video_effect_1080p = giftModel?.video_effect_1080p
            gift.video_effect_540p = giftModel?.video_effect_540p
            gift.id = giftModel?.id
            gift.name = giftModel?.name
            gift.filename = giftModel?.filename
            gift.number = giftModel?.number ?: 0
            gift.need_small_screen = false

            val coin = Coin_log()
            val hasMoney = coins?.to?.has_money?.toLongOrNull() ?: 0L
            coin.has_money = hasMoney
            messageRepository.setMessageAction(MessageAction(gift = gift, coinLog = coin))
        }
    }
    /**
     * A localMessage is passed when resending, so its existing entry is reused; otherwise a new
     * group Message is created. The entry is listed before the repository send starts.
     */
    fun sendGifFace(gif_id: String, filename: String, localMessage: Message? = null) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(filename)
            )
            handleNewMessage(DataType.GIF_FACE.value, tempMessage) {
                it.messageData?.data?.filename = filename
            }
            messageRepository?.groupSendGifFace(it, gif_id, filename, tempMessage)
        }
    }

    /**
     * Unlike sendLocalPhoto, the entry keeps the filename as given, without resolving it to a file
     * url.
     */
    fun sendPhoto(filename: String, width: Int, height: Int, localMessage: Message? = null) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(filename)
            )
            handleNewMessage(DataType.PICTURE.value, tempMessage) {
                it.messageData?.data?.filename = filename
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
            }
            messageRepository?.groupSendPhoto(it, filename, width?.toInt(), height?.toInt(), tempMessage)
        }

    }
    fun groupConsult(onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}){
        apiProvider.groupConsult(onResultCallback,onCallBackError)
    }
    /**
     * Resends a listed message. It fetches the stored SDK Message by id, then after 100 ms on the
     * main thread dispatches on data_type to the matching send method with that Message, so
     * handleNewMessage finds the entry by its old local id and replaces it. Messages without a
     * payload are ignored.
     */
    fun repeatMessage(uiMessage: UIMessage) {
        val msgData = uiMessage.messageData ?: return
        IMHelper.getMessageByID(uiMessage.sdk_msg_id,{
            AppExecutors.mainThread().executeDelay(100) {
                if (uiMessage!!.data_type == DataType.TEXT.value) {
                    var content: String = uiMessage.content!!
                    // Resends with the stored mention list and no reply JSON.
                    sendText(content,msgData.data?.reminderUsers,it,null)
                } else if (uiMessage.data_type == DataType.EMOTION.value) {
                    val emotionFile: String = msgData.data?.filename ?: ""
                    val emotionContent: String = msgData.data?.content ?: ""
                    sendEmotion(
                        EmotionList.Data.DataList(
                            emotionFile, "", 0,
                            emotionContent
                        ), it
                    )
                } else if (uiMessage.data_type == DataType.GIF_FACE.value) {
                    // A GIF face without a gift model is not resent.
                    val giftModel = msgData.extraModel?.giftModel ?: return@executeDelay
                    val gif_id = giftModel.gift_id ?: ""
                    val filename = msgData.data?.filename
                    sendGifFace(gif_id, filename!!, it)
                } else if (uiMessage.data_type == DataType.AUDIO.value) {
                    val path = msgData.data?.path
                    // An empty duration gives 0; for example, "" gives 0 and "12" gives 12.
                    val duration =
                        if (TextUtils.isEmpty(msgData.data?.duration)) 0L else (msgData.data?.duration ?: "0").toLong()
                    sendAudio(path!!, duration, it)
                } else if (uiMessage.data_type == DataType.PICTURE.value) {
                    val file = msgData.data?.filename
                    val width = msgData.data?.width?.toInt() ?: 0
                    val height = msgData.data?.height?.toInt() ?: 0
                    sendLocalPhoto(
                        file!!, width, height, it
                    )
                } else if (uiMessage.data_type == DataType.VIDEO.value) {
                    val filePath = msgData.data?.filename
                    val videoThumPath = msgData.data?.cover
                    val duration = msgData.data?.duration
                    val width = msgData.data?.width?.toInt() ?: 0
                    val height = msgData.data?.height?.toInt() ?: 0
                    sendLocalVideo(
                        filePath!!, videoThumPath!!, duration!!,
                        width, height, it
                    )
                } else if (uiMessage.data_type == DataType.GIFT.value) {
                    // A gift is resent as a new gift request rather than through the fetched
                    // Message, so the old entry is not replaced on this path.
                    val giftModel =
                        msgData.extraModel?.giftModel ?: return@executeDelay
                    // The name comes from the translation key when one is present, and from the
                    // stored name otherwise.
                    val giftName = if (TextUtils.isEmpty(giftModel!!.gift_key)) {
                        giftModel!!.name
                    } else {
                        TranslateResource.getStringResources(giftModel!!.gift_key!!)
                    }
                    val giftId = giftModel!!.id
                    val price = java.lang.Long.valueOf(giftModel!!.price!!)
                    var giftIcon = giftModel!!.filename
                    val numbers = giftModel!!.number
                    val prefixText = msgData.data?.prefix_text ?: ""
                    val prefixTextTo = msgData.data?.prefix_text_to ?: ""

                    val gift = GiftList.GiftItem(
                        giftId,
                        price,
                        giftName,
                        giftIcon,
                        numbers,
                        prefixText,
                        prefixTextTo
                    )

                    sendGift(gift)

                } else if (uiMessage.data_type == DataType.SYS_SMALL_IMG_BTN.value) {
                    // Rebuilds the card's fields into an extras JSON and passes the fetched
                    // Message to reSendMessage; nothing is sent if the SDK found no message. Null
                    // fields are left out, because JSONObject.put with a null value removes the
                    // key.
                    val type = DataType.SYS_SMALL_IMG_BTN
                    val msg = it ?: return@executeDelay
                    val extra = JSONObject()
                    extra.put("title", msgData.data?.title)
                    extra.put("desc", msgData.data?.desc)
                    extra.put("jump_desc", msgData.data?.jump_desc)
                    extra.put("jump_url", msgData.data?.jump_url)
                    extra.put("uid", msgData.data?.uid)
                    extra.put("img_url", msgData.data?.img_url)

                    val content = uiMessage!!.content ?: ""
                    val toWho = UserInfo()
                    toWho.uid = uiMessage!!.uid
                    toWho.group = msgData.to?.club_group_id ?: ""
                    toWho.avatar = uiMessage!!.to_avatar
                    toWho.nickname = uiMessage!!.to_nickname

                    messageRepository.reSendMessage(content, toWho, type, extra, msg)
                } else if (uiMessage.data_type == DataType.SYS_TEXT_BTN.value) {
                    val type = DataType.SYS_TEXT_BTN
                    val msg = it ?: return@executeDelay
                    val extra = JSONObject()
                    extra.put("desc", msgData.data?.desc)
                    extra.put("jump_desc", msgData.data?.jump_desc)
                    extra.put("jump_url", msgData.data?.jump_url)

                    // Unlike the image-button case, the content is read from the payload rather
                    // than from uiMessage.content.
                    val content = msgData.data?.content ?: ""
                    val toWho = UserInfo()
                    toWho.uid = uiMessage!!.uid
                    toWho.group = msgData.to?.club_group_id ?: ""
                    toWho.avatar = uiMessage!!.to_avatar
                    toWho.nickname = uiMessage!!.to_nickname

                    messageRepository.reSendMessage(content, toWho, type, extra, msg)
                }
            }
        })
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
     * Creates a group Message unless one is being resent, lists the entry as NORMAL with text,
     * content and mention list set, then sends with the optional reply JSON.
     */
    fun sendText(text: String, atUserList: String?, localMessage: Message? = null,replyUserJson: JSONObject? = null) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(text)
            )
            LoggUtil.logDebug("sendTextMessage ${tempMessage.messageId} ${tempMessage.sentTime}")
            handleNewMessage(DataType.TEXT.value, tempMessage) {
                it.content = text
                it.messageData?.data?.content = text
                it.messageData?.data?.reminderUsers = atUserList
                it.messageData?.data?.text = text
            }
            messageRepository?.groupSendText(it, text, atUserList, tempMessage,replyUserJson)
        }
    }

    /**
     * The entry stores the resolved file url, and that url decides the send path: an http or https
     * url goes straight to groupSendLocalPhoto, while anything else is uploaded first through
     * groupUploadFileSendLocalPhoto. In both cases the repository receives the raw filename.
     */
    fun sendLocalPhoto(
        filename: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(filename)
            )
            handleNewMessage(DataType.PICTURE.value, tempMessage) {
                it.messageData?.data?.filename = OtherUtils.getFileUrl(filename) ?: ""
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
            }
            if (OtherUtils.getFileUrl(filename)?.contains("http://") == true || OtherUtils.getFileUrl(
                    filename
                )?.contains("https://") == true
            ) {
                messageRepository!!.groupSendLocalPhoto(
                    it,
                    filename,
                    width?.toInt(),
                    height?.toInt(),
                    tempMessage
                )
            } else {
                messageRepository!!.groupUploadFileSendLocalPhoto(
                    it,
                    filename,
                    width?.toInt(),
                    height?.toInt(),
                    tempMessage
                )
            }
        }
    }

    fun sendLocalVideo(
        filename: String,
        cover: String,
        duration: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(filename)
            )
            handleNewMessage(DataType.VIDEO.value, tempMessage) {
                it.messageData?.data?.filename = OtherUtils.getFileUrl(filename)
                it.messageData?.data?.cover = OtherUtils.getFileUrl(cover) ?: ""
                it.messageData?.data?.width = width.toFloat()
                it.messageData?.data?.height = height.toFloat()
                it.messageData?.data?.duration = duration
            }
            // A null resolved url becomes an empty string and so takes the upload path.
            val fileUrl = OtherUtils.getFileUrl(filename) ?: ""
            if (!fileUrl.contains("http://") && !fileUrl.contains("https://")) {
                // Local file: upload it first, with the cover's resolved url
                messageRepository.sendUploadFileLocalVideo(
                    it,
                    filename,
                    OtherUtils.getFileUrl(cover) ?: "",
                    duration,
                    width,
                    height,
                    tempMessage
                )
            } else {
                // For a remote file, the raw cover is passed, whereas the upload path passes the
                // cover's resolved url.
                messageRepository.groupSendLocalVideo(it, filename, cover, duration, width, height, tempMessage)
            }
        }
    }

    /**
     * The SDK content is built from the emotion's name, while the listed entry shows the emotion's
     * file.
     */
    fun sendEmotion(emotion: EmotionList.Data.DataList, localMessage: Message? = null) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(emotion.name)
            )
            handleNewMessage(DataType.EMOTION.value, tempMessage) {
                it.messageData?.data?.filename = emotion.file
            }
            messageRepository?.groupSendEmotion(it, emotion, tempMessage)
        }

    }

    /**
     * The duration is stored on the entry as a string, for example 7 becomes "7".
     */
    fun sendAudio(path: String, duration: Long, localMessage: Message? = null) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(path)
            )
            handleNewMessage(DataType.AUDIO.value, tempMessage) {
                it.messageData?.data?.filename = path
                it.messageData?.data?.duration = duration.toString()
            }
            messageRepository?.groupSendAudio(it, path, duration, tempMessage)
        }
    }
    /**
     * Lists the entry with the resolved url, then always sends through groupSendSayHelloPhoto,
     * with no http check.
     */
    fun sendSayHelloPhoto(
        filename: String,
        width: Int,
        height: Int,
        localMessage: Message? = null
    ) {
        _uid.value?.let {
            val tempMessage = localMessage ?: Message.obtain(
                it,
                Conversation.ConversationType.GROUP,
                CustomMessage.obtain(filename)
            )
            handleNewMessage(DataType.PICTURE.value, tempMessage) {
                it.messageData?.data?.filename =
                    OtherUtils.getFileUrl(filename)

                it.messageData?.data?.width= width.toFloat()
                it.messageData?.data?.height= height.toFloat()
            }

            messageRepository!!.groupSendSayHelloPhoto(
                it,
                filename,
                width.toInt(),
                height.toInt(),
                tempMessage
            )
        }

    }

    /**
     * This and the three question calls below pass the parameter map and both callbacks straight
     * to the API provider.
     */
    fun groupNotice(paramMap: Map<String, String>,onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}){
        apiProvider.groupNotice(paramMap,onResultCallback,onCallBackError)
    }
    fun groupQuestionOpen(paramMap: Map<String, String>,onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}){
        apiProvider.groupQuestionOpen(paramMap,onResultCallback,onCallBackError)
    }
    fun groupQuestionFinish(paramMap: Map<String, String>,onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}){
        apiProvider.groupQuestionFinish(paramMap,onResultCallback,onCallBackError)
    }
    fun groupQuestionGrade(paramMap: Map<String, String>,onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}){
        apiProvider.groupQuestionGrade(paramMap,onResultCallback,onCallBackError)
    }
    /**
     * Sends a map such as {"id": uid, "groupid": groupid}, with groupid left out when null.
     * Success posts to startLivingData; errors are only logged.
     */
    fun getLivingInfo(uid: String,groupid:String? = null){
        val map = mutableMapOf(Pair("id",uid))
        groupid?.let { map["groupid"] = it }
        apiProvider.getFanGroupLivingInfo(map,{
            startLivingData.postValue(it)
        },{
            Log.e("TextViewHolder", it.message ?: "null")
        })
    }
    /**
     * Reports the group as read without result or error callbacks.
     */
    fun groupReadMsg(groupid: String){
        val map = mutableMapOf(Pair("groupid",groupid))
        apiProvider.groupReadMsg(map)
    }
    /**
     * The starttime of the last start-live message that checkStartLiveMessage kept. It is reset to
     * 0 on a full reload, so deduplication restarts with each fresh history.
     */
    private var lastStartLiveTime:Long = 0L
    // Start-live messages whose starttime is within 1800 of the last kept one are filtered out
    fun checkStartLiveMessage(uiMessage: UIMessage) : Boolean{
        // Non-start-live messages, empty payloads and unparsable JSON all return false, so they
        // are kept.
        if (uiMessage.data_type != DataType.START_LIVE.value) return false
        val contentMsg = uiMessage.messageData?.data?.data
        if (contentMsg.isNullOrEmpty()) return false
        var time:Long
        try {
            time = JSONObject(contentMsg).optLong("starttime")
        }catch (e: Exception){
            return false
        }
        // With lastStartLiveTime at 10000, a starttime of 11000 differs by 1000 and is dropped,
        // while 12000 differs by 2000 and is kept as the new reference. An earlier starttime gives
        // a negative difference and is dropped as well, and a missing starttime reads as 0.
        if (time - lastStartLiveTime < 60 * 30){
            return true
        }
        lastStartLiveTime = time
        return false
    }
    /**
     * Delegates to the message repository's clean.
     */
    fun cleanLiveDate(){
        messageRepository?.clean()
    }
}
