/*
 * Relays a Boolean result for clearing unread status to an optional IMResultCallback, and logs
 * each failure with the targetId.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * 消息
 */
class ClearMessagesUnreadStatusResultCallback(
        private val callback: IMResultCallback<Boolean>?,
        private val targetId: String
) : RongIMClient.ResultCallback<Boolean>() {


    override fun onSuccess(bool: Boolean) {
        // There is no AppThreadUtil.mainThread wrapper here, so the caller runs on whatever thread
        // the SDK invokes this method from.
        callback?.onSuccess(bool)
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        IMLog.writerLog(
            "clearMessagesUnreadStatus ：" +
                    "code = " + p0 +
                    ",targetId:" + targetId,1)
        callback?.onError(p0)
    }
}
