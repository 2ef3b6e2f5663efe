/*
 * Builds multipart upload requests from local files, sends them through a Retrofit service to
 * either a temporary or a normal upload endpoint, and reports the parsed result to a callback. A
 * caller gets an UploadTask from newUploadTask, calls one add method, then calls start. Each add
 * call builds a new request that replaces the stored observable rather than appending to it, and
 * records a video codec name. start subscribes to that observable and copies the codec into a
 * successful result; before any add, observable is null and start does nothing.
 */
package com.belviria.common.utils

import android.media.MediaExtractor
import android.media.MediaFormat
import androidx.lifecycle.Lifecycle
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import ext.FileExt
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Observable

object UploadFileUtil {
    /**
     * 判断路径是不是视频
     */
    private fun isVideoFile(path: String): Boolean {
        // The extension match ignores case, so "Clip.MP4" counts as video, and any other extension
        // gives false.
        return FileExt.getExtension(path).let {
            arrayOf(
                "mp4", "mov", "avi", "mkv"
            ).map { str ->
                str.equals(it, true)
            }.any { it }
        }
    }

    /**
     * 视频增加编码格式参数
     */
    private fun videoAddCodedParam(path: String): String {
        // Any exception from the extractor, such as an unreadable file, is caught by runCatching
        // and becomes an empty codec.
        if (isVideoFile(path)) return runCatching {
            val mediaExtractor = MediaExtractor()
            var mine = ""
            try {
                mediaExtractor.setDataSource(path)
                for (index in 0 until mediaExtractor.trackCount) {
                    mine = mediaExtractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME) ?: ""
                    // This stops at the first video track; if there is none, mine keeps the last
                    // track's MIME, or "" when there are no tracks, and the check below rejects
                    // it.
                    if (mine.startsWith("video/")) {
                        break
                    }
                }
            } finally {
                mediaExtractor.release()
            }
            // For "video/avc" this returns "avc", while audio-only files give "".
            if (mine.startsWith("video/")) mine.substringAfter("/") else ""
        }.getOrDefault("") else return ""
    }


    class UploadTask(val isTemp: Boolean) {
        var observable: Observable<UploadTaskResult>? = null
        /**
         * Holds the codec of the last existing file that was added, and keeps its earlier value
         * when a later add finds no existing file.
         */
        private var vcodec = ""


        fun addFile(path: String): UploadTask {
            val file = File(path)
            val list: MutableList<MultipartBody.Part> = ArrayList()
            // Missing paths are skipped, so the request may carry an empty part list.
            if (file.exists()) {
                val fBody: RequestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                list.add(MultipartBody.Part.createFormData("upload_file[]", file.name, fBody))
                vcodec = videoAddCodedParam(path)
            }
            // getService may return null, which leaves observable null so that start does nothing.
            observable = if (isTemp) {
                RetrofitManager.getService(BaseApiService::class.java)?.uploadTmpFile(list)
            } else {
                RetrofitManager.getService(BaseApiService::class.java)?.uploadFile(list)
            }
            return this
        }

        fun addFile(file: File): UploadTask {
            return addFile(file.absolutePath)
        }

        fun addFiles(vararg filesPath: String): UploadTask {
            val list: MutableList<MultipartBody.Part> = ArrayList()
            filesPath.forEach { filePath ->
                val file = File(filePath)
                if (file.exists()) {
                    val fBody: RequestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                    list.add(MultipartBody.Part.createFormData("upload_file[]", file.name, fBody))
                    // Each existing file overwrites vcodec, so only the last file's codec reaches
                    // the result.
                    vcodec = videoAddCodedParam(filePath)
                }
            }
            observable = if (isTemp) {
                RetrofitManager.getService(BaseApiService::class.java)?.uploadTmpFile(list)
            } else {
                RetrofitManager.getService(BaseApiService::class.java)?.uploadFile(list)
            }
            return this
        }

        fun addFiles(vararg files: File): UploadTask {
            // Both File-based overloads convert to path strings and end in addFiles(vararg
            // String).
            return addFilesPathList(files.map {
                it.absolutePath
            })
        }

        fun addFilesList(files: Collection<File>): UploadTask {
            return addFiles(*files.toTypedArray())
        }

        fun addFilesPathList(filesPath: Collection<String>): UploadTask {
            return addFiles(*filesPath.toTypedArray())
        }

        fun start(resultListener: (result: UploadTaskResult?) -> Unit) =
            observable?.let { apiCall ->
                RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        // The result is passed on only when code is 200 and status is "ok";
                        // otherwise the listener receives null.
                        val result = (t as UploadTaskResult).takeIf { it.code == 200 && it.status == "ok" }
                        result?.vcodec = vcodec
                        resultListener(result)
                    }

                    // Request failures also report null, so for callers null means any kind of
                    // failure.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        resultListener(null)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * 创建对象
     * @param isTemp true将会调用临时文件上传接口，false将会调用普通文件上传接口
     */
    @JvmOverloads
    fun newUploadTask(isTemp: Boolean = false): UploadTask {
        return UploadTask(isTemp)
    }

    /**
     * start overwrites vcodec on a successful result with the locally detected codec.
     */
    data class UploadTaskResult(
        @SerializedName("data")
        val data: List<String>,
        var vcodec: String = "",
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("status")
        val status: String = ""
    ) : BaseResponseMode()
}
