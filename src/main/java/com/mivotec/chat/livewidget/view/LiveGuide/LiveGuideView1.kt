/*
 * Shows one step of a guide overlay: it inflates its own layout, shows a step counter and moves a
 * pointer line to sit below a target rectangle. The base class feeds it through setNumberAndCount
 * and updateTargetRect. updateTargetRect also fills in the translated texts and sends the skip and
 * next buttons to the base class's onSkipClick and onNextClick.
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
import com.mivotec.chat.livewidget.databinding.ViewLiveGuide1Binding
import com.belviria.common.extension.dp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.BaseGuideView

class LiveGuideView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseGuideView(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is built.
     */
    private val binding = ViewLiveGuide1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Splits the counter over two views: number 2 with count 3 shows "2" and "/3". The lint
     * warning is suppressed because of the concatenated text.
     */
    @SuppressLint("SetTextI18n")
    override fun setNumberAndCount(number: Int, count: Int) {
        binding.tvNumberGuide1.typeface = FontsUtil.dDINExpBold
        binding.tvCountGuide1.typeface = FontsUtil.dDINExpBold
        binding.tvNumberGuide1.text = number.toString()
        binding.tvCountGuide1.text = "/$count"
    }

    override fun updateTargetRect(targetRect: RectF) {
        val layoutParams = binding.ivLineGuide1.layoutParams

        // Reuses the line's ConstraintLayout params when it has them. Otherwise it builds new ones
        // that copy only the old width and height, using 0 where there were no params.
        val constraintLayoutParams = if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.apply {
                // Puts the line just under the target: with targetRect.bottom at 300.4f and 4.dp
                // giving 12, topMargin is 312.
                topMargin = (targetRect.bottom + 4.dp).toInt()
                //适配rtl
                if (OtherUtils.isRtl()) {
                    // In RTL the start constraint is cleared and the line is tied to the parent's
                    // end, so only one horizontal anchor holds. Its offset is still
                    // targetRect.left plus 10.dp.
                    startToStart = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.PARENT_ID
                    marginEnd = (targetRect.left + 10.dp).toInt()
                } else {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.UNSET
                    marginStart = (targetRect.left + 10.dp).toInt()
                }
            }
        } else {
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(binding.ivLineGuide1.layoutParams?.width ?: 0, binding.ivLineGuide1.layoutParams?.height ?: 0))
                .apply {
                    topMargin = (targetRect.bottom + 4.dp).toInt()
                    //适配rtl
                    if (OtherUtils.isRtl()) {
                        startToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                        marginEnd = (targetRect.left + 10.dp).toInt()
                    } else {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.UNSET
                        marginStart = (targetRect.left + 10.dp).toInt()
                    }
                }

        }

        // Setting layoutParams back is what makes the new margins take effect on the next layout
        // pass.
        binding.ivLineGuide1.layoutParams = constraintLayoutParams
        binding.tvContentGuide1.text = TranslateResource.getStringResources("follow_someone_else")
        binding.tvSkipGuide1.text = TranslateResource.getStringResources("skip")
        binding.tvNextGuide1.text = TranslateResource.getStringResources("next_step")

        //点击事件
        binding.tvSkipGuide1.onClick {
            // The handlers are set again on every updateTargetRect call, together with the texts
            // above.
            onSkipClick()
        }

        binding.tvNextGuide1.onClick {
            onNextClick()
        }

    }

}
