/*
 * Result callback that reports whether a conversation is set to do-not-disturb. The callback gets
 * true only for DO_NOT_DISTURB, so any other status or null gives false. An error also gives
 * false, and then a log entry with the target id is written.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class IMHelperGetConversationNotificationStatusCallback(
    private val callback: (Boolean) -> Unit, private val toUid: String
) : IMResultCallback<Conversation.ConversationNotificationStatus>() {
    override fun onSuccess(data: Conversation.ConversationNotificationStatus?) {
        callback.invoke(data == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback.invoke(false)
        EaseLogHelper.writerLog(
            "targetId:$toUid getConversationNotificationStatus()，ErrorCode：$errorCode",
            1
        )
    }
}
