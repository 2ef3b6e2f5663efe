/*
 * Handles responses to the avchat heartbeat request: each response is cast to BaseResponse, and
 * errors go to NetSubscriber's own handling.
 */
package com.belviria.common.msgserver

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class AvchatHeartBeatSubscriber : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(response: Any) {
        response as BaseResponse<*>
    }
}
