/*
 * Converts an IRongCoreCallback result for fetching one conversation into IMResultCallback calls.
 * Both paths are dispatched through AppThreadUtil.mainThread, and failures are logged with the
 * targetId.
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
class GetConversationCallback(
        private val callback: IMResultCallback<Conversation>,
        private val targetId: String
) : IRongCoreCallback.ResultCallback<Conversation>() {

    /**
     * The parameter is non-null, and the callback receives the same Conversation instance the SDK
     * delivered.
     */
    override fun onSuccess(conversation: Conversation) {
        AppThreadUtil.mainThread {
            callback.onSuccess(conversation)


        }
    }

    /**
     * The CoreErrorCode is passed through as is, not mapped to another error type.
     */
    override fun onError(e: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog(
            "getConversation ：" +
                    "code = " + e +
                    ",,targetId:" + targetId,1)
        AppThreadUtil.mainThread {
            callback.onError(e)
        }
    }
}
