/*
 * Passes each emitted value, cast to ReceiveData, straight to the result callback, and sends
 * stream errors through the base handling to the error callback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.NetSubscriber
import com.model.ReceiveData

class SendGiftCreateReceiveDataSubscriber(
    private val onNullDataError: (throwalbe: Throwable) -> Unit,
    private val provider: MessageApiProvider,
    private val onResultCallback: (data: ReceiveData) -> Unit,
    private val onCallBackError: (throwable: Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        // Each emitted value must already be a ReceiveData; any other type makes this cast throw.
        val response = t as ReceiveData
        onResultCallback(response)
    }

}
