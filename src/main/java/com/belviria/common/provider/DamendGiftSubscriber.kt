/*
 * Splits each network response by its payload. Present data is handed to resultCallback, absent
 * data is wrapped in a Throwable for dataNullCallback, and failures reach errorCallback after the
 * base handler.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class DamendGiftSubscriber (private val dataNullCallback: (Throwable) -> Unit,
                            private val provider: MessageApiProvider,
                            private val resultCallback: (Any) -> Unit,
                            private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val mData = t as BaseResponse<*>
        if (mData.data == null) {
            // The message of this Throwable is whatever provider.dataIsNull holds, so callers
            // receive a missing payload as an error.
            dataNullCallback(Throwable(provider.dataIsNull))
        } else {
            resultCallback(mData.data!!)
        }
    }
}
