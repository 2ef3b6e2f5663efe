/*
 * Styles the bottom bar of the random-match dialog in two modes. The free mode shows a remaining
 * count, and the paid mode shows a coin price. Both modes set the background to 244 dp wide and
 * show the same matching label with no compound drawable. They set groupFree and tvBottom to
 * opposite visibilities, and each method sets both views itself, so one mode can follow the other
 * on the same binding.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.belviria.common.extension.dp
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutAvchatBottomViewBinding

object DialogStyleStrategy : StyleStrategy {
    override fun applyFreeMateStyle(binding: LayoutAvchatBottomViewBinding, value: Int) {
        binding.viewBg.setBackgroundResource(R.drawable.layer_random_mate_free)
        binding.viewBg.layoutParams = binding.viewBg.layoutParams.apply {
            width = ScreenUtil.dp2px(244)
        }
        // The free layout adds an 18 dp end margin to the free icon; the paid method does not
        // change this margin.
        binding.ivFree.layoutParams = binding.ivFree.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).marginEnd = ScreenUtil.dp2px(18)
        }
        binding.tvTop.text = TranslateResource.getStringResources("vichat_randrom_matching")
        binding.tvTop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.groupFree.visibility = View.VISIBLE
        binding.tvFree.text = value.toString()
        binding.tvBottom.visibility = View.GONE
    }


    override fun applyRandomPaidMateStyle(
        binding: LayoutAvchatBottomViewBinding,
        value: String,
    ) {
        binding.viewBg.layoutParams = binding.viewBg.layoutParams.apply {
            width = ScreenUtil.dp2px(244)
        }
        // A left-to-right two-color gradient with 24 dp corners replaces the layer drawable that
        // the free style uses.
        binding.viewBg.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#FFFF3067"),
                Color.parseColor("#FFFC9A35")
            )
        ).apply {
            cornerRadius = 24f.dp
        }

        binding.tvTop.text = TranslateResource.getStringResources("vichat_randrom_matching")
        binding.tvTop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // INVISIBLE rather than GONE keeps groupFree's space in the layout, so views constrained
        // to it do not move.
        binding.groupFree.visibility = View.INVISIBLE
        binding.tvBottom.visibility = View.VISIBLE
        binding.tvBottom.typeface = FontsUtil.DDINExpBold
        binding.tvBottom.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.icon_coin,
            0,
            0,
            0
        )
        // The price is split at the first slash. For example, "30/min" gives pre "30" and then
        // "/min". Both pieces go into the same yellow span, so the value is shown whole in one
        // color.
        val index = value.indexOf("/")
        if (index != -1) {
            val pre = value.substring(0, index)
            binding.tvBottom.text = buildSpannedString {
                color(Color.parseColor("#f8e71c")) {
                    append(pre)
                    append(value.substring(index))
                }
            }

        } else {
            binding.tvBottom.text = buildSpannedString {
                color(Color.parseColor("#f8e71c")) {
                    append(value)
                }
            }
        }
    }
}
