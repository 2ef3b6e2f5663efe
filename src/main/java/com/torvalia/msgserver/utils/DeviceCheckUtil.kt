package com.torvalia.msgserver.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Device capability checks. Levels: 0 = a capable device, 1 = middle, 2 = low-end. The MQTT
 * connector uses the level as its per-message pacing delay in ms (0 = no pacing).
 */
object DeviceCheckUtil {

    private const val GB = 1024L * 1024L * 1024L

    /** Set while the UI is dropping frames; message handling then slows down. */
    @Volatile
    var droppedFrameStatus = false

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }

    /** True when less than [threshold] bytes of memory are available right now. */
    fun checkDeviceAvailMemoryLow(context: Context, threshold: Long): Boolean {
        val info = memoryInfo(context) ?: return false
        return info.availMem < threshold
    }

    /** Level from the total memory: up to 2 GB is 2, up to 4 GB is 1, more is 0. */
    fun getDeviceLevelWithTotalMemory(context: Context): Int {
        val total = memoryInfo(context)?.totalMem ?: return 0
        return when {
            total <= 2 * GB -> 2
            total <= 4 * GB -> 1
            else -> 0
        }
    }

    /** Level of the device: a system-declared low-RAM device is 2, else the memory level. */
    fun getDeviceLevel(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (am?.isLowRamDevice == true) return 2
        return getDeviceLevelWithTotalMemory(context)
    }
}
