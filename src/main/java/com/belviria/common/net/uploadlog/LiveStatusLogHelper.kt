/*
 * Keeps a live-room status log in the app database and, after two days, removes old entries
 * together with old status log files on disk. writerLog and clearLog hand their work to the disk
 * IO executor, so they return before anything is written or deleted. getDBLogFile runs on the
 * calling thread and asks the database helper to export the retained entries to a file named for
 * the current day.
 */
package com.belviria.common.net.uploadlog

import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.DBHelper
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LiveStatusLogHelper {
    private const val LOG_TAG = "LiveRoomService"

    const val LOG_FILE_NAME = "live-status-log_"

    val format: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).also {
            it.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }

    /**
     * Two days in milliseconds (1000 × 3600 × 24 × 2 = 172,800,000).
     */
    private const val SAVE_TIME = 1000L * 3600 * 24 * 2

    /**
     * Set lazily by init to the parent of the cache directory; it stays null if that lookup
     * throws, and init retries on the next call.
     */
    private var logFileDir: File? = null

    fun clearLog() {
        AppExecutors.diskIO().execute {
            init()
            val files = logFileDir
            val needDelete = ArrayList<File>()
            if (files != null && files.listFiles() != null) {
                for (file in files.listFiles()) {
                    if (file.isFile) {
                        val fileName = file.name
                        if (fileName.startsWith(LOG_FILE_NAME)) {
                            needDelete.add(file)
                        }
                    }
                }
            }
            for (file in needDelete) {
                val cur = System.currentTimeMillis()
                // Only prefixed files last modified more than two days ago are deleted; newer ones
                // are kept.
                if (cur - file.lastModified() > SAVE_TIME) {
                    file.delete()
                }
            }
            CommonApp.getDbHelper()?.cleanLogs(SAVE_TIME, 2)
        }
    }

    private fun init() {
        if (logFileDir == null) {
            logFileDir = try {
                File(FileDirs.getCacheDir().parent!!)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getDBLogFile(): File? {
        init()
        val format =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).also {
                it.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            }
        val logName = LOG_FILE_NAME + format.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.getDbHelper()?.getLogTableFile(logName, SAVE_TIME, 2)

    }

    /**
     * Prefixes the text with the current Shanghai time. enter equal to 2 adds four newlines, while
     * any other value adds none, and any exception is silently dropped.
     */
    fun writerLog(log: String, enter: Int = 1) {
        AppExecutors.diskIO().execute(kotlinx.coroutines.Runnable {
            try {
                val sb = StringBuilder()
                sb.append(format.format(Date(System.currentTimeMillis())))
                    .append(" -> ")
                    .append(log)
                if (enter == 2) {
                    sb.append("\n").append("\n").append("\n").append("\n")
                }
                val s = sb.toString()
                Log.d("AVChatStatusLogHelper", s)

                CommonApp.getDbHelper()?.putLogTable(s + "\n", 2)
            } catch (e: Exception) {
            }
        })
    }
}
