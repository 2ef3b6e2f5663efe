/*
 * Unwraps the response's data as a nullable PopDialogModel for onNext, and sends errors to
 * onCallBackError after the base handler.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.PopDialogModel

class GetFirePowerPopSubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        // Null data reaches onNext as null, and data of any other type throws ClassCastException.
        onNext.invoke((t as BaseResponse<*>).data as PopDialogModel?)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
