/*
 * Subscribes to a stay-in-room request with no caller callback. A success is only cast to
 * BaseResponse, and errors go to the base handling.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class StayInRoomSubscriber : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
    }

}
