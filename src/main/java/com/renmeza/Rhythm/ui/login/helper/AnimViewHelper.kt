/*
 * Stateless helpers show or hide a view with fade or slide animations, cancel animators, and
 * compute a view's on-screen rectangle. Every show or hide method returns null for a null view
 * and, when isNeedAnimation is false, sets visibility at once instead of animating. Hide methods
 * wrap the caller's listener so the final visibility is set before its onAnimationEnd runs:
 * fadeOut ends GONE, slideOut ends INVISIBLE. Slides pair a self-relative translation with an
 * alpha change in one AnimationSet, and return only the translation.
 */
package com.renmeza.Rhythm.ui.login.helper

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

object AnimViewHelper {
    /**
     * 计算view在屏幕的位置（与parent无关，相对于屏幕做为坐标系）
     *
     * @param view 要计算位置的view
     * @return 该view在屏幕的位置
     */
    fun calcViewScreenLocation(view: View): Rect {
        val location = IntArray(2)
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location)
        // For a view at screen position (40, 100) sized 200 by 50 this gives Rect(40, 100, 240,
        // 150).
        return Rect(
            location[0], location[1], location[0] + view.width,
            location[1] + view.height
        )
    }

    /**
     * Does nothing for null; otherwise listeners are removed first so the cancel below fires no
     * onAnimationCancel or onAnimationEnd into callers.
     */
    fun clearValueAnimator(valueAnimator: Animator?) {
        if (valueAnimator == null) return
        valueAnimator.removeAllListeners()
        if (valueAnimator is ValueAnimator) {
            valueAnimator.removeAllUpdateListeners()
        }
        // Cancel leaves the animated property at its current value instead of jumping to the end
        // value.
        valueAnimator.pause()
        valueAnimator.cancel()
    }

    fun fadeIn(view: View?, duration: Int, isNeedAnimation: Boolean, listener: Animation.AnimationListener? = null): AlphaAnimation? {
        if (view == null) {
            return null
        }
        var ret: AlphaAnimation? = null
        // The view is made VISIBLE before alpha animates from 0 to 1, so it fades in from
        // transparent; the returned animation stays null when nothing is animated.
        if (isNeedAnimation) {
            view.visibility = View.VISIBLE
            ret = AlphaAnimation(0f, 1f)
            ret.interpolator = DecelerateInterpolator()
            ret.duration = duration.toLong()
            // Keeps the fully opaque end state applied after the animation finishes.
            ret.fillAfter = true
            listener?.let {
                ret.setAnimationListener(listener)
            }
            view.startAnimation(ret)
        } else {
            view.alpha = 1f
            view.visibility = View.VISIBLE
        }
        return ret
    }

    fun fadeOut(view: View?, duration: Int, isNeedAnimation: Boolean, listener: Animation.AnimationListener? = null): AlphaAnimation? {
        if (view == null) {
            return null
        }
        var ret: AlphaAnimation? = null
        if (isNeedAnimation) {
            ret = AlphaAnimation(1f, 0f)
            ret.interpolator = DecelerateInterpolator()
            ret.duration = duration.toLong()
            // Wraps the caller's listener so the view becomes GONE, leaving the layout, before the
            // caller's onAnimationEnd sees it.
            ret.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    listener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    listener?.onAnimationRepeat(animation)
                }
            })
            view.startAnimation(ret)
        } else {
            view.visibility = View.GONE
        }
        return ret
    }

    fun slideIn(
        view: View?,
        duration: Int,
        isNeedAnimation: Boolean,
        direction: AnimDirection?,
        listener: Animation.AnimationListener? = null
    ): TranslateAnimation? {
        if (view == null) {
            return null
        }
        var ret: TranslateAnimation? = null
        if (isNeedAnimation) {
            // Deltas are multiples of the view's own size: RELATIVE_TO_SELF -1f on X starts one
            // full width to the left, so a 300 px wide view starts 300 px left of its place and
            // ends at 0.
            ret = when (direction) {
                AnimDirection.LEFT_TO_RIGHT ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        -1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                // Starts one height above and drops into place.
                AnimDirection.TOP_TO_BOTTOM ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        -1f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                // Starts one width to the right and moves left into place.
                AnimDirection.RIGHT_TO_LEFT ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                // Starts one height below and rises into place.
                AnimDirection.BOTTOM_TO_TOP ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                else -> null
            }
            // Interpolator, fillAfter and listener go on the translation only, so the caller's
            // listener receives the translation's callbacks.
            ret!!.interpolator = DecelerateInterpolator()
            ret.fillAfter = true
            listener?.let {
                ret.setAnimationListener(listener)
            }
            // Shown before starting, since an animation on a GONE or INVISIBLE view would not be
            // seen.
            view.visibility = View.VISIBLE
            // Groups the translation with a 0-to-1 fade so the view moves and fades in together;
            // the duration set on the set applies to both children.
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(ret)
            val alphaAnimation = AlphaAnimation(0f, 1f)
            animationSet.addAnimation(alphaAnimation)
            animationSet.duration = duration.toLong()
            view.startAnimation(animationSet)
        } else {
            // Clears any running or filled-after animation so the view shows at its laid-out
            // position.
            view.clearAnimation()
            view.visibility = View.VISIBLE
        }
        // Returns the translation part, not the AnimationSet actually running on the view.
        return ret
    }

    fun slideOut(
        view: View?,
        duration: Int,
        isNeedAnimation: Boolean,
        direction: AnimDirection?,
        listener: Animation.AnimationListener? = null
    ): TranslateAnimation? {
        if (view == null) {
            return null
        }
        var ret: TranslateAnimation? = null
        if (isNeedAnimation) {
            // Out directions mirror slideIn: each starts at 0 and ends one view size away, so
            // LEFT_TO_RIGHT ends one width to the right.
            ret = when (direction) {
                AnimDirection.LEFT_TO_RIGHT ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                // Ends one height below its place.
                AnimDirection.TOP_TO_BOTTOM ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        1f
                    )

                // Ends one width to the left.
                AnimDirection.RIGHT_TO_LEFT ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        -1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f
                    )

                // Ends one height above.
                AnimDirection.BOTTOM_TO_TOP ->
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        -1f
                    )

                else -> null
            }
            ret!!.interpolator = DecelerateInterpolator()
            // The set below also sets this duration and applies it to both children.
            ret.duration = duration.toLong()
            ret.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    listener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    // INVISIBLE keeps the view's space in layout, so neighbours do not shift when
                    // the slide finishes.
                    view.visibility = View.INVISIBLE
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    listener?.onAnimationRepeat(animation)
                }
            })
            // Movement pairs with a 1-to-0 fade; no fillAfter is set, so the hidden end state
            // comes from the INVISIBLE set in the listener.
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(ret)
            val alphaAnimation = AlphaAnimation(1f, 0f)
            animationSet.addAnimation(alphaAnimation)
            animationSet.duration = duration.toLong()
            view.startAnimation(animationSet)
        } else {
            // Cancels any current animation and hides the view at once, still keeping its layout
            // space.
            view.clearAnimation()
            view.visibility = View.INVISIBLE
        }
        return ret
    }
}
