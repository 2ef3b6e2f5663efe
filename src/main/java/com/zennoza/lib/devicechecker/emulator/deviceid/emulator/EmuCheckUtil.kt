package com.zennoza.lib.devicechecker.emulator.deviceid.emulator

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import com.zennoza.lib.devicechecker.emulator.EmulatorDetectorJavaLayer
import java.io.File

/**
 * PC-emulator check that combines the build checks with files and hardware a phone has and an
 * emulator lacks.
 */
object EmuCheckUtil {

    private val EMULATOR_FILES = arrayOf(
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props",
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/system/bin/nox-prop",
        "/system/bin/ldinit",
        "/system/bin/microvirt-prop",
    )

    fun isEmulatorFromAll(context: Context?): Boolean {
        if (EmulatorDetectorJavaLayer.isEmulator(context)) return true
        if (EMULATOR_FILES.any { File(it).exists() }) return true
        if (context == null) return false
        // A phone has a camera flash and a light sensor; emulators usually have neither.
        val noFlash = !context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val noLight = sm?.getDefaultSensor(Sensor.TYPE_LIGHT) == null
        return noFlash && noLight
    }
}
