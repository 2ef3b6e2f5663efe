/*
 * Fills content from the data text, and falls back to the data content when the text is empty.
 * Both missing gives an empty string.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

class DefaultDataProvider : BaseProvider() {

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
