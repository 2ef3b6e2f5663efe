/*
 * Shows a further step of the guide overlay, again driven by setNumberAndCount for the counter and
 * updateTargetRect for the pointer line and texts. The line sits 76.dp above the target's top.
 * Unlike the other steps, this layout wires up only one button, and that button calls onSkipClick.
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
import com.mivotec.chat.livewidget.databinding.ViewLiveGuide3Binding
import com.belviria.common.extension.dp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.BaseGuideView

class LiveGuideView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseGuideView(context, attrs) {

    private val binding = ViewLiveGuide3Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Counter text in two views, such as "3" and "/3" for number 3 and count 3.
     */
    @SuppressLint("SetTextI18n")
    override fun setNumberAndCount(number: Int, count: Int) {
        binding.tvNumberGuide3.typeface = FontsUtil.dDINExpBold
        binding.tvCountGuide3.typeface = FontsUtil.dDINExpBold
        binding.tvNumberGuide3.text = number.toString()
        binding.tvCountGuide3.text = "/$count"
    }

    override fun updateTargetRect(targetRect: RectF) {
        val layoutParams = binding.ivLineGuide3.layoutParams

        // Falls back to new ConstraintLayout params that copy just the width and height when the
        // current ones are of another type.
        val constraintLayoutParams = if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.apply {
                // With target top at 400f and 76.dp giving 228, topMargin becomes 172. Tops above
                // 76.dp give a negative value.
                topMargin = targetRect.top.toInt() - 76.dp
                //适配rtl
                if (OtherUtils.isRtl()) {
                    // For RTL the line is pinned to the parent's end with marginEnd. Otherwise it
                    // is pinned to the start with marginStart; both use targetRect.left plus
                    // 10.dp.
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
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(binding.ivLineGuide3.layoutParams?.width ?: 0, binding.ivLineGuide3.layoutParams?.height ?: 0)).apply {
                topMargin = targetRect.top.toInt() - 76.dp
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

        // Setting the params back applies the new margins and anchors.
        binding.ivLineGuide3.layoutParams = constraintLayoutParams
        binding.tvContentGuide3.text = TranslateResource.getStringResources("gifts_give")
        // Only tvNextGuide3 gets a label here; no skip button is filled in or wired up in this
        // view.
        binding.tvNextGuide3.text = TranslateResource.getStringResources("liveroom_msgsetting_iknow")

        //点击事件
        binding.tvNextGuide3.onClick {
            // The one button goes to onSkipClick, not onNextClick, so this step leaves the guide
            // through the same path as a skip.
            onSkipClick()
        }


    }

}
