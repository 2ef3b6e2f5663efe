/*
 * Same pattern as EaseLogHelper but passes 6 to every database call: timestamped lines go to
 * logcat and a database log table on the disk IO executor, and data older than 48 hours is pruned.
 * Loading the object only sets the formatter's time zone; nothing is logged at startup. clearLog
 * and getDBLogFile each resolve the log directory lazily before use.
 */
package com.belviria.common.net.uploadlog

import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object EffectLogHelper {

    /**
     * 172,800,000 ms, that is 48 hours.
     */
    private const val SAVE_TIME = 1000 * 60 * 60 * 48L

    private const val LOG_TAG = "EFFECT-LOG"

    const val LOG_FILE_NAME = "effect-status-log_"

    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    init {
        format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }

    fun clearLog() {
        AppExecutors.diskIO().execute {
            init()
            // Null if the directory could not be resolved or listed, in which case only the
            // database cleanup runs.
            val videoFiles: Array<out File>? = logFileDir?.listFiles()
            val logFiles: MutableList<File> = ArrayList()
            if (logFileDir != null && videoFiles != null) {
                for (f: File in videoFiles) {
                    if (f.isFile) {
                        val fileName = f.name
                        if (fileName.startsWith(LOG_FILE_NAME)) {
                            logFiles.add(f)
                        }
                    }
                }
            }
            for (file in logFiles) {
                // A file modified within the last 48 hours survives.
                if (System.currentTimeMillis() - file.lastModified() > SAVE_TIME) {
                    file.delete()
                }
            }
            CommonApp.dbHelper?.cleanLogs(SAVE_TIME, 6)
        }
    }

    private var logFileDir: File? = null

    /**
     * The parent of the cache directory. Failures, including the !! on a missing parent, leave the
     * field null, so later calls retry.
     */
    private fun init() {
        if (logFileDir == null) {
            logFileDir = try {
                val logDir = FileDirs.getCacheDir()
                val parent = logDir.parent
                File(parent!!)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getDBLogFile(): File? {
        init()
        val dbDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        dbDateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        // The prefix plus the Shanghai date as yyyy-MM-dd, plus ".txt".
        val saveTableName = LOG_FILE_NAME + dbDateFormat.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.dbHelper?.getLogTableFile(saveTableName, SAVE_TIME, 6)
    }

    /**
     * enter == 2 appends four newlines; other values add none. Exceptions are caught inside the
     * task.
     */
    fun writerLog(log: String, enter: Int = 0) {
        AppExecutors.diskIO().execute {
            try {
                val builder = StringBuilder().append(format.format(Date(System.currentTimeMillis())))
                    .append(" -> ").append(log)
                if (enter == 2) {
                    builder.append("\n").append("\n").append("\n").append("\n")
                }
                val outLog = builder.toString()

                Log.d(LOG_TAG, outLog)
                // The stored copy gets one extra trailing newline that logcat does not.
                CommonApp.dbHelper?.putLogTable(
                    "$outLog\n"
                    , 6
                )
            } catch (e: Exception) {

            }
        }
    }

}
