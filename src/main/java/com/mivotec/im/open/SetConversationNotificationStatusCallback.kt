/*
 * Logs a failed change of a conversation's notification status together with toUid and the error
 * code; success is ignored.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 会话是否免打扰成功的回调
 */
internal class SetConversationNotificationStatusCallback(private val toUid: String) :
    IMResultCallback<Conversation.ConversationNotificationStatus>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("targetId:$toUid setConversationNotificationStatus()，ErrorCode：$errorCode", 1)
    }
    /**
     * The returned status is discarded, so callers get no confirmation through this class.
     */
    override fun onSuccess(data: Conversation.ConversationNotificationStatus?) {

    }
}
