package com.mivotec.chat.livewidget.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class DrawableCenterTextView : AppCompatTextView {

	constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

	constructor(context: Context?) : super(context!!)

	override fun onDraw(canvas: Canvas) {
		val drawablePadding = this.compoundDrawablePadding
		val contentWidth = width.toFloat()
		var textWidth = 0f
		this.layout?.let {
			for (i in 0 until it.lineCount) {
				textWidth = max(textWidth, it.getLineRight(i))
			}
		}
		// Leftover width after the widest text line, the left drawable, and the drawable padding.
		// That padding counts only when both text and a drawable are present.
		val space = contentWidth - (textWidth + (this.compoundDrawables[0]?.intrinsicWidth ?: 0)
			+ if (textWidth > 0 && this.compoundDrawables[0] != null) drawablePadding else 0)
		val space2 = (space / 2).toInt()
		// Splits the leftover equally as left and right padding. For example, width 200, text 80,
		// drawable 24, padding 8 gives 44 on each side. Set only on a change, since setPadding
		// invalidates and would redraw without end.
		if (space2 != 0 && (space2 != paddingLeft || space2 != paddingRight)) this.setPadding(space2, 0, space2, 0)
		super.onDraw(canvas)
	}
}
