/*
 * Network subscriber that clears multi-connection state through
 * LiveRoomManager.multiConnectionFinish on a successful response, and on failure runs the base
 * error handling before logging the message.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class MultiConnectionFinishSubscriber : NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        val result = t as BaseResponse<*>

        LiveRoomManager.apply {
            multiConnectionFinish()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        LiveStatusLogHelper.writerLog("多人PK结束异常，${e.message}")
    }
}
