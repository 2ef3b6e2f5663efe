/*
 * Handles the per-room token response from RtcConfig.getRTCToken, passing the token field on with
 * the room id and server it was requested for. Unlike the common subscribers, it writes nothing to
 * the RtcConfig cache.
 */
package com.norravo.common

import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.RTCToken

class RtcTokenSubscriber(
    private val successCallback: (rtc: String?, roomId: String, roomServer: String) -> Unit,
    private val successRoomId: String,
    private val successRoomServer: String,
    private val errorCallback: (rtc: String?, roomId: String, roomServer: String) -> Unit,
    private val errorRoomId: String,
    private val errorRoomServer: String
): NetSubscriber<Any>(){

    override fun onNextEvent(t:Any) {
        ((t as BaseResponse<*>).data as RTCToken?)?.let {
            // A missing data body and a null token field both end in the success callback with
            // null.
            it.token?.let {
                successCallback.invoke(it, successRoomId,successRoomServer)
            } ?: successCallback(null, successRoomId,successRoomServer)
        } ?: successCallback(null, successRoomId,successRoomServer)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Logs the error's localized message to the AV chat status log before reporting null to
        // the error callback.
        AVChatStatusLogHelper.writerLog("rtcToken "+e.localizedMessage + " 调用间隔太短")
        errorCallback(null, errorRoomId,errorRoomServer)
    }
}
