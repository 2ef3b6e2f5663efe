/*
 * Adapts NetSubscriber to two lambdas. Each result is cast to BaseResponse and passed whole to
 * onNext, and errors go to onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class AddFavSubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response)
    }

    override fun onError(e: Throwable) {
        // The base handler runs before the caller's error callback.
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
