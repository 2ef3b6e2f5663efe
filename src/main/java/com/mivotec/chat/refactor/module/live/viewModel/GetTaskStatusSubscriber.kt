/*
 * Forwards the whole BaseResponse to onNext. Errors go only to the base NetSubscriber handler, and
 * onNext is not invoked.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetTaskStatusSubscriber(private val onNext:(Any?) -> Unit) : NetSubscriber<Any>() {

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

}
