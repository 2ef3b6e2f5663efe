/*
 * Network subscriber that, on success, hands the stored view model to onNext rather than the
 * response, and forwards errors to onCallBackError after the base NetSubscriber handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePkAssistSubscriber(
    private val onNext: (it: LiveViewViewModel) -> Unit,
    private val viewModel: LiveViewViewModel,
    private val onCallBackError: (error: Throwable) -> Unit
): NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
        onCallBackError.invoke(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any>
        onNext.invoke(viewModel)
    }
}
