/*
 * Relays a Boolean status query for one conversation, identified by targetId, from
 * IRongCoreCallback to IMResultCallback through AppThreadUtil.mainThread, and logs failures.
 */
package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

/**
 * 消息
 */
class GetConversationTopStatusCallback(
        private val callback: IMResultCallback<Boolean>,
        private val targetId: String
) : IRongCoreCallback.ResultCallback<Boolean>() {

    /**
     * A null Boolean is forwarded unchanged rather than being turned into false.
     */
    override fun onSuccess(t: Boolean?) {
        AppThreadUtil.mainThread {
            callback.onSuccess(t)
        }
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog(
            "getConversationTopStatus ：" +
                    "code = " + e +
                    ",,targetId:" + targetId,1)
        AppThreadUtil.mainThread {
            callback.onError(e)
        }
    }
}
