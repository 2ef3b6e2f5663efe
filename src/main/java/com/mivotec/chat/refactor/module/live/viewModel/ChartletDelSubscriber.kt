/*
 * Subscribes to a request and only casts its result to BaseResponse. Errors go only to the base
 * NetSubscriber handler.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class ChartletDelSubscriber: NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
