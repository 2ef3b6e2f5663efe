/*
 * A LinearLayout that, while intercepting touches, asks itself and its ancestors not to intercept
 * a mostly vertical drag once it cannot scroll further up or down. It stores the down position and
 * measures each move against it. It always returns the default LinearLayout interception result,
 * so it never claims a gesture itself.
 */
package com.renmeza.Rhythm.ui.contacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

class PRhNestedScrollableMediateContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var initialX: Float = 0f
    private var initialY: Float = 0f
    private var touchSlop: Int =
        ViewConfiguration.get(context).scaledTouchSlop // 获得系统定义的触发滑动的最小距离

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                // 如果自身已滑到顶部或底部，且左右滑动的距离小于上下滑动的距离，则认为是上下滑动
                if (!canScrollVertically(1) || !canScrollVertically(-1)) {
                    // Only the size of each delta counts, not its sign: dx 5 and dy -20 give 5 <
                    // 20, so the move is treated as vertical.
                    if (abs(dx) < abs(dy)) {
                        // 禁止parent拦截事件
                        requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
