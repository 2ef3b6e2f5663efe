package com.belviria.common.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 新手引导的一步：由 GuideOverlayView 告诉它高亮区域和序号，跳过/下一步交给 GuideOverlayView 处理
 */
abstract class BaseGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var onSkipClickListener: (() -> Unit)? = null

    var onNextClickListener: (() -> Unit)? = null

    /**
     * 第 [number] 步，共 [count] 步
     */
    abstract fun setNumberAndCount(number: Int, count: Int)

    /**
     * 高亮区域(相对引导层的坐标)
     */
    abstract fun updateTargetRect(targetRect: RectF)

    protected fun onSkipClick() {
        onSkipClickListener?.invoke()
    }

    protected fun onNextClick() {
        onNextClickListener?.invoke()
    }
}
