package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

class GetUnreadCountCallback(private val callback: IMResultCallback<Int?>) :
    RongIMClient.ResultCallback<Int>() {
    /**
     * A null count is forwarded as is; the callback type is Int? so callers must handle null.
     */
    override fun onSuccess(t: Int?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }

    override fun  onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("getUnreadCount ：code = $e,", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
