/*
 * Keeps device status lines in the shared log table under LOG_TYPE 7. Its retention is twelve
 * hours, shorter than the two-day window used for avchat and crash logs. writerLog stamps each
 * line with the time, echoes it under DEVICE-LOG and queues the table insert on the disk I/O
 * executor. clearLog resolves the directory through init, deletes device-status-log_ files older
 * than the limit and asks the table helper to drop old rows. getDBLogFile gets today's file from
 * the same helper.
 */
package com.belviria.common.net.uploadlog

import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DeviceLogHelper {
    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
    /**
     * 1000*60*60*12 = 43,200,000 ms, which is twelve hours.
     */
    private const val SAVE_TIME = 1000L * 60 * 60 * 12
    private const val LOG_TAG = "DEVICE-LOG"
    private var logFileDir: File? = null
    const val LOG_FILE_NAME = "device-status-log_"

    // Log type of this helper in the log table
    private const val LOG_TYPE = 7

    fun clearLog() {
        AppExecutors.diskIO().execute(Runnable {
            init()
            val lastdir = logFileDir
            val files = ArrayList<File>()
            for (f1 in lastdir?.listFiles() ?: emptyArray<File>()) {
                if (f1.isFile && f1.name.startsWith(LOG_FILE_NAME)) {
                    files.add(f1)
                }
            }
            files.forEach {
                // A file last modified 13 hours ago (46,800,000 ms) is deleted. One modified 11
                // hours ago is kept.
                if (System.currentTimeMillis() - it.lastModified() > SAVE_TIME) {
                    it.delete()
                }
            }
            CommonApp.dbHelper?.cleanLogs(SAVE_TIME, LOG_TYPE)
        })
    }

    private fun init() {
        if (logFileDir == null) {
            // If this fails, the field stays null, so clearLog lists nothing and the next call
            // tries again.
            logFileDir = try {
                File(FileDirs.getCacheDir().parent!!)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    fun getDBLogFile(): File? {
        init()
        val daySimple: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
        // Gives a name like device-status-log_<yyyy-MM-dd>.txt for the current day in the fixed
        // zone.
        val fileName = LOG_FILE_NAME + daySimple.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.dbHelper?.getLogTableFile(fileName, SAVE_TIME, LOG_TYPE)
    }

    fun writerLog(log: String, enter: Int = 0) {
        AppExecutors.diskIO().execute(Runnable {
            try {
                val builder = StringBuilder()
                builder.append(format.format(Date(System.currentTimeMillis()))).append(" -> ")
                builder.append(log)
                when (enter) {
                    2 -> {
                        builder.append("\n").append("\n").append("\n").append("\n")
                    }
                }
                val logMsg = builder.toString()
                Log.d(LOG_TAG, logMsg)
                // The added newline ends every entry. Exceptions in this block are caught and
                // dropped, so logging never throws to the caller.
                CommonApp.dbHelper?.putLogTable(logMsg + "\n", LOG_TYPE)
            } catch (e: java.lang.Exception) {
            }
        })
    }
}
