/*
 * Stores crash report text in the shared log table under LOG_TYPE 3. It also trims entries and
 * prefixed files older than two days. writerLog queues the timestamped text on the disk I/O
 * executor, echoes it under the CrashManager tag and passes it to CommonApp.dbHelper;
 * CrashReportHelper writes through it. getDBLogFile asks the helper for a file named after today's
 * date. clearLog removes old crash-status-log_ files from logFileDir.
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

object CrashStatusLogHelper {
    private const val SAVE_TIME = 1000L * 60 * 60 * 24 * 2
    private const val LOG_TAG = "CrashManager"
    /**
     * Resolved as soon as the object is first used, so init only does anything if this ended up
     * null.
     */
    private var logFileDir: File? = File(FileDirs.getCacheDir().parent!!)
    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }

    const val LOG_FILE_NAME = "crash-status-log_"

    // Log type of this helper in the log table
    private const val LOG_TYPE = 3

    private fun init() {
        if (logFileDir == null) {
            logFileDir = try {
                File(FileDirs.getCacheDir().parent)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    fun clearLog() {
        AppExecutors.diskIO().execute {
                // Unlike getDBLogFile, this skips init and uses the field as it stands. A null
                // directory lists nothing.
                val lastdir = logFileDir
                val files = ArrayList<File>()
                for (f1 in lastdir?.listFiles() ?: emptyArray<File>()) {
                    if (f1.isFile && f1.name.startsWith(LOG_FILE_NAME)) {
                        files.add(f1)
                    }
                }

                for (file in files) {
                    // Uses the same 172,800,000 ms window that is passed to cleanLogs, so files
                    // and table rows age out together.
                    if (System.currentTimeMillis() - file.lastModified() > SAVE_TIME) {
                        file.delete()
                    }
                }
                CommonApp.dbHelper?.cleanLogs(SAVE_TIME, LOG_TYPE)
        }
    }

    fun getDBLogFile(): File? {
        init()
        val daysimple: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
        val fileName = LOG_FILE_NAME + daysimple.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.dbHelper?.getLogTableFile(fileName, SAVE_TIME, LOG_TYPE)
    }

    fun writerLog(log: String, enter: Int = 0) {
        AppExecutors.diskIO().execute(Runnable {
            try {
                val builder = StringBuilder()
                builder.append(format.format(Date(System.currentTimeMillis()))).append(" -> ")
                builder.append(log)
                // Only the value 2 appends four line breaks. Every other value adds nothing.
                when (enter) {
                    2 -> {
                        builder.append("\n").append("\n").append("\n").append("\n")
                    }
                }
                val logMsg = builder.toString()
                Log.d(LOG_TAG, logMsg)
                // Any failure here or in formatting is caught and dropped, so the caller never
                // sees it.
                CommonApp.dbHelper?.putLogTable(logMsg + "\n", LOG_TYPE)
            } catch (e: java.lang.Exception) {
            }
        })
    }
}
