/*
 * Slides a view down out of sight when a vertical nested scroll starts moving inside its
 * CoordinatorLayout, and brings it back once the scroll stops. The scroll callbacks only start
 * animations. hide and show share one ViewPropertyAnimator reference and the isAnimate flag, and
 * pre-scroll steps are ignored while an animation runs. If scrolling stops during a hide,
 * showAfterHide queues a show that runs when the hide ends. A cancelled hide turns into a show,
 * and a cancelled show turns into a hide.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.animation.Animator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.animation.AnimationUtils

class PRhMyFabBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context,attrs) {

    private var viewY = 0f // 隐藏时向下平移的距离
    private var animator: ViewPropertyAnimator? = null
    private var isAnimate = false
    private var showAfterHide = false // 滑动已停止，隐藏结束后再显示

    /**
     * 滑动开始，返回true表示需要处理滚动事件
     *
     * @param directTargetChild 包含target的可以滚动的直接的子view
     * @param axes              滑动的方向 支持水平方向和垂直方向滑动监听
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // The slide distance is measured once, while the view sits in place. A layout 1000 px tall
        // with the view's top at y 880 gives 120, which pushes the view fully below the bottom
        // edge.
        if (child.visibility == View.VISIBLE && viewY == 0f) {
            viewY = coordinatorLayout.height - child.y
        }
        // A new gesture clears any show still queued from an earlier one.
        showAfterHide = false
        // Only vertical scrolls are taken; the masked axis bits are compared with zero.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Any pre-scroll step hides the view, whatever the sign of dy.
        if (!isAnimate) { // 动画结束后再执行下一个
            if (child.visibility == View.VISIBLE) hide(child)
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        if (!isAnimate) {
            if (child.visibility == View.GONE) show(child)
        } else {
            // A hide still running finishes first and the child is then shown.
            showAfterHide = true
        }
    }

    /**
     * 隐藏view
     */
    private fun hide(child: View) {
        if (animator != null) {
            animator!!.cancel()
        }
        animator = child.animate().translationY(viewY)
            .setInterpolator(INTERPOLATOR).setDuration(200)
        animator?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimate = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE marks a finished hide, and onStopNestedScroll checks for it before showing.
                child.visibility = View.GONE
                isAnimate = false
                if (showAfterHide) {
                    showAfterHide = false
                    show(child)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                show(child)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    /**
     * 显示 view
     */
    private fun show(child: View) {
        if (animator != null) {
            animator!!.cancel()
        }
        animator = child.animate().translationY(0f)
            .setInterpolator(INTERPOLATOR).setDuration(200)
        animator?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view is made visible at the start so that it can be seen sliding back up to
                // translation 0.
                child.visibility = View.VISIBLE
                isAnimate = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimate = false
            }

            override fun onAnimationCancel(animation: Animator) {
                hide(child)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    companion object {
        @SuppressLint("RestrictedApi")
        private val INTERPOLATOR: TimeInterpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
    }
}
