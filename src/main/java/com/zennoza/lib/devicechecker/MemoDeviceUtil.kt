package com.zennoza.lib.devicechecker

import android.content.Context
import android.net.wifi.WifiManager

object MemoDeviceUtil {

    /**
     * SSID of the connected Wi-Fi without its quotes, or null without a context or Wi-Fi service.
     */
    @Suppress("DEPRECATION")
    fun getWifiName(context: Context?): String? {
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return null
        val ssid = wifiManager.connectionInfo?.ssid ?: return null
        return ssid.removePrefix("\"").removeSuffix("\"")
    }
}
