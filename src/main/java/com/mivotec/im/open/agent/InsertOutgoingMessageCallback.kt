package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * The callback is optional: with null, results are dropped, but failures are still logged with
 * targetId.
 */
class InsertOutgoingMessageCallback(private val callback: IMResultCallback<Message>?, private val targetId: String) :
    RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(t: Message?) {
        AppThreadUtil.mainThread { callback?.onSuccess(t) }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog("insertOutgoingMessage ：code = $errorCode,targetId:$targetId", 1)
        AppThreadUtil.mainThread { callback?.onError(errorCode) }
    }
}
