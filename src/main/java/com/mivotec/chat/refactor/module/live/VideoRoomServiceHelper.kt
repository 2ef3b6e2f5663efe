/*
 * Sets up the shared RTC provider and, when preloading is enabled, preloads an Agora channel with
 * a fetched token. preloadChannel requests the token asynchronously and calls init only if
 * RTCProvider.rtcProvider is null when the token arrives. init creates the provider from the
 * service type, switches rtcType and configures the provider for the current room.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.data.PreferenceManager
import com.torvalia.rtc.RTCAgoraHandle
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.norravo.common.RtcConfig

object VideoRoomServiceHelper {
    private const val TAG = "VideoRoomServiceHelper"

    private fun init() {
        try {
            RTCHandle.rtcCommonBridge?.apply {
                writerLogAV(
                    "VideoRoomServiceHelper init  transitionRTCType:${RTCProvider.transitionRTCType}  rtcType:${RTCProvider.rtcType}",
                    1
                )
            }

            if (RTCProvider.rtcProvider == null) {
                RTCProvider.rtcProvider = RTCProvider.getRTCHandle(RTCProvider.serviceRtcType)
            }

            // The provider is chosen by serviceRtcType, but rtcType is then set from
            // transitionRTCType, so the two can differ.
            RTCProvider.rtcType = RTCProvider.transitionRTCType
            RTCProvider.rtcProvider!!.apply {
                init(null)

                setChannelProfile()

                rtcConfig(0, LiveRoomManager.roomId)
            }

        } catch (e: Exception) {
            RTCHandle.rtcCommonBridge?.apply {
                writerLogAV("SDK初始化失败\n${e.stackTraceToString()}", 1)
            }
            // On any init failure the shared provider is reset to null, so the safe call in
            // preloadChannel skips preloading.
            RTCProvider.rtcProvider = null
        }
        RTCHandle.rtcCommonBridge?.clearLiveLog()
    }

    fun preloadChannel(channelName: String, roomServer: String?) {

        if (LiveRoomManager.enablePreload == "1") {
            // The type check already requires a non-null Agora provider before the token is
            // requested.
            if (roomServer == RTCProvider.RTC_AGORA && RTCProvider.rtcProvider is RTCAgoraHandle) {
                RtcConfig.getRTCToken(channelName) { token, _, _ ->
                    if (token != null) { //有token时预加载频道
                        // Rechecked inside the callback, since it runs after the request and reads
                        // the shared provider again.
                        if (RTCProvider.rtcProvider == null) {
                            init()
                        }
                        RTCProvider.rtcProvider?.preloadChannel(token, channelName, PreferenceManager.getInstance().userId)
                    }

                }
            }
        }
    }
}
