package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class SetPwdCallback<D>(
    private val onResultCallback: (D) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        // A null payload goes to onErrorCallback with DATA_IS_NULL as its message.
        if (baseResponse.data == null) {
            onErrorCallback.invoke(Throwable(DATA_IS_NULL))
        } else {
            onResultCallback.invoke(baseResponse.data as D)
        }
    }

}
