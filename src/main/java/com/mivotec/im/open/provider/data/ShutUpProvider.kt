/*
 * Handles mute messages: content gets the raw JSON, and title gets a translated sentence.
 */
package com.mivotec.im.open.provider.data

import com.mivotec.im.model.ShutUpData
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class ShutUpProvider : BaseProvider() {
    /**
     * Parses the nested JSON into ShutUpData. Its text is used as a resource key, with the user
     * and host texts as arguments, each empty when missing.
     */
    private fun getShutUp(fatherJson: String): String {
        val shutUpData = JSONUtil.fromJSON(fatherJson, ShutUpData::class.java)
        return TranslateResource.getStringResources(shutUpData.text, shutUpData.custom?.user?.text
                ?: "", shutUpData.custom?.host?.text ?: "")
    }

    override fun handleMessage(uiMessage: UIMessage) {
        val messageData = uiMessage.messageData ?: return
        // Nothing is set when data.data is null.
        messageData.data?.data?.let { json ->
            uiMessage.content = uiMessage.messageJson
            uiMessage.messageData?.data?.title = getShutUp(json)
        }
    }
}
