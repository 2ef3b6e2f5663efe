/*
 * Wraps a RongIMClient OperationCallback for deleting remote messages of one targetId. Any error
 * code is logged, and the outcome is relayed through AppThreadUtil.mainThread to an optional
 * IMOperationCallback.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMOperationCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * 消息
 */
class DeleteRemoteMessagesCallback(
        private val callback: IMOperationCallback?,
       private val targetId: String
) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        AppThreadUtil.mainThread {
            callback?.onSuccess()
        }
    }

    /**
     * The error code is nullable here, and string concatenation turns a null code into the text
     * "code = null" in the log.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        IMLog.writerLog(
            "deleteRemoteMessages ：" +
                    "code = " + errorCode +
                    ",,targetId:" + targetId,1)
        // A failed remote delete is still reported to the caller as success
        AppThreadUtil.mainThread {
            callback?.onSuccess()
        }
    }
}
