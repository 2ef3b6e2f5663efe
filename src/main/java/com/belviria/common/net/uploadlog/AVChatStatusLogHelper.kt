/*
 * Records audio/video chat status lines in a shared log table and keeps related log files trimmed
 * to a two-day window. writerLog stamps each message with the time, echoes it to the debug log and
 * passes it to CommonApp.dbHelper under LOG_TYPE 1. That work runs on the disk I/O executor, so
 * the call returns before anything is stored. getDBLogFile asks the same helper for a file named
 * after today's date. clearLog deletes old prefixed files from the directory that init resolves
 * and asks the helper to drop old rows. init must run before logFileDir is read, and every entry
 * point except writerLog calls it first.
 */
package com.belviria.common.net.uploadlog

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AVChatStatusLogHelper {
    /**
     * Formats the per-line timestamps. The zone is fixed, so timestamps and day-based file names
     * do not follow the device's zone.
     */
    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
    const val LOG_FILE_NAME = "avchat-status-log_"
    /**
     * 1000*60*60*24*2 = 172,800,000 ms, which is two days. It serves both as the file age limit
     * and as the retention value passed to the table helper.
     */
    private const val SAVE_TIME = 1000L * 60 * 60 * 24 * 2
    private const val LOG_TAG = "RTCRoomService"
    private var logFileDir: File? = null

    // Log type of this helper in the log table
    private const val LOG_TYPE = 1

    /**
     * Resolves today's file in logFileDir, named like avchat-status-log_<yyyy-MM-dd>.txt. When the
     * file is first created, it writes one header line with device, screen, OS, app version and
     * memory details. A file that already exists is returned without changes.
     */
    private val logFile: File
        get() {
            init()
            val daysimple: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            }
            val fileName = LOG_FILE_NAME + daysimple.format(Date(System.currentTimeMillis())) + ".txt"
            val logcatFile = File(logFileDir, fileName)
            if (!logcatFile.exists()) {
                val fileWriter = FileWriter(logcatFile)
                val packageInfo = CommonApp.application.packageManager.getPackageInfo(CommonApp.application.packageName, 0)
                val activityManager = CommonApp.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val densityDpi = CommonApp.application.resources.displayMetrics.densityDpi

                fileWriter.write("BRAND:" + Build.BRAND + ", MODEL:" + Build.MODEL + ", DEVICE:" + Build.DEVICE + ", DEVICE RATIO:"
                        + ScreenUtil.getScreenHeight() + "x" + ScreenUtil.getScreenWidth()
                        + ", densityDpi:" + densityDpi
                        + ", OS_VERSION_CODE:" + Build.VERSION.SDK_INT
                        + ", OS_VERSION_NAME:" + Build.VERSION.RELEASE
                        + ", APP_VERSION_CODE:" + packageInfo.versionCode
                        + ", APP_VERSION_NAME:" + packageInfo.versionName
                        + ".Memory: totalMem = " + (memoryInfo.totalMem / 1024 / 1024)
                        + " availMem = " + (memoryInfo.availMem / 1024 / 1024)
                        + " lowMemory = " + memoryInfo.lowMemory + "\n\n")
                fileWriter.flush()
                fileWriter.close()
            }
            return logcatFile
        }

    private fun init() {
        // The directory is resolved once and cached. If looking up the cache dir's parent throws,
        // the field stays null and the next call tries again.
        if (logFileDir == null) {
            logFileDir = try {
                File(FileDirs.getCacheDir().parent!!)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    fun clearLog() {
        AppExecutors.diskIO().execute {
                init()
                val lastdir = logFileDir
                val files = ArrayList<File>()
                // A null directory or a failed listing gives an empty array, so nothing is
                // deleted.
                for (f1 in lastdir?.listFiles() ?: emptyArray<File>()) {
                    if (f1.isFile && f1.name.startsWith(LOG_FILE_NAME)) {
                        files.add(f1)
                    }
                }

                for (file in files) {
                    // Age is measured from the last modification, so any file touched within the
                    // last 172,800,000 ms is kept.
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
        // The name depends on the current day in the fixed zone, so the same call made just before
        // and just after midnight gives two different names.
        val fileName = LOG_FILE_NAME + daysimple.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.dbHelper?.getLogTableFile(fileName, SAVE_TIME, LOG_TYPE)
    }

    fun writerLog(log: String, enter: Int = 0) {
        AppExecutors.diskIO().execute(Runnable {
            try {
                val builder = StringBuilder()
                builder.append(format.format(Date(System.currentTimeMillis()))).append(" -> ")
                builder.append(log)
                // Only the value 2 appends four line breaks. A value of 0, or any other value,
                // leaves the entry unchanged.
                when (enter) {
                    2 -> {
                        builder.append("\n").append("\n").append("\n").append("\n")
                    }
                }
                val logMsg = builder.toString()
                Log.d("AVChatStatusLogHelper", logMsg)
                // The extra newline ends every entry with a line break before it goes to the
                // table. Any exception in this block is caught and dropped, so it never reaches
                // the caller.
                CommonApp.dbHelper?.putLogTable(logMsg + "\n", LOG_TYPE)
            } catch (e: java.lang.Exception) {
            }
        })
    }
}
