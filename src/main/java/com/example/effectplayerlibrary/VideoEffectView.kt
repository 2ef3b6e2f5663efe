/*
 * Plays MP4 effect videos whose frames hold two halves side by side, and reports each run's
 * progress to one caller-supplied state listener. playVideoEffect stops any earlier run and reads
 * the video size from the file's metadata. That size drives onMeasure and the oversize check. The
 * player is prepared once both a data source and a renderer Surface exist, whichever comes second;
 * the prepared callback then starts playback and arms a timeout. Completion, error, unexpected
 * pause, size mismatch, timeout and stop each reset the player, deliver one final state and swap
 * the listener for a no-op, so later callbacks from that run reach nobody.
 */
package com.example.effectplayerlibrary

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.belviria.common.net.uploadlog.EaseLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放左右拼接、带Alpha通道的MP4特效视频
 */
class VideoEffectView(
    context: Context, attrs: AttributeSet?
) : SimpleGLTextureView(context, attrs) {

    companion object {
        const val CENTER_CROP = 1
        const val CENTER_INSIDE = 0
        const val FIX_XY = 2
        /**
         * Message code for the timeout; the handler treats every other code, in practice 0 from
         * the surface callback, as "attach the surface and prepare".
         */
        private const val PLAY_TIME_OUT = 1002
        const val STREAM_TYPE_MUSIC = 3
        const val STREAM_TYPE_VOICE_CALL = 0
        private const val TAG = "VideoEffectView"

        /**
         * 默认的视频宽高比
         */
        private const val VIEW_ASPECT_RATIO = 1.3333334f
    }

    /**
     * A run reports PREPARING and then PLAYING, PLAY_COMPLETION_ONCE after every pass, and exactly
     * one final state after which the listener is replaced.
     */
    enum class PlayState {
        //正在准备，还没有播放
        PREPARING,

        /**刚开始播放（首帧已渲染）**/
        PLAYING,

        /**播放完一次，如果是循环播放，会从头继续播放**/
        PLAY_COMPLETION_ONCE,

        /**
         *  播放完全了，正常退出
         */
        PLAY_COMPLETION,

        /**
         * 出错了
         */
        PLAY_ERROR_UNKNOWN,

        /**
         * 出错了，因为尺寸超限
         */
        PLAY_ERROR_OVER_SIZED,

        /**
         * 停止播放
         * */
        STOP_PLAY,

        /**
         * 一段时间过去了，还没有播放出来，也没有开始播放
         */
        PLAY_TIME_OUT;

    }

    /**
     * 一个封装类似MediaPlayer的接口
     */
    interface IMediaPlayer {
        fun getContentDuration(): Long

        fun isPlaying(): Boolean

        fun pause()

        fun prepare()

        fun release()

        fun reset()

        fun seekTo(positionMs: Long)

        fun setDataSource(context: Context, uri: Uri)

        fun setDataSource(path: String)

        @Suppress("DEPRECATION")
        fun setLegacyStreamType(streamType: Int)

        fun setOnCompletionListener(listener: () -> Unit)

        fun setOnErrorListener(listener: () -> Unit)

        fun setOnFirstFrameRenderingListener(listener: () -> Unit)

        fun setOnPauseListener(listener: () -> Unit)

        fun setOnPreparedListener(listener: () -> Unit)

        fun setOnVideoSizeChangedListener(listener: (width: Int, height: Int) -> Unit)

        fun setSurface(surface: Surface?)

        fun setVolume(volume: Float)

        fun start()

        fun stop()
    }

    /**
     * 默认的MediaPlayer，基于[ExoPlayer]
     */
    class DefaultMediaPlayer(context: Context) : IMediaPlayer {

        private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

        private val player get() = exoPlayer

        override fun getContentDuration(): Long {
            return player.contentDuration
        }

        override fun isPlaying(): Boolean {
            return player.isPlaying
        }

        override fun pause() {
            player.pause()
        }

        override fun prepare() {
            player.prepare()
        }

        override fun release() {
            player.release()
        }

        override fun reset() {

        }

        override fun seekTo(positionMs: Long) {
            player.seekTo(positionMs)
        }

        /**
         * Only queues the item; nothing loads until prepare() is called from startPlay.
         */
        override fun setDataSource(path: String) {
            val mediaItem = MediaItem.fromUri(path)
            exoPlayer.setMediaItem(mediaItem)

        }



        override fun setDataSource(context: Context, uri: Uri) {
            val mediaItem = MediaItem.fromUri(uri)
            exoPlayer.setMediaItem(mediaItem)

        }

        @Suppress("DEPRECATION")
        override fun setLegacyStreamType(streamType: Int) {

        }

        /**
         * Fires on every transition into STATE_ENDED; looping is handled by the view seeking back,
         * not by the player's repeat mode.
         */
        override fun setOnCompletionListener(listener: () -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            listener()
                        }

                        else -> {
                        }
                    }

                }
            })

        }

        override fun setOnErrorListener(listener: () -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    listener()

                }
            })
        }

        override fun setOnFirstFrameRenderingListener(listener: () -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    listener()
                }

            })

        }

        /**
         * Reports only a deliberate pause mid-clip: it must be READY (not buffering or ended),
         * playWhenReady must be off (not a stall), and the position must be past 0 (not an
         * unstarted clip).
         */
        override fun setOnPauseListener(listener: () -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        return
                    }
                    if (player.playbackState != Player.STATE_READY) return
                    if (!player.playWhenReady && player.currentPosition != 0L) {
                        listener()
                    }
                }

            })
        }

        /**
         * Used as the "prepared" signal: it runs each time the player stops loading.
         */
        override fun setOnPreparedListener(listener: () -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    if (!isLoading) {
                        listener()
                    }
                }
            })

        }

        /**
         * Receives the full encoded frame size, so the view halves the width before comparing.
         */
        override fun setOnVideoSizeChangedListener(listener: (width: Int, height: Int) -> Unit) {
            player.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    listener(videoSize.width, videoSize.height)
                }
            })
        }

        override fun setSurface(surface: Surface?) {
            player.setVideoSurface(surface)
        }



        override fun setVolume(volume: Float) {
            player.volume = volume
        }

        override fun start() {
            player.play()
        }

        override fun stop() {
            player.stop()
        }
    }

    /**
     * No-op that takes over after a final state, so stray callbacks from a finished run are
     * dropped.
     */
    private val defaultPlayStateChangedListener: (PlayState) -> Unit = { state -> }

    /**
     * True only between a suspend that paused running playback and the following resume or reset;
     * it also keeps the pause listener from treating that pause as an error.
     */
    private var canResumeMediaPlayer = false

    /** Reads the metadata of the path being started; a stop cancels it. */
    private var loadJob: Job? = null

    /**
     * 是否已经设置过数据源
     */
    private var dataSourceAlreadySet = false

    /**
     * 是否开启循环播放
     */
    var looping = false

    /**
     * 是否开启静音模式
     */
    private var mute = false

    /**
     * 显示方式，默认[CENTER_INSIDE]
     */
    private var scaleType = CENTER_INSIDE

    /**
     * 渲染器提供的Surface
     */
    private var surface: Surface? = null

    /**
     * Encoded height; 0 until metadata has been read.
     */
    private var videoHeight = 0

    /**
     * Half the encoded width; 0 until metadata has been read, which makes CENTER_CROP fall back to
     * ratio-based sizing.
     */
    private var videoWidth = 0

    private val renderer = VideoEffectRenderer()

    private var mediaPlayer: IMediaPlayer = DefaultMediaPlayer(context)

    /**
     * 视频的宽高比（取视频一半的宽度计算）
     */
    private var videoAspectRatio = VIEW_ASPECT_RATIO

    /**当前正在播放的，有效的播放状态监听回调函数**/
    private var playStateChangedListener: (PlayState) -> Unit =
        defaultPlayStateChangedListener

    /**
     * Runs on the main looper, so both the timeout and the surface-ready path touch the player on
     * the main thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == PLAY_TIME_OUT) {

                resetMediaPlayer()
                // Here the state is delivered before the swap, unlike the other final states.
                playStateChangedListener(PlayState.PLAY_TIME_OUT)
                playStateChangedListener = defaultPlayStateChangedListener
                return
            }
            /**设置数据源成功后会走这个**/
            //设置媒体播放器的显示表面，值传进去
            mediaPlayer.setSurface(surface)

            // Emits PREPARING and calls prepare; the prepared callback then starts playback.
            startPlay()
        }
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.VideoEffectView)
            // CENTER_INSIDE is used when the attribute is absent.
            setScaleType(a.getInt(R.styleable.VideoEffectView_videoEffectScaleType, CENTER_INSIDE))
            a.recycle()
        }

        /**设置音频流类型**/
        mediaPlayer.setLegacyStreamType(STREAM_TYPE_MUSIC)

        /**设置是否静音播放**/
        setMute(mute)

        // Each pass reports PLAY_COMPLETION_ONCE; a looping run rewinds and plays again without
        // renewing any timeout.
        mediaPlayer.setOnCompletionListener {
            playStateChangedListener(PlayState.PLAY_COMPLETION_ONCE)
            if (looping) {
                /**进度置0**/
                mediaPlayer.seekTo(0)
                /**继续播放**/
                mediaPlayer.start()
                return@setOnCompletionListener
            }

            resetMediaPlayer()
            // The listener is swapped out before it is called, so a new run started from inside
            // the callback keeps its own listener.
            val listener = playStateChangedListener
            playStateChangedListener =
                defaultPlayStateChangedListener
            listener(PlayState.PLAY_COMPLETION)
        }

        /**播放出错**/
        mediaPlayer.setOnErrorListener {
            resetMediaPlayer()
            val listener = playStateChangedListener
            playStateChangedListener =
                defaultPlayStateChangedListener
            listener(PlayState.PLAY_ERROR_UNKNOWN)
        }

        /**设置第一帧绘制监听**/
        mediaPlayer.setOnFirstFrameRenderingListener {
            playStateChangedListener(
                PlayState.PLAYING
            )
        }

        // Needs a data source; the timeout becomes clip length plus one second, e.g. a 3000 ms
        // clip is given 4000 ms to finish.
        mediaPlayer.setOnPreparedListener {
            if (dataSourceAlreadySet) {
                /**媒体准备完毕，给个媒体播放器，给个媒体源（呈现层），然后开播
                 * 这里不用再调用prepare了
                 **/
                mediaPlayer.setSurface(surface)
                mediaPlayer.start()
                sendPlayTimeout(mediaPlayer.getContentDuration() + 1000)
            } else {
                // Loading finished with no data source set, so the player is cleared instead of
                // started.
                resetMediaPlayer()
            }
        }

        mediaPlayer.setOnVideoSizeChangedListener { width, height ->
            /**
             * 播放中的视频尺寸与数据源解析出的尺寸不一致时，视为尺寸超限
             * */
            if (mediaPlayer.isPlaying()) {
                // Example: metadata of 1440x1280 stores 720x1280; a player size of 1440x1280
                // passes, 1080x960 ends the run as PLAY_ERROR_OVER_SIZED. The check only runs
                // while playing.
                if (videoWidth != width / 2 || videoHeight != height) {
                    resetMediaPlayer()
                    val listener = playStateChangedListener
                    playStateChangedListener =
                        defaultPlayStateChangedListener
                    listener(PlayState.PLAY_ERROR_OVER_SIZED)
                }

            }
        }

        // The surface is kept only while attached; once a data source is set, message 0 makes the
        // handler attach it and prepare.
        renderer.setOnSurfacePreparedListener { surface ->

            if (isAttachedToWindow) {

                this.surface = surface

                /**
                 * 新Surface 已经准备好，并且当前已经设置过数据源
                 * */

                if (dataSourceAlreadySet) {
                    try {
                        handler.sendEmptyMessage(0)
                    } catch (e: Exception) {
                        stop()
                        e.printStackTrace()
                    }
                }
                return@setOnSurfacePreparedListener
            } else {
                // A surface arriving after detach ends any playback instead of being kept.
                resetMediaPlayer()
            }

        }

        /**
         * 非循环播放时中途被暂停，按未知错误处理
         */
        mediaPlayer.setOnPauseListener {
            // The view's own suspend pauses to resume later, which is no error.
            if (looping || canResumeMediaPlayer) return@setOnPauseListener
            // Only a non-looping run that the view itself did not suspend reaches here; it ends as
            // PLAY_ERROR_UNKNOWN.
            EaseLogHelper.writerLog("MP4特效播放遇到中途暂停", 1)
            resetMediaPlayer()
            val listener = playStateChangedListener
            playStateChangedListener =
                defaultPlayStateChangedListener
            listener(PlayState.PLAY_ERROR_UNKNOWN)
        }

        setRenderer(renderer)
        setOpaque(false)
    }

    constructor(context: Context) : this(context, null)

    /**播放指定路径的特效视频**/
    fun playVideoEffect(
        path: String, looping: Boolean, playStateChangedListener: (PlayState) -> Unit
    ) {
        // Ends any earlier run first, so the previous listener gets STOP_PLAY before the new one
        // is stored.
        stop()
        this.playStateChangedListener = playStateChangedListener
        this.looping = looping
        // Metadata is read on the IO dispatcher; the job is kept so a later stop() can cancel it.
        loadJob = MainScope().launch(Dispatchers.IO) {
            /**
             * 这里才设置的数据源
             */
            runCatching {
                val retriever =
                    MediaMetadataRetriever()

                retriever.setDataSource(path)

                // The player and view fields are touched only back on the main thread.
                withContext(Dispatchers.Main) {
                    try {
                        mediaPlayer.setDataSource(path)
                        onDataSourceSet(retriever)
                    } catch (throwable: Throwable) {
                        resetMediaPlayer()
                        playStateChangedListener(PlayState.PLAY_ERROR_UNKNOWN)
                        return@withContext
                    }
                    // Ten-second default timeout; if the surface already exists, prepare now,
                    // otherwise the surface callback will do it.
                    sendPlayTimeout()
                    if (surface != null) {
                        startPlay()
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    resetMediaPlayer()
                    playStateChangedListener(PlayState.PLAY_ERROR_UNKNOWN)
                }
            }
        }
    }

    /**
     * Same flow for a Uri, but synchronous on the calling thread, and the player source is set
     * before the metadata is read.
     */
    fun playVideoEffect(
        context: Context, uri: Uri, looping: Boolean, playStateChangedListener: (PlayState) -> Unit
    ) {
        stop()
        this.playStateChangedListener = playStateChangedListener
        this.looping = looping
        try {
            mediaPlayer.setDataSource(context, uri)
            val retriever =
                MediaMetadataRetriever().apply {
                    setDataSource(context, uri)
                }
            onDataSourceSet(retriever)
        } catch (throwable: Throwable) {
            resetMediaPlayer()
            playStateChangedListener(PlayState.PLAY_ERROR_UNKNOWN)
            return
        }
        sendPlayTimeout()
        if (surface != null) {
            startPlay()
        }
    }


    /**
     * Missing metadata throws at !!, and a non-numeric value throws at toInt; both callers catch
     * this as PLAY_ERROR_UNKNOWN. Example: 1440x1280 gives ratio 720/1280 = 0.5625 and videoWidth
     * 720. Zero sizes keep the previous ratio. requestLayout re-measures with the new values.
     */
    private fun onDataSourceSet(retriever: MediaMetadataRetriever) {
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
            .toInt()
        val height = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        )!!.toInt()
        if (width > 0 && height > 0) {
            this.videoAspectRatio = width / 2f / height
        }
        this.videoWidth = width / 2
        this.videoHeight = height
        /**
         * 设置数据源成功
         * */
        dataSourceAlreadySet = true
        requestLayout()
    }

    /**
     * 重制媒体播放器
     */
    private fun resetMediaPlayer() {
        // Clearing these flags makes later prepared or surface callbacks do nothing for this run.
        dataSourceAlreadySet = false
        canResumeMediaPlayer = false
        looping = false

        handler.removeMessages(PLAY_TIME_OUT)
        // Each step has its own runCatching, so one failing call does not skip the steps after it.
        runCatching {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop()
            }
        }
        runCatching {
            mediaPlayer.setSurface(null)
        }
        runCatching {
            mediaPlayer.reset()
        }
    }

    /**
     * Looping runs get no timeout. Any pending one is removed first, so at most one is ever
     * pending.
     */
    private fun sendPlayTimeout(timeout: Long = 10_000) {
        if (looping) return
        /**来个超时停止吧
         **/
        handler.removeMessages(PLAY_TIME_OUT)
        handler.sendEmptyMessageDelayed(PLAY_TIME_OUT, timeout)

    }

    /**
     * 开始准备播放
     */
    private fun startPlay() {
        playStateChangedListener(PlayState.PREPARING)

        runCatching {
            // Failures here are swallowed; the pending timeout is what reports a run that never
            // starts.
            mediaPlayer.prepare()
        }

    }

    /**释放播放器**/
    fun release() {
        // Releases only the player; the view keeps no usable player afterwards unless
        // setMediaPlayer is called.
        mediaPlayer.release()
    }

    /**停止播放**/
    fun stop(waitPlayCompletion: Boolean = false) {
        // Graceful stop: looping is turned off so the current pass ends through the completion
        // path with PLAY_COMPLETION.
        if (waitPlayCompletion) {
            looping = false
            /**等待本次播放结束**/
            return
        }
        loadJob?.cancel()
        resetMediaPlayer()
        val listener = playStateChangedListener

        playStateChangedListener = defaultPlayStateChangedListener
        listener(PlayState.STOP_PLAY)
    }

    override fun suspend() {
        runCatching {
            if (mediaPlayer.isPlaying()) {
                // Resuming is remembered only when playback was actually running at suspend time,
                // and before the pause, so the pause listener lets it be. The timeout waits too.
                canResumeMediaPlayer = true
                handler.removeMessages(PLAY_TIME_OUT)
                mediaPlayer.pause()
            }
        }
        // Pausing happens before the base suspend.
        super.suspend()
    }

    override fun resume() {
        super.resume()
        runCatching {
            if (canResumeMediaPlayer) {
                mediaPlayer.start()
                // The timeout is a full clip length plus one second, even when resuming mid-clip.
                sendPlayTimeout(mediaPlayer.getContentDuration() + 1000)
            }
        }
        // Cleared even when start() threw, so a second resume does nothing.
        canResumeMediaPlayer = false
    }

    /**
     * 设置媒体播放器
     */
    fun setMediaPlayer(mediaPlayer: IMediaPlayer) {
        // The old player is reset and released before being replaced.
        resetMediaPlayer()
        this.mediaPlayer.release()
        this.mediaPlayer = mediaPlayer
    }

    /**
     * 设置是否静音播放
     */
    fun setMute(mute: Boolean) {
        this.mute = mute
        // Only two levels: 0 when muted, full volume otherwise.
        val volume = if (mute) 0f else 1f
        mediaPlayer.setVolume(volume)
    }

    /**
     * 设置视图填充方式
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setScaleType(scaleType: Int) {
        // Only stores the value; it takes effect at the next measure.
        this.scaleType = scaleType
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending surface message and timeout before stopping, so neither runs after
        // detach.
        handler.removeMessages(0)
        handler.removeMessages(PLAY_TIME_OUT)
        stop()
        release()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // A zero height gives Infinity, which in CENTER_INSIDE makes the width 0; if both sizes
        // are zero the result is NaN, every comparison is false and the sizes stay as given.
        val specAspectRatio = widthSpecSize.toDouble() / heightSpecSize
        when (scaleType) {
            // Shrinks one side to fit the ratio. Example: spec 1080x1920 (0.5625) with ratio 0.75
            // sets height to 1080/0.75 = 1440. Before metadata is read the 4:3 default applies.
            CENTER_INSIDE -> {
                val targetAspectRatio = videoAspectRatio
                if (specAspectRatio > targetAspectRatio) {
                    widthSpecSize = (heightSpecSize * targetAspectRatio).toInt()
                } else if (specAspectRatio < targetAspectRatio) {
                    heightSpecSize = (widthSpecSize / targetAspectRatio).toInt()
                }
            }

            CENTER_CROP -> {
                // With a known video size the view keeps the given spec and passes both sizes to
                // the renderer.
                if (videoWidth > 0 && videoHeight > 0) {
                    renderer.updateRadio(videoWidth, videoHeight, widthSpecSize, heightSpecSize)
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                } else {
                    // Otherwise one side is enlarged. Example: spec 1080x1920 with the default
                    // 1.3333 sets width to 1920*1.3333 = 2560.
                    val targetAspectRatio = videoAspectRatio
                    if (specAspectRatio > targetAspectRatio) {
                        heightSpecSize = (widthSpecSize / targetAspectRatio).toInt()
                    } else if (specAspectRatio < targetAspectRatio) {
                        widthSpecSize = (heightSpecSize * targetAspectRatio).toInt()
                    }
                }
            }

            // Keeps the spec sizes, as unknown scale types do.
            FIX_XY -> {
            }

            else -> {
            }
        }
        // The incoming measure modes are kept; only the sizes may change.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSpecSize, widthMode),
            MeasureSpec.makeMeasureSpec(heightSpecSize, heightMode)
        )
    }

}
