/*
 * Passes each success payload, cast to BaseResponse, to onNext; errors get only the base
 * NetSubscriber handling, with no callback to the caller.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class OpenSeatSubscriber(
    private val onNext: (it: BaseResponse<Any>) -> Unit
): NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any>
        onNext.invoke(cast)
    }
}
