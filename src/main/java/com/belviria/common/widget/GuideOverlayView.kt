/*
 * Shows a dimmed full-size overlay with a rounded transparent cut-out over one target area at a
 * time, and steps through a sequence of BaseGuideView popups. Callers must first add guides with
 * either addGuide overload, then call showGuide, because showGuide numbers the guides and reveals
 * the one at currentGuideIndex. Each guide's next or skip listener drives showNextGuide or
 * finishGuidance. Those advance the shared index, redraw the cut-out and finally hide everything
 * and run the suspend callback. The index lists guideViews, rxs and rys share positions with the
 * targetRectFs map.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.lifecycleScope

import com.belviria.common.utils.getLifecycleOwner

import kotlinx.coroutines.launch

class GuideOverlayView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80000000") // 半透明黑色背景
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // 透明混合模式，用于清除高亮区域
    }

    /**
     * Keyed by guide position rather than stored as a list, because a view-based guide only gets
     * its rect after its first layout pass.
     */
    private var targetRectFs: MutableMap<Int, RectF> = mutableMapOf()
    /**
     * Corner radii in the same positions as guideViews, read in onDraw with currentGuideIndex.
     */
    private var rxs: MutableList<Float> = mutableListOf()
    private var rys: MutableList<Float> = mutableListOf()
    private var guideViews: MutableList<BaseGuideView> = mutableListOf()
    private var currentGuideIndex = 0
    /**
     * Held until the last guide or a skip, then invoked inside a coroutine by finishGuidance.
     */
    private var onGuideFinished: (suspend () -> Unit)? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 关键：确保 View 支持透明混合模式
        isClickable = true // 让 View 可以点击，才会拦截后续 View 的点击事件
    }

    /**
     * 绘制引导界面，包括背景和高亮区域
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The CLEAR xfermode only punches through pixels of this offscreen layer, so the dim fill
        // must be drawn into the same layer before the cut-out.
        val checkpoint = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null) // 创建一个新的画布图层，用于绘制背景和混合模式
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint) // 绘制半透明背景
        // Until the current guide's rect is known, the whole screen stays dimmed with no hole.
        if (targetRectFs.keys.contains(currentGuideIndex)) {
            targetRectFs[currentGuideIndex]?.let {
                canvas.drawRoundRect(
                    it, rxs[currentGuideIndex], rys[currentGuideIndex], highlightPaint
                )
            }
        }
        canvas.restoreToCount(checkpoint) // 恢复到之前的图层
    }

    /**
     * 重置引导视图，清除所有已添加的引导视图及相关数据
     */
    fun reset(): GuideOverlayView {
        // Guide views were added to this overlay's parent, so they are removed from there too.
        val parent = parent as? android.view.ViewGroup
        guideViews.forEach {
            parent?.removeView(it)
        }
        guideViews.clear()
        targetRectFs.clear()
        rxs.clear()
        rys.clear()
        currentGuideIndex = 0
        onGuideFinished = null
        return this
    }

    /**
     * 显示引导视图
     * 该方法首先设置引导完成后的回调函数，为每个引导视图设置当前引导序号和总引导数量，
     * 然后更新可见性，使当前引导视图显示在屏幕上
     *
     * @param onFinished 引导完成后的回调函数，为一个挂起函数，允许在引导完成后执行异步操作
     */
    fun showGuide(onFinished: suspend () -> Unit) {
        onGuideFinished = onFinished
        // Numbers are 1-based: with three guides they get 1/3, 2/3 and 3/3.
        guideViews.forEachIndexed { index, it ->
            it.setNumberAndCount(index + 1, guideViews.size)
        }
        updateVisibility(VISIBLE)
    }

    /**
     * 更新视图的可见性
     *
     * 此方法首先设置当前视图的可见性，然后根据新的可见性状态更新所有引导视图的可见性
     * 如果新的可见性状态是可见的，那么只显示当前的引导视图，否则隐藏所有引导视图
     *
     * @param visibility 新的可见性状态，通常是 VISIBLE 或者 INVISIBLE/GONE
     * @return 返回当前视图，以便链式调用
     */
    private fun updateVisibility(visibility: Int) = apply {
        this.visibility = visibility

        // Indexes guideViews directly, so showing with no guides added throws
        // IndexOutOfBoundsException.
        if (visibility == VISIBLE) {
            guideViews[currentGuideIndex].visibility = VISIBLE
        } else {
            guideViews.forEach { it.visibility = GONE }
        }
    }

    /**
     * 添加引导动作
     *
     * 此函数用于在指定的目标视图上添加一个引导视图，它在布局完成后计算目标视图在屏幕上的位置和尺寸，
     * 并将这些信息传递给引导视图，以便引导视图能正确地定位和显示在目标视图上
     *
     * @param view 目标视图，其区域将被高亮
     * @param guideView 引导视图，用于在目标视图上显示引导信息
     * @param rx 高亮区域的水平圆角半径
     * @param ry 高亮区域的垂直圆角半径
     */
    fun addGuide(
        view: View, guideView: BaseGuideView, rx: Float, ry: Float
    ) = apply {
        // The guide view joins the overlay's parent, so the overlay must already be attached or
        // parent is null and the guide is never added.
        guideViews.add(guideView)
        rxs.add(rx)
        rys.add(ry)
        val parent = parent as? android.view.ViewGroup
        parent?.addView(guideView)
        guideView.visibility = GONE
        // Size and position are read only after layout, because width and height are zero before
        // it.
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateTargetRect(view, guideView)
                // 强制刷新界面，确保目标视图的位置和尺寸信息被正确应用
                invalidate()
                // Removing the listener makes the rect update happen once, on the first layout
                // pass only.
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        guideView.onSkipClickListener = {
            finishGuidance()
        }
        guideView.onNextClickListener = {
            showNextGuide()
        }
    }

    /**
     * 更新目标视图的矩形区域信息
     *
     * @param targetView 目标视图，用于获取其在屏幕上的位置和大小
     * @param guideView 可选的引导视图，用于在引导过程中标识目标视图
     */
    private fun updateTargetRect(targetView: View, guideView: BaseGuideView?) {
        val location = IntArray(2)
        // Screen coordinates, so the rect is absolute rather than relative to any parent.
        targetView.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val right = left + targetView.width
        val bottom = top + targetView.height
        val rectf = RectF(left, top, right, bottom)
        // indexOf gives the first matching position, so the rect lands in the same slot as this
        // guide's radii.
        val guideIndex = guideViews.indexOf(guideView)
        if (guideIndex != -1) {
            targetRectFs[guideIndex] = rectf
            // 更新引导视图的位置信息，使其准确指向目标视图
            guideView?.updateTargetRect(rectf)
        }
    }

    /**
     * 添加一个引导视图，并指定其在屏幕上的目标区域。
     * 此方法将引导视图添加到指定位置，并配置高亮区域的圆角半径和事件监听器。
     *
     * @param targetRect 目标区域的矩形，用于确定引导视图的位置和大小。
     * @param guideView 要添加的引导视图。
     * @param rx 高亮区域的水平圆角半径。
     * @param ry 高亮区域的垂直圆角半径。
     * @return 当前对象，以便链式调用。
     */
    fun addGuide(
        targetRect: RectF, guideView: BaseGuideView, rx: Float, ry: Float
    ) = apply {
        guideViews.add(guideView)
        // Right after add, indexOf finds this guide at the last position, so a fresh view's rect
        // is stored at once, unlike the view-based overload.
        val guideIndex = guideViews.indexOf(guideView)
        if (guideIndex != -1) {
            targetRectFs[guideIndex] = targetRect
            // 更新引导视图的位置信息，使其准确指向目标区域
            guideView.updateTargetRect(targetRect)
        }
        rxs.add(rx)
        rys.add(ry)
        val parent = parent as? android.view.ViewGroup
        parent?.addView(guideView)
        guideView.visibility = GONE
        invalidate()

        guideView.onSkipClickListener = {
            finishGuidance()
        }
        guideView.onNextClickListener = {
            showNextGuide()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no rect for the current guide every touch is consumed, blocking views below.
        if (targetRectFs.keys.contains(currentGuideIndex)) {
            val path = targetRectFs[currentGuideIndex] ?: return true
            if (path.contains(event.x, event.y)) {
                // Not consuming a touch inside the highlighted area lets it reach the target
                // underneath.
                return false
            }
        } else {
            return true
        }
        return true
    }

    private fun showNextGuide() {
        // Example: with three guides, indexes 0 and 1 advance and index 2 finishes.
        if (currentGuideIndex < (guideViews.size - 1)) {
            guideViews[currentGuideIndex].visibility = GONE
            currentGuideIndex++
            guideViews[currentGuideIndex].visibility = VISIBLE
            invalidate()
        } else {
            finishGuidance()
        }
    }

    private fun finishGuidance() {
        // If no lifecycle owner is found, the safe-call chain launches nothing, so the overlay
        // stays visible and the callback never runs.
        context?.getLifecycleOwner()?.lifecycleScope?.launch {
            updateVisibility(GONE)
            onGuideFinished?.invoke()
        }
    }
}
