/*
 * Passes the response's data, which may be null, to onNext, and request errors to onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class IsShowPartySubscriber(private val onNext: ((Any?) -> Unit),
                            private val onCallBackError: ((Throwable) -> Unit)): NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        onNext.invoke((t as BaseResponse<*>).data)
    }

    override fun onError(e: Throwable) {
        // The base handler runs first, then the caller's error callback.
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
