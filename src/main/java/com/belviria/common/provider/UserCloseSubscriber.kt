package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class UserCloseSubscriber(
    private val onCallBackError: (Throwable) -> Unit,
    private val provider: LoginApiProvider,
    private val onResultCallback: (Any) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : NetSubscriber() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        // A null payload goes to onCallBackError with provider.dataIsNull as its message.
        // onErrorCallback only gets errors passed to onError.
        if (baseResponse.data == null) {
            onCallBackError.invoke(Throwable(provider.dataIsNull))
        } else {
            onResultCallback.invoke(baseResponse.data!!)
        }
    }

}
