/*
 * Gathers diagnostic logs into one flat zip archive in the cache directory's parent, then uploads
 * it. The sources are a Rong log archive, the network-request log with a state snapshot appended,
 * database-exported logs from several helper objects, and Agora SDK files. getUploadLogZipPath
 * takes the state snapshot first, then collects, zips and deletes on the IO dispatcher, and passes
 * the archive path to its callback on the main thread. uploadLogFiles uses that path to clear the
 * "upload_log" command, upload the archive, report the returned names and delete the zip.
 */
package com.belviria.common.net.uploadlog

import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.extension.withIODispatcher
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.HeartBeatCmdApiService
import com.belviria.common.troll.api.UploadFileApiService
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.NewStateUtil
import com.belviria.common.utils.UploadFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object UploadLogFileHelper {

    /**
     * Deletes every plain file in the cache directory's parent whose name contains "-log_", as a
     * name built like mqttDBLogFile's would. It does nothing when that parent is null or cannot be
     * listed.
     */
    private fun clearLog() {
        val dir = FileDirs.cacheDir.parent?.let { File(it) }
        dir?.listFiles()
            ?.filter { it.isFile && it.name.contains("-log_") }
            ?.forEach {
                it.delete()
            }
    }

    /**
     * Only files directly under FileDirs.fileDir are checked, with no recursion. Any exception is
     * swallowed, so the caller gets whatever was gathered before it, possibly an empty list.
     */
    private fun getAgoraSdkLog(): ArrayList<File> {
        val files = arrayListOf<File>()
        try {
            FileDirs.fileDir.listFiles()?.forEach {
                if (it.isFile && it.name.startsWith("agorasdk")) files.add(it)
            }
        } catch (e: Exception) {
        }
        return files
    }

    /**
     * Searches the parent of fileDir rather than fileDir itself. If that parent is null, the !!
     * throws inside the try, so the result is an empty list.
     */
    private fun getLogFileByPrefix(prefix: String): ArrayList<File> {
        val files = arrayListOf<File>()
        try {
            FileDirs.fileDir.parentFile!!.listFiles()?.forEach {
                if (it.isFile && it.name.startsWith(prefix)) files.add(it)
            }
        } catch (e: Exception) {
        }
        return files
    }

    /**
     * Sends the comma-joined uploaded names through uploadSuccess. The response is only cast to
     * BaseResponse. If either the service or the call is null, the request is skipped without
     * notice.
     */
    private fun requestFileName(fileName: String) {
        RetrofitManager.getService(
            UploadFileApiService::class.java
        )?.uploadSuccess(
            fileName
        )?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                    }
                },
                true,
                null,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Each entry takes the file's bare name, so the archive is flat. On any failure the partial
     * output file is deleted.
     */
    private fun zipFile(outputFile: File, vararg srcFiles: File) {
        try {
            ZipOutputStream(FileOutputStream(outputFile)).use { zipOutputStream ->
            val buffer = ByteArray(8196)
            var read: Int
            srcFiles.forEach { srcFile ->
                zipOutputStream.putNextEntry(ZipEntry(srcFile.name))
                FileInputStream(srcFile).use { inputStream ->
                while (inputStream.read(buffer).also { read = it } != -1) {
                    // Only the bytes actually read are written, so a short final chunk is not
                    // padded with stale buffer contents.
                    zipOutputStream.write(buffer, 0, read)
                }
                zipOutputStream.flush()
                }
            }
            }
        } catch (e: Exception) {
            outputFile.delete()
        }
    }

    /**
     * Used to encode the state text appended in getRequestLogFile.
     */
    private val signCharset = Charset.forName("UTF-8")

    /**
     * The fixed time zone makes the date string independent of the device's zone.
     */
    val logFileNameDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }

    val mqttDBLogFile: File?
        get() {
            // A new formatter is built on every read, so each access recomputes the name with the
            // current Asia/Shanghai date and queries the database helper again.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            val fileName = "mqtt-connector-log_${
                format.format(Date(System.currentTimeMillis()))
            }.txt"
            return CommonApp.dbHelper?.getLogTableFile(
                fileName = fileName,
                // two days in milliseconds
                time = 172800000L,
                type = 5
            )
        }

    /**
     * 获取网络请求状态日志文件
     * @param state 追加到日志末尾的状态信息
     */
    fun getRequestLogFile(state: NewStateUtil.State): File? {
        // Returns null without writing when the log file is absent.
        val file = HttpRequestLogHelper.getLogFile()
        return if (file != null && file.exists()) {
            // Append mode keeps the existing log content. The state text goes after a blank line.
            val outputStream = FileOutputStream(file, true)
            val logInfo = "\n\n" + state.toString()
            val bytes = logInfo.toByteArray(signCharset)
            outputStream.write(bytes)
            outputStream.flush()
            outputStream.close()
            file
        } else {
            null
        }
    }

    /**
     * 获取上传zip文件的路径
     */
    fun getUploadLogZipPath(callback: (String) -> Unit) {
        AsyncTaskUtil.executeMainIntensiveTask {
            val stateUtil = NewStateUtil.getState()
            withIODispatcher {
                val logFiles = arrayListOf<File>()
                var requestLogFile: File? = null
                // The fallback path is still checked with exists() below before anything is added.
                val rongLogPath = CommonApp.imBridge?.getRongLogZip() ?: ""

                File(rongLogPath).run {
                    if (exists()) {
                        logFiles.add(this)
                    }
                }
                //添加网络请求状态日志文件
                requestLogFile = getRequestLogFile(stateUtil)?.apply { logFiles.add(this) }
                //添加mqtt数据库日志
                mqttDBLogFile?.run { logFiles.add(this) }
                //添加视频通话日志
                AVChatStatusLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加直播的日志相关东西
                LiveStatusLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加环信日志
                EaseLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加崩溃日志
                CrashStatusLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加滤镜日志
                EffectLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加设备日志
                DeviceLogHelper.getDBLogFile()?.run { logFiles.add(this) }
                //添加声网的日志
                val agoraSdkLog = getAgoraSdkLog()
                if (!agoraSdkLog.isEmpty()) {
                    logFiles.addAll(agoraSdkLog)
                }
                // The name uses epoch milliseconds, e.g. a time of 1700000000000 gives
                // "log_1700000000000.zip".
                val file = File(FileDirs.cacheDir.parent, "log_${System.currentTimeMillis()}.zip")
                // Zipping must finish before the sources are deleted below; if no archive was
                // written, nothing is deleted or uploaded. Every collected file is removed once
                // archived, including the Rong archive and the Agora logs.
                zipFile(file, *logFiles.toTypedArray())
                if (!file.exists()) return@withIODispatcher
                //删除日志文件
                logFiles.forEach {
                    it.delete()
                }
                //删除请求日志文件
                requestLogFile?.delete()
                //清除其他日志
                clearLog()
                // The callback runs on the main thread, so uploadLogFiles starts its network calls
                // from there.
                withContext(Dispatchers.Main) {
                    callback(file.absolutePath)
                }
            }
        }
    }

    fun uploadLogFiles() {
        getUploadLogZipPath { zipPath ->
            RetrofitManager.getService(
                serviceClass = HeartBeatCmdApiService::class.java
            )?.let {
                // This request is fired without waiting for it, and the upload below starts
                // regardless of its outcome.
                it.delCommandUser("upload_log")?.let {
                    RetrofitManager.performRequest(
                        it,
                        object : NetSubscriber<Any>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }

                            override fun onNextEvent(t: Any) {
                                t as BaseResponse<*>
                            }
                        },
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
            }

            // When the response is null, nothing is reported and the zip file stays on disk.
            UploadFileUtil.newUploadTask(true).addFile(zipPath).start { response ->
                response?.let {
                    val builder = StringBuilder()
                    it.data.forEach {
                        builder.append(it)
                        builder.append(",")
                    }
                    if (builder.isNotEmpty()) {
                        // This drops the trailing comma. For example, data ["a","b"] builds "a,b,"
                        // and sends "a,b".
                        val fileNames = builder.substring(0, builder.length - 1)
                        requestFileName(fileNames)
                    }
                    try {
                        //删除上传的zip文件
                        File(zipPath).run {
                            // The zip is deleted after any non-null response, even one whose data
                            // list was empty and so sent no names.
                            delete()
                        }
                    } catch (t: Exception) {
                    }
                }
            }
        }
    }
}
