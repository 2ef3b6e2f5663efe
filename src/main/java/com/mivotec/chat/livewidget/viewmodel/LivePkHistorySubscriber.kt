/*
 * Casts each success payload to BaseResponse and hands it to onNext; on failure the base
 * NetSubscriber handling runs first, then onCallBackError receives the error.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePkHistorySubscriber(
    private val onNext: (it: BaseResponse<Any>) -> Unit,
    private val onCallBackError: (error: Throwable) -> Unit
): NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
        onCallBackError.invoke(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any>
        onNext.invoke(cast)
    }
}
