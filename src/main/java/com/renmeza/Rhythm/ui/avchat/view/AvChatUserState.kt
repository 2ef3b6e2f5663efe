/*
 * Shows a small status badge for a chat user on a rounded, translucent pill. handleState first
 * reduces the raw status code to one of five display cases, or -1. setState then hands each case
 * to one of two renderers: setStateContent shows a label with an animated or static icon and hides
 * the wave view, and setStateWaveView hides the icon and runs the wave view in a status color.
 * initView runs during construction, so the background and circle count are set before any state
 * arrives. Cases it does not know hide the whole badge.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.databinding.LayoutAvchatUserStateBinding

class AvChatUserState(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val binding = LayoutAvchatUserStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    /**
     * Returns a display case: 1 live, 2 busy, 3 online, 4 party, 5 rate badge, -1 hidden. The rate
     * matters only for codes 2, 9 and 10. For example, state 2 with rate "1" gives 5, while state
     * 2 with rate "0" or null gives 3.
     */
    private fun handleState(state: Int, rate: String?, isAnchor: Boolean): Int {
        return when (state) {
            2, 9, 10 -> {
                if (rate == "1") 5 else 3
            }

            4, 5 -> 2

            3 -> 1

            6 -> 4

            7 -> //主播with：有客；用户-在线
                if (isAnchor) 1 else 3

            8 -> //主播with :派对；用户-在线
                if (isAnchor) 4 else 3

            else -> -1
        }
    }


    private fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        val gd = GradientDrawable()
        gd.cornerRadius = 9f.dp
        // ARGB color with alpha 0x4D, which is black at about 30% opacity behind the label.
        gd.setColor(Color.parseColor("#4d000000"))
        background = gd

        // The wave view is configured only here; setStateWaveView later changes just its color and
        // starts its animation.
        binding.waveView.clearMode(0)
        binding.waveView.setCircleCount(4)
    }


    /**
     * 状态为 ： 直播中、派对中
     */

    private fun setStateContent(
        text: String = "", icon: Int, anim: Boolean
    ) {
        visibility = View.VISIBLE
        binding.tvState.text = TranslateResource.getStringResources(text)
        binding.ivState.visibility = View.VISIBLE
        binding.waveView.visibility = View.GONE
        ImageLoader.displayAnimatedWebp(context, icon, binding.ivState)
        // When anim is true the icon is forced to 10x8 dp. Otherwise it keeps its intrinsic size,
        // which is what the static rate icon of case 5 uses.
        binding.ivState.layoutParams = (binding.ivState.layoutParams as ViewGroup.LayoutParams).apply {
            if (anim) {
                width = 10.dp
                height = 8.dp
            } else {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 通话状态
     */
    fun setState(bean: AvChatUserBean) {
        // Cases 1 and 4 share the same animated drawable and differ only in the label key sent to
        // TranslateResource.
        when (handleState(bean.user_status, bean.dating_success_rate, bean.isAnchor())) {
            1 -> {
                setStateContent(
                    "liveing", R.drawable.anim_avchat_living, true
                )
            }

            2 -> {
                setStateWaveView("status_busy", R.color.status_color_red)
            }

            3 -> {
                setStateWaveView("online", R.color.status_color_green)

            }

            4 -> {
                setStateContent(
                    "party", R.drawable.anim_avchat_living, true
                )
            }

            5 -> {
                setStateContent("100%", R.drawable.icon_avchat_call_rate, false)
            }

            else -> {
                // Hiding the whole view also hides any wave animation that is still running inside
                // it.
                visibility = View.GONE
            }
        }
    }


    fun setStateWaveView(
        text: String = "",
        color: Int,
    ) {
        // This is public and sets its own visibility, text and icon state each time, so it can be
        // called outside setState; each call restarts the wave animation.
        visibility = View.VISIBLE
        binding.tvState.text = TranslateResource.getStringResources(text)
        binding.ivState.visibility = View.GONE
        binding.waveView.visibility = View.VISIBLE
        binding.waveView.setCircleColor(
            ResourcesCompat.getColor(
                resources, color, null
            )
        )
        binding.waveView.startAnimation()
    }

}
