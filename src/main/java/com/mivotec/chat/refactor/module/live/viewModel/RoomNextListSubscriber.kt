/*
 * Unwraps a response whose data is a list and passes that list on. Errors reach the caller after
 * the base handling.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class RoomNextListSubscriber(
    val onNext: (List<*>) -> Unit,
    val onCallBackError: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<Any?>
        // Null data produces no callback at all. Data that is not a List throws ClassCastException
        // at the cast.
        baseResponse.data?.let {
            onNext.invoke(it as List<*>)
        }
    }

}
