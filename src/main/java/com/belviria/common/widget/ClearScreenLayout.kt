package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 清屏：横向拖动时 [addClearViews] 加入的视图跟着手指滑出屏幕，松手超过四分之一宽度就清屏，
 * 清屏后反方向拖回来恢复。触摸事件由页面在判断出横向拖动后交给 [handleTouchEvent]
 */
class ClearScreenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class SlideDirection {
        LEFT, RIGHT
    }

    private val clearViews = ArrayList<View>()
    private var slideDirection = SlideDirection.RIGHT
    private var hasVertical = false
    private var cleared = false
    private var downX = 0f
    private var startOffset = 0f

    /**
     * 页面自己处理纵向滑动(切换房间)，这里只处理横向
     */
    fun hasVertical(hasVertical: Boolean) {
        this.hasVertical = hasVertical
    }

    fun setSlideDirection(direction: SlideDirection) {
        slideDirection = direction
    }

    fun addClearViews(vararg views: View) {
        views.forEach { if (!clearViews.contains(it)) clearViews.add(it) }
    }

    private fun fullOffset(): Float = if (slideDirection == SlideDirection.RIGHT) width.toFloat() else -width.toFloat()

    private fun clamp(offset: Float): Float {
        return if (slideDirection == SlideDirection.RIGHT) offset.coerceIn(0f, width.toFloat())
        else offset.coerceIn(-width.toFloat(), 0f)
    }

    private fun setOffset(offset: Float) {
        clearViews.forEach { it.translationX = offset }
    }

    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (clearViews.isEmpty() || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = if (cleared) fullOffset() else 0f
            }
            MotionEvent.ACTION_MOVE -> setOffset(clamp(startOffset + event.x - downX))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = abs(event.x - downX)
                val offset = clamp(startOffset + event.x - downX)
                // 往清屏方向拖过四分之一清屏；清屏状态下往回拖过四分之一恢复
                cleared = if (cleared) moved < width / 4f || abs(offset) > abs(fullOffset()) * 3 / 4 else abs(offset) > width / 4f
                val target = if (cleared) fullOffset() else 0f
                clearViews.forEach { it.animate().translationX(target).setDuration(SETTLE_DURATION).start() }
            }
        }
        return true
    }

    companion object {
        private const val SETTLE_DURATION = 200L
    }
}
