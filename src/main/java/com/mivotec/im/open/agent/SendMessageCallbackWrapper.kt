/*
 * Forwards each send-message event (attached, success, error) from the Rong SDK to an optional
 * caller callback on the main thread. Errors are also logged with their code and target id. A null
 * callback leaves only that log.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallbackWrapper(private val callback: IRongCallback.ISendMessageCallback?) :
    IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {
        AppThreadUtil.mainThread {
            callback?.onAttached(message)
        }
    }

    override fun onSuccess(message: Message?) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(message)
        }
    }

    override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
        // When the message is null, targetId is null and the log shows the text null.
        val targetId = message?.targetId
        IMLog.writerLog("sendMessage ：code = $code,targetId:$targetId", 1)
        AppThreadUtil.mainThread {
            callback?.onError(message, code)
        }
    }
}
