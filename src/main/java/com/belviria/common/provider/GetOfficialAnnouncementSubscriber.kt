/*
 * Hands every successful response unchanged to resultCallback and every error to errorCallback,
 * leaving payload checks to the caller.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetOfficialAnnouncementSubscriber (private val resultCallback: (BaseResponse<*>) -> Unit,
                               private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val mData = t as BaseResponse<*>
        // The whole BaseResponse is passed on, including a null data field.
        resultCallback(mData)
    }
}
