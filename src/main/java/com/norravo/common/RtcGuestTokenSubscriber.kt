/*
 * Receives the common token requested by getRTCGuestToken, caches it with its fetch time in
 * RtcConfig and passes the whole RTCToken on.
 */
package com.norravo.common

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.RTCToken

class RtcGuestTokenSubscriber(
    private val successCallback: (rtc: RTCToken?) -> Unit,
    private val errorCallback: (rtc: RTCToken?) -> Unit
): NetSubscriber<Any>(){

    override fun onError(e: Throwable) {
        super.onError(e)
        // RtcConfig passes the same callback twice, so an error and an empty response both reach
        // the caller as null.
        errorCallback(null)
    }

    override fun onNextEvent(t:Any) {
        ((t as BaseResponse<*>).data as RTCToken?)?.let {
            RtcConfig.common_token = it
            RtcConfig.common_token_time = System.currentTimeMillis()
            successCallback(it)
        } ?: successCallback(null)
    }
}
