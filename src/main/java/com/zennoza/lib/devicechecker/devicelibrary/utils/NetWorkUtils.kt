package com.zennoza.lib.devicechecker.devicelibrary.utils

import java.net.NetworkInterface

object NetWorkUtils {

    private const val UNKNOWN_MAC = "02:00:00:00:00:00"

    /**
     * Hardware address of wlan0 as "aa:bb:cc:dd:ee:ff"; the placeholder the system itself gives
     * apps when it can't be read.
     */
    fun getMacAddress(): String {
        return try {
            val nif = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            val mac = nif?.hardwareAddress ?: return UNKNOWN_MAC
            mac.joinToString(":") { String.format("%02x", it.toInt() and 0xff) }
        } catch (e: Exception) {
            UNKNOWN_MAC
        }
    }
}
