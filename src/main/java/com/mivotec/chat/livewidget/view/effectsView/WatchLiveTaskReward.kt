/*
 * Shows a reward icon that flies along a quadratic Bezier curve from startPoint to endPoint while
 * shrinking, then hides itself. Calling setData clears the icon and loads the image. When the
 * image arrives, startAnim resets position and scale and builds a new ValueAnimator. That animator
 * uses BezierEvaluator to produce Points. The view is its own update listener, so each frame
 * writes x, y and scale. The end listener clears the icon and sets the view to GONE.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.chat.livewidget.databinding.WatchLiveTaskRewardBinding
import com.belviria.common.utils.ImageLoader

class WatchLiveTaskReward @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener {
    val binding: WatchLiveTaskRewardBinding =
        WatchLiveTaskRewardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both points are public, and the animation reads them when it starts. setStartPoint fills
     * startPoint, and endPoint must be assigned by the caller before the image finishes loading.
     */
    var startPoint = Point()
    var endPoint = Point()

    /**
     * Holds the running animator, so the next startAnim can detach and cancel it before starting a
     * new one.
     */
    var anim: ValueAnimator? = null

    /**
     * Scales by densityDpi over 160. At 320 dpi, 150dp becomes 300px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }

    private fun startAnim() {
        canAnimate()
        // The old end listener is removed before cancel, so it cannot clear the new icon or set
        // GONE. Visibility is restored after that.
        anim?.removeAllListeners()
        anim?.cancel()
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        // The view jumps to startPoint at scale 0, so it stays invisible until the first update
        // frame sets the scale.
        x = startPoint.x.toFloat()
        y = startPoint.y.toFloat()
        scaleX = 0f
        scaleY = 0f
        startMoveAnim()
    }

    private fun startBeizerAnimation() {
        if (startPoint != null && endPoint != null) {
            // The control point sits midway in x and 150dp above the start in y. With start
            // (100,800), end (500,200) and 320 dpi, it is (300,500).
            val centerPoint = Point(
                (startPoint!!.x + endPoint!!.x) / 2,
                (startPoint!!.y - convertDpToPixel(150f, context)).toInt()
            )
            anim = ValueAnimator.ofObject(BezierEvaluator(centerPoint), startPoint, endPoint)
            anim?.addUpdateListener(this)
            anim?.setDuration(1000)
            anim?.addListener(object : AnimatorListenerAdapter() {
                // Runs only when the animation completes or is cancelled with this listener still
                // attached. startAnim removes it before cancelling.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.iconView.setImageBitmap(null)
                    binding.iconView.visibility = View.INVISIBLE
                    this@WatchLiveTaskReward.visibility = View.GONE
                }
            })
            anim?.interpolator = AccelerateDecelerateInterpolator()
            anim?.start()
        }
    }

    private fun startMoveAnim() {
        startBeizerAnimation()
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedFraction has already passed through the interpolator. Scale goes from 1 on the
        // first frame to 0 on the last, so the icon shrinks into endPoint.
        val p = 1 - animation.animatedFraction
        scaleX = p
        scaleY = p
        val point = animation.animatedValue as Point
        x = point.x.toFloat()
        y = point.y.toFloat()
        invalidate()
    }

    /**
     * Each call first clears any icon that is showing.
     */
    fun setData(icon: String?, text: String) {
        binding.iconView.setImageBitmap(null)
        binding.iconView.visibility = View.INVISIBLE
        // With a null or empty icon, the method returns before the text is set and no animation
        // runs.
        if (icon.isNullOrEmpty()) return
        binding.iconView.visibility = View.VISIBLE
        ImageLoader.loadImage(binding.iconView.context, icon) {
            if (it != null) {
                binding.iconView.setImageDrawable(it)
                // The animation starts only after a non-null drawable arrives, inside the loader
                // callback.
                startAnim()
            }
        }
        // The text is set right after the load is requested, not in the callback.
        binding.textView.text = text
        binding.textView2.text = text
    }

    fun setStartPoint() {
        val location = IntArray(2)
        // These are window coordinates of the inflated root, and they are used directly as the
        // animation start.
        binding.root.getLocationInWindow(location)
        startPoint = Point(location[0], location[1])
    }

    class BezierEvaluator(private val controllPoint: Point) : TypeEvaluator<Point> {


        /**
         * Quadratic Bezier: (1-t)²·start + 2t(1-t)·control + t²·end. With the points above at
         * t=0.5, x = 25+150+125 = 300 and y = 200+250+50 = 500. toInt truncates toward zero.
         */
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            return Point(
                ((1 - fraction) * (1 - fraction) * startValue.x + (2 * fraction * (1 - fraction) * controllPoint.x) + fraction * fraction * endValue.x).toInt(),
                ((1 - fraction) * (1 - fraction) * startValue.y + (2 * fraction * (1 - fraction) * controllPoint.y) + fraction * fraction * endValue.y).toInt()
            )
        }

    }
}
