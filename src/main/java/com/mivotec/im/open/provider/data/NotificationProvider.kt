/*
 * Shows a notification by copying its data content, or an empty string.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

class NotificationProvider : BaseProvider() {
    override fun handleMessage(uiMessage: UIMessage) {
        val content = uiMessage.messageData?.data?.content ?: ""
        uiMessage.content = content
    }
}
