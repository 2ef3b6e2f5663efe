/*
 * Keeps the process-wide RTC choice: which SDK type is active (rtcType), which one the server
 * asked for (serviceRtcType), and which one a switch is moving to (transitionRTCType). It also
 * holds the single provider instance that RTCRoomService builds through getRTCHandle and releases
 * through destroy(). getVideoPushArg picks video push sizes from the call or party state.
 */
package com.torvalia.rtc

object RTCProvider {
    val RTC_AGORA = "agora"
    val RTC_VOLC = "volc"
    val RTC_CDN = "CDN"
    /**
     * Shared with RTCRoomService, which assigns it in init() and nulls it when it rebuilds the
     * provider; destroy() below also clears it.
     */
    var rtcProvider: IRTCInterface? = null

    // Empty values fall back to Agora
    @get:JvmName("rtcTypeValue")
    var rtcType: String = RTC_AGORA
        set(value) {
            field = if (value.isEmpty()) RTC_AGORA else value
        }
    @set:JvmName("serviceRtcTypeValue")
    var serviceRtcType: String = RTC_AGORA
        set(value) {
            field = if (value.isEmpty()) RTC_AGORA else value
        }
    var transitionRTCType: String = RTC_AGORA
        set(value) {
            field = if (value.isEmpty()) RTC_AGORA else value
        }

    /**
     * Each call builds a new handle. The match is case-sensitive, so any other value, including an
     * empty string or "cdn" in lower case, yields an RTCAgoraHandle.
     */
    fun getRTCHandle(type: String = RTC_AGORA): IRTCInterface {
        return when (type) {
            RTC_VOLC -> {
                RTCVolcHandle()
            }

            RTC_CDN -> {
                RTCCDNHandle()
            }

            else -> {
                RTCAgoraHandle()
            }
        }
    }

    /** [rtcType] and [serviceRtcType] for the callers that use the accessor form. */
    fun getRtcType(): String = rtcType

    fun setServiceRtcType(type: String) {
        serviceRtcType = type
    }

    fun isVolc() = rtcType == RTC_VOLC
    fun isAgora() = rtcType == RTC_AGORA
    fun isCDN() = rtcType == RTC_CDN

    /** Property forms of [isVolc], [isAgora] and [isCDN] for the callers that read them as values. */
    @get:JvmName("isVolcValue")
    val isVolc get() = isVolc()
    @get:JvmName("isAgoraValue")
    val isAgora get() = isAgora()
    @get:JvmName("isCDNValue")
    val isCDN get() = isCDN()


    fun destroy() {
        rtcProvider?.destroy()
        rtcProvider = null
    }

    data class VideoPushArg(val width: Int, val height: Int, val fs: Int, val bitrate: Int)

    /**
     * The call and party states win over smallModel and are checked in this order: AV chat, then
     * party 4, 6 and 9. Otherwise smallModel 1 or 2 selects a fixed preset. Any other value reads
     * the room's (bitrate, fps, dimension) triple, or keeps 650/15/360 when there is none. For
     * example, (1200, 24, 720) gives 720x1280 at 24 fps and 1200.
     */
    fun getVideoPushArg(smallModel: Int): VideoPushArg {
        with(RTCHandle) {
            if (rtcAVChatBridge?.inAVChat() == true) {
                return VideoPushArg(360, 640, 15, 800)
            } else if (rtcLiveBridge?.isParty4() == true) {
                return VideoPushArg(360, 360, 12, 300)
            } else if (rtcLiveBridge?.isParty6() == true) {
                return VideoPushArg(240, 320, 10, 275)
            } else if (rtcLiveBridge?.isParty9() == true) {
                return VideoPushArg(240, 240, 7, 180)
            } else {
                var bitrate: Int
                var sizeStr: Int
                var fs: Int
                if (smallModel == 1) {
                    return VideoPushArg(360, 640, 12, 400)
                } else if (smallModel == 2) {
                    return VideoPushArg(320, 360, 10, 240)
                } else {
                    bitrate = 650
                    fs = 15
                    sizeStr = 360
                    val setting = rtcLiveBridge?.getRoomLiveVideoConfig()
                    setting?.also {
                        bitrate = it.first
                        fs = it.second
                        sizeStr = it.third//videoDimensions 360，540，720，1080，1440，2160
                    }
                    val pair = getVideoEncoderConfigSize(sizeStr)
                    return VideoPushArg(pair.first, pair.second, fs, bitrate)
                }
            }
        }
    }


    /**
     * Maps a short side to a portrait 9:16 width and height. Any value not listed here, such as
     * 480 or 0, falls back to 360x640.
     */
    fun getVideoEncoderConfigSize(videoDimensions: Int): Pair<Int, Int> {
        return when (videoDimensions) {
            1080 -> {
                Pair(1080, 1920)
            }

            720 -> {
                Pair(720, 1280)
            }

            540 -> {
                Pair(540, 960)
            }

            1440 -> {
                Pair(1440, 2560)
            }

            2160 -> {
                Pair(2160, 3840)
            }

            else -> {
                Pair(360, 640)
            }
        }
    }
}
