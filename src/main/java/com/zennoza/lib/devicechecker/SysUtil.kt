/*
 * Collects small system-info helpers: a boot timestamp rebuilt from the wall clock and uptime, a
 * screen-on check through the platform power service, a Celsius label for a temperature, and
 * two-decimal rounding extensions for Float and Double.
 */
package com.zennoza.lib.devicechecker

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.os.SystemClock
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

/**
 * 系统信息工具类
 *
 */
object SysUtil {

    private const val FAHRENHEIT = 0
    private const val KELVIN = 1
    private const val CELSIUS = 2


    /**
     * 格式化日期为 yyyy-MM-dd HH:mm
     * @param time Long 时间戳
     * @return String 已经格式化的时间 如：2016-07-16 21:08
     */
    private fun formatyyyyMMddHHmm(time: Long): String {
        val calendar = Calendar.getInstance().run {
            this.time = Date(time)
            this
        }
        // The output follows the device's default time zone with a fixed Chinese locale, and
        // seconds are dropped rather than rounded.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        return formatter.format(calendar.time)
    }

    /**
     * 格式化温度数值
     * @param temp Float 温度值
     * @return String 已经格式化的温度值，如 28.0°C
     */
    fun formatTemperature(temp: Float): String {
        // No unit conversion happens, so the value is printed as given: 28.0f becomes "28.0°C".
        return temp.toString() + "°C"
    }

    /**
     * 获取系统开机时间
     * @return String 已经格式化的开机时间
     */
    fun getBootTime(): String {
        // Uptime from elapsedRealtimeNanos includes deep sleep, and dividing by one million gives
        // milliseconds. For example, a clock of 1,000,000 ms minus 400,000 ms of uptime gives a
        // boot time of 600,000 ms.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000
        return formatyyyyMMddHHmm(bootTime)
    }

    /**
     * 检测屏幕是否点亮
     * @return Boolean
     */
    fun isOpenScreen(): Boolean {
        val pm: PowerManager =
            UtilsApp.getApp()?.getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguardManager: KeyguardManager = UtilsApp.getApp()?.getSystemService(
            Context.KEYGUARD_SERVICE
        ) as KeyguardManager
        val isOpenLight = pm.isScreenOn // 屏幕是否点亮
        val isOpenLock = keyguardManager.isKeyguardLocked // 是否屏幕锁定
        return isOpenLight
    }


    /**
     * 结果四舍五入，保留两位小数
     * @receiver Float
     * @return Float
     */
    fun Float.round2(): Float {
        return try {
            // The value is scaled by 100, rounded to the nearest long and scaled back: 3.14159 →
            // 314.159 → 314 → 3.14. NaN makes roundToLong throw, so the result is 0.
            this.toDouble().times(100).roundToLong() / 100F
        } catch (e: Exception) {
            0F
        }
    }

    fun Double.round2(): Double {
        return try {
            this.times(100).roundToLong() / 100.0
        } catch (e: Exception) {
            0.0
        }
    }

}
