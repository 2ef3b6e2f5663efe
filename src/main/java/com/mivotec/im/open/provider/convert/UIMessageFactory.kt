/*
 * Converts Rong IM Message objects into UIMessage objects for display. Searchable-word content is
 * parsed as ReceiveData JSON and built by the provider that DataProviderFactory picks. If parsing
 * or building throws, a text message showing the exception text is built instead. Any result,
 * including that fallback, becomes a recall tip when the message extra's JSON flags it as
 * recalled. Recall notifications become tips directly, and any other content gets an empty
 * ReceiveData.
 */
package com.mivotec.im.open.provider.convert

import com.mivotec.im.open.rong.message.type.BaseSearchableWordMessage
import com.mivotec.im.open.util.IMLog
import com.mivotec.im.vo.DataType
import com.belviria.common.utils.JSONUtil
import com.model.ReceiveData
import com.model.UIMessage

import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

import org.json.JSONObject

object UIMessageFactory {

    /**
     * Stores the error text in data.content, data.text and the UIMessage's own content, and marks
     * the message as TEXT.
     */
    private fun buildErrorMessage(message: Message, content: String): UIMessage {
        return UIMessage(message).apply {
            this.data_type = DataType.TEXT.value
            this.messageData = ReceiveData().apply {
                this.data = ReceiveData.Data().apply {
                    this.content = content
                    this.text = content
                }
            }
            this.content = content
        }
    }

    /**
     * When a built UIMessage is passed in, it is reused: its data and type are replaced by a TIP,
     * and its other fields are kept.
     */
    private fun buildRecallTipMessage(
        message: Message,
        uiMessage: UIMessage = UIMessage(message)
    ): UIMessage {
        val data = ReceiveData.Data().apply {
            this.custom = message.extra ?: ""
            this.type = DataType.TIP.value
        }
        uiMessage.messageData = ReceiveData().apply {
            this.data = data
        }
        uiMessage.data_type = DataType.TIP.value
        uiMessage.isRecallMessage = true
        return uiMessage
    }

    /**
     *  判断消息扩展中的 data 是否标记为撤回消息
     */
    private fun isRecallMsg(json: String): Boolean {
        if (json.isEmpty()) {
            return false
        }
        try {
            // Returns false when the JSON is malformed, has no "data" object or lacks the flag.
            val jsonObject = JSONObject(json).optJSONObject("data")
            jsonObject?.let {
                return it.optBoolean("isRecallMessage")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }


    /**
     * Produces one UIMessage per input, in the same order.
     */
    fun convert(list: List<Message>): ArrayList<UIMessage> {
        val data = ArrayList<UIMessage>()
        for (item in list) {
            data.add(convert(item))
        }
        return data
    }

    fun convert(message: Message): UIMessage {
        when (message.content) {
            is BaseSearchableWordMessage -> {
                val content = (message.content as BaseSearchableWordMessage).content ?: ""
                var messageData: UIMessage
                try {
                    val parseData = JSONUtil.fromJSON(content, ReceiveData::class.java)
                    val baseProvider = DataProviderFactory.getProvider(parseData)
                    // If the JSON parses to null, getProvider returns DefaultDataProvider but the
                    // !! then throws, so the catch below produces the error message.
                    messageData = baseProvider.build(message, parseData!!, content)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    IMLog.writerLog("消息解析失败:${ex.message} \n $content")
                    messageData = buildErrorMessage(message, ex.message ?: "")
                }
                // Runs after both success and failure, so a flagged recall always shows as a tip.
                if (null != message.extra && isRecallMsg(message.extra)) {
                    messageData = buildRecallTipMessage(message, messageData)
                }
                return messageData
            }
            is RecallNotificationMessage -> {
                return buildRecallTipMessage(message)
            }
            else -> {
                // The empty ReceiveData keeps messageData non-null for content types this factory
                // does not handle.
                return UIMessage(message).apply {
                    messageData = ReceiveData()
                }
            }
        }
    }
}
