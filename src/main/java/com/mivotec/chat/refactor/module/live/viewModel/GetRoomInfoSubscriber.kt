/*
 * Delivers the response's data to onNext on success. On failure onNextFallback receives null
 * instead of the Throwable, so both paths feed a data-shaped callback.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetRoomInfoSubscriber(private val onNext:((Any?) -> Unit),private val onNextFallback:((Any?) -> Unit)):NetSubscriber<Any>() {

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response.data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onNextFallback.invoke(null)
    }
}
