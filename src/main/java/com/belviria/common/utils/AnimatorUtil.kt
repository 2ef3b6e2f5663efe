/*
 * Builds and runs View animations. The factory methods alpha, rotation, the public scale,
 * translationX and translationY return a configured ObjectAnimator without starting it, so the
 * caller must call start(). flicker, flip and scaleAndTranslationAnimator start their animations
 * at once. flip chains two half-turns through end listeners and the private scale helper, and
 * scaleAndTranslationAnimator adds a temporary image view and removes it when the move ends.
 */
package com.belviria.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/**
 * Stateless apart from num, so its methods can be called from any UI-thread code without setup.
 */
object AnimatorUtil {
    /**
     * 透明动画
     *
     * @param object    执行动画的View
     * @param from      透明度改变初始值
     * @param to        透明度改变后的值
     * @param time      动画执行的时间长度
     * @param delayTime 动画延时执行的时长
     * @return animator
     */
    fun alpha(
        `object`: View?,
        from: Float,
        to: Float,
        time: Long,
        delayTime: Long
    ): ObjectAnimator {
        // The property is looked up by name on the target, so the target must expose a float alpha
        // setter, as View does.
        val animator = ObjectAnimator.ofFloat(`object`, "alpha", from, to)
        // A linear interpolator makes opacity change at a constant rate, e.g. 0 to 1 over 400 ms
        // reaches 0.5 at 200 ms.
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * Also the way to stop the endless animation that flicker starts.
     */
    fun clearAnimation(view: View) {
        view.clearAnimation()
    }

    /**
     * Starts at once and never ends by itself: it fades 0 to 1 and back every 1.6 s until the
     * view's animation is cleared.
     */
    fun flicker(view: View) {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 800
        animation.interpolator = LinearInterpolator()
        // INFINITE with REVERSE turns each pass into a fade in followed by a fade out rather than
        // a jump back to 0.
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }

    /**
     * 不借助系统类似Cardview,实现的两图片之间的转换
     */
    fun flip(
        visibleView: View, invisibleView: View, time: Long, orientation: Int,
        animationEnd: () -> Unit
    ) {
        // orientation 0 turns about the horizontal axis (rotationX), and any other value about the
        // vertical axis (rotationY).
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            visibleView,
            if (orientation == 0) "rotationX" else "rotationY", 0f, 90f
        )
        // Each half gets half the total, e.g. time 600 gives two 300 ms turns; integer division
        // drops an odd millisecond.
        animator.duration = time / 2
        animator.interpolator = AccelerateInterpolator()
        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
            invisibleView,
            if (orientation == 0) "rotationX" else "rotationY", -90f, 0f
        )
        animator2.duration = time / 2
        animator2.interpolator = DecelerateInterpolator()
        // The second half starts only after the first ends at 90°, when the first view is edge-on
        // and can be hidden.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hidden before the second view turns in, so only one face shows at a time.
                visibleView.visibility = View.GONE
                scale(visibleView, time / 2, 0.8f, 1f)
                scale(invisibleView, time / 2, 0.8f, 1f)
                animator2.start()
                // The second view starts at -90° (edge-on), so showing it in the same frame as
                // animator2 starts causes no visible jump.
                invisibleView.visibility = View.VISIBLE
            }
        })
        // animationEnd runs once the second view is back at 0°, after the whole flip.
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationEnd()
            }
        })
        // Both views shrink to 0.8 during the first half and grow back to 1 during the second, so
        // the card appears to dip while turning.
        scale(visibleView, time / 2, 1f, 0.8f)
        scale(invisibleView, time / 2, 1f, 0.8f)
        animator.start()
    }

    /**
     * Scales X and Y together through the same values and starts at once, keeping the aspect
     * ratio.
     */
    private fun scale(
        animationView: View, time: Long,
        vararg values: Float
    ) {
        val animator1: ObjectAnimator =
            ObjectAnimator.ofFloat(animationView, "scaleX", *values)
        val animator2: ObjectAnimator =
            ObjectAnimator.ofFloat(animationView, "scaleY", *values)
        val animatorSet = AnimatorSet()
        animatorSet.duration = time
        // The set's duration overrides both children's durations, so they finish together.
        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
    }

    /**
     * 旋转动画
     *
     * @param object    执行动画的View
     * @param values    旋转角度变化的值
     * @param time      动画执行的时间长度
     * @param delayTime 动画延时执行的时长
     * @return animator
     */
    fun rotation(
        `object`: View?, time: Long, delayTime: Long,
        vararg values: Float
    ): ObjectAnimator {
        // values are the angles passed through in order, e.g. 0, 360 gives one full clockwise
        // turn.
        val animator = ObjectAnimator.ofFloat(`object`, "rotation", *values)
        animator.duration = time
        animator.startDelay = delayTime
        // An identity interpolator, so the rate of turn is constant.
        animator.interpolator = Interpolator { input -> input }
        return animator
    }

    /**
     * 缩放动画
     *
     * @param object       执行动画的View
     * @param propertyName scaleX 和scaleY的缩放中心 X或Y
     * @param from         动画的起始值
     * @param to           动画的结束值
     * @param time         动画执行的时间长度
     * @param delayTime    动画延时执行的时长
     * @return animator
     */
    fun scale(
        `object`: View?, propertyName: String?,
        from: Float, to: Float, time: Long, delayTime: Long
    ): ObjectAnimator {
        // propertyName is passed straight through, so any float property name works, not only
        // scaleX or scaleY.
        val animator = ObjectAnimator.ofFloat(`object`, propertyName, from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }


    /**
     * 缩放和平移动画组合
     */
    @SuppressLint("ClickableViewAccessibility")
    fun scaleAndTranslationAnimator(
        viewGroup: ViewGroup, icon: String, startView: View, endView: View,
        scale: Float, animTime: Long
    ) {
        // Both views are measured in window coordinates so their offsets can be compared directly.
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        startView.getLocationInWindow(startLocation)
        endView.getLocationInWindow(endLocation)
        val flyImageView = ImageView(viewGroup.context)
        // The copy starts at the start view's size and is removed again in the end action.
        viewGroup.addView(flyImageView, startView.width, startView.height)
        // Raised above siblings so the moving image is drawn on top of them.
        flyImageView.elevation = ScreenUtil.dp2px(2).toFloat()
        // The window coordinates are applied as positions inside viewGroup, so they line up with
        // the screen only when viewGroup starts at the window's origin.
        flyImageView.x = startLocation[0].toFloat()
        flyImageView.y = startLocation[1].toFloat()
        ImageLoader.displayImage(flyImageView.context, icon, flyImageView)


        // 注意:
// 平移之后,View 的大小没有变化
// 平移设置了平移中心,是对左上角坐标进行平移
// 故所计算的坐标都应减去两 View 高度差(除以2得中点),以保证其在平移后为中心点
        flyImageView.animate()
            .translationX(endLocation[0] - (startView.width - endView.width) / 2f)
            .translationY(endLocation[1] - (startView.height - endView.height) / 2f)
            .scaleX(scale).scaleY(scale)
            .setDuration(animTime).setInterpolator(LinearInterpolator())
            .withStartAction { viewGroup.setOnTouchListener { _, _ -> true } }
            .withEndAction {
                // Removes the consuming touch listener put in place by the start action, after the
                // move ends.
                viewGroup.setOnTouchListener(null)
                viewGroup.removeView(flyImageView)
            }
            .start()
    }

    /**
     * 平移动画,X轴方向
     *
     * @param object    执行动画的View
     * @param from      动画执行初始值
     * @param to        动画执行结束值
     * @param time      动画执行的时间长度
     * @param delayTime 动画延时执行的时长
     * @return animator
     */
    fun translationX(
        `object`: View?, from: Float,
        to: Float, time: Long, delayTime: Long
    ): ObjectAnimator {
        // Values are offsets from the view's laid-out position, not absolute coordinates.
        val animator = ObjectAnimator.ofFloat(`object`, "translationX", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * Y轴方向平移动画
     *
     * @param object    执行动画的View
     * @param from      动画执行初始值
     * @param to        动画执行结束值
     * @param time      动画执行的时间长度
     * @param delayTime 动画延时执行的时长
     * @return animator
     */
    fun translationY(
        `object`: View?, from: Float,
        to: Float, time: Long, delayTime: Long
    ): ObjectAnimator {
        // Same contract as translationX, on the vertical axis.
        val animator = ObjectAnimator.ofFloat(`object`, "translationY", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * A public var, so any caller can replace or change these values at run time.
     */
    var num = floatArrayOf(-30f, -20f, 0f, 20f, 30f)
}
