package com.zennoza.lib.devicechecker

import android.os.Build
import com.zennoza.lib.devicechecker.devicelibrary.TemperatureProvider
import java.io.File

/**
 * CPU facts read from /proc and /sys.
 */
object CPUUtil {

    /**
     * Counts the cpuN folders; falls back to the processors the runtime reports.
     */
    fun getNumCores(): Int {
        val cores = File("/sys/devices/system/cpu/").listFiles { file ->
            file.name.matches(Regex("cpu[0-9]+"))
        }?.size ?: 0
        return if (cores > 0) cores else Runtime.getRuntime().availableProcessors()
    }

    /**
     * Highest frequency of cpu0 in kHz, or null when it can't be read.
     */
    fun getCpuFreq(): String? {
        return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, else its "model name" or "Processor" line.
     */
    fun getCpuName(): String? {
        val lines = try {
            File("/proc/cpuinfo").readLines()
        } catch (e: Exception) {
            return Build.HARDWARE
        }
        for (key in listOf("Hardware", "model name", "Processor")) {
            lines.firstOrNull { it.startsWith(key) }?.let { line ->
                return line.substringAfter(":").trim()
            }
        }
        return Build.HARDWARE
    }

    fun getCPUABI(): String? {
        return Build.SUPPORTED_ABIS.firstOrNull()
    }

    /**
     * Hottest reading of the thermal files, formatted like "42.0°C", or null when none is
     * readable.
     */
    fun getCpuTemperature(): String? {
        val hottest = TemperatureProvider().getCpuTemperatureFlow()
            .filter { it.temp > 0 }
            .maxByOrNull { it.temp } ?: return null
        return SysUtil.formatTemperature(hottest.temp)
    }

    private fun readFirstLine(path: String): String? {
        return try {
            File(path).bufferedReader().use { it.readLine()?.trim() }
        } catch (e: Exception) {
            null
        }
    }
}
