package com.norravo.avchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 通话页清屏：横向拖动时 [addClearViews] 加入的视图跟手滑出，松手超过四分之一宽度就清屏，
 * 清屏后反方向拖回恢复。离开窗口时视图回到原位
 */
abstract class AVChatClearScreenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var slideDirection = SlideDirection.RIGHT

    private val clearViews = ArrayList<View>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var cleared = false
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f

    fun addClearViews(vararg views: View) {
        views.forEach { if (!clearViews.contains(it)) clearViews.add(it) }
    }

    fun removeAllClearViews() {
        restoreWithoutAnim()
        clearViews.clear()
    }

    /** 清屏的视图直接回到原位 */
    fun restoreWithoutAnim() {
        cleared = false
        clearViews.forEach {
            it.animate().cancel()
            it.translationX = 0f
        }
    }

    private fun fullOffset(): Float = if (slideDirection == SlideDirection.RIGHT) width.toFloat() else -width.toFloat()

    private fun clamp(offset: Float): Float {
        return if (slideDirection == SlideDirection.RIGHT) offset.coerceIn(0f, width.toFloat())
        else offset.coerceIn(-width.toFloat(), 0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (clearViews.isEmpty()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = if (cleared) fullOffset() else 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                return dx > touchSlop && dx > abs(ev.y - downY)
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (clearViews.isEmpty() || width == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> clearViews.forEach { it.translationX = clamp(startOffset + event.x - downX) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val offset = clamp(startOffset + event.x - downX)
                val moved = abs(offset - startOffset)
                cleared = if (cleared) moved < width / 4f else abs(offset) > width / 4f
                val target = if (cleared) fullOffset() else 0f
                clearViews.forEach { it.animate().translationX(target).setDuration(SETTLE_DURATION).start() }
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearViews.forEach { it.animate().cancel() }
    }

    companion object {
        private const val SETTLE_DURATION = 200L
    }
}
