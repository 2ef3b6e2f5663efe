package com.lannevex.exolibrary.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannevex.exolibrary.widget.controller.TikTokController
import helper.VideoViewHelper
import render.ExoRenderViewFactory
import render.IRenderView

/**
 * Video view: a render view and a controller over one [VideoPlayer], with a play state machine
 * reported to its listeners and controller. Play states: [STATE_ERROR] -1, [STATE_IDLE] 0,
 * [STATE_PREPARING] 1, [STATE_PREPARED] 2, [STATE_PLAYING] 3, [STATE_PAUSED] 4,
 * [STATE_PLAYBACK_COMPLETED] 5, [STATE_BUFFERING] 6, [STATE_BUFFERED] 7.
 */
open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VideoPlayer.Listener {

    interface OnStateChangeListener {
        fun onPlayerStateChanged(playerState: Int)
        fun onPlayStateChanged(playState: Int)
    }

    protected var player: VideoPlayer? = null
    private var url: String? = null
    private var looping = false
    private var renderViewFactory: ExoRenderViewFactory? = null
    private var renderView: IRenderView? = null
    private var controller: TikTokController? = null
    private val stateListeners = ArrayList<OnStateChangeListener>()
    private val playerContainer = FrameLayout(context)

    var currentPlayState = STATE_IDLE
        private set

    init {
        addView(playerContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Makes the player; [ExoVideoView] plays through ExoPlayer. */
    protected open fun createPlayer(): VideoPlayer = VideoPlayer(context)

    fun setUrl(url: String) {
        this.url = url
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.setLooping(looping)
    }

    fun setRenderViewFactory(factory: ExoRenderViewFactory?) {
        renderViewFactory = factory
    }

    fun setVideoController(controller: TikTokController?) {
        this.controller?.let { playerContainer.removeView(it) }
        this.controller = controller
        controller?.setVideoView(this)
        controller?.let {
            VideoViewHelper.detachFromParent(it)
            playerContainer.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun addOnStateChangeListener(listener: OnStateChangeListener) {
        stateListeners.add(listener)
    }

    fun isPlaying(): Boolean = currentPlayState == STATE_PLAYING || currentPlayState == STATE_BUFFERING ||
        currentPlayState == STATE_BUFFERED

    /**
     * Idle, completed or failed: loads the url and plays it. Prepared or paused: plays on.
     * Nothing happens without a url.
     */
    fun start() {
        when (currentPlayState) {
            STATE_IDLE, STATE_ERROR, STATE_PLAYBACK_COMPLETED -> startPlay()
            STATE_PREPARED, STATE_PAUSED -> {
                player?.start()
                setPlayState(STATE_PLAYING)
            }
        }
    }

    private fun startPlay() {
        val source = url ?: return
        val p = player ?: createPlayer().also {
            it.listener = this
            player = it
        }
        addRenderView(p)
        setPlayState(STATE_PREPARING)
        p.setDataSource(source, looping)
        p.start()
    }

    private fun addRenderView(p: VideoPlayer) {
        renderView?.let {
            playerContainer.removeView(it.getView())
            it.release()
        }
        val view = (renderViewFactory ?: ExoRenderViewFactory.create()).createRenderView(context)
        view.attachToPlayer(p)
        renderView = view
        playerContainer.addView(view.getView(), 0, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun pause() {
        if (isPlaying() || currentPlayState == STATE_PREPARED || currentPlayState == STATE_PREPARING) {
            player?.pause()
            setPlayState(STATE_PAUSED)
        }
    }

    /** Plays on from a pause. */
    fun resume() {
        if (currentPlayState == STATE_PAUSED || currentPlayState == STATE_PREPARED) {
            player?.start()
            setPlayState(STATE_PLAYING)
        }
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * Stops and frees the player and the render view; the view is idle again and start() loads
     * the url anew.
     */
    fun release() {
        player?.release()
        player = null
        renderView?.let {
            playerContainer.removeView(it.getView())
            it.release()
        }
        renderView = null
        setPlayState(STATE_IDLE)
    }

    override fun onPrepared() {
        // A pause before the video was ready holds until resume().
        if (currentPlayState == STATE_PAUSED) {
            player?.pause()
            return
        }
        setPlayState(STATE_PREPARED)
        setPlayState(STATE_PLAYING)
    }

    override fun onBuffering(buffering: Boolean) {
        if (currentPlayState == STATE_PAUSED) return
        setPlayState(if (buffering) STATE_BUFFERING else STATE_BUFFERED)
    }

    override fun onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED)
    }

    override fun onError() {
        setPlayState(STATE_ERROR)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        renderView?.setVideoSize(width, height)
    }

    protected fun setPlayState(state: Int) {
        if (currentPlayState == state) return
        currentPlayState = state
        controller?.setPlayState(state)
        for (listener in stateListeners.toList()) listener.onPlayStateChanged(state)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
        const val STATE_BUFFERING = 6
        const val STATE_BUFFERED = 7
    }
}
