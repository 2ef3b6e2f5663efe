/*
 * Shows data-card messages by putting their raw message JSON in content.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage

class DataCardProvider : BaseProvider() {
    override fun handleMessage(uiMessage: UIMessage) {
        uiMessage.content = uiMessage.messageJson
    }
}
