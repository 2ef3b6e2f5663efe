/*
 * Draws a multi-colour gradient that slides endlessly across a FrameLayout, optionally clipped to
 * rounded corners and faded by an alpha mask. Size changes and every setter call buildCache, which
 * builds a gradient strip twice the view's length holding two identical copies, a rounded-corner
 * mask and an alpha-gradient mask. A ValueAnimator runs only while the view is attached and
 * visible and drives a 0-to-1 fraction. onDraw uses that fraction to offset the strip, then trims
 * it with the masks using DST_IN inside its own layer. setColors must run before the first size
 * change, and the init block makes sure it does.
 */
package com.renmeza.Rhythm.tools.myview

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader.TileMode.CLAMP
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.min

class PRhGradientTranslateAnimationView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * Chooses the axis of a gradient: the sliding colour strip uses the orientation field, and the
     * alpha mask uses fadingOrientation.
     */
    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Padded palette built by setColors, with one blended colour added at each end; it must be set
     * before buildCache first runs with a nonzero size.
     */
    private lateinit var colors: IntArray
    /**
     * Stop positions that match colors one to one, from 0 to 1.
     */
    private lateinit var indexes: FloatArray
    /**
     * Fraction of one strip length that the strip is shifted by, from 0 to 1, updated on each
     * animation frame.
     */
    private var animatorValue = 0f
    private var orientation: Orientation = Orientation.HORIZONTAL
    private var duration = 2400L
    private val cachePaint: Paint
    private val paint: Paint
    private val porterDuffXfermode: PorterDuffXfermode
    /**
     * Strip twice the view's width (horizontal) or height (vertical), holding two copies of the
     * gradient so that any shift up to one length still covers the view.
     */
    private var cache: Bitmap? = null
    private var fadingOrientation: Orientation = Orientation.VERTICAL
    /**
     * Alpha-only colours for the fade mask; while this is null, no fade mask is built.
     */
    private var fadingColors: IntArray? = null
    private var fadingIndexes: FloatArray? = null
    private var fadingCache: Bitmap? = null
    private var isAttachedToWindows = false

    //圆角属性
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    /**
     * Rounded-rectangle mask at view size; it is null when all four radii are zero.
     */
    private var radiusCache: Bitmap? = null

    private var mwidth = 0
    private var mHeight = 0

    private var animator: ValueAnimator? = null


    /**
     * The paints are assigned before setColors and setRadius, because those call buildCache; at
     * this point the size is still 0, so buildCache does nothing and onSizeChanged builds the
     * bitmaps later.
     */
    init {
        setWillNotDraw(false)
        cachePaint = Paint()
        cachePaint.isAntiAlias = true
        cachePaint.color = -0x10000
        paint = Paint()
        paint.isAntiAlias = true
        porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        setColors(intArrayOf(-0xff0071, -0xb87e01, -0x1ff01, -0xa800, -0x2300))
        setRadius(resources.displayMetrics.density * 8)
    }


    /**
     * Rebuilds all three bitmaps from the current width, height, colours, radii and fade settings,
     * and does nothing while either dimension is zero.
     */
    private fun buildCache() {
        val width: Int = width
        if (width > 0 && height > 0) {
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, ARGB_8888)
            var gradient: LinearGradient? = null
            if (orientation == Orientation.HORIZONTAL) {
                gradient = LinearGradient(
                    0f, 0f, bitmap.width.toFloat(), 0f,
                    colors, indexes,
                    CLAMP
                )
            } else {
                gradient = LinearGradient(
                    0f, 0f, 0f, bitmap.height.toFloat(),
                    colors, indexes,
                    CLAMP
                )
            }
            val canvas: Canvas = Canvas(bitmap)
            cachePaint.shader = gradient
            canvas.drawPaint(cachePaint)
            // The second copy is placed exactly one length after the first; because setColors
            // makes both ends of the gradient the same colour, the join between the copies shows
            // no seam.
            if (orientation == Orientation.HORIZONTAL) {
                cache = Bitmap.createBitmap(width * 2, height, ARGB_8888)
                val canvas: Canvas = Canvas(cache!!)
                canvas.drawBitmap(bitmap, 0F, 0F, null)//左半
                canvas.drawBitmap(bitmap, width.toFloat(), 0F, null)//右半
                bitmap.recycle()
            } else {
                cache = Bitmap.createBitmap(width, height * 2, ARGB_8888)
                val canvas = Canvas(cache!!)
                canvas.drawBitmap(bitmap, 0F, 0F, null)
                canvas.drawBitmap(bitmap, 0F, height.toFloat(), null)
                bitmap.recycle()
            }


         //计算圆角
            if (bottomLeftRadius == 0f && bottomRightRadius == 0f && topRightRadius == 0f && topLeftRadius == 0f) {
                radiusCache = null
            } else {
                // Each radius is capped at half the shorter side so that opposite arcs cannot
                // overlap; for example, a 200x40 view with radius 30 uses 20.
                val maxRadius: Float = min(width, height) / 2F
                var bottomLeftRadius = this.bottomLeftRadius
                if(bottomLeftRadius>maxRadius) bottomLeftRadius=maxRadius
                var bottomRightRadius = this.bottomRightRadius
                if(bottomRightRadius>maxRadius) bottomRightRadius=maxRadius
                var topRightRadius = this.topRightRadius
                if(topRightRadius>maxRadius) topRightRadius=maxRadius
                var topLeftRadius = this.topLeftRadius
                if(topLeftRadius>maxRadius) topLeftRadius=maxRadius

                radiusCache = Bitmap.createBitmap(width, height, ARGB_8888)
                val canvas = Canvas(radiusCache!!)
                val path = Path()
                // The outline runs clockwise from the top edge: the top-right arc, the right edge,
                // the bottom-right arc, the bottom edge, the bottom-left arc, the left edge, then
                // the top-left arc.
                path.moveTo(topLeftRadius, 0F)//顶部
                path.lineTo(width - topRightRadius, 0F)

                path.arcTo(
                    RectF(
                        width - topRightRadius * 2, 0F,
                        width.toFloat(), topRightRadius * 2
                    ), 270F, 90F
                )

                path.lineTo(width.toFloat(), height.toFloat()-bottomRightRadius)//右边线
                path.arcTo(
                    RectF(
                        width.toFloat() - bottomRightRadius * 2, height.toFloat()-bottomRightRadius*2,
                        width.toFloat(), height.toFloat()
                    ), 0F, 90F
                )
                path.lineTo(bottomLeftRadius,height.toFloat())//底部
                path.arcTo(
                    RectF(
                        0F, height.toFloat()-bottomLeftRadius*2,
                        bottomLeftRadius*2, height.toFloat()
                    ), 90F, 90F
                )
                path.lineTo(0F,topLeftRadius)//左边线
                path.arcTo(
                    RectF(
                        0f, 0f,
                        topLeftRadius*2, topLeftRadius*2
                    ), 180F, 270F
                )

                path.close()

                // The gradient shader is cleared so the path is filled with the paint's plain
                // opaque colour; under DST_IN only the alpha of this mask matters.
                cachePaint.shader=null
                canvas.drawPath(path,cachePaint)
            }


            //像素渐变蒙版
            if(fadingColors!=null && fadingIndexes!=null) {
                // The mask's opacity follows the alpha gradient: strip pixels are kept in
                // proportion to this alpha and dropped where it is 0.
                fadingCache= Bitmap.createBitmap(width,height, ARGB_8888)
                val gradient: LinearGradient = if (fadingOrientation ==  Orientation.HORIZONTAL) {
                    LinearGradient(
                        0f, 0f, fadingCache?.width?.toFloat()?:0f, 0f,
                        fadingColors!!, fadingIndexes,
                        CLAMP
                    )
                } else {
                    LinearGradient(
                        0f, 0f, 0f, fadingCache?.height?.toFloat()?:0f,
                        fadingColors!!, fadingIndexes,
                        CLAMP
                    )
                }
                cachePaint.shader = gradient
                val cancan = Canvas(fadingCache!!)
                cancan.drawPaint(cachePaint)
            }else{
                fadingCache=null
            }
        }
    }

    /**
     * Any running animator is cancelled first, so at most one animator ever updates animatorValue;
     * a new one starts only when the view is attached and visible.
     */
    private fun startAnimation() {
        stopAnimation()
        if (isAttachedToWindows && visibility == View.VISIBLE) {


            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.interpolator = LinearInterpolator()
            animator?.duration = duration
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                animatorValue = valueAnimator.animatedValue as Float
                invalidate()
            })
            animator?.start()
        }
    }

    /**
     * Cancelling the animator and setting it to null also lets the global-layout listener start a
     * fresh one later.
     */
    private fun stopAnimation() {
        if (animator != null) {
            animator?.cancel()
            animator = null
        }
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        isAttachedToWindows = true
        startAnimation()
    }

    private val onGlobalLayoutListener: OnGlobalLayoutListener =
        object : OnGlobalLayoutListener {
            // This runs on every layout pass of the window, so a running animator is kept and
            // only a stopped one is started again.
            override fun onGlobalLayout() {
                if (visibility != View.VISIBLE) {
                    stopAnimation()
                } else if (animator == null) {
                    startAnimation()
                }
            }
        }

    /**
     * The listener is removed and the flag cleared before stopping, so no layout callback can
     * restart the animation on a detached view.
     */
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        isAttachedToWindows = false
        stopAnimation()
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cache != null) {
            // A separate layer is used so that the DST_IN masks cut only the strip drawn here, not
            // content the parent has already drawn; restoreToCount then composites the layer.
            var sc: Int = canvas.saveLayer(
                0f,
                0f,
                getWidth().toFloat(),
                getHeight().toFloat(), null, Canvas.ALL_SAVE_FLAG
            )
            // Rotating 180 degrees about the centre flips the gradient and reverses the visible
            // direction of the slide; the masks drawn below are rotated too.
            canvas.rotate(
                180f,
                getWidth() / 2f,
                getHeight() / 2f
            )

            paint.xfermode = null
            if (orientation == Orientation.HORIZONTAL) {
                // Shifting left by width times the fraction moves the strip from offset 0 to minus
                // the width; at fraction 1 the second copy is exactly where the first began, so
                // restarting at 0 looks continuous.
                canvas.drawBitmap(
                    cache!!,
                    (-getWidth() * animatorValue).toFloat(),
                    0f,
                    paint
                )
            } else {
                canvas.drawBitmap(
                    cache!!,
                    0F,
                    (-getHeight() * animatorValue).toFloat(),
                    paint
                )
            }
            //圆角处理。
            if (radiusCache != null) {
                // DST_IN keeps each strip pixel multiplied by the mask's alpha, so pixels outside
                // the rounded path become transparent.
                paint.xfermode = porterDuffXfermode
                canvas.drawBitmap(radiusCache!!, 0f, 0f, paint)
            }
            //渐变取消显不显示部分
            if (fadingCache != null) {
                paint.xfermode = porterDuffXfermode
                canvas.drawBitmap(fadingCache!!, 0f, 0f, paint)
            }

            canvas.restoreToCount(sc)
        }
    }

    /**
     * Every size change rebuilds the bitmaps, because they are created at the exact view size.
     */
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mwidth = w
        mHeight = h
        buildCache()
    }

    /**
     * 设置颜色数组
     */
    fun setColors(colors: IntArray) {
        // At least three colours are required; fewer throw a RuntimeException.
        if (colors.size < 3) throw RuntimeException("参数错误, 颜色数组长度不能小于3")
        var index = 0
        val newColors = IntArray(colors.size + 2)
        System.arraycopy(colors, 0, newColors, 1, colors.size)
        // For 3 colours, offset is 1/3, newIndexes becomes 0, 1/6, 1/2, 5/6, 1, and the inputs
        // occupy the middle three stops.
        val offset = 1.0f / colors.size
        val newIndexes = FloatArray(newColors.size)
        newIndexes[index] = 0.0f
        newIndexes[1] = offset / 2
        newIndexes[newIndexes.size - 1] = 1.0f
        index = 2
        while (index < newIndexes.size - 1) {
            newIndexes[index] = newIndexes[index - 1] + offset
            index++
        }

        // Both added end stops get the 50% blend of the last and first colours, so the gradient
        // starts and ends on the same colour and the repeated strip joins smoothly.
        val evaluator = ArgbEvaluator()
        val endValue =
            evaluator.evaluate(0.5f, colors[colors.size - 1], colors[0]) as Int
        newColors[newColors.size - 1] = endValue
        newColors[0] = endValue

        this.colors = newColors
        this.indexes = newIndexes
        this.buildCache()
    }

    /**
     * 设置动画时长
     */
    fun setDuration(duration: Long) {
        // The new duration takes effect at once, because the animator is recreated; this happens
        // only if the view is attached and visible.
        this.duration = duration
        this.startAnimation()
    }

    /**
     * 设置渐变透明度
     */
    fun setFading(orientation: Orientation, alphas: FloatArray, indexes: FloatArray?) {
        this.fadingOrientation = orientation
        // Each alpha from 0 to 1 becomes an alpha channel from 0 to 255; for example, 0.5 gives
        // 127 after truncation. The RGB part does not matter under DST_IN.
        this.fadingColors=IntArray(alphas.size)
        for (i in this.fadingColors!!.indices) {
            this.fadingColors!![i] = Color.argb((255 * alphas[i]).toInt(), 255, 0, 0)
        }
        this.fadingIndexes = indexes
        this.buildCache()
    }

    /**
     * 设置方向
     */
    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
        this.buildCache()
    }

    /**
     * 设置圆角
     */
    fun setRadius(radius: Float) {
        // Applies the same radius to all four corners.
        this.setRadius(radius, radius, radius, radius)
    }

    /**
     * 设置圆角
     */
    fun setRadius(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float
    ) {
        // Radii larger than half the shorter side are accepted here and capped only when
        // buildCache draws the mask.
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
        this.buildCache()
    }


}
