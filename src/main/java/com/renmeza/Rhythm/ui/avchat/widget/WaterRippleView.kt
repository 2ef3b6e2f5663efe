/*
 * Draws one circle filled with a vertical two-colour gradient and pulses its radius between 75%
 * and 100% of half the view width. The colours come from setStyle or setColors and are kept in
 * fields, so onSizeChanged can rebuild the gradient for the new height. startAnimation builds two
 * opposing linear animators once and chains them through end listeners, so they run back and forth
 * until stopAnimation breaks the chain. Each animator frame writes scale and invalidates the view,
 * and onDraw reads scale to size the circle.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class WaterRippleView : View {
    /**
     * Grows scale from 0.75 to 1. It is created on the first startAnimation and reused by every
     * later call, together with animator2, which shrinks it back.
     */
    private var animator: ValueAnimator? = null
    private var animator2: ValueAnimator? = null
    private val paint by lazy { Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    } }
    constructor(context: Context?) : super(context){
        // The constructors pick the non-free palette while height is still 0, so the gradient only
        // spans the view once onSizeChanged calls setColors again.
        setStyle(false)
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs){
        setStyle(false)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        setStyle(false)
    }
    /**
     * Radius multiplier written by the animators; at 1 the circle touches the view's left and
     * right edges.
     */
    private var scale = 1f
    private var duration = 1500L
    private var linearGradient: LinearGradient? = null
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        alpha = 0.4f
        // Assigned on every draw because setColors may have replaced the gradient since the last
        // frame.
        paint.shader = linearGradient
        // The centre uses width for both axes, so in a view taller than it is wide the circle sits
        // at the top. For example, width 200 and scale 0.75 give radius 75 centred at (100, 100).
        canvas.drawCircle(width /2f, width/2f, width /2f * scale,paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setColors(gradientStartColor, gradientEndColor)
    }

    fun setColors(startColor: Int,endColor: Int){
        paint.color = startColor
        // Stored so onSizeChanged can rebuild the gradient with the same colours.
        gradientStartColor = startColor
        gradientEndColor = endColor
        // The gradient runs top to bottom over the current height and is rebuilt whenever the
        // size changes.
        linearGradient = LinearGradient(0f, 0f, 0f, height.toFloat(),startColor,endColor, Shader.TileMode.CLAMP)
    }

    fun setStyle(isFree: Boolean){
        if (isFree){
            setColors(Color.parseColor("#02AB19"),Color.parseColor("#70F878"))
        }else{
            setColors(Color.parseColor("#FF3067"),Color.parseColor("#FC9A35"))
        }
    }

    fun startAnimation(){
        // Calling stop first removes listeners left by an earlier start, so each call leaves one
        // chaining listener per animator instead of stacking duplicates.
        stopAnimation()
        // Only the first call creates the pair, each with the 1500 ms duration for half a pulse.
        // Later calls restart the same instances.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.75f, 1f).also {
                it.interpolator = LinearInterpolator()
                it.duration = duration
                it.addUpdateListener { anim->
                    scale = anim.animatedValue as Float
                    invalidate()
                }
            }
            animator2 = ValueAnimator.ofFloat(1f, 0.75f).also {
                it.interpolator = LinearInterpolator()
                it.duration = duration
                it.addUpdateListener { anim->
                    scale = anim.animatedValue as Float
                    invalidate()
                }
            }
        }
        // The listener is attached after start, but this is still in time because the end callback
        // cannot fire until the run finishes.
        animator?.start()
        // Grow and shrink animations restart each other in turn
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animator2?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator2?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animator?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    fun stopAnimation(){
        // Removed before cancel, whose end callbacks would otherwise start the partner again.
        animator?.removeAllListeners()
        animator2?.removeAllListeners()
        // After cancelling, scale keeps the last frame's value, so the circle stays at that size
        // until the next start.
        animator?.cancel()
        animator2?.cancel()
    }

}
