/*
 * Handles the common token response for RtcConfig.getRTCCommonToken, caching the token in
 * RtcConfig and passing its agora string on with the fixed server name "agora".
 */
package com.norravo.common

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.RTCToken

class RtcCommonTokenSubscriber(
    private val successCallback: (rtc: String?, roomId: String, roomServer: String) -> Unit,
    private val successRoomId: String,
    private val errorCallback: (rtc: String?, roomId: String, roomServer: String) -> Unit,
    private val errorRoomId: String
): NetSubscriber<Any>(){

    override fun onNextEvent(t:Any) {
        ((t as BaseResponse<*>).data as RTCToken?)?.let {
            // Caching here lets later getRTCToken calls skip the request until the token is older
            // than 23 hours.
            RtcConfig.common_token = it
            RtcConfig.common_token_time = System.currentTimeMillis()
            // A null data body still goes to the success callback, with a null token.
            successCallback.invoke(it.agora, successRoomId,"agora")
        } ?: successCallback(null, successRoomId,"agora")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Errors report a null token after the base class has handled the error.
        errorCallback(null, errorRoomId,"agora")
    }
}
