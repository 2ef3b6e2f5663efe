/*
 * Adapts a paged conversation-list query from IRongCoreCallback to IMResultCallback, relaying both
 * results and errors through AppThreadUtil.mainThread.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation

/**
 * 消息
 */
class GetConversationListByPageCallback(private val callback: IMResultCallback<List<Conversation>>) : IRongCoreCallback.ResultCallback<List<Conversation>?>() {

    /**
     * The SDK's type allows a null list but the caller's does not, so null is replaced by a new
     * empty ArrayList. A null page and an empty page therefore look the same to the caller.
     */
    override fun onSuccess(conversations: List<Conversation>?) {
        AppThreadUtil.mainThread {
            callback.onSuccess(conversations ?: arrayListOf())
        }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog(
            "getConversationListByPage ：" +
                    "code = " + errorCode +
                    ",",1)
        AppThreadUtil.mainThread {
            callback.onError(errorCode)
        }
    }
}
