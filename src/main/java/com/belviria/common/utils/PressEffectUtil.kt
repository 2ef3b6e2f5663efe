/*
 * Gives views a shrink-on-press animation by installing one shared touch listener that scales a
 * view down on touch-down and back up on release, and that performs click and long-click itself.
 * Per-view state lives in pressEffects only while an animation cycle is active: handViewPressed
 * stores it, and handleViewUnpressed removes it when the scale-up ends. The release animation
 * waits until the press animation finishes, so a quick tap still shows the full shrink. Touch
 * listeners are set only while the view is attached to a window, and an optional extra listener
 * per view is called after each event.
 */
package com.belviria.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import com.belviria.common.extension.launchWithMainDispatcher
import kotlinx.coroutines.delay
import kotlin.math.max

object PressEffectUtil {

    /**
     * Mutable state for one view's press cycle; playing is true while either animation runs, and
     * onLongClick records whether the delayed long click was consumed so the following release
     * does not also click.
     */
    class PressEffect(val v: View) {
        var animator: Animator? = null
        var pressed = false
        var playing = false
        var onLongClick = false
        var pressedScale = DEFAULT_PRESSED_SCALE
    }

    internal val pressEffects = HashMap<View, PressEffect>()
    private val onTouchListeners = HashMap<View, View.OnTouchListener>()

    private val interpolator = LinearInterpolator()

    private const val DEFAULT_PRESSED_SCALE = 0.8f
    private const val ANIMATION_DURATION = 64L
    /**
     * Views whose larger side is at most this threshold use the fixed 0.8 scale; larger views
     * shrink by maxScalePx pixels on their larger side instead.
     */
    private val minScaleThresholdPx = ScreenUtil.dp2px(64)
    private val maxScalePx = ScreenUtil.dp2px(12.8f)
    internal val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

    private fun handViewPressed(v: View) {
        // The entry is taken out before the old animator is cancelled, so the cancelled animator's
        // end callback finds no entry and neither removes this state nor starts a release; it is
        // put back just before the new animation starts.
        val effect = pressEffects.remove(v) ?: PressEffect(v)
        val edge = max(v.width, v.height)
        // Example at density 2: the threshold is 128 px and maxScalePx is 26 px, so a 200 px view
        // gets (200 - 26) / 200 = 0.87, while a 100 px view gets 0.8.
        effect.pressedScale = if (edge <= minScaleThresholdPx) {
            DEFAULT_PRESSED_SCALE
        } else {
            (edge - maxScalePx).toFloat() / edge
        }
        effect.animator?.cancel()
        effect.playing = true
        effect.pressed = true
        effect.onLongClick = false
        // After the long-press timeout the long click fires only if the press is still held; its
        // result decides whether ACTION_UP skips the click, and exceptions from the long-click
        // handler are swallowed.
        v.launchWithMainDispatcher {
            delay(longPressTimeout)
            if (effect.pressed && effect.v == v) {
                runCatching { effect.onLongClick = v.performLongClick() }
            }
        }

        val animator = ValueAnimator.ofFloat(1f, effect.pressedScale)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = interpolator
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            effect.v.scaleX = value
            effect.v.scaleY = value
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                effect.playing = false
                // If the finger was lifted while the view was shrinking, the release that
                // handleViewUnpressed deferred starts here.
                if (!effect.pressed) {
                    handleViewUnpressed(effect.v)
                }
            }
        })
        effect.animator = animator
        pressEffects[v] = effect
        animator.start()
    }

    internal fun handleViewUnpressed(v: View) {
        val effect = pressEffects[v] ?: return
        effect.pressed = false
        // While the press animation is still running, only the flag is cleared; that animation's
        // end callback then starts this release.
        if (effect.playing) return
        effect.playing = true

        val animator = ValueAnimator.ofFloat(effect.pressedScale, 1f)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = interpolator
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            effect.v.scaleX = value
            effect.v.scaleY = value
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                effect.playing = false
                // Removing the entry ends the cycle, so a later ACTION_UP or ACTION_CANCEL without
                // a new press does nothing.
                pressEffects.remove(v)
            }
        })
        effect.animator = animator
        animator.start()
    }

    fun addPressEffect(vararg views: View) {
        views.forEach { addPressEffect(it) }
    }

    fun removePressEffect(vararg views: View) {
        views.forEach { removePressEffect(it) }
    }

    fun removeOnTouchListener() {
        onTouchListeners.clear()
    }

    fun removeOnTouchListener(view: View): View.OnTouchListener? {
        return onTouchListeners.remove(view)
    }

    fun setOnTouchListener(view: View, listener: View.OnTouchListener) {
        onTouchListeners[view] = listener
    }

    fun addPressEffect(view: View) {
        // The attach listener keeps the touch listener in step with window attachment, so a view
        // that is not yet attached gets its touch listener when it attaches.
        view.addOnAttachStateChangeListener(onAttachStateChangeListener)
        if (view.isAttachedToWindow) {
            view.setOnTouchListener(onTouchListener)
        }
    }

    fun removePressEffect(view: View) {
        view.removeOnAttachStateChangeListener(onAttachStateChangeListener)
        view.setOnTouchListener(null)
    }

    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handViewPressed(v)
            }
            MotionEvent.ACTION_UP -> {
                // A click happens only when the finger is lifted inside the view's bounds and no
                // long click was consumed during this press.
                if (event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height) {
                    val effect = pressEffects[v]
                    if (effect == null || !effect.onLongClick) {
                        v.performClick()
                    }
                }
                handleViewUnpressed(v)
            }
            MotionEvent.ACTION_CANCEL -> handleViewUnpressed(v)
        }
        // The extra listener sees every event after the built-in handling, and its return value is
        // ignored.
        onTouchListeners[v]?.onTouch(v, event)
        true
    }

    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            // Detaching drops both listeners, including this attach listener, so the view needs
            // addPressEffect again after it is reattached.
            removePressEffect(v)
        }

        override fun onViewAttachedToWindow(v: View) {
            v.setOnTouchListener(onTouchListener)
        }

    }
}
