/*
 * Builds the "live ended" text from a nested JSON string in data.data.
 */
package com.mivotec.im.open.provider.data

import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage
import org.json.JSONObject

class EndLiveProvider : BaseProvider() {
    override fun handleMessage(uiMessage: UIMessage) {
        uiMessage.messageData?.let { message ->
            try {
                // If messageData or data.data is null, nothing is set and content stays as it was.
                val jsonText = message.data?.data
                jsonText?.let {
                    val json = JSONObject(it)
                    // starttime is in seconds. It is multiplied by 1000 before formatting, so 60
                    // becomes 60000 ms. Missing or zero values take the branch without a time.
                    val starttime = json.optLong("starttime")
                    val text = json.optString("text")
                    if (starttime > 0) {
                        val time = DateFormatUtil.timestampToDateString(starttime * 1000, "yyyy-MM-dd HH:mm")
                        // text is a resource key, and the formatted time is passed as its
                        // argument.
                        uiMessage.content = TranslateResource.getStringResources(text, time)
                    } else {
                        uiMessage.content = TranslateResource.getStringResources(text)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // After a parse failure, the generic "broadcast_end" string is used only when no
                // content has been set yet.
                if (uiMessage.content.isBlank()) {
                    uiMessage.content = TranslateResource.getStringResources("broadcast_end")
                }
            }
        }
    }
}
