package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * A null callback discards the outcome, but errors are still logged with targetId.
 */
class RemoveConversationCallback(private val callback: IMResultCallback<Boolean>?, private val targetId: String) :
    RongIMClient.ResultCallback<Boolean>() {
    /**
     * The SDK's Boolean is forwarded unchanged rather than assumed true.
     */
    override fun onSuccess(success: Boolean) {
        AppThreadUtil.mainThread { callback?.onSuccess(success) }
    }

    override fun onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("removeConversation ：code = $e,,targetId:$targetId", 1)
        AppThreadUtil.mainThread { callback?.onError(e) }
    }
}
