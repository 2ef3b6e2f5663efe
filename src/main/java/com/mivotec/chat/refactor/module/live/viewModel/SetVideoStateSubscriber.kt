/*
 * Turns a network call into a Boolean outcome. onComplete gets true on success, and
 * onCompleteError gets false on error after the base handling.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class SetVideoStateSubscriber(
    val onComplete: (Boolean) -> Unit,
    val onCompleteError: (Boolean) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCompleteError(false)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<Any>
        onComplete(true)
    }

}
