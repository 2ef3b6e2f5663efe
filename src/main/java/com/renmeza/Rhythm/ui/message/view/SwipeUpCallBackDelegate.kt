/*
 * Tracks an upward drag on a view, scrolls that view with the finger, and calls onSwipeUp on a
 * fast upward fling or on a release beyond 30dp. Each touch event must pass through onTouchEvent,
 * which stores the view and feeds a lazily built GestureDetector. Its onScroll keeps
 * accumulatedScroll, and ACTION_UP then either fires the callback or scrolls the view back.
 */
package com.renmeza.Rhythm.ui.message.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.belviria.common.utils.getDp
import kotlin.math.abs

class SwipeUpCallBackDelegate : OnSwipeUpProtocol {

    override var onSwipeUp: (() -> Unit)? = null

    private val SWIPE_THRESHOLD = getDp(30)

    private val SWIPE_VELOCITY_THRESHOLD = 200

    private var accumulatedScroll = 0 // 用于累积手指的位移量

    private var mView :View? =null
    private val simpleGestureListener by lazy {
        GestureDetector(object : GestureDetector.SimpleOnGestureListener() {

            // A negative velocityY is upward motion, so -250 passes the -200 limit, but only if
            // the drag has already moved up.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // 已有上滑位移且抛掷速度超过阈值时视为上滑
                if (accumulatedScroll > 0 && velocityY < -SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeUp?.invoke() // 触发上滑回调
                    return true
                }
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            // distanceY is the previous Y minus the current Y, so moving up adds to the total and
            // moving down removes from it, never going below 0. Deltas 10, 15 and -30 give 10,
            // then 25, then -5, which is clamped to 0.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 累积用户的滚动位移量
                if(distanceY<0 && accumulatedScroll>0){
                    accumulatedScroll += distanceY.toInt()
                    if(accumulatedScroll<0)
                        accumulatedScroll=0
                }else if (distanceY > 0) {
                    accumulatedScroll += distanceY.toInt()
                }
                mView?.scrollY = accumulatedScroll
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    override fun onTouchEvent(v: View?, event: MotionEvent?) {
        mView = v

        event?.apply {
            simpleGestureListener.onTouchEvent(this)
        }

        if(event?.action == MotionEvent.ACTION_UP){
            if ( abs(accumulatedScroll) > SWIPE_THRESHOLD) {
                // 如果累积的滚动距离大于阈值，说明上滑有效，执行上滑操作
                onSwipeUp?.invoke()
            }else{
                // A short drag puts scrollY back at 0 and clears the total, so the next gesture
                // starts from zero.
                mView?.scrollTo(mView?.x?.toInt()?:0,0)
                accumulatedScroll = 0
            }
        }
    }
}
