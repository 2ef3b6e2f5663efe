/*
 * Passes the response's data to onNext as a String, and errors to onCallBackError after the base
 * handler.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePKBothReplySubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        // Null data skips onNext, and non-String data throws ClassCastException.
        response.data?.let { onNext.invoke(it as String) }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
