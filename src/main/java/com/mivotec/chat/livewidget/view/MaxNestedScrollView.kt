/*
 * A NestedScrollView that can cap its own height: with maxHeight above zero, it measures with an
 * AT_MOST spec of that many pixels.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MaxNestedScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {
  /**
   * Zero or negative, as by default, keeps the parent's height spec unchanged.
   */
  var maxHeight = -1
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      widthMeasureSpec,
      if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
      else heightMeasureSpec
    )
  }
}
