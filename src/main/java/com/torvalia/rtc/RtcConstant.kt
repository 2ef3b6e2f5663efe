package com.torvalia.rtc

/**
 * Keys of the RTC settings kept in [RtcKeyValue].
 */
object RtcConstant {
    /** Whether the local preview is mirrored. */
    const val MIRROR_VALUE = "rtc_mirror"

    /** The client role last set on the engine (broadcaster or audience). */
    const val RTC_ROLE_TYPE_VALUE = "rtc_role_type"

    /** Whether audio plays through the loudspeaker. */
    const val SPEAKER_VALUE = "rtc_speaker"
}
