/*
 * Shows another step of the guide overlay with the same flow: a counter set by setNumberAndCount,
 * and a pointer line placed by updateTargetRect. This line is placed above the target rectangle
 * rather than below it. After placing it, the method sets the translated texts and routes the skip
 * and next buttons to the base class's onSkipClick and onNextClick.
 */
package com.mivotec.chat.livewidget.view.LiveGuide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.mivotec.chat.livewidget.databinding.ViewLiveGuide2Binding
import com.belviria.common.extension.dp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.BaseGuideView

class LiveGuideView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseGuideView(context, attrs) {

    private val binding = ViewLiveGuide2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fills the counter in two parts, for example "4" and "/5" for number 4 and count 5.
     */
    @SuppressLint("SetTextI18n")
    override fun setNumberAndCount(number: Int, count: Int) {
        binding.tvNumberGuide2.typeface = FontsUtil.dDINExpBold
        binding.tvCountGuide2.typeface = FontsUtil.dDINExpBold
        binding.tvNumberGuide2.text = number.toString()
        binding.tvCountGuide2.text = "/$count"
    }

    override fun updateTargetRect(targetRect: RectF) {
        val layoutParams = binding.ivLineGuide2.layoutParams

        // When the line has no ConstraintLayout params, fresh ones are made that keep only the
        // previous width and height, or 0 if there were none.
        val constraintLayoutParams = if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.apply {
                topMargin = targetRect.top.toInt() - 77.dp
                //适配rtl
                if (OtherUtils.isRtl()) {
                    // RTL swaps the anchor from the parent's start to its end. Both branches use
                    // targetRect.left plus 39.dp as the offset.
                    startToStart = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.PARENT_ID
                    marginEnd = (targetRect.left + 39.dp).toInt()
                } else {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.UNSET
                    marginStart = (targetRect.left + 39.dp).toInt()
                }
            }
        } else {
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(binding.ivLineGuide2.layoutParams?.width ?: 0, binding.ivLineGuide2.layoutParams?.height ?: 0)).apply {
                topMargin = targetRect.top.toInt() - 77.dp
                //适配rtl
                if (OtherUtils.isRtl()) {
                    startToStart = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.PARENT_ID
                    marginEnd = (targetRect.left + 39.dp).toInt()
                } else {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.UNSET
                    marginStart = (targetRect.left + 39.dp).toInt()
                }
            }
        }

        // The finished params are set back on the line, so the new position applies from the next
        // layout.
        binding.ivLineGuide2.layoutParams = constraintLayoutParams
        // The texts are looked up by key on every call, not once at construction.
        binding.tvContentGuide2.text = TranslateResource.getStringResources("live_room_speakIng")
        binding.tvSkipGuide2.text = TranslateResource.getStringResources("skip")
        binding.tvNextGuide2.text = TranslateResource.getStringResources("next_step")

        //点击事件
        binding.tvSkipGuide2.onClick {
            onSkipClick()
        }
        binding.tvNextGuide2.onClick {
            onNextClick()
        }

    }

}
