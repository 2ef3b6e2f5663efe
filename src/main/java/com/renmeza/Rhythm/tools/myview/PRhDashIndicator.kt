/*
 * Shows a centered row of small rounded bars as a page indicator. setSize rebuilds the row and
 * tracks each bar in mSubViews. setSelectIndex then paints the bar at the given position opaque
 * white and every other bar translucent white. Call setSize first, because setSelectIndex only
 * recolors bars already in the list; a position outside the range dims every bar.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.belviria.common.utils.getDp
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

class PRhDashIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mSubViews: MutableList<ImageView> = ArrayList()

    init {
        gravity = Gravity.CENTER
    }

    fun setSelectIndex(position: Int) {
        mSubViews.forEachIndexed { index, view ->
            if (index == position) {
                view.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            } else {
                view.setBackgroundColor(Color.parseColor("#33ffffff"))
            }
        }
        invalidate()
    }

    fun setSize(size: Int) {
        removeAllViews()
        mSubViews.clear()

        // A size of zero or less leaves the indicator empty after the clear above.
        if (size <= 0) {
            return
        }

        // All bars share one params object: 6dp wide and 5dp tall with 2dp on each side, so each
        // bar takes 10dp of row width.
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(getDp(6), getDp(5))
        params.marginStart = getDp(2)
        params.marginEnd = getDp(2)

        for (i in 0 until size) {
            val view = ShapeableImageView(context)
            view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, getDp(2.5f)).build()
            // The list is empty only on the first pass, so bar 0 starts highlighted.
            if (mSubViews.isEmpty()) {
                view.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            } else {
                view.setBackgroundColor(Color.parseColor("#33ffffff"))
            }
            mSubViews.add(view)
            addView(view, params)
        }
        invalidate()
    }
}
