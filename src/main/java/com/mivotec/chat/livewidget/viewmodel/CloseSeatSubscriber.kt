/*
 * Passes each successful emission, cast to BaseResponse, to a single callback; errors get only the
 * base NetSubscriber handling and reach no callback.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class CloseSeatSubscriber(val onNext: (Any?) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
    }
}
