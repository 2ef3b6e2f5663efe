package com.renmeza.Rhythm.ui.message.view

import android.view.MotionEvent
import android.view.View

/**
 * 上滑关闭：把触摸事件交给 onTouchEvent，上滑超过阈值时调用 onSwipeUp
 */
interface OnSwipeUpProtocol {

    var onSwipeUp: (() -> Unit)?

    fun onTouchEvent(v: View?, event: MotionEvent?)
}
