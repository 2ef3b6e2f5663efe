/*
 * Shows a user's presence as a label plus either a pulsing wave or an animated "live" image.
 * setState picks the text and wave color from a status code. It then either restarts and shows the
 * wave, or shows the animated webp and stops the wave, and setLive keeps the two indicators from
 * showing together. The wave is also stopped when the view leaves the window.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutAvchatFindUserStateBinding

class AvChatFindUserStateView(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs) {
    private val binding: LayoutAvchatFindUserStateBinding = LayoutAvchatFindUserStateBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )


    /**
     * true shows ivState and hides the wave, and false does the reverse, so exactly one indicator
     * is visible after each call.
     */
    private fun setLive(isLive: Boolean) {
        if (isLive) {
            binding.waveView.setVisible(false)
            binding.ivState.setVisible(true)
        } else {
            binding.waveView.setVisible(true)
            binding.ivState.setVisible(false)
        }
    }

    /**
     * Resolves the color resource with no theme and passes the resulting ARGB int to the wave
     * view.
     */
    private fun setWaveViewColor(@ColorRes color: Int) {
        binding.waveView.setCircleColor(
            ResourcesCompat.getColor(
                context!!.resources,
                color,
                null
            )
        )
    }

    /**
     * Stops the wave so its animation does not keep running after detach; the next setState call
     * with a non-live status starts it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopWaveViewAnimation()
    }

    /**
     * 设置状态
     * @param status 状态
     * 1离线
     * 2在线
     * 3直播中
     * 5忙碌
     * 6派对
     * otherwise 在线
     */
    fun setState(status: Int) {
        // Codes 3 and 6 share the purple color and the animated image, while 1, 2, 5 and every
        // other code run the wave. Example: status 4 or 0 is not listed, so it falls to else and
        // shows as online with the green wave. In the live branches setLive(true) runs before the
        // image load, so ivState is already visible when it receives the animation.
        when (status) {
            1 -> {
                binding.statusText.text = TranslateResource.getStringResources("status_offline")
                setWaveViewColor(
                    R.color.status_color_lite_purple
                )
                startWaveViewAnimation()
                setLive(false)
            }
            2 -> {
                binding.statusText.text = TranslateResource.getStringResources("online")
                setWaveViewColor(
                    R.color.status_color_green
                )
                startWaveViewAnimation()
                setLive(false)
            }
            3 -> {
                binding.statusText.text = TranslateResource.getStringResources("liveing")
                setWaveViewColor(
                    R.color.status_color_purple_live
                )
                setLive(true)
                ImageLoader.displayAnimatedWebp(
                    context,
                    R.drawable.anim_avchat_living,
                    binding.ivState
                )
                stopWaveViewAnimation()
            }
            5 -> {
                binding.statusText.text = TranslateResource.getStringResources("status_busy")
                setWaveViewColor(
                    R.color.status_color_red
                )
                startWaveViewAnimation()
                setLive(false)
            }
            6 -> {
                binding.statusText.text = TranslateResource.getStringResources("party")
                setWaveViewColor(
                    R.color.status_color_purple_live
                )
                setLive(true)
                ImageLoader.displayAnimatedWebp(
                    context,
                    R.drawable.anim_avchat_living,
                    binding.ivState
                )
                stopWaveViewAnimation()
            }
            else -> {
                binding.statusText.text = TranslateResource.getStringResources("online")
                setWaveViewColor(
                    R.color.status_color_green
                )
                startWaveViewAnimation()
                setLive(false)
            }
        }
    }

    /**
     * setState calls this on each non-live status, so repeated calls restart the wave, and
     * clearMode(1) always runs before startAnimation.
     */
    fun startWaveViewAnimation() {
        binding.waveView.clearMode(1)
        binding.waveView.startAnimation()
    }

    fun stopWaveViewAnimation() {
        binding.waveView.stopAnimation()
    }
}
