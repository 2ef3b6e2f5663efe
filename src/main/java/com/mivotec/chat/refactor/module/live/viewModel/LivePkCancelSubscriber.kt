/*
 * Passes each network success to onNext as the whole BaseResponse and each error to
 * onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePkCancelSubscriber(
    val onNext: (BaseResponse<*>) -> Unit,
    val onCallBackError: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        // The base class handles the error first, then the caller's callback runs.
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
    }

}
