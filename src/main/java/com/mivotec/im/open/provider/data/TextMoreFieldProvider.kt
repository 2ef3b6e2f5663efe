/*
 * Picks one display string by priority: content first, then title, then desc, otherwise empty. For
 * example, blank content with title "A" and desc "B" gives "A". A null messageData returns early
 * and leaves content untouched.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

/**
 * Description: 多字段 content desc title
 */
class TextMoreFieldProvider : BaseProvider() {

    override fun handleMessage(uiMessage: UIMessage) {
        val messageData = uiMessage.messageData ?: return
        val content = if (messageData.data?.content.isNullOrBlank()) {
            val desc = if (messageData.data?.desc.isNullOrBlank()) {
                ""
            } else {
                messageData.data?.desc ?: ""
            }
            if (messageData.data?.title.isNullOrBlank()) {
                desc
            } else {
                messageData.data?.title ?: ""
            }
        } else {
            messageData.data?.content ?: ""
        }
        uiMessage.content = content
    }
}
