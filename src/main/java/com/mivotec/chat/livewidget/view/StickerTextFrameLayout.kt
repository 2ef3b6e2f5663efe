/*
 * A container that the user drags by changing its translation to follow raw touch coordinates.
 * Movement is clamped to the parent's width, and the bottom edge is held 10dp above two-thirds of
 * the screen height. A move whose top lands within 56dp of the window top marks the view for
 * deletion. A release in that state resets the translation and calls deleteCallback. Interception
 * lets children see the down, then takes every later event unless a child has asked the parent not
 * to intercept.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belviria.common.utils.ScreenUtil
import kotlin.math.abs

class StickerTextFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Reused buffer for getLocationInWindow on each move.
     */
    private val location = IntArray(2)
    /**
     * Raw position of the last applied step. It is set on the down in onInterceptTouchEvent and
     * again after each accepted move.
     */
    var lastX: Int = 0
    var lastY: Int = 0
    /**
     * Read from the parent on the first drag and cached; zero means not read yet.
     */
    var parentWidth = 0
    var parentHeight = 0
    var deleteCallback: (() -> Unit)? = null
    var onTouchEventCallback: ((MotionEvent) -> Unit)? = null
    /**
     * Both flags are cleared on each down. del reflects only the most recent accepted move.
     */
    var drag = false
    var del = false

    /**
     * Returning true for every non-down event steals the rest of the gesture from children after
     * they have seen the down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastX = ev.rawX.toInt()
            lastY = ev.rawY.toInt()
            return false
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored. Events are always consumed unless the view is disabled.
        super.onTouchEvent(event)
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                drag = false
                del = false
                onTouchEventCallback?.invoke(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                //防止出界
                if (event.rawY.toInt() > ScreenUtil.getScreenHeight() / 3 * 2 - ScreenUtil.dp2px(10)) return true
                // A finger below the bottom limit ignores the move entirely and leaves lastX and
                // lastY unchanged.
                var dx = event.rawX.toInt() - lastX
                var dy = event.rawY.toInt() - lastY
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Deltas are measured from the last applied step, so small moves add up. With a
                // slop of 8, a 5 px move is skipped, and a further 5 px gives 10 and is applied.
                if (abs(dx) >= touchSlop || abs(dy) >= touchSlop) {
                    drag = true
                    if (parentWidth == 0) {
                        val parentView = parent as ViewGroup
                        parentWidth = parentView.width
                        parentHeight = parentView.height
                    }
                    getLocationInWindow(location)
                    // The window x is compared against the parent width. For example, at x 300
                    // with width 200, parentWidth 480 and dx 50, the right edge would reach 550,
                    // so dx becomes 480 - 500 = -20.
                    dx = if (location[0] + dx < 0) {
                        -location[0]
                    } else if (location[0] + width + dx > parentWidth) {
                        parentWidth - (location[0] + width)
                    } else {
                        dx
                    }
                    // dragged into the top delete area
                    val inDeleteArea = location[1] + dy < ScreenUtil.dp2px(56)
                    // Inside the delete area, the view is only stopped at the window top.
                    // Elsewhere, its bottom is held at two-thirds of the screen height minus 10dp,
                    // which is 1280 px minus 10dp on a 1920 px screen.
                    dy = if (inDeleteArea) {
                        if (location[1] + dy < 0) {
                            -location[1]
                        } else {
                            dy
                        }
                    } else if (location[1] + height + dy > ScreenUtil.getScreenHeight() / 3 * 2 - ScreenUtil.dp2px(10)) {
                        ScreenUtil.getScreenHeight() / 3 * 2 - ScreenUtil.dp2px(10) - (location[1] + height)
                    } else {
                        dy
                    }
                    del = inDeleteArea
                    translationX = translationX + dx
                    translationY = translationY + dy
                    onTouchEventCallback?.invoke(event)
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // The view returns to its untranslated position before the delete callback runs.
                if (del) {
                    translationX = 0f
                    translationY = 0f
                    deleteCallback?.invoke()
                } else {
                    onTouchEventCallback?.invoke(event)
                }
            }
            else -> onTouchEventCallback?.invoke(event)
        }
        return true
    }
}
