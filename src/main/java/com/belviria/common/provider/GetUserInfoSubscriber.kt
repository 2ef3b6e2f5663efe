package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetUserInfoSubscriber(
    private val onDataNullError: (Throwable) -> Unit,
    private val provider: BaseApiProvider, // LoginApiProvider or MessageApiProvider
    private val onResultCallback: (data: Any) -> Unit,
    private val onErrorCallback: (it: Throwable) -> Unit
) :
    NetSubscriber() {


    /**
     * Base handling runs before onErrorCallback.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback(e)
    }

    /**
     * Any value that is not a BaseResponse throws ClassCastException; null data goes to
     * onDataNullError, never to onResultCallback.
     */
    override fun onNextEvent(t: Any) {
        val temp = t as BaseResponse<*>
        if (null == temp.data) onDataNullError(Throwable(provider.dataIsNull))
        else {
            onResultCallback(temp.data!!)
        }
    }
}
