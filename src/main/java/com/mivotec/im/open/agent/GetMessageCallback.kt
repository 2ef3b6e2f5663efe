package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Bridges a RongIMClient message lookup to IMResultCallback; messageId is kept only so failures
 * can be logged against it.
 */
class GetMessageCallback(
    private val callback: IMResultCallback<Message>,
    private val messageId: Int
) : RongIMClient.ResultCallback<Message>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog("getMessage ：code = $errorCode,messageId:$messageId", 1)
        AppThreadUtil.mainThread { callback.onError(errorCode) }
    }

    override fun onSuccess(t: Message?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }
}
