package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class RemoveConversationsToTagCallback(private val callback: IMResultCallback<Boolean>) :
    IRongCoreCallback.OperationCallback() {

    /**
     * OperationCallback carries no result, so success is reported as true to fit
     * IMResultCallback<Boolean>; failure only reaches onError, never false.
     */
    override fun onSuccess() {
        AppThreadUtil.mainThread {
            callback.onSuccess(true)
        }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog("removeConversationsToTag ：code = $errorCode,", 1)
        AppThreadUtil.mainThread { callback.onError(errorCode) }
    }
}
