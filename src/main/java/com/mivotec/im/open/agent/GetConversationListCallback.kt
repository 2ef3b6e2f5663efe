/*
 * Adapts an unpaged conversation-list query to IMResultCallback, relaying it through
 * AppThreadUtil.mainThread and logging any error codes.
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
class GetConversationListCallback(private val callback: IMResultCallback<List<Conversation>>) : IRongCoreCallback.ResultCallback<List<Conversation>>() {

    /**
     * The parameter is typed nullable, and a null list is replaced by an empty ArrayList, so the
     * caller always receives a list.
     */
    override fun onSuccess(conversations: List<Conversation>?) {
        AppThreadUtil.mainThread {
            callback.onSuccess(conversations ?: arrayListOf())
        }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        // Only the error code is logged, because this class stores no query arguments.
        IMLog.writerLog(
                "getConversationList ：" +
                        "code = " + errorCode +
                        ",",1)
        AppThreadUtil.mainThread {
            callback.onError(errorCode)
        }
    }
}
