/*
 * Forwards a response's untyped data to onResultCallback. Null data becomes a Throwable with the
 * provider's dataIsNull text sent to onCallBackError. Transport failures reach onErrorCallback
 * after the base class's handling.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class VipServiceEvaluateSubscriber(
    private val onCallBackError: (Throwable) -> Unit,
    private val provider: MessageApiProvider,
    private val onResultCallback: (vipServiceId: Any) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        (t as BaseResponse<Any>).apply {
            // Only null counts as missing, so a non-success code with data still reaches
            // onResultCallback.
            if (data == null) {
                onCallBackError.invoke(Throwable(provider.dataIsNull))
            } else {
                onResultCallback.invoke(data!!)
            }
        }
    }

}
