package com.belviria.common.utils

import android.media.MediaPlayer

/**
 * 播放语音消息(同一时间只有一条)，播完或被停止时回调 [EventListener.onStop]
 */
class MediaUtil private constructor() {

    fun interface EventListener {
        fun onStop()
    }

    private var player: MediaPlayer? = null
    private var eventListener: EventListener? = null

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    /**
     * 播放本地文件，正在播放的先停掉
     */
    fun play(filePath: String) {
        stop()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener { stop() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stop()
            true
        }
        mediaPlayer.setDataSource(filePath)
        mediaPlayer.prepare()
        mediaPlayer.start()
    }

    fun stop() {
        val mediaPlayer = player ?: return
        player = null
        try {
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            Log.printStackTrace(e)
        }
        mediaPlayer.release()
        val listener = eventListener
        eventListener = null
        listener?.onStop()
    }

    companion object {
        private val sInstance by lazy { MediaUtil() }

        @JvmStatic
        fun getInstance(): MediaUtil = sInstance
    }
}
