/*
 * Records HTTP request outcomes in a local SQLite table and exports the recent ones as a
 * plain-text file. init must run first: it builds the date formatter and opens the database only
 * in the main process. While logDatabase stays null, onError and onResponse return early and
 * getLogFile returns null. onResponse and onError each insert one row and then call
 * cleanExpiredLogs, which deletes rows older than saveLogTimeoutMs at most once every ten minutes.
 * The writers, the startup purge and the export all lock on this object, so an export never
 * interleaves with an insert or a delete made through them.
 */
package com.belviria.common.net.uploadlog

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.utils.ActionHeartBeat
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.OtherUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone

object HttpRequestLogHelper {
    /**
     * Millisecond time of the last purge; because it starts at 0, the first cleanExpiredLogs call
     * always purges.
     */
    private var lastClearTime: Long = 0
    private val charset = Charset.forName("UTF-8")
    /**
     * Stays null if building the formatter fails, and getLogFile then writes request times as raw
     * epoch milliseconds.
     */
    private var format: java.text.SimpleDateFormat? = null
    private var logDatabase: android.database.sqlite.SQLiteDatabase? = null
    private const val LOG_TABLE_NAME = "request_log"
    /**
     * Five-hour retention window (1000 × 3600 × 5 = 18,000,000 ms), used both for purging and for
     * choosing which rows getLogFile exports.
     */
    private var saveLogTimeoutMs = 1000L * 3600L * 5


    /**
     * Runs only when more than ten minutes (600,000 ms) have passed since the last purge: after a
     * purge at 0, a call at 700,000 ms deletes and a call at 500,000 ms does not. runCatching
     * catches any exception, including a null logDatabase, and yields null; lastClearTime is then
     * left unchanged, so the next call tries again.
     */
    fun cleanExpiredLogs() = kotlin.runCatching {
        val current = System.currentTimeMillis()
        if (current - lastClearTime > 1000 * 60 * 10) {
            logDatabase!!.delete(
                LOG_TABLE_NAME,
                "recordTime < ?",
                arrayOf((current - saveLogTimeoutMs).toString())
            )
            lastClearTime = current
        }
    }.getOrNull()

    /**
     * Returns the decoded parameters carried by the _random and _sign query values, or an empty
     * string when either value is missing or empty or when decoding throws.
     */
    private fun getUrlParam(url: String): String {
        val parse = Uri.parse(url)
        val random = parse.getQueryParameter("_random") ?: ""
        val sign = parse.getQueryParameter("_sign") ?: ""
        return if (random.isNotEmpty() && sign.isNotEmpty()) {
            try {
                val decodeApi = EncryptionHelper.decodeApi(random, sign)
                return decodeApi
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        } else {
            ""
        }
    }

    /**
     * Writes every row recorded within the retention window, oldest first, to a new timestamped
     * text file in the parent of the cache directory and returns that file. It returns null when
     * the database is not open or the query yields no cursor. An empty result still creates and
     * returns an empty file, and an IOException from creating the file reaches the caller.
     */
    @Throws(IOException::class)
    fun getLogFile(): File? {
        if (logDatabase == null) {
            return null
        }
        synchronized(HttpRequestLogHelper) {
            val cursor = logDatabase!!.rawQuery(
                "SELECT * FROM $LOG_TABLE_NAME where recordTime >= ? ORDER BY recordTime asc",
                arrayOf((System.currentTimeMillis() - saveLogTimeoutMs).toString())
            )
            if (cursor != null) cursor.use {
                val logFile = File(
                    FileDirs.getCacheDir().parentFile,
                    "request-log_" + System.currentTimeMillis() + ".txt"
                )
                val fileOutputStream =
                    BufferedOutputStream(FileOutputStream(logFile))
                fileOutputStream.use {
                var stringBuilder = StringBuilder()
                // Column indexes are looked up once, on the first row, and reused for every later
                // row.
                val columnIndexMap = HashMap<String, Int>()
                while (cursor.moveToNext()) {
                    if (columnIndexMap.isEmpty()) {
                        for (column in cursor.getColumnNames()) {
                            columnIndexMap[column] = cursor.getColumnIndex(column)
                        }
                    }
                    stringBuilder.clear()
                    // With a formatter the time is shown as yyyy-MM-dd HH:mm:ss in Asia/Shanghai
                    // time; otherwise the raw epoch milliseconds are written.
                    stringBuilder.append("requestTime:    ")
                        .append(
                            if (format != null) format!!.format(
                                cursor.getLong(
                                    columnIndexMap["requestTime"]!!
                                )
                            ) else cursor.getLong(
                                columnIndexMap["requestTime"]!!
                            )
                        )
                        .append("\n")
                    stringBuilder.append("requestUrl :    ")
                        .append(cursor.getString(columnIndexMap["requestUrl"]!!)).append("\n")
                    stringBuilder.append("timeConsume:    ")
                        .append(cursor.getLong(columnIndexMap["timeConsume"]!!)).append("ms")
                        .append("\n")
                    // onResponse stores 0 and onError stores 1, so any non-zero value is labelled
                    // as an error.
                    if (cursor.getInt(columnIndexMap["responseType"]!!) == 0) {
                        stringBuilder.append("response   :    ")
                    } else {
                        stringBuilder.append("error      :    ")
                    }
                    // Four newlines end each record, leaving blank lines between entries.
                    stringBuilder.append(cursor.getString(columnIndexMap["response"]!!))
                        .append("\n")
                        .append("\n")
                        .append("\n")
                        .append("\n")
                    fileOutputStream.write(stringBuilder.toString().toByteArray(charset))
                }
                fileOutputStream.flush()
                }
                return logFile
            }
        }
        return null
    }

    /**
     * Sets up the formatter and the database, then schedules one purge on an IO thread under the
     * object lock.
     */
    fun init() {
        format = kotlin.runCatching {
            java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        }.getOrNull()
        format?.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        // Outside the main process, or when opening throws, db stays null and every logging method
        // does nothing.
        var db: SQLiteDatabase? = null
        kotlin.runCatching {
            // The log database is only opened in the main process
            if (OtherUtils.isMainProcess(CommonApp.getApplication())) {
                val databaseHelper = object : SQLiteOpenHelper(
                    CommonApp.getApplication(),
                    "request_log.db3",
                    null,
                    1
                ) {
                    override fun onUpgrade(
                        db: android.database.sqlite.SQLiteDatabase?,
                        p1: Int,
                        p2: Int
                    ) {

                    }

                    // Runs only when the database file is first created; only _id and recordTime
                    // have declared types, so the other columns use SQLite's dynamic typing.
                    override fun onCreate(db: android.database.sqlite.SQLiteDatabase) {
                        db.execSQL(
                            "CREATE TABLE $LOG_TABLE_NAME(_id integer primary key, requestUrl, requestTime, timeConsume, responseType, response, recordTime integer)"
                        )

                    }
                }
                db = databaseHelper.writableDatabase
            }
        }
        logDatabase = db
        if (logDatabase != null) {
            AsyncTaskUtil.executeIOIntensiveTask {
                synchronized(HttpRequestLogHelper) {
                    cleanExpiredLogs()
                }
            }
        }
    }

    /**
     * Stores a failed request: the error's stack trace becomes the response text, responseType is
     * 1, and the URL column also holds the parameters decoded by getUrlParam.
     */
    @Throws(IOException::class)
    fun onError(requestTimeMs: Long, requestUrl: String, timeConsumeMs: Long, error: Throwable) {
        if (logDatabase == null) {
            return
        }
        synchronized(HttpRequestLogHelper) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val printStream = PrintStream(byteArrayOutputStream)
            // The stack trace is printed into an in-memory buffer and decoded as UTF-8 to get it
            // as a string.
            error.printStackTrace(printStream)
            val errorStackTrace = String(byteArrayOutputStream.toByteArray(), charset)
            byteArrayOutputStream.close()
            val contentValues = ContentValues()
            contentValues.put("requestUrl", requestUrl + " \n params:" + getUrlParam(requestUrl) + " ")
            contentValues.put("timeConsume", timeConsumeMs)
            contentValues.put("responseType", 1)
            contentValues.put("response", errorStackTrace)
            contentValues.put("requestTime", requestTimeMs)
            contentValues.put("recordTime", System.currentTimeMillis())
            try {
                // Insert failures are printed and swallowed, so the caller never sees them; the
                // purge below still runs.
                logDatabase!!.insert(LOG_TABLE_NAME, null, contentValues)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
            cleanExpiredLogs()
        }
    }

    /**
     * Stores a successful response with responseType 0. Every space, newline and carriage return
     * is removed from the response text, including those inside values.
     */
    fun onResponse(
        requestTimeMs: Long,
        requestUrl: String,
        timeConsumeMs: Long,
        response: String,
        responseHeader: String
    ) {
        if (logDatabase == null) {
            return
        }
        synchronized(HttpRequestLogHelper) {
            val contentValues = ContentValues()
            contentValues.put("timeConsume", timeConsumeMs)
            contentValues.put("requestTime", requestTimeMs)
            contentValues.put("recordTime", System.currentTimeMillis())
            contentValues.put("responseType", 0)
            // Heartbeat responses are logged with the current room and app state instead of the URL
            if (response.contains("heart_beat")) {
                // When a bridge is absent, the map stays empty, both flags are false and the room
                // ids are null, which prints as null in the stored text.
                val liveParam = HashMap<String, String>()
                if (CommonApp.getLiveBridge() != null) {
                    CommonApp.getLiveBridge()?.updateHeatLiveParam(liveParam)
                }
                val speedDating: Boolean =
                    if (CommonApp.getAvChatBridge() != null) (CommonApp.getAvChatBridge()?.isSpeedDating() ?: false) else false
                val liveIng: Boolean =
                    if (CommonApp.getLiveBridge() != null) (CommonApp.getLiveBridge()?.isLiveIng() ?: false) else false
                val userId = PreferenceManager.getInstance().getUserId()
                val liveRoomId: String? = CommonApp.getLiveBridge()?.roomId
                val speedDatingId: String? = CommonApp.getAvChatBridge()?.getAvRoomId()
                val appIsBackground = ActivityList.appIsBackground()
                // While speed dating or a live room is active, created_in is forced to the room
                // type; otherwise the heartbeat's own value is used.
                val createdIn: String =
                    if (speedDating || liveIng) CreateInType.ROOM.value else ActionHeartBeat.getCreatedIn()
                val createdInId: String = ActionHeartBeat.getCreatedInId()
                contentValues.put(
                    "requestUrl",
                    "uid: $userId roomId: $liveRoomId $speedDatingId" + "liveParam: $liveParam leave: $appIsBackground created_in: $createdIn created_in_id: $createdInId"
                )
                contentValues.put(
                    "response",
                    response.replace(" ", "").replace("\n", "").replace("\r", "")
                )
            } else {
                contentValues.put("requestUrl", requestUrl)
                contentValues.put(
                    "response",
                    response.replace(" ", "").replace("\n", "").replace("\r", "")
                )
            }
            try {
                logDatabase!!.insert(LOG_TABLE_NAME, null, contentValues)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
            cleanExpiredLogs()
        }
    }
}
