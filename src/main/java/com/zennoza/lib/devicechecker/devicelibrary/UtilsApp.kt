package com.zennoza.lib.devicechecker.devicelibrary

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Holds the application for the device checkers and, once injected with battery listening on,
 * the last battery state the system broadcast.
 */
object UtilsApp {

    private var app: Application? = null

    private var batteryRegistered = false

    /**
     * Null until the first battery broadcast arrives after inject(app, true).
     */
    var batteryStatusData: BatteryStatusData? = null
        private set

    fun getApp(): Application? = app

    /**
     * Keeps the application; with listenBattery the battery receiver is registered once, and the
     * sticky broadcast fills batteryStatusData at once.
     */
    fun inject(application: Application?, listenBattery: Boolean) {
        if (application == null) return
        val first = !batteryRegistered
        app = application
        if (listenBattery && first) {
            val sticky = application.registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            batteryRegistered = true
            sticky?.let { batteryStatusData = BatteryStatusData.from(it) }
        }
    }

    private class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { batteryStatusData = BatteryStatusData.from(it) }
        }
    }
}

/**
 * battery_temperature is in tenths of a degree Celsius, as the system reports it; battery_pct is
 * the charge in percent; charge_type is the plug type (0 on battery, 1 AC, 2 USB, 4 wireless).
 */
data class BatteryStatusData(
    val battery_temperature: Int,
    val battery_pct: Float,
    val charge_type: Int,
) {
    companion object {
        fun from(intent: Intent): BatteryStatusData {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val pct = if (level >= 0 && scale > 0) level * 100f / scale else 0f
            return BatteryStatusData(
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                pct,
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
            )
        }
    }
}
