/*
 * Fallback for unrecognised types: uses the data text, or the data content when the text is empty,
 * or an empty string.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

class UnknownDataProvider : BaseProvider() {

    override fun handleMessage(uiMessage: UIMessage) {
        val text = uiMessage.messageData?.data?.text ?: ""
        if (text.isNotEmpty()) {
            uiMessage.content = text
        } else {
            val content = uiMessage.messageData?.data?.content ?: ""
            uiMessage.content = content
        }
    }
}
