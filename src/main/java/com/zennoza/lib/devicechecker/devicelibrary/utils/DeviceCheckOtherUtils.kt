package com.zennoza.lib.devicechecker.devicelibrary.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp

/**
 * Memory, storage, screen and proxy facts of the device.
 */
object DeviceCheckOtherUtils {

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        val am = UtilsApp.getApp()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.getMemoryInfo(info)
        return info
    }

    /** Total RAM in bytes. */
    fun getTotalMemory(): Long = memoryInfo().totalMem

    /** Available RAM in bytes. */
    fun getAvailMemory(): Long = memoryInfo().availMem

    /**
     * 1 when the system has an HTTP proxy set (host and port), else 0.
     */
    fun getIsWifiProxy(): Int {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return if (!host.isNullOrEmpty() && port != -1) 1 else 0
    }

    /** Free bytes of the external storage. */
    val externalAvailableSize: Long
        get() = try {
            StatFs(Environment.getExternalStorageDirectory().path).availableBytes
        } catch (e: Exception) {
            0L
        }

    /** Total bytes of the external storage. */
    fun getExternalTotalSize(): Long = try {
        StatFs(Environment.getExternalStorageDirectory().path).totalBytes
    } catch (e: Exception) {
        0L
    }

    /** Screen brightness 0–255, or -1 when the setting can't be read. */
    fun getBrightness(): Int {
        val resolver = UtilsApp.getApp()?.contentResolver ?: return -1
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1)
    }

    /**
     * True when the (pre-Marshmallow) mock location setting is on.
     */
    @Suppress("DEPRECATION")
    fun isMockLocation(): Boolean {
        val resolver = UtilsApp.getApp()?.contentResolver ?: return false
        return Settings.Secure.getString(resolver, Settings.Secure.ALLOW_MOCK_LOCATION).let {
            it != null && it != "0"
        }
    }
}
