package com.mivotec.im.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belviria.CommonApp
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.provider.RequestCallback
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.UploadFileUtil
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.MessageAction
import com.model.DynamicShareInfo
import com.model.EmotionList
import com.model.ReceiveData
import com.model.UIMessage
import com.model.UserInfo
import com.model.VideoActivityShareInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 消息发送仓库: every message goes to the server first (chat/send, chat/group-send or
 * chat/batch-send), which answers with the full message JSON; that JSON becomes the CustomMessage
 * content that IMHelper sends through the IM. A refused send is stored as a failed message, and the
 * server's error goes to messageAction.
 */
class MessageRepository private constructor() {

    private val apiProvider = MessageApiProvider(null)

    private val _messageAction = MutableLiveData<MessageAction>()

    /** 发送结果动作(礼物特效, 发送被拒) */
    @get:JvmName("messageActionLiveData")
    val messageAction: LiveData<MessageAction>
        get() = _messageAction

    /** 新收到的消息, for the "new messages" hint of the open chat */
    val newMsgData = MutableLiveData<UIMessage>()

    /** 需要推送通知的消息 */
    val pushMessage = MutableLiveData<UIMessage>()

    fun getMessageAction(): LiveData<MessageAction> = _messageAction

    fun setMessageAction(action: MessageAction) {
        _messageAction.postValue(action)
    }

    /**
     * Forgets the last action so a screen opened later does not replay it.
     */
    fun clean() {
        _messageAction.value = null
    }

    /**
     * 收到的消息(未被拦截), for the chat hint and the notification.
     */
    fun push(uiMessage: UIMessage) {
        newMsgData.postValue(uiMessage)
        pushMessage.postValue(uiMessage)
    }

    /**
     * 推送附带的数据: for a group the query the splash reads the group's name and avatars from,
     * otherwise the sender as JSON.
     */
    fun getPushData(message: Message): String {
        val content = (message.content as? CustomMessage)?.content ?: return ""
        val receiveData = try {
            JSONUtil.fromJSON(content, ReceiveData::class.java)
        } catch (e: Exception) {
            null
        } ?: return ""
        return if (message.conversationType == Conversation.ConversationType.GROUP) {
            Uri.Builder()
                .appendQueryParameter("nickname", receiveData.to?.club_name ?: "")
                .appendQueryParameter("avatars", receiveData.to?.club_group_avatars?.joinToString("|") ?: "")
                .build().toString()
        } else {
            JSONObject().apply {
                put("uid", receiveData.from?.uid ?: "")
                put("nickname", receiveData.from?.nickname ?: "")
                put("avatar", receiveData.from?.avatar ?: "")
            }.toString()
        }
    }

    /********** 发送 *********/

    private fun localMsgId(message: Message): String? = (message.content as? CustomMessage)?.localMsgId

    /**
     * Private chat: chat/send with type, to_id and the data JSON, then the IM send of the JSON the
     * server made.
     */
    private fun send(
        uid: String,
        type: DataType,
        data: JSONObject,
        message: Message,
        params: Map<String, String> = emptyMap()
    ) {
        localMsgId(message)?.let { data.put("localEmMsgId", it) }
        val map = HashMap<String, String>()
        map["type"] = type.value
        map["to_id"] = uid
        map["data"] = data.toString()
        map.putAll(params)
        apiProvider.sendUserMessage(map, {
            (message.content as CustomMessage).content = it
            IMHelper.sendMessage(message, getPushData(message))
        }, {
            sendFailed(message, it)
        })
    }

    /**
     * Group chat: chat/group-send with club_group_id instead of to_id.
     */
    private fun groupSend(groupId: String, type: DataType, data: JSONObject, message: Message) {
        localMsgId(message)?.let { data.put("localEmMsgId", it) }
        val map = HashMap<String, String>()
        map["type"] = type.value
        map["club_group_id"] = groupId
        map["data"] = data.toString()
        apiProvider.groupSendUserMessage(map, {
            (message.content as CustomMessage).content = it
            IMHelper.sendMessage(message, getPushData(message))
        }, {
            sendFailed(message, it)
        })
    }

    private fun sendFailed(message: Message, e: Throwable) {
        IMHelper.sendFailMessage(message)
        if (e is ApiException) {
            setMessageAction(MessageAction(e.errorCode, e.errorMsg))
        }
    }

    /**
     * Uploads a local file (upload/file) and hands on the stored file name; a failed upload stores
     * the message as failed.
     */
    private fun upload(path: String, message: Message, onUploaded: (String) -> Unit) {
        UploadFileUtil.newUploadTask().addFilesPathList(listOf(path)).start {
            val filename = it?.data?.firstOrNull()
            if (filename.isNullOrEmpty()) {
                IMHelper.sendFailMessage(message)
            } else {
                onUploaded(filename)
            }
        }
    }

    /** The payloads of a text, a voice message and an emotion, the same to a user and to a group. */
    private fun textData(text: String, atUserList: String?, replyUserJson: JSONObject?) = JSONObject().apply {
        put("text", text)
        put("content", text)
        if (!atUserList.isNullOrEmpty()) put("reminderUsers", atUserList)
        if (replyUserJson != null) put("replyUser", replyUserJson.toString())
    }

    private fun audioData(filename: String, duration: Long) = JSONObject().apply {
        put("filename", filename)
        put("duration", duration.toString())
    }

    private fun emotionData(emotion: EmotionList.Data.DataList) = JSONObject().apply {
        put("id", emotion.id)
        put("name", emotion.name)
        put("filename", emotion.file)
    }

    fun sendText(
        uid: String,
        text: String,
        atUserList: String?,
        message: Message,
        replyUserJson: JSONObject? = null
    ) {
        send(uid, DataType.TEXT, textData(text, atUserList, replyUserJson), message)
    }

    fun sendAudio(uid: String, path: String, duration: Long, message: Message) {
        upload(path, message) { filename ->
            send(uid, DataType.AUDIO, audioData(filename, duration), message)
        }
    }

    fun sendEmotion(uid: Int, emotion: EmotionList.Data.DataList, message: Message) {
        send(uid.toString(), DataType.EMOTION, emotionData(emotion), message)
    }

    fun sendGifFace(uid: String, gif_id: String, filename: String, message: Message) {
        val data = JSONObject()
        data.put("gif_id", gif_id)
        data.put("filename", filename)
        send(uid, DataType.GIF_FACE, data, message)
    }

    private fun photoData(filename: String, width: Int, height: Int): JSONObject {
        val data = JSONObject()
        data.put("filename", filename)
        data.put("width", width)
        data.put("height", height)
        return data
    }

    fun sendPhoto(uid: String, filename: String, width: Int, height: Int, message: Message) {
        send(uid, DataType.PICTURE, photoData(filename, width, height), message)
    }

    /**
     * A picture already on the file host.
     */
    fun sendLocalPhoto(uid: String, filename: String, width: Int, height: Int, message: Message) {
        sendPhoto(uid, filename, width, height, message)
    }

    /**
     * A picture on the phone: uploaded first.
     */
    fun sendUploadFileLocalPhoto(uid: String, path: String, width: Int, height: Int, message: Message) {
        upload(path, message) { filename ->
            sendPhoto(uid, filename, width, height, message)
        }
    }

    fun sendSayHelloPhoto(uid: String, filename: String, width: Int, height: Int, message: Message) {
        val data = photoData(filename, width, height)
        data.put("isSayHello", 1)
        send(uid, DataType.PICTURE, data, message)
    }

    /********** 群聊发送 *********/

    fun groupSendText(
        groupId: String,
        text: String,
        atUserList: String?,
        message: Message,
        replyUserJson: JSONObject? = null
    ) {
        groupSend(groupId, DataType.TEXT, textData(text, atUserList, replyUserJson), message)
    }

    fun groupSendAudio(groupId: String, path: String, duration: Long, message: Message) {
        upload(path, message) { filename ->
            groupSend(groupId, DataType.AUDIO, audioData(filename, duration), message)
        }
    }

    fun groupSendEmotion(groupId: String, emotion: EmotionList.Data.DataList, message: Message) {
        groupSend(groupId, DataType.EMOTION, emotionData(emotion), message)
    }

    fun groupSendGifFace(groupId: String, gif_id: String, filename: String, message: Message) {
        val data = JSONObject()
        data.put("gif_id", gif_id)
        data.put("filename", filename)
        groupSend(groupId, DataType.GIF_FACE, data, message)
    }

    fun groupSendPhoto(groupId: String, filename: String, width: Int?, height: Int?, message: Message) {
        groupSend(groupId, DataType.PICTURE, photoData(filename, width ?: 0, height ?: 0), message)
    }

    fun groupSendLocalPhoto(groupId: String, filename: String, width: Int?, height: Int?, message: Message) {
        groupSendPhoto(groupId, filename, width, height, message)
    }

    fun groupUploadFileSendLocalPhoto(groupId: String, path: String, width: Int?, height: Int?, message: Message) {
        upload(path, message) { filename ->
            groupSendPhoto(groupId, filename, width, height, message)
        }
    }

    fun groupSendSayHelloPhoto(groupId: String, filename: String, width: Int?, height: Int?, message: Message) {
        val data = photoData(filename, width ?: 0, height ?: 0)
        data.put("isSayHello", 1)
        groupSend(groupId, DataType.PICTURE, data, message)
    }

    /**
     * A group video on the phone: the video is uploaded, then sent with the cover.
     */
    fun sendUploadFileLocalVideo(
        groupId: String,
        path: String,
        cover: String,
        duration: String,
        width: Int,
        height: Int,
        message: Message
    ) {
        upload(path, message) { filename ->
            groupSendLocalVideo(groupId, filename, cover, duration, width, height, message)
        }
    }

    fun groupSendLocalVideo(
        groupId: String,
        filename: String,
        cover: String,
        duration: String,
        width: Int,
        height: Int,
        message: Message
    ) {
        val data = JSONObject()
        data.put("filename", filename)
        data.put("cover", cover)
        data.put("duration", duration)
        data.put("width", width)
        data.put("height", height)
        groupSend(groupId, DataType.VIDEO, data, message)
    }

    /**
     * 重发: the stored message goes out again with the same payload, to the group in toWho.group or
     * else to the user.
     */
    fun reSendMessage(content: String, toWho: UserInfo, type: DataType, extra: JSONObject, message: Message) {
        if (content.isNotEmpty()) {
            extra.put("text", content)
            extra.put("content", content)
        }
        if (toWho.group.isNotEmpty()) {
            groupSend(toWho.group, type, extra, message)
        } else {
            send(message.targetId, type, extra, message)
        }
    }

    /**
     * A message the server already made (e.g. a gift), sent through the IM as it is.
     */
    fun sendRongMessage(targetId: String, messageJson: String, type: Conversation.ConversationType) {
        val message = Message.obtain(targetId, type, CustomMessage.obtain(messageJson))
        IMHelper.sendMessage(message, getPushData(message))
    }

    /********** 分享(批量发送) *********/

    /**
     * One message of the given type to every user: chat/batch-send answers one message JSON per
     * receiver, each sent through the IM; a comment follows as text.
     */
    private fun sendShare(userList: List<UserInfo>, comment: String, type: DataType, data: JSONObject) {
        val users = userList.filter { it.uid.isNotEmpty() }
        if (users.isEmpty()) return
        val messages = users.map {
            Message.obtain(it.uid, Conversation.ConversationType.PRIVATE, CustomMessage.obtain(data.toString()))
        }.toMutableList()
        val map = HashMap<String, String>()
        map["type"] = type.value
        map["to_ids"] = users.joinToString(",") { it.uid }
        map["data"] = data.toString()
        apiProvider.sendUserMessageBatch(map, {
            val json = try {
                JSONArray(it)
            } catch (e: Exception) {
                null
            }
            if (json != null) {
                GlobalScope.launch {
                    sendBatchMessageToServer(json, messages)
                }
            }
        }, {
            messages.forEach { IMHelper.sendFailMessage(it) }
        })
        if (comment.isNotEmpty()) {
            for (user in users) {
                val text = Message.obtain(user.uid, Conversation.ConversationType.PRIVATE, CustomMessage.obtain(comment))
                sendText(user.uid, comment, null, text)
            }
        }
    }

    fun sendShareWatchLivingMessage(userList: MutableList<UserInfo>, comment: String) {
        val data = JSONObject()
        data.put("button_text", "live_share_receiver")
        data.put("text", comment)
        // the room shared, as the card (ShareWatchLivingViewHolder) shows and opens it
        val live = CommonApp.liveBridge
        data.put("uid", live?.roomId ?: "")
        data.put("nickname", live?.roomInfoNickName ?: "")
        data.put("room_cover", live?.roomInfo?.roomCover ?: "")
        sendShare(userList, "", DataType.ROOM_SHARE, data)
    }

    private fun smallImageData(title: String?, desc: String?, url: String?, uid: String?, img: String?): JSONObject {
        val data = JSONObject()
        data.put("title", title ?: "")
        data.put("desc", desc ?: "")
        data.put("jump_desc", "")
        data.put("jump_url", url ?: "")
        data.put("uid", uid ?: "")
        data.put("img_url", img ?: "")
        return data
    }

    fun sendShareDynamicMessage(userList: MutableList<UserInfo>, comment: String, shareInfo: DynamicShareInfo) {
        val config = shareInfo.config
        val data = smallImageData(
            config?.shareTitle, config?.shareIntro, shareInfo.app,
            config?.user?.id, config?.user?.avatar
        )
        sendShare(userList, comment, DataType.SYS_SMALL_IMG_BTN, data)
    }

    fun sendShareTopicMessage(userList: MutableList<UserInfo>, comment: String, shareInfo: DynamicShareInfo) {
        sendShareDynamicMessage(userList, comment, shareInfo)
    }

    fun sendShareVideoActivityMessage(
        userList: MutableList<UserInfo>,
        comment: String,
        videoActivityShareInfo: VideoActivityShareInfo
    ) {
        val data = smallImageData(
            videoActivityShareInfo.activityName, videoActivityShareInfo.userName,
            videoActivityShareInfo.shareUrl, videoActivityShareInfo.userId, videoActivityShareInfo.avatar
        )
        sendShare(userList, comment, DataType.SYS_SMALL_IMG_BTN, data)
    }

    /********** 其它 *********/

    /**
     * 已读上报 of a message that asked for it (chat_text_id).
     */
    fun readMessage(uid: String, chat_text_id: String) {
        apiProvider.groupReadMsg(mapOf("to_id" to uid, "chat_text_id" to chat_text_id))
    }

    /**
     * 清空聊天记录 of the conversation (with the "done" toast).
     */
    fun delAllText(uid: String, type: Conversation.ConversationType) {
        IMHelper.clearChatHistory(uid, type, null)
    }

    /**
     * 群消息撤回 on the server; the IM recall then reaches every member.
     */
    fun groupChatRecall(msgId: String, groupId: String) {
        val call = RetrofitManager.getService(BaseApiService::class.java)
            ?.groupChatRecall(mapOf("msg_id" to msgId, "club_group_id" to groupId))
        call?.let {
            RetrofitManager.performRequest(it, GroupChatRecallSubscriber(groupId, msgId), true)
        }
    }

    fun closeGroupChatNotice(groupId: String, onResult: (String) -> Unit, onError: (Throwable) -> Unit) {
        val call = RetrofitManager.getService(BaseApiService::class.java)
            ?.closeGroupChatNotice(mapOf("club_group_id" to groupId))
        call?.let {
            RetrofitManager.performRequest(it, RequestCallback(onResult, onError), true)
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: MessageRepository by lazy { MessageRepository() }

        @JvmStatic
        fun getInstance(): MessageRepository = instance
    }
}
