/*
 * Passes a response's data field, which may be null, straight to the caller. Errors go through a
 * second callback after the base handling.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class RoomNextSubscriber(
    val onNext: (data: Any?) -> Unit,
    val onCallBackError: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<Any?>
        onNext.invoke(baseResponse.data)
    }

}
