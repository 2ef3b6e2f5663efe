/*
 * Lays its children out in one horizontal row, each overlapping the one before it, and shows at
 * most mMaxCount of them. onMeasure squares each child's layout params, measures the child and
 * sums the row width. onLayout repeats the same stepping with the measured sizes and sets z so
 * that middle children draw above their neighbours.
 */
package com.renmeza.Rhythm.tools.myview.imggroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.min

class PRhHorizontalImgGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Fraction of each child's width that the next child is shifted by. With 0.7, each child
     * covers the last 30% of the previous one.
     */
    private var mBasis = 0.7  //基数，重叠程度由 1-basis 决定
    private var mMaxCount = 10  //最多显示个数

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var count = mMaxCount
        if (childCount < mMaxCount) {
            count = childCount
        }
        var left = 0
        var right = 0
        for (i in 0 until count) {
            val childView = getChildAt(i)
            val childMeasuredWidth = childView.measuredWidth
            val childMeasuredHeight = childView.measuredHeight
            // With equal widths w, child i spans from 0.7*w*i to w + 0.7*w*i. For example, three
            // 100px children land at 0-100, 70-170 and 140-240, which matches the 240 that
            // onMeasure sums.
            if (i == 0) {
                right += childMeasuredWidth
            } else {
                right += (childMeasuredWidth * mBasis).toInt()
            }
            //设置z轴
            if (i < count / 2) {
                childView.z = i.toFloat() //中间层级最高
            } else {
                // For count 3 the z values are 0, 1, 0, and for count 4 they are 0, 1, 1, 0, so
                // the centre children sit on top.
                childView.z = count.toFloat() - i - 1
            }
            childView.layout(
                left, 0, right, childMeasuredHeight
            )
            left += (childMeasuredWidth * mBasis).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = 0
        var measureHeight = 0
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heighSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layoutParams.let {
                //宽高都取两者中的较小值
                it.height = min(it.height, it.width)
                it.width = min(it.height, it.width)
                child.layoutParams = it
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childMeasuredWidth = child.measuredWidth
            val childMeasuredHeight = child.measuredHeight
            // Only the first mMaxCount children add to the width, matching what onLayout places.
            // Every child still counts toward the height.
            if (i < mMaxCount) {
                if (i == 0) {
                    measureWidth += childMeasuredWidth
                } else {
                    measureWidth += (childMeasuredWidth * mBasis).toInt()
                }
            }
            measureHeight = measureHeight.coerceAtLeast(childMeasuredHeight)
        }
        // An EXACTLY spec replaces the computed size. AT_MOST and UNSPECIFIED both take the
        // children's sum and tallest height without clamping.
        setMeasuredDimension(
            if (widthSpecMode == MeasureSpec.EXACTLY) widthSpecSize else measureWidth,
            if (heighSpecMode == MeasureSpec.EXACTLY) heightSpecSize else measureHeight
        )
    }
}
