/*
 * Plays a single video full screen, with a shared-element cover transition. initView reads the
 * size, URLs, position and transition name from the intent, attaches an ExoPlayer to the play view
 * and registers the activity as its listener. initData then sets the cover and starts playback.
 * When the player reports STATE_READY, the loading popup is hidden and the cover is removed after
 * a delay. On exit the cover is shown again for the return transition, and onBackPressed hands the
 * received position back as the result.
 */
package com.renmeza.Rhythm.ui.player.video

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ExoPlayerUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.ActivityDefaultVideoPlayerBinding
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingActivity

class PRhDefaultVideoPlayerActivity : PRhBaseViewBindingActivity<ActivityDefaultVideoPlayerBinding>(), Player.Listener {
    private lateinit var playUrl: String
    private lateinit var playCoverUrl: String
    private var exoPlayer: ExoPlayer? = null
    /**
     * This value is returned unchanged to the caller in onBackPressed; nothing here updates it.
     */
    private var currentPosition: Int = 0
    override fun initView() {
        super.initView()

        binding.ivBack.clickEvent {
            onBackPressed()
        }
        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height.
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight()
        binding.titleBar.layoutParams = layoutParams

        val videoWidth = intent.getIntExtra("width", 0)
        val videoHeight = intent.getIntExtra("height", 0)
        playUrl = intent.getStringExtra("video") ?: ""  //播放地址
        playCoverUrl = intent.getStringExtra("videoCoverUrl") ?: ""   //播放封面
        currentPosition = intent.getIntExtra("position", 0)   //当前的播放的视频的位置
        val transitionName = intent.getStringExtra("transitionName") //过渡动画id
        if (null == playUrl) {
            supportFinishAfterTransition()
            return
        }


        exoPlayer = ExoPlayerUtil.getExoPlayer(this)
        binding.playView.player = exoPlayer
        // The playback controller hides itself after 1000 ms without interaction.
        binding.playView.controllerShowTimeoutMs = 1000
        exoPlayer?.addListener(this)

        // Gives the cover the transition name the caller passed, or "cover" when none was given,
        // so that the shared-element animation can pair the views.
        if (!TextUtils.isEmpty(transitionName)) {
            binding.ivVideoCover.transitionName = transitionName
        } else {
            binding.ivVideoCover.transitionName = "cover"
        }
        window.navigationBarColor = Color.BLACK
        //按视频宽高比缩放封面高度
        if (videoWidth != 0) {
            val rate = ScreenUtil.getScreenWidth().toFloat() / videoWidth
            binding.ivVideoCover.layoutParams.height = (videoHeight * rate).toInt()
        }

        initData()

    }


    private fun delayHide() {
        PopLoading.hide()

        // The cover stays over the player for 500 ms after it reaches the ready state, and is then
        // removed.
        binding.ivVideoCover.postDelayed({
            binding.ivVideoCover.visibility = View.GONE
        }, 500)
    }

    private fun initData() {
        // The enter transition waits until the cover is set or known to be absent. If the cover
        // load returns null, the transition and playback start without the cover image.
        supportPostponeEnterTransition()
        if (playCoverUrl.isEmpty()) {
            binding.ivVideoCover.visibility = View.GONE
            supportStartPostponedEnterTransition()
            startVideoPlay()
        } else {
            ImageLoader.loadImage(this, playCoverUrl) {
                if (null != it) {

                    binding.ivVideoCover.setImageDrawable(it)
                    supportStartPostponedEnterTransition()
                    startVideoPlay()
                } else {
                    supportStartPostponedEnterTransition()
                    startVideoPlay()
                }
            }
        }
    }

    private fun startVideoPlay() {
        // The loading popup stays up until onPlaybackStateChanged sees STATE_READY and calls
        // delayHide. If getMediaItem returns null, nothing is prepared or played.
        PopLoading.show(this)
        val mediaItem = ExoPlayerUtil.getMediaItem(playUrl)
        mediaItem?.let {
            exoPlayer?.setMediaSource(it)
            exoPlayer?.prepare()
            exoPlayer?.playWhenReady = true
        }
    }

    override fun finishAfterTransition() {
        // The cover is made visible again because delayHide set it to GONE, and the return
        // transition animates this view.
        binding.ivVideoCover.visibility = View.VISIBLE
        super.finishAfterTransition()
    }


    override fun onResume() {
        super.onResume()
        binding.playView.onResume()
        exoPlayer?.let {
            // Re-prepares the player after onPause stopped it. This happens only when a media item
            // is loaded, so nothing is prepared before startVideoPlay has run.
            if (it.mediaItemCount > 0) it.prepare()
        }
    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, the player is released and cleared. The later stop is
        // then skipped because exoPlayer is null.
        if (isFinishing) {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
        }
        binding.playView.onPause()
        if (null != exoPlayer && null != exoPlayer) {
            exoPlayer?.stop()
        }
    }


    override fun onBackPressed() {
        val intent = Intent()
        // Returns the position received in the intent so that the caller can tell which item was
        // opened.
        intent.putExtra("position", currentPosition)
        setResult(RESULT_OK, intent)
        supportFinishAfterTransition()
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == ExoPlayer.STATE_READY) {
            delayHide()
        }
    }
}
