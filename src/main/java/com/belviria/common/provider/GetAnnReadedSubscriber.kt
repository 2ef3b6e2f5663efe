/*
 * Forwards each network response whole to resultCallback and each failure to errorCallback,
 * without checking the payload at all.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetAnnReadedSubscriber (private val resultCallback: (BaseResponse<*>) -> Unit,
                              private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val mData = t as BaseResponse<*>
        // Data inside this response may be null, so the receiver has to deal with an empty payload
        // itself.
        resultCallback(mData)
    }
}
