/*
 * Contract for passing a view's touch events to a drag handler.
 */
package com.renmeza.Rhythm.ui.avchat.delegate

import android.view.MotionEvent
import android.view.View

/**
 * 描述:拖拽触摸事件处理
 *
 * **/
interface MoveBorderProtocol {

    fun onTouchEvent(view: View, event: MotionEvent?): Boolean

}
