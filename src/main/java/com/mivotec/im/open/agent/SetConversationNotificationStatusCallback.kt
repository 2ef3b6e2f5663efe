/*
 * Adapts Rong's notification-status result to IMResultCallback and hands both outcomes to the main
 * thread. Only failures are logged.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * toUid is used only to label the error log; it is not passed to the callback.
 */
class SetConversationNotificationStatusCallback(
    private val callback: IMResultCallback<Conversation.ConversationNotificationStatus>?,
    private val toUid: String
) : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
    override fun onSuccess(p0: Conversation.ConversationNotificationStatus?) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(p0)
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        // The log is written on the SDK's calling thread before the hand-off, so it is written
        // even if the callback is null.
        IMLog.writerLog("setConversationNotificationStatus ：code = $p0,,targetId:$toUid", 1)
        AppThreadUtil.mainThread {
            callback?.onError(p0)
        }
    }
}
