/*
 * Prepares and submits a post for an activity, carrying either several pictures or one video. For
 * a video, getFrameAtTime checks the duration and size and saves a first-frame JPEG cover on the
 * IO dispatcher. uploadVideoFile then compresses and uploads that cover, uploads the video, and
 * records the results in currentVideoInfo and videoUploadLiveData. commit reads currentVideoInfo,
 * or uploads the picked images itself, and loads the cover or first picture to get its width and
 * height. It then sends the form through apiProvider.addActivityVideo and reports a result code on
 * commitResultLiveData, so a video must finish uploading before commit accepts it.
 */
package com.renmeza.Rhythm.ui.themeevent.add

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.FileDirs
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.model.ImageItem
import com.model.VideoActivityConfigInfo
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PRhAddThemeEventViewModel : PRhBaseViewModelApi<IndexDynamicApiProvider>() {

    /**
     * finish is set true only when the duration or file size is rejected. The body fields stay
     * empty until uploadVideoFile fills them from the cover and video upload results.
     */
    data class VideoFirstFrameInfo(
        val videoCoverPath: String,
        val length: Long,
        var success: Boolean,
        var errorMessage: String,
        val finish: Boolean = false
    ) {
        var videoCoverFilename: String = ""
        var videoUrl: String = ""
        var videoCodec: String? = ""
    }

    /**
     * code is -1 for content that is too short, -2 for a video that is not ready, 0 for an upload
     * or API failure and 1 for success. videoId is the "id" from the response, or 0.
     */
    data class CommitResult(val code: Int, var videoId: Int = 0)

    /**
     * Written from the IO coroutine in getFrameAtTime and read by commit on the main thread; it
     * holds the same instance that is posted to videoUploadLiveData.
     */
    var currentVideoInfo: VideoFirstFrameInfo? = null

    val commitResultLiveData: MutableLiveData<CommitResult> by lazy {
        MutableLiveData()
    }

    val videoActivityConfigInfoLiveData: MutableLiveData<VideoActivityConfigInfo> by lazy {
        MutableLiveData<VideoActivityConfigInfo>()
    }

    /**
     * 用来判断是否正在提交中
     */
    private var isWorking: Boolean = false

    /**
     * Validation runs in this order. Content under 6 characters gives -1. Picture mode with no
     * images returns silently, without posting any result. Video mode needs currentVideoInfo with
     * a non-empty videoUrl and success not false, otherwise -2.
     */
    fun commit(
        activityId: String,
        imageItemList: List<ImageItem>?,
        content: String,
        isSelectVideo: Boolean
    ) {
        if (isWorking) {
            return
        }
        if (content.length < 6) {
            commitResultLiveData.value = CommitResult(-1)
            return
        }
        if (!isSelectVideo && imageItemList.isNullOrEmpty()) {
            return
        }
        if (isSelectVideo && (currentVideoInfo == null || currentVideoInfo?.videoUrl.isNullOrEmpty() || currentVideoInfo?.success == false)) {
            commitResultLiveData.value = CommitResult(-2)
            return
        }

        // The loading state and isWorking are set before launching, so a repeated tap is dropped
        // by the isWorking check until a terminal path clears it.
        showLoading(TranslateResource.getStringResources("pop_is_uploading"))
        isWorking = true
        viewModelScope.launch(Dispatchers.IO) {
            val settings = HashMap<String, String>()
            settings["activity_id"] = activityId
            settings["content"] = content
            if (isSelectVideo && (currentVideoInfo != null)) {
                // Bridges the ImageLoader callback into the coroutine by loading the uploaded
                // cover with the top activity as context. With no activity the drawable is null,
                // and width and height are sent as "0".
                val coverDrawable = suspendCoroutine<Drawable?> { drawableCoroutine ->
                    val topActivity = ActivityList.getTopActivity()
                    if (topActivity != null) {
                        ImageLoader.loadImage(topActivity, currentVideoInfo!!.videoCoverFilename) {
                            drawableCoroutine.resume(it)
                        }
                    } else {
                        drawableCoroutine.resume(null)
                    }
                }
                settings["video_cover"] = currentVideoInfo?.videoCoverFilename ?: ""
                settings["video"] = currentVideoInfo?.videoUrl ?: ""
                settings["video_length"] = currentVideoInfo?.length?.toString() ?: ""
                // The intrinsic size of the loaded cover is sent, so a 720x1280 cover gives width
                // "720" and height "1280".
                settings["width"] = coverDrawable?.intrinsicWidth?.toString() ?: "0"
                settings["height"] = coverDrawable?.intrinsicHeight?.toString() ?: "0"
                // vcodec is only sent when the cover upload reported a codec.
                if (!currentVideoInfo?.videoCodec.isNullOrEmpty()) {
                    settings["vcodec"] = currentVideoInfo?.videoCodec ?: ""
                }
            } else {
                // Picture mode was already checked on entry; this check mainly gives the smart
                // cast, and an empty list just clears the loading state.
                if (imageItemList.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        isWorking = false
                    }
                    return@launch
                }
                val uploadPathList = ArrayList<String>()
                for (image in imageItemList) {
                    uploadPathList.add(image.path)
                }
                // All local image paths go into one upload task, and the callback result is
                // resumed into the coroutine.
                val uploadFileTask = UploadFileUtil.newUploadTask()
                uploadFileTask.addFilesPathList(uploadPathList)
                val list = suspendCoroutine<UploadFileUtil.UploadTaskResult?> {
                    uploadFileTask.start { result: UploadFileUtil.UploadTaskResult? ->
                        it.resume(
                            result
                        )
                    }
                }
                // The returned identifiers are joined in order, so ["a","b","c"] becomes "a,b,c".
                // Only the first one is loaded to measure width and height.
                if (list != null && list.data.isNotEmpty()) {
                    val sbPicture = StringBuilder()
                    for (index in list.data.indices) {
                        sbPicture.append(list.data[index])
                        if (index != list.data.size - 1) {
                            sbPicture.append(",")
                        }
                    }
                    settings["picture"] = sbPicture.toString()
                    val drawable = suspendCoroutine<Drawable?> { drawableCoroutine ->
                        val topActivity = ActivityList.getTopActivity()
                        if (topActivity != null) {
                            ImageLoader.loadImage(topActivity, list.data.get(0)) {
                                drawableCoroutine.resume(it)
                            }
                        } else {
                            drawableCoroutine.resume(null)
                        }
                    }
                    settings["width"] = "" + (drawable?.intrinsicWidth ?: 0)
                    settings["height"] = "" + (drawable?.intrinsicHeight ?: 0)
                } else {
                    // A null or empty upload result shows save_error and posts code 0.
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        isWorking = false
                        sendShowToast(TranslateResource.getStringResources("save_error"))
                        commitResultLiveData.value = CommitResult(0)
                    }
                    return@launch
                }
            }

            // The API call is made on Main so that its callbacks can set LiveData through value,
            // which requires the main thread.
            withContext(Dispatchers.Main) {
                apiProvider.addActivityVideo(settings, {
                    hideLoading()
                    isWorking = false
                    sendShowToast(TranslateResource.getStringResources("dynamic_send_success"))
                    // An empty success body gives videoId 0; otherwise "id" is read from the JSON,
                    // and optInt returns 0 if that key is missing.
                    val id = if (it.isNotEmpty()) JSONObject(it).optInt("id") else 0
                    commitResultLiveData.value = CommitResult(1, id)
                }, {
                    isWorking = false
                    hideLoading()
                    // The server message from ApiException is shown in preference to the generic
                    // exception message.
                    if (it is ApiException) {
                        sendShowToast(it.errorMsg)
                    } else {
                        sendShowToast(it.message)
                    }
                    commitResultLiveData.value = CommitResult(0)
                })
            }
        }
    }

    /**
     * Receives the outcome of getFrameAtTime on both success and failure, so observers need to
     * check success and errorMessage.
     */
    val videoUploadLiveData: MutableLiveData<PRhAddThemeEventViewModel.VideoFirstFrameInfo> by lazy {
        MutableLiveData<PRhAddThemeEventViewModel.VideoFirstFrameInfo>()
    }

    /**
     * A rejected or failed frame extraction leaves currentVideoInfo at its previous value. After a
     * successful extraction, the info is stored even when the upload later fails, and its success
     * flag records that failure.
     */
    fun getFrameAtTime(videoPath: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val videoFirstFrameInfo = buildFrameAtTime(videoPath)
            if (!videoFirstFrameInfo.success) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    sendShowToast(videoFirstFrameInfo.errorMessage)
                    videoUploadLiveData.value = videoFirstFrameInfo
                }
                return@launch
            }
            currentVideoInfo = videoFirstFrameInfo;
            // uploadVideoFile mutates and returns the same object, so videoFirstFrameInfo below
            // already carries the upload outcome.
            currentVideoInfo = uploadVideoFile(videoPath, videoFirstFrameInfo)
            withContext(Dispatchers.Main) {
                hideLoading()
                // After a successful extraction, a non-empty message can only come from the upload
                // step, which sets save_error.
                if (videoFirstFrameInfo.errorMessage.isNotEmpty()) {
                    sendShowToast(videoFirstFrameInfo.errorMessage)
                }
                videoUploadLiveData.value = videoFirstFrameInfo
            }
        }
    }

    /**
     * Runs blocking I/O, so it must be called off the main thread, as getFrameAtTime does. The
     * limits use integer division of milliseconds and bytes: 4999 ms gives 4 and is rejected,
     * 300999 ms gives 300 and is accepted, and a 50.9 MiB file gives 50 and passes.
     */
    private fun buildFrameAtTime(videoPath: String): VideoFirstFrameInfo {
        val mmr = MediaMetadataRetriever()
        try {
            // The covers folder under the video effect path is removed and recreated on each call.
            // Each cover name includes the current millisecond time.
            val cacheFileDir =
                File(FileDirs.videoEffectPath.absolutePath + File.separator + "covers")
            if (cacheFileDir.exists()) {
                cacheFileDir.delete()
            }
            cacheFileDir.mkdirs()

            mmr.setDataSource(videoPath)
            // Missing duration metadata makes the non-null assertion throw, and the catch below
            // turns that into get_video_cover_failed.
            val duration =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            if (duration / 1000 < 5L) {
                return VideoFirstFrameInfo(
                    "",
                    0,
                    false,
                    TranslateResource.getStringResources("short_fifteensecond"),
                    true
                )
            }
            if (duration / 1000 > 300L) {
                return VideoFirstFrameInfo(
                    "",
                    0,
                    false,
                    TranslateResource.getStringResources("longest_fifteensecond"),
                    true
                )
            }
            val videoFile = File(videoPath)
            val videoSize = videoFile.length()
            if (videoSize / 1024 / 1024 > 50L) {
                return VideoFirstFrameInfo(
                    "",
                    0,
                    false,
                    TranslateResource.getStringResources("longest_fifteensecond"),
                    true
                )
            }
            // The no-argument frameAtTime returns a representative frame. The bitmap is written to
            // the cover file and then recycled.
            val b = mmr.frameAtTime
            val videoCoverPath =
                cacheFileDir.absolutePath + File.separator + "cover-" + System.currentTimeMillis() + ".jpg"
            // 视频的缩略图
            val thumbImgFile = File(videoCoverPath)
            ImageTools.storeImage(
                b,
                thumbImgFile.absolutePath
            ) // 这个工具类是将bitmap生产文件保存
            b?.recycle()

            // A zero-length file means nothing was written, which is reported as a cover failure
            // with finish left false.
            if (thumbImgFile.length() > 0L) {
                val imgPath = thumbImgFile?.absolutePath ?: ""
                if (imgPath.isEmpty()) {
                    return VideoFirstFrameInfo(
                        "",
                        0,
                        false,
                        TranslateResource.getStringResources("get_video_cover_failed")
                    )
                }
                val localMedia = VideoFirstFrameInfo(
                    videoCoverPath = imgPath,
                    length = duration,
                    success = true,
                    errorMessage = ""
                )
                return localMedia
            } else {
                return VideoFirstFrameInfo(
                    "",
                    0,
                    false,
                    TranslateResource.getStringResources("get_video_cover_failed")
                )
            }
        } catch (e: Exception) {
            // Any exception becomes a cover failure, and the finally block releases the retriever
            // on every return path, early ones included.
            return VideoFirstFrameInfo("", 0, false, TranslateResource.getStringResources("get_video_cover_failed"))
        } finally {
            mmr.release()
        }
    }

    /**
     * The cover is compressed and uploaded first, then the video, one after the other. A failed
     * cover upload returns before the video is sent. The codec is taken from the cover upload
     * result.
     */
    private suspend fun uploadVideoFile(
        videoPath: String,
        currentVideoInfo: VideoFirstFrameInfo
    ): VideoFirstFrameInfo {
        showLoading(TranslateResource.getStringResources("pop_is_uploading"))

        val videoCoverFile =
            ImageTools.compressLubanList(ArrayList(listOf(currentVideoInfo.videoCoverPath))).first()
        val coverImage = suspendCoroutine<UploadFileUtil.UploadTaskResult?> {
            val coverImageUploadTask = UploadFileUtil.newUploadTask()
            coverImageUploadTask.addFile(videoCoverFile!!)
            coverImageUploadTask.start { result: UploadFileUtil.UploadTaskResult? ->
                it.resume(
                    result
                )
            }
        }
        if (coverImage == null || coverImage.data.isEmpty()) {
            currentVideoInfo.errorMessage = TranslateResource.getStringResources("save_error")
            currentVideoInfo.success = false
            return currentVideoInfo
        }
        currentVideoInfo.videoCoverFilename = coverImage.data[0];
        currentVideoInfo.videoCodec = coverImage.vcodec
        val videoUploadTask = suspendCoroutine<UploadFileUtil.UploadTaskResult?> {
            val uploadFileTask = UploadFileUtil.newUploadTask()
            uploadFileTask.addFile(videoPath)
            uploadFileTask.start { result: UploadFileUtil.UploadTaskResult? ->
                it.resume(
                    result
                )
            }
        }
        if (videoUploadTask == null || videoUploadTask.data.isEmpty()) {
            currentVideoInfo.errorMessage = TranslateResource.getStringResources("save_error")
            currentVideoInfo.success = false
        } else {
            currentVideoInfo.videoUrl = videoUploadTask.data[0]
        }
        return currentVideoInfo
    }

    /**
     * A failed request posts null, so observers of videoActivityConfigInfoLiveData must accept a
     * null config.
     */
    fun getVideoActivityConfig(activityId: String) {
        showLoading()
        val settings = HashMap<String, String>()
        settings["activity_id"] = activityId
        apiProvider.getVideoActivityConfig(settings, {
            hideLoading()
            videoActivityConfigInfoLiveData.value = it
        }, {
            hideLoading()
            videoActivityConfigInfoLiveData.value = null
        })
    }
}
