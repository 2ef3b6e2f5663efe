/*
 * Hands each emitted value, cast to String, directly to the result callback; errors pass through
 * the base onError first and then to the error callback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.NetSubscriber

class SendMessageSubscriber(
    private val onNullDataError: (throwalbe: Throwable) -> Unit,
    private val provider: MessageApiProvider,
    private val onResultCallback: (data: String) -> Unit,
    private val onCallBackError: (throwable: Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val response = t as String
        onResultCallback(response)
    }

}
