/*
 * Sets an accost message's displayed content to its data text, or empty when absent.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

/**
 * Description: 搭讪消息
 */
class AccostProvider : BaseProvider() {
    override fun handleMessage(uiMessage: UIMessage) {
        val content = uiMessage.messageData?.data?.text ?: ""
        uiMessage.content = content
    }
}
