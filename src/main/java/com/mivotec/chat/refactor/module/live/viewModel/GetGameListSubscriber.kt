/*
 * Passes the response's data to onNext when it is a list, and errors to onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetGameListSubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {

        ((t as BaseResponse<*>).data as List<*>?)?.let {
            onNext.invoke(it)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
