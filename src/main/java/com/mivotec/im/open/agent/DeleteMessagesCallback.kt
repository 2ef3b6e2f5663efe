/*
 * Forwards the outcome of deleting messages by id to an optional IMResultCallback through
 * AppThreadUtil.mainThread, logging the ids on failure.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * 消息
 */
class DeleteMessagesCallback(
        private val callback: IMResultCallback<Boolean>?,
       private val messageIds: IntArray
) : RongIMClient.ResultCallback<Boolean>() {


    override fun onSuccess(bool: Boolean) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(bool)
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        // contentToString renders the ids readably: intArrayOf(4, 9) is logged as messageIds:[4,
        // 9] rather than as an array reference.
        IMLog.writerLog(
            "deleteMessages ：" +
                    "code = " + p0 +
                    ",messageIds:" + messageIds.contentToString(),1)
        AppThreadUtil.mainThread {
            callback?.onError(p0)
        }
    }
}
