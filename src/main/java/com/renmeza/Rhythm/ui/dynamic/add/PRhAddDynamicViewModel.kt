/*
 * Builds and sends a new post made of text plus either uploaded photos or one uploaded video, and
 * loads recommended topics for tagging it. A picked video first goes through getVideoFirstFrame,
 * which checks duration and size, saves a cover frame, and uploads the cover and then the video.
 * The outcome is stored in currentVideoInfo. commit later reads that state: a stored video wins
 * over any photos, and otherwise the photos are uploaded during the commit itself. Each result
 * reaches the screen through LiveData fields and loading and toast calls.
 */
package com.renmeza.Rhythm.ui.dynamic.add

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.luck.picture.lib.entity.LocalMedia
import com.model.Dynamic
import com.model.HotAndRecommendTopicList
import com.model.UserInfo
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.im.base.PRhBaseViewModelApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PRhAddDynamicViewModel : PRhBaseViewModelApi<IndexDynamicApiProvider>() {

    /**
     * Only ever set to true, after the server accepts a post; failures are reported by toast
     * instead.
     */
    val commitResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    /**
     * Receives every outcome of getVideoFirstFrame, failed ones included, so the screen can check
     * success and errorMessage.
     */
    val videoUploadLiveData by lazy {
        MutableLiveData<VideoFirstFrameInfo>()
    }
    /**
     * Set from outside before commit; when non-null its uids become the notice_uids parameter.
     */
    var remindUserInfoList: List<UserInfo>? = null
    val topicListLiveData: MutableLiveData<List<Dynamic.TopicInfo>> by lazy {
        MutableLiveData()
    }

    /**
     * When non-null, commit sends the video fields and ignores the photo list entirely.
     */
    var currentVideoInfo: VideoFirstFrameInfo? = null


    /**
     * Runs the upload work on the IO dispatcher and returns to Main to call the add API. Every
     * exit after showLoading hides the loader again.
     */
    fun commit(
        photos: List<LocalMedia>, content: String, tagInfo: Dynamic.TopicInfo?
    ) {
        // Content that parses as JSON is refused before any loading or upload starts.
        if (PRhCommonUtil.isJson(content)) {
            sendShowToast(
                TranslateResource.getStringResources("send_error_json")
            )
            return
        }

        showLoading(
            TranslateResource.getStringResources("pop_is_uploading")
        )

        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            if (content.isNotEmpty()) {
                params["content"] = content
            }
            // Every post is sent with public permission.
            params["permission[type]"] = "public"
            if (null != remindUserInfoList) {
                // Joins uids with commas and no trailing comma; for example, uids 7 and 9 give
                // "7,9".
                val uids = StringBuilder()
                for (i in remindUserInfoList!!.indices) {
                    uids.append(remindUserInfoList!![i].uid)
                    if (i != remindUserInfoList!!.size - 1) {
                        uids.append(",")
                    }
                }
                params["notice_uids"] = uids.toString()
            }
            //Text+video
            if (currentVideoInfo != null) {
                // Loads the uploaded cover image only to read its pixel size; the callback's
                // drawable resumes the coroutine.
                val drawable = suspendCoroutine<Drawable?> { cont ->
                    ImageLoader.loadImage(
                        PRhApp.instance,
                        currentVideoInfo!!.videoCoverFilename
                    ) {
                        cont.resume(it)
                    }
                }
                params["video_cover"] = currentVideoInfo?.videoCoverFilename ?: ""
                params["video_url"] = currentVideoInfo?.videoUrl ?: ""
                params["video_length"] = currentVideoInfo?.length?.toString() ?: ""
                // If the cover image could not be loaded, width and height are sent as "0".
                params["width"] = drawable?.intrinsicWidth?.toString() ?: "0"
                params["height"] = drawable?.intrinsicHeight?.toString() ?: "0"
            } else {
                // With no video and no photos, the post is sent with text only.
                if (photos.isNotEmpty()) {
                    val filePaths: MutableList<String> = ArrayList()
                    for (i in photos.indices) {
                        val media = photos[i]
                        // Prefer the compressed file, then the cropped one, then the original
                        var path = media.compressPath
                        if (TextUtils.isEmpty(path)) {
                            path = media.cutPath
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = media.realPath
                        }
                        // realPath is used as the last fallback even if it is empty.
                        filePaths.add(path)
                    }
                    val uploadFileUtil = UploadFileUtil.newUploadTask()
                    uploadFileUtil.addFilesPathList(filePaths)
                    // Suspends until the upload task calls back, so the next steps see the final
                    // list of URLs.
                    val result = suspendCoroutine<UploadFileUtil.UploadTaskResult?> { cont ->
                        uploadFileUtil.start {
                            cont.resume(it)
                        }
                    }
                    // If the upload returns nothing, the post is not sent and an error is shown.
                    if (result != null && !result.data.isNullOrEmpty()) {
                        val reBuildUrls = result.data
                        val urlStringBuilder = StringBuilder()
                        // Each URL is followed by "|", including the last one; for example,
                        // ["a","b"] gives "a|b|".
                        for (i in reBuildUrls.indices) {
                            urlStringBuilder.append(reBuildUrls[i])
                            urlStringBuilder.append("|")
                        }
                        params["photos"] = urlStringBuilder.toString()
                        // Dimensions are sent only for a single photo; for several photos no width
                        // or height is sent.
                        if (result.data.size == 1) {
                            val drawable = suspendCoroutine<Drawable?> { cont ->
                                ImageLoader.loadImage(
                                    PRhApp.instance,
                                    result.data[0]
                                ) {
                                    cont.resume(it)
                                }
                            }
                            // Unlike the video branch, a failed image load leaves width and height
                            // out rather than sending "0".
                            if (drawable != null) {
                                params["width"] = drawable.intrinsicWidth.toString() + ""
                                params["height"] = drawable.intrinsicHeight.toString() + ""
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            hideLoading()
                            sendShowToast(TranslateResource.getStringResources("save_error"))
                        }
                        return@launch
                    }
                }
            }

            // The API call and its callbacks run on Main.
            withContext(Dispatchers.Main) {
                if (tagInfo != null) {
                    params["topic_id"] = tagInfo.id.toString() + ""
                }
                apiProvider.dynamicAdd(params, {
                    hideLoading()
                    sendShowToast(
                        TranslateResource.getStringResources("dynamic_send_success")
                    )
                    // Clears the saved draft text only after a successful send.
                    PreferenceManager.getInstance().putString("dynamicAddContent", "")
                    commitResultLiveData.postValue(true)
                    // Tells listeners on the bus to reload the post list.
                    LiveDataBus.get().with("refreshDynamicList").value = true
                }, {
                    hideLoading()
                    sendShowToast(it.message)
                })
            }
        }
    }


    fun getTopicTagsData() {
        showLoading()
        // If the service cannot be obtained, no request is made.
        val apiFuture =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getTopicRecommend(HashMap())
        apiFuture?.let {
            RetrofitManager.performRequest(it,
                object :
                    NetSubscriber<BaseResponse<HotAndRecommendTopicList>>() {
                    override fun onNextEvent(t: BaseResponse<HotAndRecommendTopicList>) {
                        hideLoading()
                        // A response without data publishes an empty list rather than null.
                        val list = t.data?.list ?: arrayListOf()
                        topicListLiveData.value = list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hideLoading()
                    }
                },
                true,
                null,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Mutates and returns the same info object. The cover is uploaded first, and its server name
     * is stored in videoCoverFilename. Then the video itself is uploaded and its URL is stored in
     * videoUrl. If either step returns no data, success is set to false and the message is set to
     * save_error.
     */
    private suspend fun uploadVideoFile(
        videoPath: String,
        videoFirstFrameInfo: VideoFirstFrameInfo
    ): VideoFirstFrameInfo {
        showLoading(
            TranslateResource.getStringResources("pop_is_uploading")
        )
        // Compress and upload the cover image first
        val result = suspendCoroutine<UploadFileUtil.UploadTaskResult?> { cont ->
            ImageTools.compressLubanImage(
                videoFirstFrameInfo.videoCoverPath, FileDirs.getCacheDir().absolutePath, true
            ) { filePath: File? ->
                UploadFileUtil.newUploadTask().addFile(filePath!!).start {
                    cont.resume(it)
                }
            }
        }
        // A failed cover upload stops here, so the video is never uploaded.
        if (null == result || result.data.isEmpty()) {
            videoFirstFrameInfo.errorMessage = TranslateResource.getStringResources("save_error")
            videoFirstFrameInfo.success = false
            return videoFirstFrameInfo
        }
        videoFirstFrameInfo.videoCoverFilename = result.data[0]
        val uVideoTask = UploadFileUtil.newUploadTask()
        val uresult = suspendCoroutine<UploadFileUtil.UploadTaskResult?> { cont ->
            uVideoTask.addFile(videoPath).start {
                cont.resume(it)
            }

        }
        if (null != uresult && uresult.data.isNotEmpty()) {
            videoFirstFrameInfo.videoUrl = uresult.data[0]
        } else {
            videoFirstFrameInfo.errorMessage = TranslateResource.getStringResources("save_error")
            videoFirstFrameInfo.success = false
        }
        return videoFirstFrameInfo
    }

    /**
     * Returns a failed info object instead of throwing. Any exception inside the inner try empties
     * the cover path and ends in get_video_cover_failed. The finally block releases the retriever
     * on every return, the early ones included.
     */
    private fun buildFrameAtTime(fullFilePath: String): VideoFirstFrameInfo {

        // Set up the media retriever to collect the thumbnail image
        val retriever = MediaMetadataRetriever()
        try {
            var length: Long = 0
            var videoCoverUrl = ""
            try {
                val thumbnailPath =
                    PRhCommonUtil.getVideoCachePath() + File.separator + "covers"
                val vidThumbsDirectories = File(
                    thumbnailPath
                )
                if (vidThumbsDirectories.exists()) {
                    vidThumbsDirectories.delete()
                }
                if (!vidThumbsDirectories.exists()) {
                    vidThumbsDirectories.mkdirs()
                }
                retriever.setDataSource(fullFilePath)
                // Duration is read in milliseconds. If the key is missing, the !! throws, and the
                // catch below turns that into a cover failure.
                length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toLong()

                val limitSeconds = 5 * 60
                var time = length / 1000
                // Whole seconds after truncation; for example, 4_999 ms gives 4 and is rejected,
                // while 5_000 ms passes.
                if (time < 5) {
                    return VideoFirstFrameInfo(
                        "",
                        0,
                        false,
                        TranslateResource.getStringResources("short_fifteensecond"),
                        true
                    )
                }
                // The limit is 300 seconds, inclusive; for example, 300_999 ms truncates to 300
                // and is accepted.
                if (time > limitSeconds) {
                    return VideoFirstFrameInfo(
                        "",
                        0,
                        false,
                        TranslateResource.getStringResources("longest_fifteensecond"), true
                    )
                }

                val fileFullSize = File(fullFilePath).length()
                // Integer division to whole megabytes; for example, 52_428_800 bytes is 50 and
                // passes, while 53_477_376 bytes is 51 and is rejected.
                if (fileFullSize / 1024 / 1024 > 50) {
                    return VideoFirstFrameInfo(
                        "",
                        0,
                        false,
                        TranslateResource.getStringResources("longest_fifteensecond"), true
                    )
                }
                // Takes a frame with the retriever's default time choice.
                val bitmap = retriever.frameAtTime
                // A timestamp in the name keeps each cover file distinct.
                val image = File(
                    vidThumbsDirectories.absolutePath + File.separator
                            + "cover-" + System.currentTimeMillis() + ".jpg"
                )
                ImageTools.storeImage(bitmap, image.absolutePath)
                bitmap?.recycle()
                // The cover path is kept only if a non-empty file was written.
                if (image.length() > 0) {
                    videoCoverUrl = image.absolutePath
                }
            } catch (e: Exception) {
                videoCoverUrl = ""
            }
            if (TextUtils.isEmpty(videoCoverUrl)) {
                return VideoFirstFrameInfo(
                    "", 0, false,
                    TranslateResource.getStringResources("get_video_cover_failed")
                )
            }
            // Success carries the local cover path and the duration in milliseconds; no URLs are
            // set yet.
            return VideoFirstFrameInfo(videoCoverUrl, length, true, "")
        } finally {
            retriever.release()
        }
    }

    /**
     * The loader stays visible through both the frame extraction and the two uploads.
     */
    fun getVideoFirstFrame(videoPath: String) {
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
            // Stored before the upload; afterwards it keeps only a successful result and is
            // cleared on failure.
            currentVideoInfo = videoFirstFrameInfo
            val result = uploadVideoFile(videoPath, videoFirstFrameInfo)
            currentVideoInfo = if (result.success) result else null
            //Build return message
            withContext(Dispatchers.Main) {
                hideLoading()
                // A successful result has an empty message, so no toast is shown.
                if (result.errorMessage.isNotEmpty()) {
                    sendShowToast(result.errorMessage)
                }
                videoUploadLiveData.value = result
            }
        }
    }


    /**
     * videoUrl and videoCoverFilename are declared in the body, so equals, hashCode and copy
     * ignore them. finish is true only for the duration and size rejections.
     */
    data class VideoFirstFrameInfo(
        val videoCoverPath: String,
        val length: Long,
        var success: Boolean,
        var errorMessage: String,
        val finish: Boolean = false
    ) {
        var videoUrl: String = ""
        var videoCoverFilename: String = ""

    }


}
