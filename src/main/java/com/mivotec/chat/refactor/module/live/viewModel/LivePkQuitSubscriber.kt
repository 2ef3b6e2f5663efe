/*
 * Hands the result of a network call to two callbacks: a success goes on as the full BaseResponse,
 * and an error goes on as its Throwable.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePkQuitSubscriber(
    val onNext: (BaseResponse<*>) -> Unit,
    val onCallBackError: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
    }

}
