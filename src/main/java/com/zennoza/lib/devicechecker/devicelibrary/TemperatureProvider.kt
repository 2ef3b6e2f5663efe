package com.zennoza.lib.devicechecker.devicelibrary

import java.io.File

/**
 * Reads the CPU temperature from the thermal files the kernel exposes.
 */
class TemperatureProvider {

    /**
     * One result per readable candidate file. Values above 1000 are millidegrees and are scaled
     * to degrees; a file that can't be read is left out.
     */
    fun getCpuTemperatureFlow(): List<CpuTemperatureResult> {
        val files = ArrayList<String>()
        File("/sys/class/thermal").listFiles()
            ?.filter { it.name.startsWith("thermal_zone") }
            ?.sortedBy { it.name }
            ?.forEach { files.add(it.absolutePath + "/temp") }
        files.addAll(CPU_TEMP_FILES)
        val results = ArrayList<CpuTemperatureResult>()
        for (path in files) {
            val raw = try {
                File(path).readText().trim().toFloatOrNull()
            } catch (e: Exception) {
                null
            } ?: continue
            val temp = if (raw > 1000) raw / 1000f else raw
            results.add(CpuTemperatureResult(path, temp))
        }
        return results
    }

    companion object {
        private val CPU_TEMP_FILES = listOf(
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/devices/virtual/thermal/thermal_zone1/temp",
            "/proc/stat/cpu_temp",
        )
    }
}

data class CpuTemperatureResult(val filePath: String, val temp: Float)
