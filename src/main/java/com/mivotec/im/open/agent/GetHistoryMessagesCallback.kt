/*
 * Forwards a history-message query's list or error code from RongIMClient straight to
 * IMResultCallback, logging failures with the targetId.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 消息
 */
class GetHistoryMessagesCallback(
        private val callback: IMResultCallback<List<Message>?>,
        private val targetId: String
) : RongIMClient.ResultCallback<List<Message>?>() {


    override fun onSuccess(messages: List<Message>?) {
        // There is no AppThreadUtil.mainThread hop and no null replacement here: the caller runs
        // on the SDK's calling thread and may receive a null list.
        callback.onSuccess(messages)

    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog(
            "getHistoryMessages ：" +
                    "code = " + errorCode +
                    ",targetId:" + targetId,1)
        callback.onError(errorCode)
    }
}
