package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class GetUnreadByTagCallback(private val callback: IMResultCallback<Int>) :
    IRongCoreCallback.ResultCallback<Int>() {
    /**
     * Count is non-null here, unlike the RongIMClient count callbacks.
     */
    override fun onSuccess(count: Int) {
        AppThreadUtil.mainThread { callback.onSuccess(count) }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        // Logs both the enum name and its numeric code.
        IMLog.writerLog("getUnreadByTag code = $errorCode, ${errorCode.code}", 1)
        AppThreadUtil.mainThread { callback.onError(errorCode) }
    }
}
