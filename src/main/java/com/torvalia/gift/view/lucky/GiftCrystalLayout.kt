/*
 * Draws a round crystal gauge of radius 21dp that fills upward with a pool percentage. The title,
 * circle and background come from whether the view's tag is "small". The animated crystal is
 * pushed down by top padding equal to the empty height. A top-surface image is moved to the fill
 * line and sized to the circle's width at that height. The first progress call starts both
 * animations once through setView.
 */
package com.torvalia.gift.view.lucky

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.databinding.GiftLayoutCrystalBinding
import com.torvalia.gift.util.getDp
import kotlin.math.sqrt

class GiftCrystalLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: GiftLayoutCrystalBinding = GiftLayoutCrystalBinding.inflate(LayoutInflater.from(context), this)
    private var radius = 0
    /**
     * Set by setView so the two animations are loaded at most once per view.
     */
    private var isViewSet = false

    init {
        initView()
    }

    /**
     * y is the fill line's signed distance from the centre: 0% gives y = radius (bottom), 50%
     * gives 0, and 100% gives -radius (top). The chord width is 2·sqrt(r² − y²); with r = 42px and
     * 25%, y = 21 and the width is about 72.7px.
     */
    private fun calculateHorizontalDiameter(progress: Float): Float {
        val y = radius - 2 * radius * progress / 100f
        return 2 * sqrt(radius * radius - y * y)
    }

    private fun initView() {
        // Layout previews skip the bridge calls and dimension setup.
        if (isInEditMode) return
        radius = 21.getDp()

        // The tag comes from the XML attributes read by the View constructor; any other tag, null
        // included, gets the big style.
        if (tag == "small") {
            binding.tvTitle.text = GiftProvider.bridge.translate("lucky_mode_big")
            binding.ivCircle.setImageResource(R.drawable.gift_lucky_icon_crystal_small)
            binding.bottomLayout.setBackgroundResource(R.drawable.gift_shape_crystal_small)
        } else {
            binding.tvTitle.text = GiftProvider.bridge.translate("lucky_mode_mega")
            binding.ivCircle.setImageResource(R.drawable.gift_lucky_icon_crystal_big)
            binding.bottomLayout.setBackgroundResource(R.drawable.gift_shape_crystal_big)
        }
    }

    private fun setProgress(percent: String) {
        // An unparsable percent is treated as 0, which shows an empty gauge.
        val per = runCatching { percent.toFloat() }.getOrDefault(0f)
        // The empty height from the top is the diameter times the unfilled fraction: r = 42px and
        // 25% give 84 × 0.75 = 63px.
        val dis = (2 * radius.toFloat() * (1f - per / 100f)).toInt()
        binding.ivCrystal.setPadding(
            binding.ivCrystal.paddingLeft, dis, binding.ivCrystal.paddingRight, binding.ivCrystal.paddingBottom
        )
        val layoutParams = binding.ivCrystalTop.layoutParams as MarginLayoutParams
        // Offsets the 13dp base by the fill line's distance from the centre; with r = 42 and dis =
        // 63 this is 13dp + 21px, so the line sits lower.
        layoutParams.topMargin = 13.getDp() - (radius - dis)
        layoutParams.width = calculateHorizontalDiameter(per).toInt()
        binding.ivCrystalTop.layoutParams = layoutParams
    }

    private fun setView() {
        if (isViewSet) return else isViewSet = true
        // 设置动画
        GiftProvider.bridge.displayAnimWebp(this@GiftCrystalLayout, R.drawable.gift_anim_crystal, binding.ivCrystal)
        GiftProvider.bridge.displayAnimWebp(this@GiftCrystalLayout, R.drawable.gift_anim_crystal_top, binding.ivCrystalTop)
    }

    /**
     * setProgressBig and setProgressSmall run the same steps; the look differs only through the
     * tag checked in initView.
     */
    fun setProgressBig(bean: LuckyPoolBean) {
        setView()
        setProgress(bean.percent)
        binding.tvPrize.text = bean.prizeText
    }

    fun setProgressSmall(bean: LuckyPoolBean) {
        setView()
        setProgress(bean.percent)
        binding.tvPrize.text = bean.prizeText
    }
}
