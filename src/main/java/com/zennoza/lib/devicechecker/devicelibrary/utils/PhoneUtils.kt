package com.zennoza.lib.devicechecker.devicelibrary.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp

object PhoneUtils {

    private fun telephony(): TelephonyManager? =
        UtilsApp.getApp()?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Number of SIM slots whose card is ready.
     */
    @Suppress("DEPRECATION")
    fun getSimUsedCount(): Int {
        val tm = telephony() ?: return 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var count = 0
            for (slot in 0 until tm.phoneCount) {
                if (tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY) count++
            }
            return count
        }
        return if (tm.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
    }

    /** Country code of the SIM, empty without one. */
    fun getSimCountryIso(): String = telephony()?.simCountryIso ?: ""
}
