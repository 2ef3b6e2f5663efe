package com.zennoza.lib.devicechecker.emulator

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Emulator check from what the Java layer can see: build fields and the telephony operator.
 */
object EmulatorDetectorJavaLayer {

    fun isEmulator(context: Context?): Boolean {
        if (Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
        ) return true
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return "android".equals(tm.networkOperatorName, ignoreCase = true)
    }
}
