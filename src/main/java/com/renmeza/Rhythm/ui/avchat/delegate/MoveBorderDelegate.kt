/*
 * Lets a floating view be dragged with a finger, then snaps it to the nearer side edge on release.
 * A press records the touch point; moves beyond a 10-pixel threshold turn into a drag that shifts
 * the view's translation, clamped to the screen. Release either animates translationX to a side
 * margin or counts the touch as a click. Screen size is read once when the delegate is created.
 * Clamping treats the view's untranslated position as the screen origin.
 */
package com.renmeza.Rhythm.ui.avchat.delegate

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp

class MoveBorderDelegate : MoveBorderProtocol {

    // 用于跟踪拖动状态
    private var isDragging = false

    // 用于记录点击或按下事件的初始坐标
    private var lastX: Float = 0f
    /**
     * Set only on press: event coordinates are view-local and the view follows the finger, so each
     * move's offset from this point is the step to apply.
     */
    private var lastY: Float = 0f

    // 拖动时留出的边距(像素)
    private val padding = getDp(6)

    private var screenWidth = ScreenUtil.getScreenWidth()
    private var screenHeight = ScreenUtil.getScreenHeight()

    /**
     * 描述:浮窗触摸事件，实现拖拽并在松手时贴边
     *
     * ***/
    @SuppressLint("ObjectAnimatorBinding")
    override fun onTouchEvent(view: View, event: MotionEvent?): Boolean {
        // A null event is left unconsumed.
        if (event == null) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - lastX
                val deltaY = event.y - lastY
                // Movement of 10 pixels or less on either axis keeps the touch a possible click.
                if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                    isDragging = true
                    // Parent interception is blocked only when the dragged view is itself a
                    // ViewGroup.
                    if (view is ViewGroup) {
                        view.requestDisallowInterceptTouchEvent(true)
                    }
                }

                if (isDragging) {
                    var newX = view.translationX + deltaX
                    var newY = view.translationY + deltaY
                    if (newX < 0) {
                        newX = 0f
                    }
                    // Right edge limit keeps the whole view on screen.
                    if (newX > (screenWidth - view.width)) {
                        newX = (screenWidth - view.width).toFloat()
                    }

                    if (newY < 0) {
                        newY = 0f
                    }
                    // Past the bottom, the view is set 20dp above the edge, not flush with it.
                    if (newY > (screenHeight - view.height)) {
                        newY = (screenHeight - getDp(20) - view.height).toFloat()
                    }
                    view.translationX = newX
                    view.translationY = newY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    val parent = view.parent
                    parent.requestDisallowInterceptTouchEvent(false)

                    // Snapping picks a side by the view's centre, e.g. screen 1080, width 200,
                    // translation 300 gives centre 400 < 540, so the left margin.
                    val midX = view.translationX + view.width / 2
                    val targetX =
                        if (midX < (screenWidth / 2)) padding
                        else (screenWidth - view.width - padding)
                    val animator = ObjectAnimator.ofFloat(
                        view,
                        "translationX",
                        view.translationX,
                        targetX.toFloat()
                    )
                    animator.duration = 300
                    animator.start()
                } else {
                    // A touch that never became a drag still fires the view's click listeners.
                    view.performClick()
                }
            }
        }
        // Every non-null event is consumed, including cancel, which has no branch of its own.
        return true
    }
}
