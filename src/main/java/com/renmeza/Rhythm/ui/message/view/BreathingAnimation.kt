package com.renmeza.Rhythm.ui.message.view

import android.animation.ValueAnimator
import android.view.View

/**
 * 呼吸动画：view 在 1 与 maxScale 之间来回缩放，一次往返 duration 毫秒，无限循环。由调用方 start/cancel。
 */
fun createBreathingAnimation(view: View, duration: Long, maxScale: Float): ValueAnimator {
    return ValueAnimator.ofFloat(1f, maxScale).apply {
        this.duration = duration / 2
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener {
            val scale = it.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
