package com.norravo.avchat

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import com.belviria.CommonApp
import com.belviria.common.utils.Log

/**
 * 通话铃声：呼出等待（CONNECTING）、来电（RING）、速配来电（DATING_CALL_IN）循环播放，直到 stop
 */
class AVChatSoundPlayer private constructor() {

    enum class RingerTypeEnum {
        CONNECTING,
        RING,
        DATING_CALL_IN
    }

    private var player: MediaPlayer? = null
    private var playingType: RingerTypeEnum? = null

    @Synchronized
    fun play(type: RingerTypeEnum) {
        if (playingType == type && player?.isPlaying == true) return
        stop()
        val uri = RingtoneManager.getDefaultUri(
            if (type == RingerTypeEnum.CONNECTING) RingtoneManager.TYPE_NOTIFICATION else RingtoneManager.TYPE_RINGTONE
        ) ?: return
        try {
            player = MediaPlayer()
            player?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(if (type == RingerTypeEnum.CONNECTING) AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING else AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                setDataSource(CommonApp.application, uri)
                isLooping = true
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
            playingType = type
        } catch (e: Exception) {
            Log.e("AVChatSoundPlayer", "play $type failed: ${e.message}")
            stop()
        }
    }

    @Synchronized
    fun stop() {
        player?.let {
            try {
                it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        player = null
        playingType = null
    }

    companion object {
        private val INSTANCE by lazy { AVChatSoundPlayer() }

        @JvmStatic
        fun instance(): AVChatSoundPlayer = INSTANCE
    }
}
