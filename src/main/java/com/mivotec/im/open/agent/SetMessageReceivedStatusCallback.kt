/*
 * Relays the received-status result directly on the SDK's calling thread, with no main-thread hop,
 * after logging any failure with the message id.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class SetMessageReceivedStatusCallback(private val callback: IMResultCallback<Boolean>?,private val id:Int):
    IRongCoreCallback.ResultCallback<Boolean>() {
    override fun onSuccess(p0: Boolean?) {
        callback?.onSuccess(p0)
    }

    /**
     * The core error code goes to IMResultCallback's overload, which maps it by name to a
     * RongIMClient.ErrorCode, or to UNKNOWN if there is no match.
     */
    override fun onError(p0: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog("setMessageReceivedStatus ：code = $p0,messageId:$id", 1)
        callback?.onError(p0)
    }
}
