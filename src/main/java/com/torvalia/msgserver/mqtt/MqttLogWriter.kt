package com.torvalia.msgserver.mqtt

import com.torvalia.msgserver.MqttHandle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * MQTT log lines, stored by the host through MqttHandle.bridging (log type 5 in the host's log
 * table). Nothing is written while no bridging is set.
 */
object MqttLogWriter {

    private const val TAG = "MqttLogWriter"

    // Stored lines older than this are dropped by clearLog.
    private const val SAVE_TIME = 1000L * 60 * 60 * 24 * 2

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Stores "time -> log"; with an exception its message is appended and its stack trace goes to
     * the host's log. In debug builds the line also goes to logcat.
     */
    fun writeLog(log: String, e: Throwable?) {
        val bridging = MqttHandle.bridging ?: return
        val line = StringBuilder()
            .append(synchronized(format) { format.format(Date(System.currentTimeMillis())) })
            .append(" -> ").append(log)
        if (e != null) {
            line.append(" ").append(e.toString())
        }
        if (bridging.debug()) {
            bridging.logD(TAG, line.toString())
        }
        bridging.saveMqttLog(line.toString())
        if (e != null) {
            bridging.logPrintStackTrace(e)
        }
    }

    /** Drops the stored lines older than two days. */
    fun clearLog() {
        MqttHandle.bridging?.clearMqttLog(System.currentTimeMillis() - SAVE_TIME)
    }
}
