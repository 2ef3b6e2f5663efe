/*
 * Forwards only the response's data, which may be null, to the callback. Failures are left to the
 * base handler, and the callback is not called.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetLiveTypeSubscriber(private val callback: ((Any?) -> Unit)) : NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        callback.invoke(response.data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
