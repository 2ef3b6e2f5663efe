/*
 * Relays the notification status of the conversation with targetId from RongIMClient to
 * IMResultCallback. Both outcomes run in AppThreadUtil.mainThread, and failures are written to
 * IMLog.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 消息
 */
class GetConversationNotificationStatusCallback(
        private val callback: IMResultCallback<Conversation.ConversationNotificationStatus>,
        private val targetId: String
) : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

    /**
     * The status is forwarded as is, including when it is null.
     */
    override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
        AppThreadUtil.mainThread {
            callback.onSuccess(status)
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        // Each failure is logged with its targetId for tracing before the caller is told of it.
        IMLog.writerLog(
            "getConversationNotificationStatus ：" +
                    "code = " + errorCode +
                    ",,targetId:" + targetId,1)
        AppThreadUtil.mainThread {
            callback.onError(errorCode)
        }
    }
}
