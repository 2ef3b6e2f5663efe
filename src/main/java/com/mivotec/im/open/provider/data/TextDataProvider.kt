/*
 * Shows a text message by copying its data text into content, or empty.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

/**
 * Description: text类型消息
 */
class TextDataProvider : BaseProvider() {

    override fun handleMessage(uiMessage: UIMessage) {
        val content = uiMessage.messageData?.data?.text ?: ""
        uiMessage.content = content
    }
}
