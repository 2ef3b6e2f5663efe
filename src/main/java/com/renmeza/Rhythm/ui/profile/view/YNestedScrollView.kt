/*
 * Keeps this scroll view from handling a downward drag that starts while it sits at its top. Both
 * touch callbacks share isTop, set from scrollY on each down, and lastY, the last y seen;
 * onInterceptTouchEvent takes such moves from children, and onTouchEvent then skips
 * NestedScrollView's own handling of them, while other events fall through to NestedScrollView.
 */
package com.renmeza.Rhythm.ui.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 *  说明：处理内部嵌套滑动
 */
class YNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollView(context, attrs, defStyleAttr) {
    private var isTop = false
    private var lastY: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isTop = scrollY == 0
                lastY = ev.y
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a down at y=300 with scrollY 0 sets isTop and lastY=300; a move to
                // y=320 is intercepted, and lastY stays 300 because this branch returns before
                // updating it.
                if (isTop && ev.y > lastY) {
                    // 滑到顶部了下滑拦截move事件，解决xy坐标问题
                    return true
                }
                lastY = ev.y
            }

            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {                                     //按下时，记录y坐标
                isTop = scrollY == 0
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (isTop && ev.y > lastY) {
                    //滑到顶部了下滑拦截move事件，解决xy坐标问题
                    return false
                }
                lastY = ev.y
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {                                                //结束的时候，标志复原
                // If the gesture ends at the top and below lastY, both fields are reset and
                // NestedScrollView never sees this up or cancel.
                if (isTop && ev.y > lastY) {
                    //滑到顶部了下滑拦截move事件，解决xy坐标问题
                    isTop = false
                    lastY = 0f
                    return false
                }
            }
            else -> {}
        }

        return super.onTouchEvent(ev)
    }

}
