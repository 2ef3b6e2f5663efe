/*
 * Sets up the audio/video chat bottom bar for one of two matching states: a free match that shows
 * a count, or a paid random match that shows a per-minute coin price. Both methods write the same
 * views: background, top text, drawables, the free group, the bottom label and the ripple. Because
 * of this, applying one style fully overwrites whatever the other left behind. Both end by
 * restarting the ripple and making it visible.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutAvchatBottomViewBinding

object HomeStyleStrategy : StyleStrategy {
    override fun applyFreeMateStyle(
        binding: LayoutAvchatBottomViewBinding,
        value: Int
    ) {
        binding.apply {
            //随机匹配view
            viewBg.setBackgroundResource(R.drawable.layer_random_mate_free)
            //随机匹配文本框
            tvTop.text = TranslateResource.getStringResources("vichat_randrom_matching")
            //右侧图标显示为空
            tvTop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

            //免费匹配view
            groupFree.isVisible = true
            // The count is shown as plain decimal text, for example 3 becomes "3".
            tvFree.text = value.toString()
            //计费类型view
            tvBottom.isVisible = true
            // The font is set on every call because the paid style swaps in a different bold
            // typeface.
            tvBottom.typeface = Typeface.DEFAULT_BOLD
            //左侧ico显示为空
            binding.tvBottom.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            // The drawables above are cleared because the paid style puts a coin icon at the start
            // of this label.
            binding.tvBottom.text = TranslateResource.getStringResources("free")
            //光圈类型
            ivRandomMatchRipple.setStyle(true)
            //光圈UI
            ivRandomMatchRipple.startAnimation()
            // The ripple style is set before the animation starts; true is passed here and false
            // in the paid style.
            ivRandomMatchRipple.setVisible(true)
        }
    }

    override fun applyRandomPaidMateStyle(
        binding: LayoutAvchatBottomViewBinding,
        value: String
    ) {
        binding.apply {
            //随机匹配view
            viewBg.setBackgroundResource(R.drawable.layer_random_mate)
            //随机匹配文本框
            tvTop.text = TranslateResource.getStringResources("vichat_randrom_matching")
            //右侧图标显示为空
            binding.tvTop.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

            //免费匹配view
            groupFree.isInvisible = true
            //计费类型view
            tvBottom.isVisible = true
            tvBottom.typeface = FontsUtil.DDINExpBold
            //左侧图标显示为金币
            binding.tvBottom.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_coin,
                0,
                0,
                0
            )

            tvBottom.setText(buildSpannedString {
                // Only an exact trailing "/min" is stripped, so "60/min" becomes "60" and then "60
                // /min". A value without that suffix is kept whole and still gets " /min" added.
                append(value.removeSuffix("/min"))

                // Only the appended unit text is coloured; the number keeps the label's own
                // colour.
                inSpans(ForegroundColorSpan(Color.parseColor("#f8e71c"))) {
                    append(" /min")
                }
            });
            //光圈类型
            ivRandomMatchRipple.setStyle(false)
            //光圈UI
            ivRandomMatchRipple.startAnimation()
            ivRandomMatchRipple.setVisible(true)
        }
    }
}
