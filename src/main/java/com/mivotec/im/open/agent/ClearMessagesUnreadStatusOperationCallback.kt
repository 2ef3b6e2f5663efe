/*
 * Bridges a RongIMClient OperationCallback for clearing a conversation's unread status to
 * IMOperationCallback. Success and failure are both relayed through AppThreadUtil.mainThread, and
 * failures are written to IMLog with the targetId first.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMOperationCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * 消息
 */
class ClearMessagesUnreadStatusOperationCallback(
        private val callback: IMOperationCallback,
        private val targetId: String
) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        AppThreadUtil.mainThread {
            callback.onSuccess()
        }
    }

    /**
     * The callback is non-null here, so every error reaches the caller after it has been logged.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog(
            "clearMessagesUnreadStatus ：" +
                    "code = " + errorCode +
                    ",,targetId:" + targetId,1)
        AppThreadUtil.mainThread {
            callback.onError(errorCode)
        }
    }
}
