package com.zennoza.lib.devicechecker.devicelibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp

object GeneralUtils {

    private fun capabilities(): NetworkCapabilities? {
        val cm = UtilsApp.getApp()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    fun isWifi(): Boolean {
        return capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", "VPN" or "NONE".
     */
    fun getNetworkType(): String {
        val caps = capabilities() ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "NONE"
        }
    }

    /**
     * MCC+MNC of the SIM's operator, empty without one.
     */
    fun getSimOperator(): String {
        val tm = UtilsApp.getApp()?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return tm?.simOperator ?: ""
    }
}
