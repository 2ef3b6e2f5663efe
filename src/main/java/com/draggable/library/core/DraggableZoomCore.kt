package com.draggable.library.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Moves and scales scaleView between the thumbnail rectangle of [DraggableParamsInfo] and the
 * largest rectangle of the image's ratio that fits the container, centred.
 */
class DraggableZoomCore(
    private val paramsInfo: DraggableParamsInfo,
    private val scaleView: View,
    private val containerWidth: Int,
    private val containerHeight: Int,
    private val actionListener: ActionListener? = null,
    private val exitCallback: ExitAnimatorCallback? = null,
) {

    interface ActionListener {
        /** The exit animation has ended; the viewer can be removed. */
        fun onExit()

        /** Background alpha for the current step, 0 (thumbnail) to 255 (full screen). */
        fun currentAlphaValue(percent: Int)
    }

    interface ExitAnimatorCallback {
        fun onStartInitAnimatorParams()
    }

    interface EnterAnimatorCallback {
        fun onEnterAnimatorStart()
        fun onEnterAnimatorEnd()
    }

    private val duration = 200L
    private var animating = false

    private var currentLeft = 0f
    private var currentTop = 0f
    private var currentWidth = 0
    private var currentHeight = 0

    private val targetWidth: Int
    private val targetHeight: Int
    private val targetLeft: Float
    private val targetTop: Float

    init {
        val ratio = if (paramsInfo.scaledViewWhRadio.isFinite() && paramsInfo.scaledViewWhRadio > 0f)
            paramsInfo.scaledViewWhRadio else containerWidth.toFloat() / maxOf(containerHeight, 1)
        var w = containerWidth
        var h = (w / ratio).toInt()
        if (h > containerHeight) {
            h = containerHeight
            w = (h * ratio).toInt()
        }
        targetWidth = w
        targetHeight = h
        targetLeft = (containerWidth - w) / 2f
        targetTop = (containerHeight - h) / 2f
    }

    /**
     * Puts scaleView on the thumbnail; without a known thumbnail, on the full-size rectangle.
     */
    fun adjustScaleViewToInitLocation() {
        if (paramsInfo.isValid()) {
            apply(paramsInfo.viewLeft.toFloat(), paramsInfo.viewTop.toFloat(), paramsInfo.viewWidth, paramsInfo.viewHeight)
            actionListener?.currentAlphaValue(0)
        } else {
            apply(targetLeft, targetTop, targetWidth, targetHeight)
            actionListener?.currentAlphaValue(255)
        }
    }

    /**
     * Zooms from the thumbnail to full size.
     */
    fun enterWithAnimator(callback: EnterAnimatorCallback? = null) {
        if (!paramsInfo.isValid()) {
            callback?.onEnterAnimatorStart()
            adjustScaleViewToInitLocation()
            callback?.onEnterAnimatorEnd()
            return
        }
        animate(currentLeft, currentTop, currentWidth, currentHeight, targetLeft, targetTop, targetWidth, targetHeight,
            0, 255, onStart = { callback?.onEnterAnimatorStart() }, onEnd = { callback?.onEnterAnimatorEnd() })
    }

    /**
     * Zooms back to the thumbnail (or fades out without one) and then reports [ActionListener.onExit].
     * isDragScale: the view was already moved by a drag, so the animation starts where it is.
     */
    fun exitWithAnimator(isDragScale: Boolean) {
        exitCallback?.onStartInitAnimatorParams()
        if (!isDragScale) apply(targetLeft, targetTop, targetWidth, targetHeight)
        if (!paramsInfo.isValid()) {
            scaleView.animate().alpha(0f).setDuration(duration).withEndAction {
                actionListener?.onExit()
            }.start()
            return
        }
        animate(currentLeft, currentTop, currentWidth, currentHeight,
            paramsInfo.viewLeft.toFloat(), paramsInfo.viewTop.toFloat(), paramsInfo.viewWidth, paramsInfo.viewHeight,
            255, 0, onStart = {}, onEnd = { actionListener?.onExit() })
    }

    private fun animate(
        fromLeft: Float, fromTop: Float, fromWidth: Int, fromHeight: Int,
        toLeft: Float, toTop: Float, toWidth: Int, toHeight: Int,
        fromAlpha: Int, toAlpha: Int, onStart: () -> Unit, onEnd: () -> Unit
    ) {
        if (animating) return
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@DraggableZoomCore.duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val p = it.animatedValue as Float
                apply(
                    fromLeft + (toLeft - fromLeft) * p,
                    fromTop + (toTop - fromTop) * p,
                    (fromWidth + (toWidth - fromWidth) * p).toInt(),
                    (fromHeight + (toHeight - fromHeight) * p).toInt()
                )
                actionListener?.currentAlphaValue((fromAlpha + (toAlpha - fromAlpha) * p).toInt())
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                    onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    onEnd()
                }
            })
            start()
        }
    }

    private fun apply(left: Float, top: Float, width: Int, height: Int) {
        currentLeft = left
        currentTop = top
        currentWidth = width
        currentHeight = height
        scaleView.translationX = left
        scaleView.translationY = top
        val lp = scaleView.layoutParams
        if (lp != null) {
            lp.width = width
            lp.height = height
            scaleView.layoutParams = lp
        }
    }
}
