package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * Both the callback and the saved flag may be null; a null callback discards the result after any
 * error is logged.
 */
class SaveTextMessageDraftCallback(private val callback: IMResultCallback<Boolean?>?, private val targetId: String) :
    RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(b: Boolean?) {
        AppThreadUtil.mainThread { callback?.onSuccess(b) }
    }

    override fun  onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("saveTextMessageDraft ：code = $e,,targetId:$targetId", 1)
        AppThreadUtil.mainThread { callback?.onError(e) }
    }
}
