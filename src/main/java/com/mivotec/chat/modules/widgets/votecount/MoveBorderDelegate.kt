/*
 * Lets a view be dragged by touch inside the screen bounds. On release it slides to the nearer
 * side edge, or treats a touch that barely moved as a click. The only state carried through a
 * gesture is the down position and isDragging. Screen size is read once, when the delegate is
 * built. A view uses it by forwarding its own onTouchEvent through MoveBorderProtocol.
 */
package com.mivotec.chat.modules.widgets.votecount

import com.renmeza.Rhythm.ui.avchat.delegate.MoveBorderProtocol
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import kotlin.math.abs

class MoveBorderDelegate : MoveBorderProtocol {
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false
    /**
     * Gap kept between the snapped view and the screen edge.
     */
    private val padding = 16.getDp()
    private var screenWidth = ScreenUtil.getScreenWidth()
    private var screenHeight = ScreenUtil.getScreenHeight()
    @SuppressLint("ObjectAnimatorBinding")
    override fun onTouchEvent(view: View, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                // event.x and event.y are relative to the view. Because the view moves by
                // translation, the finger's local position drifts back toward lastX after each
                // step, so dx stays the step since the last move and lastX never needs updating.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // The 10-pixel threshold on either axis separates a drag from a tap. Once set,
                // isDragging stays true until the next ACTION_DOWN.
                if (abs(dx) > 10 || abs(dy) > 10) {
                    isDragging = true
                    // 核心：只要拖动就禁止父容器拦截，抢过来处理
                    if (view is ViewGroup) {
                        view.requestDisallowInterceptTouchEvent(true)
                    }
                }
                if (isDragging) {
                    var newX = view.translationX + dx
                    var newY = view.translationY + dy
                    // Clamps translation to the screen. With screenWidth 1080 and width 100, newX
                    // stays within 0 to 980.
                    if (newX < 0) newX = 0f
                    if (newX > screenWidth - view.width) newX = (screenWidth - view.width).toFloat()
                    if (newY < 0) newY = 0f
                    // Past the bottom limit, newY is placed a further 20dp above that limit.
                    if (newY > screenHeight - view.height) newY = (screenHeight - 20.getDp() - view.height).toFloat()
                    view.translationX = newX
                    view.translationY = newY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // 拖拽后：取消禁止拦截，恢复父容器滑动事件，并贴边
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    // view.width / 2 is integer division before it is added to the float
                    // translation.
                    val viewCenterX = view.translationX + view.width / 2
                    // With screenWidth 1080 and a center at 400 (below 540), endX is padding plus
                    // leftMargin. Otherwise it is the right edge minus width, padding and
                    // rightMargin.
                    val endX = when {
                        viewCenterX < screenWidth / 2 -> (0f + padding) +
                                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                        else -> ((screenWidth - view.width - padding) -
                                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toFloat()
                    }
                    val anim = ObjectAnimator.ofFloat(view, "translationX", view.translationX, endX)
                    anim.duration = 300
                    anim.start()
                } else {
                    // 没拖动：直接触发点击，不滑动页面
                    view.performClick()
                }
            }
        }
        // Always consuming the event keeps the later MOVE and UP events of the gesture coming to
        // this view.
        return true
    }

}
