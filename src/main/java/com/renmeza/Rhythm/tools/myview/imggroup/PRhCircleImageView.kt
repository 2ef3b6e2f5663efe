package com.renmeza.Rhythm.tools.myview.imggroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/**
 * An ImageView drawn inside a circle: the largest circle centred in the view (inside the
 * padding) clips whatever the image draws, so avatars show round.
 */
class PRhCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = w - paddingLeft - paddingRight
        val contentHeight = h - paddingTop - paddingBottom
        clipPath.reset()
        clipPath.addCircle(
            paddingLeft + contentWidth / 2f,
            paddingTop + contentHeight / 2f,
            min(contentWidth, contentHeight) / 2f,
            Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
