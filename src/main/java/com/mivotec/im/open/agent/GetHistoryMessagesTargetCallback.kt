/*
 * Behaves like GetHistoryMessagesCallback, differing only in the log separator before targetId,
 * which is two commas instead of one.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 消息
 */
class GetHistoryMessagesTargetCallback(
    private val callback: IMResultCallback<List<Message>?>,
    private val targetId: String
) : RongIMClient.ResultCallback<List<Message>?>() {


    override fun onSuccess(messages: List<Message>?) {
        // The list, null included, is handed over directly on whatever thread this method is
        // invoked on.
        callback.onSuccess(messages)

    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog(
            "getHistoryMessages ：" +
                    "code = " + errorCode +
                    ",,targetId:" + targetId,1)
        callback.onError(errorCode)
    }
}
