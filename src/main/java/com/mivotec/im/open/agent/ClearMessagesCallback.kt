/*
 * Adapts a RongIMClient Boolean result for clearing messages to the app's IMResultCallback. Both
 * outcomes run inside AppThreadUtil.mainThread, and failures are first logged with the
 * conversation's targetId.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * 消息
 */
class ClearMessagesCallback(
        private val callback: IMResultCallback<Boolean>?,
        private val targetId: String
) : RongIMClient.ResultCallback<Boolean>() {


    /**
     * The SDK's Boolean is forwarded unchanged, and a null callback makes the whole relay a no-op.
     */
    override fun onSuccess(bool: Boolean) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(bool)
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        IMLog.writerLog(
                "clearMessages ：" +
                        "code = " + p0 +
                        ",,targetId:" + targetId,1)
        AppThreadUtil.mainThread {
            callback?.onError(p0)
        }
    }
}
