/*
 * Logs timestamped lines to logcat and to a database log table through CommonApp.dbHelper, passing
 * 4 to every database call. Writing and clearing run as tasks on the disk IO executor, so callers
 * return before anything is stored. Loading the object resolves the log directory and logs one
 * startup line. clearLog removes data older than 48 hours. getDBLogFile requests a file named
 * after today's date.
 */
package com.belviria.common.net.uploadlog

import android.content.pm.PackageInfo
import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object EaseLogHelper {

    /**
     * 1000*60*60*48 = 172,800,000 ms, the 48-hour age limit for both files and database rows.
     */
    private const val SAVE_TIME = 1000 * 60 * 60 * 48L

    private const val LOG_TAG = "EASE_MOB_TAG"

    const val LOG_FILE_NAME = "ease-connector-log_"

    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    init {
        init()
        val appPackageInfo: PackageInfo = CommonApp.application.packageManager
            .getPackageInfo(CommonApp.application.packageName, 0)
        val sharedPreferences = PreferenceManager.getInstance()
        val firstStartCode: Int = sharedPreferences.newVersionStart
        // Only a stored code lower than the installed versionCode counts as a first start. Saving
        // the new code before logging makes the next launch take the else branch.
        if (firstStartCode < appPackageInfo.versionCode) { // 版本第一次启动
            PreferenceManager.getInstance().newVersionStart = appPackageInfo.versionCode
            writerLog("----新版本(${appPackageInfo.versionCode}), 版本号${appPackageInfo.versionCode}第一次启动----")
        } else {
            writerLog("----启动了APP, 版本：${appPackageInfo.versionName}, 版本号(${appPackageInfo.versionCode})----")
        }

        // Set after the two writerLog calls above, which format their time later on the executor.
        format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }

    fun clearLog() {
        AppExecutors.diskIO().execute {
            init()
            // Null when the directory is unresolved or unlistable; the scan is then skipped, but
            // database cleanup still runs.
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
                // Age is measured from last modification, not creation.
                if (System.currentTimeMillis() - file.lastModified() > SAVE_TIME) {
                    file.delete()
                }
            }
            CommonApp.dbHelper?.cleanLogs(SAVE_TIME, 4)
        }
    }

    private var logFileDir: File? = null

    /**
     * Uses the parent of the cache directory. A throw or a missing parent (the !! failure) is
     * caught and leaves the field null, so the next call retries.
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
        // Depends only on the Shanghai calendar day, so calls on the same day build the same name.
        val saveTableName = LOG_FILE_NAME + dbDateFormat.format(Date(System.currentTimeMillis())) + ".txt"
        return CommonApp.dbHelper?.getLogTableFile(saveTableName, SAVE_TIME, 4)
    }

    /**
     * Only enter == 2 adds four trailing newlines. Any exception inside the task is caught and
     * that line is not stored.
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
                CommonApp.dbHelper?.putLogTable(
                    "$outLog\n"
                    , 4
                )
            } catch (e: Exception) {

            }
        }

    }

}
