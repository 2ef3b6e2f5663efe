/*
 * Reports the outcome through two optional callbacks as a flag and a payload. Success sends true
 * with the response's data, and failure sends false with null.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class EndTalkSubscriber(private val callback:((Boolean, Any?)-> Unit)?, private val errorCallback:((Boolean, Any?)-> Unit)?) : NetSubscriber<Any>(){


    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        callback?.invoke(true, response.data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The Throwable is not passed on, so callers see only false and null.
        errorCallback?.invoke(false, null)
    }


}
