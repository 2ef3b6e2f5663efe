/*
 * Shows a video's cover image, play-state icon and loading line over a player, and switches
 * between them as playback events arrive. The prepared flag links the parts: PLAYING and PAUSED
 * set it, ERROR or setPrepared can clear it, and delayed runnables read it later. On attach the
 * cover shows after 100 ms only if playback has not yet begun. checkShowVideoLoading works the
 * same way after 200 ms. On detach, pending runnables and the rotating animation are cancelled.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.lannevex.exolibrary.videoplayer.player.BaseVideoView
import com.renmeza.Rhythm.databinding.LayoutVideoBinding
import videoplayer.VideoControlComponent
import videoplayer.VideoControlWrapper

class PRhVideoItemView(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr), VideoControlComponent {
    private var controlWrapper: VideoControlWrapper? = null
    /**
     * Inflated into this layout the first time it is accessed, for example from
     * onAttachedToWindow.
     */
    val binding by lazy { LayoutVideoBinding.inflate(LayoutInflater.from(context), this) }
    private var videoPlayerCoverRunnable: Runnable? = null
    private var videoPlayerLoadingRunnable: Runnable? = null
    /**
     * Read by both delayed runnables when they run, not when they are posted, so a state change
     * before the delay ends decides what they show.
     */
    private var prepared = false
    override fun attach(controlWrapper: VideoControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // Events that arrive while detached are dropped, so prepared keeps its old value until the
        // next event after attach.
        if (!isAttachedToWindow) {
            return
        }
        // Any state other than STATE_ERROR, STATE_PLAYING and STATE_PAUSED leaves prepared and
        // every view unchanged.
        when (playState) {
            BaseVideoView.STATE_ERROR -> {
                prepared = false
            }
            BaseVideoView.STATE_PLAYING -> {
                prepared = true
                binding.ivVideoPlayerCover.visibility = View.GONE
                binding.ivPlayState.visibility = View.GONE
                binding.videoLoadingView.setGone()
            }
            BaseVideoView.STATE_PAUSED -> {
                prepared = true
                binding.ivVideoPlayerCover.visibility = View.GONE
                // Unlike PLAYING, a pause leaves the play-state icon showing over the video.
                binding.ivPlayState.visibility = View.VISIBLE
                binding.videoLoadingView.setGone()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    private fun checkShowVideoCover() {

        // Built once and reused, so removeCallbacks in onDetachedFromWindow can match it by
        // identity.
        if (videoPlayerCoverRunnable == null) {
            videoPlayerCoverRunnable = Runnable {
                binding.ivVideoPlayerCover.setVisible(!prepared)
            }
        }
        // For example, if PLAYING arrives 50 ms after attach, the cover stays hidden. If nothing
        // arrives within 100 ms, the cover shows.
        this.postDelayed(videoPlayerCoverRunnable,100)
    }

    fun checkShowVideoLoading() {
        // Hidden at once and shown only after 200 ms if still not prepared, so a fast start never
        // flashes the loader. Each call posts another run.
        binding.videoLoadingView.setGone()
        if (videoPlayerLoadingRunnable == null) {
            videoPlayerLoadingRunnable = Runnable {
                if(isAttachedToWindow) {
                    binding.videoLoadingView.setVisible(!prepared)
                }
            }
        }
        this.postDelayed(videoPlayerLoadingRunnable,200)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.videoLoadingView.setGone()
        checkShowVideoCover()
        binding.ivPlayState.visibility = View.GONE
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.videoLoadingView.setGone()
        removeCallbacks(videoPlayerCoverRunnable)
        removeCallbacks(videoPlayerLoadingRunnable)
        binding.ivRotatingAnim.animate()?.cancel()
    }

    /**
     * Changes no views directly. The new value takes effect the next time a posted runnable runs.
     */
    fun setPrepared(prepared: Boolean) {
        this.prepared = prepared
    }
}
