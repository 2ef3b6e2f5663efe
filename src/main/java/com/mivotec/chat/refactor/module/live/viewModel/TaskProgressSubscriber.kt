/*
 * Relays a task progress response whole to onNext, and its error, after the base handling, to
 * onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class TaskProgressSubscriber(
    val onNext: (BaseResponse<*>) -> Unit,
    val onCallBackError: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        // The cast throws ClassCastException if the result is not a BaseResponse.
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
    }

}
