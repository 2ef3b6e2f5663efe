/*
 * Builds a box-blur FFmpeg command from the input and output paths, runs it through RxFFmpeg, and
 * sends each result to the caller's (mode, progress) callback through a nested subscriber. Only
 * one subscriber is kept at a time, so destroy can stop only the latest run.
 */
package com.draleren.light.librxffmpeg.utils

import io.microshow.rxffmpeg.RxFFmpegCommandSupport
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * 视频压缩封装，调用时，实现进度回调 0：进行中 1：成功 -1：取消 -2：错误
 */
object VideoCompressUtil {

    /**
     * Each call to runFFmpegRxJava replaces this, so an earlier run that is still going can no
     * longer be disposed through destroy.
     */
    private var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null

    fun destroy() {
        myRxFFmpegSubscriber?.dispose()
    }

    fun runFFmpegRxJava(
        inputPath: String, output: String,
        callback: (mode: Int, progress: Int) -> Unit
    ) {
        val boxblur = RxFFmpegCommandSupport.getBoxblur(inputPath, output, "1:1", true)
        myRxFFmpegSubscriber = MyRxFFmpegSubscriber(callback)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(boxblur)
            .subscribe(myRxFFmpegSubscriber)
    }


    class MyRxFFmpegSubscriber(private val cback: (mode: Int, progress: Int) -> Unit) :
        RxFFmpegSubscriber() {
        override fun onFinish() {
            // The finish event always reports 100 as its progress.
            cback.invoke(1, 100)
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // Negative progress values from the library are dropped and never reach the callback.
            if (progress >= 0) {
                cback.invoke(0, progress)
            }
        }

        override fun onCancel() {
            cback.invoke(-1, 0)
        }

        override fun onError(message: String) {
            cback.invoke(-2, 0)
        }
    }
}
