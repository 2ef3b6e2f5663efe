// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background, JitPack only, not served):
// the builder the code chains, which really builds a GradientDrawable.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {
    enum class Shape(val value: Int) {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL),
        Line(GradientDrawable.LINE), Ring(GradientDrawable.RING)
    }

    class Builder {
        private var shape = Shape.Rectangle
        private var solidColor: Int? = null
        private var gradientColors: IntArray? = null
        private var gradientAngle = 0
        private var strokeColor = 0
        private var strokeWidth = 0f
        private var radius = 0f
        private var radii: FloatArray? = null

        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setSolidColor(color: Int) = apply { solidColor = color }
        fun setGradientColor(startColor: Int, endColor: Int) = apply { gradientColors = intArrayOf(startColor, endColor) }
        fun setGradientAngle(angle: Int) = apply { gradientAngle = angle }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(width: Number) = apply { strokeWidth = width.toFloat() }
        fun setCornersRadius(radius: Number) = apply { this.radius = radius.toFloat(); radii = null }

        /** Same argument order as the library: bottom-left, bottom-right, top-left, top-right. */
        fun setCornersRadius(bottomLeft: Number, bottomRight: Number, topLeft: Number, topRight: Number) = apply {
            val tl = topLeft.toFloat(); val tr = topRight.toFloat()
            val br = bottomRight.toFloat(); val bl = bottomLeft.toFloat()
            radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }

        fun build(): Drawable {
            val drawable = GradientDrawable()
            drawable.shape = shape.value
            val colors = gradientColors
            if (colors != null) {
                drawable.colors = colors
                drawable.orientation = orientation(gradientAngle)
            } else if (solidColor != null) {
                drawable.setColor(solidColor!!)
            }
            if (strokeWidth > 0f) drawable.setStroke(strokeWidth.toInt(), strokeColor)
            val r = radii
            if (r != null) drawable.cornerRadii = r else if (radius > 0f) drawable.cornerRadius = radius
            return drawable
        }

        private fun orientation(angle: Int): GradientDrawable.Orientation =
            when (((angle % 360) + 360) % 360) {
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
    }
}
