package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient

/**
 * Draft lookup bridge; a missing draft arrives as null and is passed on unchanged, so callers must
 * accept null.
 */
class GetTextMessageDraftCallback(private val callback: IMResultCallback<String?>, private val targetId: String) :
    RongIMClient.ResultCallback<String>() {
    override fun onSuccess(t: String?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }

    override fun onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("getTextMessageDraft ：code = $e,,targetId:$targetId", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
