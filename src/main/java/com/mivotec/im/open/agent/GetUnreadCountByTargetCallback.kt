package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

class GetUnreadCountByTargetCallback(private val callback: IMResultCallback<Int?>, private val targetId: String) :
    RongIMClient.ResultCallback<Int>() {
    override fun  onSuccess(t: Int?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }

    override fun   onError(e: RongIMClient.ErrorCode) {
        // The log label matches GetUnreadCountCallback, so targetId is what distinguishes these
        // failures in the log.
        IMLog.writerLog("getUnreadCount ：code = $e,targetId:$targetId", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
