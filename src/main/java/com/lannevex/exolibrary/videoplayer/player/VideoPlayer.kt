package com.lannevex.exolibrary.videoplayer.player

import android.content.Context
import android.view.SurfaceHolder
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.lannevex.exolibrary.util.ExoPlayerLibraryUtil

/**
 * One ExoPlayer (built by [ExoPlayerLibraryUtil]) behind the calls a video view makes, reporting
 * back through [Listener].
 */
@OptIn(UnstableApi::class)
class VideoPlayer(private val context: Context) {

    interface Listener {
        fun onPrepared()
        fun onBuffering(buffering: Boolean)
        fun onCompletion()
        fun onError()
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    private var player: ExoPlayer? = null
    var listener: Listener? = null
    private var prepared = false

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    if (!prepared) {
                        prepared = true
                        listener?.onPrepared()
                    } else {
                        listener?.onBuffering(false)
                    }
                }
                Player.STATE_BUFFERING -> if (prepared) listener?.onBuffering(true)
                Player.STATE_ENDED -> listener?.onCompletion()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onError()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            listener?.onVideoSizeChanged(videoSize.width, videoSize.height)
        }
    }

    /**
     * Loads url (any scheme the default data source reads) and prepares it without playing.
     */
    fun setDataSource(url: String, looping: Boolean) {
        release()
        prepared = false
        val exo = ExoPlayerLibraryUtil.getExoPlayer(context)
        exo.addListener(playerListener)
        exo.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exo.setMediaSource(ExoPlayerLibraryUtil.getMediaItem(url, context))
        exo.playWhenReady = false
        exo.prepare()
        player = exo
    }

    fun setDisplay(holder: SurfaceHolder?) {
        player?.setVideoSurfaceHolder(holder)
    }

    fun setLooping(looping: Boolean) {
        player?.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun start() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    fun getDuration(): Long = player?.duration ?: 0L

    fun release() {
        player?.let {
            it.removeListener(playerListener)
            it.release()
        }
        player = null
        prepared = false
    }
}
