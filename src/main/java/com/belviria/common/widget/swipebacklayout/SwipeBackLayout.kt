package com.belviria.common.widget.swipebacklayout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * 从屏幕左边缘向右滑动关闭页面。由 [attachToActivity] 套在页面内容外面
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var activity: Activity? = null
    private var contentView: View? = null
    private var enableGesture = true
    private var contentLeft = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            contentView?.let { dragHelper.captureChildView(it, pointerId) }
        }

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentLeft = left
            if (left >= width && width > 0) {
                activity?.let {
                    if (!it.isFinishing) {
                        it.finish()
                        it.overridePendingTransition(0, 0)
                    }
                }
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val finish = xvel > 0 && (xvel > dragHelper.minVelocity * 8 || contentLeft > width * SCROLL_THRESHOLD) ||
                    xvel >= 0 && contentLeft > width * SCROLL_THRESHOLD
            dragHelper.settleCapturedViewAt(if (finish) width else 0, 0)
            invalidate()
        }
    }).apply {
        setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    /**
     * 边缘触发区域的宽度(px)
     */
    fun setEdgeSize(size: Int) {
        try {
            val field = ViewDragHelper::class.java.getDeclaredField("mEdgeSize")
            field.isAccessible = true
            field.setInt(dragHelper, size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setEnableGesture(enable: Boolean) {
        enableGesture = enable
    }

    /**
     * 把页面的内容视图移进来，自己放到 DecorView 下
     */
    fun attachToActivity(activity: Activity) {
        if (this.activity != null) return
        this.activity = activity
        val decor = activity.window.decorView as ViewGroup
        val decorChild = decor.getChildAt(0) ?: return
        decor.removeView(decorChild)
        addView(decorChild)
        contentView = decorChild
        decor.addView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableGesture) return false
        return try {
            dragHelper.shouldInterceptTouchEvent(ev)
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableGesture) return false
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 拖动中重新布局时保持内容的位置
        contentView?.let { if (abs(contentLeft) > 0) it.offsetLeftAndRight(contentLeft - it.left) }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        private const val SCROLL_THRESHOLD = 0.3f
    }
}
