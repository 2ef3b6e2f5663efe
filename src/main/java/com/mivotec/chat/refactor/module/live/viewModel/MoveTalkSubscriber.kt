/*
 * Runs a no-argument callback once a network call succeeds. Errors reach only the base class
 * handling, so the caller gets no callback on failure.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class MoveTalkSubscriber(val callback: () -> Unit) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        callback()
    }
}
