package com.belviria.common.widget.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * 侧滑显示操作按钮的行布局: the first child is the secondary view (e.g. the delete button) lying at
 * the right edge, the last child is the main view. Dragging the main view left uncovers the
 * secondary view; on release it snaps open when dragged past half of it, otherwise closed.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mainView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null
    private val revealWidth: Int get() = secondaryView?.width ?: 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === mainView

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(paddingLeft - revealWidth, paddingLeft)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = paddingLeft - releasedChild.left > revealWidth / 2
            dragHelper.settleCapturedViewAt(if (open) paddingLeft - revealWidth else paddingLeft, releasedChild.top)
            invalidate()
        }
    })

    private var downX = 0f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val main = mainView
        val offset = main?.let { it.left - paddingLeft } ?: 0
        super.onLayout(changed, left, top, right, bottom)
        secondaryView?.let { it.offsetLeftAndRight(right - left - paddingRight - it.right) }
        main?.offsetLeftAndRight(offset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        dragHelper.processTouchEvent(ev)
        return abs(ev.x - downX) > dragHelper.touchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

}
