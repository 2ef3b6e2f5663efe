package com.norravo.common.view.gifteffect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.model.GiftModel

/**
 * 房间里回放别人送的涂鸦礼物：按涂鸦点（屏幕宽高的比例）每 30ms 画出一个礼物图标，画完回调
 * [OnDrawListener.onDrawFinish]，[clearScreen] 清空
 */
class LiveDoodleGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnDrawListener {
        fun onDrawFinish()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val points = ArrayList<Pair<Float, Float>>()
    private var drawnCount = 0
    private var bitmap: Bitmap? = null
    private var listener: OnDrawListener? = null
    private val iconSize = 28f * resources.displayMetrics.density
    private val rect = RectF()
    private val handler = Handler(Looper.getMainLooper())

    private val drawNext = object : Runnable {
        override fun run() {
            if (drawnCount < points.size) {
                drawnCount++
                invalidate()
                handler.postDelayed(this, POINT_DELAY)
            } else {
                listener?.onDrawFinish()
            }
        }
    }

    fun setData(giftModel: GiftModel, bitmap: Bitmap?) {
        handler.removeCallbacks(drawNext)
        this.bitmap = bitmap
        points.clear()
        drawnCount = 0
        giftModel.doodles?.forEach { line ->
            line?.forEach { point -> points.add(point.x to point.y) }
        }
        invalidate()
        handler.postDelayed(drawNext, POINT_DELAY)
    }

    fun setOnDrawListener(listener: OnDrawListener?) {
        this.listener = listener
    }

    fun clearScreen() {
        handler.removeCallbacks(drawNext)
        points.clear()
        drawnCount = 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = resources.displayMetrics
        setMeasuredDimension(
            resolveSize(metrics.widthPixels, widthMeasureSpec),
            resolveSize(metrics.heightPixels, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val icon = bitmap ?: return
        val half = iconSize / 2
        for (i in 0 until drawnCount.coerceAtMost(points.size)) {
            val (px, py) = points[i]
            val x = px * width
            val y = py * height
            rect.set(x - half, y - half, x + half, y + half)
            canvas.drawBitmap(icon, null, rect, paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(drawNext)
    }

    companion object {
        private const val POINT_DELAY = 30L
    }
}
