/*
 * Relays the pin-conversation result to an optional IMResultCallback on the main thread. Failures
 * are first logged with the conversation's targetId.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * targetId serves only as log context.
 */
class SetConversationToTopCallback(
    private val callback: IMResultCallback<Boolean>?,
    private val targetId: String
) : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(p0: Boolean?) {
        AppThreadUtil.mainThread {
            callback?.onSuccess(p0)
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode) {
        IMLog.writerLog("setConversationToTop ：code = $p0,,targetId:$targetId", 1)
        AppThreadUtil.mainThread {
            callback?.onError(p0)
        }
    }
}
