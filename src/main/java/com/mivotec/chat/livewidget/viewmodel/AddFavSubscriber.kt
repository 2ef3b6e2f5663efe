/*
 * Adapts a network subscription to two callbacks: each successful emission is cast to BaseResponse
 * and passed on whole, and errors reach the error callback after the base NetSubscriber handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class AddFavSubscriber(
    private val onNext: (Any?) -> Unit,
    private val onCallBackError: (Any?) -> Unit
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
