/*
 * Turns an SDK message and its parsed payload into a UIMessage that the chat UI can show. build is
 * the only public entry point and runs a fixed order of steps. First it fills in translateContent,
 * then it copies the sender, the receiver, the direction, the state and the type onto the
 * UIMessage. Last it calls the subclass hook handleMessage, which sets the content. Because the
 * hook runs last, subclasses can read messageData, messageJson and every field already mapped.
 */
package com.mivotec.im.open.provider.data

import android.text.TextUtils
import com.mivotec.im.Login
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.MessageState
import com.model.ReceiveData
import com.model.UIMessage
import io.rong.imlib.model.Message
import org.json.JSONObject

abstract class BaseProvider() {


    /**
     * A message counts as outgoing (RIGHT) only when the sender's uid equals the logged-in uid. A
     * missing sender is treated as incoming.
     */
    private fun getMessageDirect(messageData: ReceiveData): String {
        return if (messageData.from?.uid == Login.uid) {
            Direct.RIGHT.value
        } else {
            Direct.LEFT.value
        }
    }

    /**
     * SENDING maps to SENDING and FAILED maps to FAILURE. SENT and every other SDK status map to
     * NORMAL.
     */
    private fun getStatue(emMessage: Message): Enum<MessageState> {
        when (emMessage.sentStatus) {
            Message.SentStatus.SENDING ->
                return MessageState.SENDING
            Message.SentStatus.SENT ->
                return MessageState.NORMAL
            Message.SentStatus.FAILED ->
                return MessageState.FAILURE
            else -> {
                return MessageState.NORMAL
            }
        }
    }

    /**
     * Keeps an existing translation. Otherwise it reads translateContent from the SDK message's
     * extra JSON. Empty extra or unparsable extra both yield an empty string. When data is null,
     * the safe-call assignment is skipped.
     */
    private fun handleMessageData(sdkMessage: Message, messageData: ReceiveData): ReceiveData {
        messageData.data?.translateContent = if (!messageData.data?.translateContent.isNullOrEmpty()) {
            messageData.data?.translateContent
        } else if (sdkMessage.extra.isNullOrEmpty()) {
            ""
        } else {
            try {
                val jsonObject = JSONObject(sdkMessage.extra)
                jsonObject.optString("translateContent") ?: ""
            } catch (e: Exception) {
                ""
            }
        }
        return messageData
    }

    private fun handleUIMessage(uiMessage: UIMessage, messageData: ReceiveData) {

        // A "text" message with a non-empty action takes the action as its type, so type "text"
        // with action "gift" gives "gift". Any other message keeps its type, and a null type
        // becomes an empty string.
        val dataType: String = if (messageData.type == "text" && !TextUtils.isEmpty(messageData.data?.action)) {
            messageData.data?.action
        } else {
            messageData.type
        } ?: ""
        uiMessage.data_type = dataType
        uiMessage.sdk_msg_id = uiMessage.message.messageId
        uiMessage.to_avatar = messageData.to?.avatar ?: ""
        uiMessage.to_nickname = messageData.to?.nickname ?: ""
        uiMessage.to_uid = messageData.to?.getUidValue() ?: ""
        uiMessage.uid = messageData.from?.getUidValue() ?: ""
        uiMessage.avatarFrame = messageData.from?.avatarFrame
        uiMessage.avatar = messageData.from?.avatar ?: ""
        val nickName: String = messageData.from?.nickname ?: ""
        // For targets whose id, converted by toIntFix, is below 10000, the nickname is treated as
        // a resource key and translated. For example, targetId "123" gives 123, so the nickname is
        // translated.
        uiMessage.nickname = if (uiMessage.message.targetId.toIntFix() < 10000) {
            TranslateResource.getStringResources(nickName)
        } else {
            nickName
        }
        uiMessage.is_push = messageData.is_push
        uiMessage.created_at_ms = uiMessage.message.sentTime
        uiMessage.direct = getMessageDirect(messageData)
        uiMessage.state = getStatue(uiMessage.message)

        uiMessage.extra = uiMessage.message.extra
    }

    /**
     * jsonData is stored unchanged as msgString.
     */
    fun build(sdkMessage: Message, messageData: ReceiveData, jsonData: String): UIMessage {
        val uiMessage = UIMessage(sdkMessage)
        uiMessage.msgString = jsonData
        uiMessage.messageData = handleMessageData(sdkMessage, messageData)
        handleUIMessage(uiMessage, uiMessage.messageData!!)
        handleMessage(uiMessage)
        return uiMessage
    }

    abstract fun handleMessage(uiMessage: UIMessage)

}
