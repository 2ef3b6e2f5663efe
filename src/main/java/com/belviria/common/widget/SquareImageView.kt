/*
 * Image view whose measurement reuses the width constraint for the height, so its height follows
 * its width.
 */
package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageFilterView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed twice, so the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
