package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class CheckUserPhoneCallback<D>(
    private val onResultCallback: (data: D) -> Unit,
    private val onErrorCallback: (it: Throwable) -> Unit
) :
    NetSubscriber<Any>() {


    /**
     * Base handling runs before onErrorCallback.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback(e)
    }

    /**
     * Any value that is not a BaseResponse throws ClassCastException; null data goes to
     * onErrorCallback, never to onResultCallback.
     */
    override fun onNextEvent(t: Any) {
        val temp = t as BaseResponse<*>
        if (null == temp.data) onErrorCallback(Throwable(DATA_IS_NULL))
        else {
            onResultCallback(temp.data as D)
        }
    }
}
