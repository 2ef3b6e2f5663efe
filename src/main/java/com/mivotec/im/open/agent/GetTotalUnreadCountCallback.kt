package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

class GetTotalUnreadCountCallback(private val callback: IMResultCallback<Int>) :
    RongIMClient.ResultCallback<Int>() {
    override fun onSuccess(t: Int?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }

    /**
     * Failures are logged at level 1 before the error is handed to AppThreadUtil.mainThread for
     * the caller.
     */
    override fun onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("getTotalUnreadCount ：code = $e,", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
