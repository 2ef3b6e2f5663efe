/*
 * Stores app logs, per-user JSON cards and per-country translated strings in one SQLite database,
 * and can export the recent logs of one type to a text file. Log rows are added by putLogTable,
 * trimmed by cleanLogs and read back by getLogTableFile, which writes a device header and then
 * each matching logContent in time order. Strings and user cards use an upsert: a lookup by key
 * decides between insert and update, and both run inside the same lock, so other locked calls
 * cannot slip between the check and the write. The write methods and getUserCard catch errors and
 * only print or drop them, while getLanguage, getLanguageAll and getLogTableFile let exceptions
 * reach the caller.
 */
package com.belviria.common.data

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build

import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.zennoza.lib.devicechecker.DeviceInfoHelper

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Owns the "lannevex_db" SQLite file at schema version 1 and holds three tables: logs, user cards and
 * translated strings. Reads and writes lock on this instance, so one helper should be shared for
 * the locking to hold.
 */
class DBHelper(context: Context) :
    SQLiteOpenHelper(context, "lannevex_db", null, 1) {

    /**
     * All text written into the exported log file is encoded with this charset.
     */
    private val charset: Charset = Charset.forName("UTF-8")

    companion object {
        // Log type codes stored in logType; cleanLogs and getLogTableFile filter on them, and
        // LOG_CRASH alone switches the export header to the DeviceInfoHelper JSON.
        const val LOG_AVCHAT = 1
        const val LOG_LIVE = 2
        const val LOG_CRASH = 3
        const val LOG_EASE = 4
        const val LOG_MQTT = 5
        const val LOG_EFFECT = 6
        const val LOG_DEVICE = 7
        const val LOG_TABLE = "log_table"
        const val USER_CARD_TABLE = "user_card_table"
        const val LANGUAGE_TABLE = "language_table"
        // logTime holds System.currentTimeMillis(); the declared type LONG gives the column
        // numeric affinity in SQLite, so the string arguments bound in queries are compared as
        // numbers.
        const val SQL_LOG_TABLE =
            "CREATE TABLE " + LOG_TABLE + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "logContent TEXT, " +
                    "logType INTEGER, " +
                    "logTime LONG, " +
                    "spare1 TEXT," +
                    "spare2 TEXT" +
                    " )"

        const val SQL_USER_CARD_TABLE =
            "CREATE TABLE " + USER_CARD_TABLE + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "uid TEXT, " +
                    "userJson TEXT, " +
                    "spare1 TEXT," +
                    "spare2 TEXT," +
                    "spare3 TEXT," +
                    "spare4 TEXT," +
                    "spare5 TEXT" +
                    " )"

        const val SQL_LANGUAGE_TABLE =
            "CREATE TABLE " + LANGUAGE_TABLE + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "languageKey TEXT, " +
                    "languageValue TEXT, " +
                    "country TEXT, " +
                    "spare1 TEXT," +
                    "spare2 TEXT" +
                    " )"

    }

    /**
     * Runs only when the database file does not yet exist, creating all three tables in one pass.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(SQL_LOG_TABLE)
        db?.execSQL(SQL_LANGUAGE_TABLE)
        db?.execSQL(SQL_USER_CARD_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Appends one log row stamped with the current time; content may be null, and any error,
     * including failure to open the database, is printed and dropped.
     */
    fun putLogTable(content: String?, type: Int) {
        try {
            synchronized(this) {
                val values = ContentValues()
                values.put("logContent", content)
                values.put("logTime", System.currentTimeMillis())
                values.put("logType", type)
                writableDatabase.insert(LOG_TABLE, null, values)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Upserts one translation keyed by the pair of key and country.
     */
    fun putLanguage(key: String, value: String, country: String) {
        try {
            synchronized(this) {
                val values = ContentValues()
                values.put("languageKey", key)
                values.put("languageValue", value)
                values.put("country", country)
                // getLanguage takes the same monitor again; JVM monitors are reentrant, so this
                // nested call does not block and the lookup and the write happen under one lock.
                if (getLanguage(key, country) == null) {
                    writableDatabase.insert(LANGUAGE_TABLE, null, values)
                } else {
                    writableDatabase.update(
                        LANGUAGE_TABLE, values, "languageKey = ? and country = ?", arrayOf(key, country)
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the value of the first row matching key and country, or null when none matches; the
     * finally block closes the cursor on every path.
     */
    fun getLanguage(key: String, country: String): String? {
        synchronized(this) {
            var cursor: Cursor? = null
            try {
                cursor = writableDatabase.rawQuery(
                    "SELECT * FROM $LANGUAGE_TABLE where languageKey = ? and country = ?", arrayOf(key, country)
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("languageValue"))
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Builds a key-to-value map of all translations for one country; an empty map comes back when
     * there are none.
     */
    fun getLanguageAll(country: String): ConcurrentHashMap<String, String> {
        synchronized(this) {
            var cursor: Cursor? = null
            try {
                cursor = writableDatabase.rawQuery(
                    "SELECT * FROM $LANGUAGE_TABLE where country = ?", arrayOf(country)
                )
                val ma = ConcurrentHashMap<String, String>()
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val key = cursor.getString(cursor.getColumnIndexOrThrow("languageKey"))
                        val value = cursor.getString(cursor.getColumnIndexOrThrow("languageValue"))
                        // If a key appears in several rows, the last row read wins;
                        // ConcurrentHashMap rejects null keys and values, and rows written through
                        // putLanguage carry non-null strings.
                        ma[key] = value
                    }
                }
                return ma
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Prunes logs of one type; time is an age window in milliseconds, rows older than now minus
     * time are deleted, and among rows inside the window only the newest 100000 by _id are kept.
     */
    fun cleanLogs(time: Long, type: Int) {
        try {
            // Example: time = 86400000 and now = 1000000000000 give dif = 999913600000, so a row
            // of this type with logTime 999900000000 matches the first clause and is removed.
            val dif = System.currentTimeMillis() - time
            // The second clause removes a row of this type when it is not among the 100000 highest
            // _ids of that type with logTime at or after dif; rows of other types match neither
            // clause, since both test logType.
            val result = writableDatabase.delete(
                LOG_TABLE,
                "(logTime < ? AND logType = ? ) OR ((_id NOT IN (SELECT _id FROM $LOG_TABLE WHERE logTime >= ? " +
                 " AND logType = ? " +
                        "ORDER BY _id DESC LIMIT ?)) AND (_id IN (SELECT _id FROM $LOG_TABLE WHERE logType = ?)))",
                arrayOf(dif.toString(), type.toString(), dif.toString(), type.toString(), "100000", type.toString())
            )
            // delete returns the number of removed rows; only a non-zero count is reported to
            // CrashStatusLogHelper.
            if (result > 0) {
                CrashStatusLogHelper.writerLog(
                    "type:$type delete $result values"
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the plain-text header for non-crash log exports: time in two zones, build and OS
     * fields, screen size and density, app version and memory, ending with a blank line.
     */
    private fun getPhoneInfo(): String {
        val pm = CommonApp.application.packageManager
        val packageInfo = pm.getPackageInfo(CommonApp.application.packageName, 0)

        val activityManager = CommonApp.application
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()

        val densityDpi = CommonApp.application.resources.displayMetrics.densityDpi
        val screenWidthDp = CommonApp.application.resources.configuration.screenWidthDp
        // getMemoryInfo fills info in place, so it has to run before info is read below; dividing
        // by 1048576 turns bytes into megabytes.
        activityManager.getMemoryInfo(info)
        return "Time:${recordTime()}, BRAND:${Build.BRAND}, MODEL:${Build.MODEL}, DEVICE:${Build.DEVICE}, DEVICE RATIO:${ScreenUtil.screenHeight}x${ScreenUtil.screenWidth}, densityDpi:${densityDpi}, screenWidthDp:$screenWidthDp, OS_VERSION_CODE:${Build.VERSION.SDK_INT}, OS_VERSION_NAME:${Build.VERSION.RELEASE}, APP_VERSION_CODE:${packageInfo.versionCode}, APP_VERSION_NAME:${packageInfo.versionName}.Memory: totalMem = ${info.totalMem / 1048576} availMem = ${info.availMem / 1048576} lowMemory = ${info.lowMemory}\n\n"
    }

    /**
     * Formats one instant twice with a single SimpleDateFormat, switching its timeZone between
     * Asia/Shanghai and the device default, and also prints both to standard output.
     */
    private fun recordTime(): String {
        val bjzone = TimeZone.getTimeZone("Asia/Shanghai")
        val localzone = TimeZone.getDefault()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val c = Date()
        df.timeZone = bjzone
        val beijingTime = df.format(c)
        df.timeZone = localzone
        val loacalTime = df.format(c)
        println("北京时间: $beijingTime")
        println("当地时间: $loacalTime")
        return "beijingTime: $beijingTime --- localTime: $loacalTime"
    }

    /**
     * Exports logs of one type newer than now minus time into fileName under the parent of
     * FileDirs.cacheDir, overwriting any existing file, and returns that file, or null if the
     * query gave no cursor; the lock is held for the whole query and write, and exceptions reach
     * the caller after the stream and cursor are closed.
     */
    fun getLogTableFile(fileName: String, time: Long, type: Int): File? {
        synchronized(this) {
            val cursor =
                writableDatabase.rawQuery(
                    "SELECT * FROM $LOG_TABLE where logTime >= ? and logType = ? ORDER BY logTime asc",
                    arrayOf((System.currentTimeMillis() - time).toString(), type.toString())
                )
            var map: HashMap<String, Int>? = null
            var stream: BufferedOutputStream? = null
            try {
            return if (cursor != null) {
                val targetFile = File(FileDirs.cacheDir.parentFile, fileName)
                stream = BufferedOutputStream(FileOutputStream(targetFile))
                if (type == LOG_CRASH) {
                    val deviceInfoHelper = DeviceInfoHelper()
                    val deviceInfo = deviceInfoHelper.getDeviceInfo()
                    stream.write(
                        ("${JSONUtil.formatJson(JSONUtil.toJSON(deviceInfo))}\n\n").toByteArray(charset)
                    )
                } else {
                    stream.write(getPhoneInfo().toByteArray(charset))
                }
                // Rows arrive in ascending logTime and each logContent is written as-is with no
                // separator, so any line breaks must already be in the stored text.
                while (cursor.moveToNext()) {
                    // The column-name-to-index map is built on the first row only and reused for
                    // all later rows.
                    if (map == null) {
                        map = HashMap()
                        val columnNames = cursor.columnNames
                        for (columnName in columnNames) {
                            map[columnName] = cursor.getColumnIndex(columnName)
                        }
                    }
                    val logContent = cursor.getString(map!!["logContent"]!!)
                    stream.write(logContent.toByteArray(charset))
                }
                cursor.close()
                stream.flush()
                stream.close()
                targetFile
            } else {
                null
            }
            } finally {
                stream?.close()
                cursor?.close()
            }
        }
    }

    /**
     * Returns the stored userJson for uid, or null when there is no row, the stored JSON is null,
     * or the query throws; errors are printed, not rethrown.
     */
    fun getUserCard(uid: String): String? {
        synchronized(this) {
            var cursor: Cursor? = null
            try {
                cursor =
                    writableDatabase.rawQuery("SELECT * FROM $USER_CARD_TABLE where uid = ?", arrayOf(uid))
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("userJson"))
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return null
        }

    }

    /**
     * Keeps the 500 user cards with the highest _id and deletes the rest, without taking the lock
     * and dropping any error silently; because putUserCardTable updates rows in place, _id
     * reflects when a uid was first inserted, not when it was last written.
     */
    fun clearUserCardTable() {
        try {
            writableDatabase.execSQL(
                (("DELETE FROM $USER_CARD_TABLE " +
                        " WHERE _id NOT IN (" +
                        "      SELECT _id" +
                        "      FROM $USER_CARD_TABLE" +
                        "      ORDER BY _id DESC" +
                        "      LIMIT 500" +
                        "  )")
                        )
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Upserts the JSON card for uid under the instance lock; errors are printed and dropped.
     */
    fun putUserCardTable(uid: String, userJson: String?) {
        try {
            synchronized(this) {
                val values = ContentValues()
                values.put("uid", uid)
                values.put("userJson", userJson)
                // A null from getUserCard covers both a missing row and a row whose userJson is
                // null, and either case takes the insert branch.
                if (getUserCard(uid) == null) {
                    writableDatabase.insert(USER_CARD_TABLE, null, values)
                } else {
                    writableDatabase.update(
                        USER_CARD_TABLE, values, "uid = ?", arrayOf(uid)
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
