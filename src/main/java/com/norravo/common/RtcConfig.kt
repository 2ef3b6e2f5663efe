/*
 * Supplies RTC tokens, keeping one common token and its fetch time in shared fields. getRTCToken
 * requests a per-room token for servers other than agora, or when isCommonToken is false.
 * Otherwise it reuses a non-empty common token under 23 hours old, or fetches a new one.
 * getRTCGuestToken applies the same rule but returns the whole RTCToken. The subscribers fill the
 * cache, and clearToken empties it so the next call refetches.
 */
package com.norravo.common

import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.RTCToken

object RtcConfig {
    /**
     * Shared cache written by the common and guest subscribers; null means no token is held.
     */
    @JvmStatic
    internal var common_token: RTCToken? = null
    /**
     * Fetch time in epoch milliseconds; at 0 the age check always exceeds 23 hours, so the next
     * call refetches.
     */
    @JvmStatic
    internal var common_token_time = 0L

    /**
     * 通用 rtc token
     */
    fun getRTCGuestToken(
        forceUpdate: Boolean = false,
        callback: (rtc: RTCToken?) -> Unit
    ) {
        // 23 * 60 * 60 * 1000 = 82,800,000 ms, so a token fetched 23 hours and 1 ms ago is fetched
        // again.
        if (common_token?.agora.isNullOrEmpty() || System.currentTimeMillis() - common_token_time > 23 * 60 * 60 * 1000 || forceUpdate) {
            // If getService or rtcCommonToken returns null, no request is made and the callback is
            // never invoked.
            RetrofitManager.getService(BaseApiService::class.java)
                ?.rtcCommonToken()
                ?.let { call ->
                    RetrofitManager.performRequest(
                        call,
                        RtcGuestTokenSubscriber(callback,callback),
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
        } else {
            callback.invoke(common_token)
        }
    }

    fun clearToken(){
        common_token = null
        common_token_time = 0L
    }


    /**
     * callBack 第三个参数  当前使用的rtc类型
     */
    fun getRTCToken(
        roomId: String = PreferenceManager.getInstance().userId.toString(),
        roomServer: String = CommonApp.commonBridge?.rtcType ?: "agora",
        forceUpdate: Boolean = false,
        isCommonToken: Boolean = true,
        uid: Int = PreferenceManager.getInstance().userId,
        callback: (rtc: String?, roomId: String, roomServer: String) -> Unit
    ) {
        // The per-room request sends user_id, channel_name and rtc, and its result is never
        // cached.
        if(roomServer != "agora" || !isCommonToken){
            RetrofitManager.getService(BaseApiService::class.java)
                ?.rtcToken(
                    mapOf(
                        Pair("user_id", uid.toString()),
                        Pair("channel_name", roomId),
                        Pair("rtc", roomServer),
                    )
                )
                ?.let { call ->
                    RetrofitManager.performRequest(
                        call,
                        RtcTokenSubscriber(callback, roomId,roomServer,callback,roomId,roomServer),
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
        }else {
            // Same freshness rule as getRTCGuestToken, checked against the agora field only.
            if (common_token?.agora.isNullOrEmpty() || System.currentTimeMillis() - common_token_time > 23 * 60 * 60 * 1000 || forceUpdate) {
                getRTCCommonToken(roomId,callback)
            } else {
                // Cached path: only the agora string is returned, with roomServer as passed, which
                // here is always "agora".
                callback.invoke(common_token?.agora, roomId, roomServer)
            }
        }
    }

    /**
     * 公共 rtc token
     */
    private fun getRTCCommonToken(roomId:String, callback: (rtc: String?, roomId: String, roomServer: String) -> Unit) {
        // The same callback is passed for success and error, so the caller sees a failure only as
        // a null token.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.rtcCommonToken()
            ?.let { call ->
                RetrofitManager.performRequest(
                    call,
                    RtcCommonTokenSubscriber(callback,roomId,callback,roomId),
                    true,
                    null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
    }
}
