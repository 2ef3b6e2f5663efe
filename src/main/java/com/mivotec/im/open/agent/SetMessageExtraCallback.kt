/*
 * Bridges the untyped setMessageExtra result to a Boolean IMResultCallback, posting both outcomes
 * to the main thread and logging failures with the message id.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

class SetMessageExtraCallback(private val callback: IMResultCallback<Boolean>?,private val messageId:Int):RongIMClient.ResultCallback<Any>() {
    /**
     * The SDK supplies an untyped result. It is cast to Boolean and routed through the typed
     * overload below, which does the main-thread hop.
     */
    override fun onSuccess(p0: Any?) {
        onSuccess(p0 as Boolean)
    }

    fun onSuccess(p0: Boolean) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(p0)
        }

    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        IMLog.writerLog("setMessageExtra ：code = $p0,messageId:$messageId", 1)
        AppThreadUtil.mainThread {
            callback?.onError(p0)
        }
    }
}
