package com.torvalia.rtc

import android.content.Context

/**
 * RTC settings that outlive the service (mirror, role, speaker), kept in the app's preferences
 * file "rtc_key_value". A key never written reads as the given default.
 */
object RtcKeyValue {

    private const val FILE = "rtc_key_value"

    private fun prefs() = RTCHandle.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getBooleanValue(key: String, default: Boolean): Boolean = prefs().getBoolean(key, default)

    fun getIntValueRTC(key: String, default: Int): Int = prefs().getInt(key, default)
}
