/*
 * Sends one custom IM message per matching recipient for each entry of a JSON array, copying that
 * entry into the message content and pausing 200 ms after each send.
 */
package com.mivotec.im.repository

import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import io.rong.imlib.model.Message
import kotlinx.coroutines.delay
import org.json.JSONArray

/**
 * 批量发送消息
 */
suspend fun MessageRepository.sendBatchMessageToServer(
    receiveDataJson: JSONArray,
    listMessage: MutableList<Message>
) {
    for (i in 0 until receiveDataJson.length()) {
        val jsonObject = receiveDataJson.getJSONObject(i)
        var toId = ""
        try {
            toId = jsonObject.getJSONObject("to")
                .optString("uid")
        } catch (e: Exception) {
            // Entries without a "to" object make getJSONObject throw, so they are skipped; a
            // missing uid yields an empty string instead.
            continue
        }
        for (message in listMessage) {
            if (toId == message.targetId) {
                val custom = message.content as CustomMessage
                custom.content = jsonObject.toString()
                IMHelper.sendMessage(message, getPushData(message))
                delay(200)
            }
        }
    }
}
