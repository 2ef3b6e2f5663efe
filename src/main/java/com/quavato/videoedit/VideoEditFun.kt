/*
 * Serves as a single shared entry point for video editing. init keeps the application context and
 * starts the FFmpeg library, and should run before any other call. Callers register listeners in
 * two lists, and the notify methods send each event to every non-null listener in them. The
 * cropVideo overloads hand the source Uri and options to the trimming activity, and compress runs
 * FFmpeg compression into the cache directory. release empties both listener lists and removes the
 * cached cut videos.
 */
package com.quavato.videoedit

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.draleren.light.librxffmpeg.FFmpegFunc
import com.draleren.light.librxffmpeg.utils.VideoCompressUtil
import com.quavato.videoedit.crop.activity.TrimVideoImplActivity
import com.quavato.videoedit.crop.model.VideoEditResult
import com.quavato.videoedit.interceptor.InterceptorChain
import app.media.DownloadCallback
import app.media.ImageLoaderCallback
import app.media.VideoEditCallback
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class VideoEditFun {
    companion object{
        /**
         * Kotlin's lazy uses synchronized initialisation by default, so concurrent first calls to
         * getInstance still create only one instance.
         */
        private val _instance : VideoEditFun by lazy {
            VideoEditFun()
        }
        @JvmStatic
        fun getInstance() = _instance
    }
    /**
     * A CopyOnWriteArrayList lets a listener add or remove callbacks while a notify loop runs:
     * each forEach walks a snapshot, so no ConcurrentModificationException is thrown. Elements may
     * be null and are skipped.
     */
    private val callbacksList = CopyOnWriteArrayList<VideoEditCallback?>()
    private val picCallbackList = CopyOnWriteArrayList<ImageLoaderCallback?>()

    private var context: Context? = null
    fun getContext() = context

    /**
     * 初始化ffmpeg库
     */
    fun init(context: Context){
        // Keeping the application context rather than the one passed in stops the singleton from
        // holding an Activity. getContext returns null until this runs.
        this.context = context.applicationContext
        FFmpegFunc.getInstance().init(this.context)
    }

    /**
     * 获取解析视频时长
     *
     */
    fun parseVideoTime(duration: Long): Long{
        return VideoEditUtil.parseVideoTime(duration)
    }

    /**
     * 移除功能回调
     *
     */
    fun removeFunCallback(callback: VideoEditCallback) {
        callbacksList.remove(callback)
    }
    /**
     * 移除图片回调
     *
     */
    fun removePicCallback(callback: ImageLoaderCallback) {
        picCallbackList.remove(callback)
    }
    /**
     * 添加功能回调
     *
     */
    fun setOnFunCallback(callback: VideoEditCallback){
        callbacksList.add(callback)
    }
    /**
     * 添加图片回调
     *
     */
    fun setOnPicCallback(callback: ImageLoaderCallback){
        picCallbackList.add(callback)
    }

    /**
     * 图片加载通知
     *
     */
    fun notifyPic(path: String?, img: ImageView?){
        picCallbackList.forEach {
            it?.let {
                // A null ImageView means no loader runs. With several loaders registered, each one
                // loads into the same view in turn, so the last loader's image is the one left
                // showing.
                if (img != null) {
                    img.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.loadImage(path, img)
                }
            }
        }
    }
    /**
     * 剪切完事件通知
     *
     */
    fun notifyCropResult(result: VideoEditResult?){
        callbacksList.forEach {
            it?.cropPath(result)
        }
    }
    /**
     * 错误事件通知
     *
     */
    fun notifyError(message: String?){
        callbacksList.forEach {
            it.let {cb->
                cb?.error(message)
            }
        }
    }
    /**
     * 剪切视频
     */
    fun cropVideo(context: Activity, path: Uri){
        if (!checkPathAndPermission(path)) return
        cropVideo(context, path, false)
    }
    /**
     * 剪切视频
     */
    fun cropVideo(context: Fragment?, path: Uri){
        if (!checkPathAndPermission(path)) return
        cropVideo(context, path, false)
    }
    /**
     * 剪切视频
     * isOpenCompress 是否开启压缩
     */
    @JvmOverloads
    fun cropVideo(
        context: Activity?,
        path: Uri,
        isOpenCompress: Boolean,
        maxCutDuration: Long? = null,
        minCutDuration: Long? = null
    ){
        if (!checkPathAndPermission(path)) return
        TrimVideoImplActivity.launch(context, path, isOpenCompress, maxCutDuration, minCutDuration)
    }

    @JvmOverloads
    fun cropVideo(
        context: Fragment?,
        path: Uri,
        isOpenCompress: Boolean,
        maxCutDuration: Long? = null,
        minCutDuration: Long? = null
    ){
        if (!checkPathAndPermission(path)) return
        TrimVideoImplActivity.launch(context, path, isOpenCompress, maxCutDuration, minCutDuration)
    }
    /**
     * 视频压缩
     */
    fun compress(context: Context, videoPath: String?, videoEditCompressListener: DownloadCallback?){
        // For example, a cache directory ending in /cache gives
        // /cache/compress/video_compress_<millis>.mp4. The millisecond timestamp gives each run
        // its own output file.
        val compressDir = context.cacheDir.toString() + File.separator + "compress"
        val dirFile = File(compressDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val outputPath = compressDir + File.separator + "video_compress_" + System.currentTimeMillis() + ".mp4"
        // A null videoPath throws a NullPointerException here, before compression starts. The
        // listener is optional, so a null listener still runs the compression with no reports.
        VideoCompressUtil.runFFmpegRxJava(videoPath!!, outputPath) { state, progress: Int ->
            when(state){
                0 -> {     // 压缩中
                    videoEditCompressListener?.onProgress(progress)
                }
                1 -> {     // 压缩成功
                    // destroy is called only on terminal states (1, -1 and -2), never on progress
                    // updates. Cancel (-2) reaches the listener as onFail, the same as a failure.
                    VideoCompressUtil.destroy()
                    videoEditCompressListener?.onFinish(outputPath)
                }
                -1 -> {   // 压缩失败
                    VideoCompressUtil.destroy()
                    videoEditCompressListener?.onFail()
                }
                -2 -> {     // 压缩取消
                    VideoCompressUtil.destroy()
                    videoEditCompressListener?.onFail()
                }
            }
        }
    }

    /**
     * 分发取消事件，仅交给第一个回调处理
     *
     */
    fun dispatchCancel(chain: InterceptorChain): Boolean{
        // If the list is empty or its first entry is null, this returns false and no other
        // callback is asked.
        return callbacksList.firstOrNull()?.onCancel(chain) ?: false
    }
    /**
     * 检测权限
     *
     */
    private fun checkPathAndPermission(uri: Uri): Boolean{
        return true
    }

    /**
     * 删除剪切缓存视频函数
     */
    fun deleteAllVideo(_context: Context? = context){
        VideoEditUtil.deleteAllVideo(_context)
    }

    /**
     * 释放函数
     */
    fun release(){
        // The stored context is kept, so callbacks can be registered again after release without
        // calling init.
        callbacksList.clear()
        picCallbackList.clear()
        deleteAllVideo()
    }
}
