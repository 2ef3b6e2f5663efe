/*
 * Scales ViewPager2 pages linearly from 1 at the centre to mMinScale at positions ±1, and moves
 * the pivot toward the edge nearest the centre page, so side pages shrink toward it.
 */
package com.belviria.common.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 用于viewPage2的缩放切换动画
 * @param minScale 最小缩放值
 */
class ScaleInTransformer @JvmOverloads constructor(minScale: Float = DEFAULT_MIN_SCALE) :
    ViewPager2.PageTransformer {

    private var mMinScale = DEFAULT_MIN_SCALE

    init {
        mMinScale = minScale
    }

    companion object {
        private const val DEFAULT_MIN_SCALE = 0.85f//上下页面缩放比例
        const val DEFAULT_CENTER = 0.5f//居中
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        val pageHeight: Int = view.height
        view.pivotY = pageHeight / 2f
        view.pivotX = pageWidth / 2f
        // Pages further out than one page keep the minimum scale, with the pivot on their edge
        // nearest the centre page.
        if (position < -1) {
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                // For example, with a minimum scale of 0.85 at position -0.5, the scale is 0.5 *
                // 0.15 + 0.85 = 0.925 and pivotX is 0.75 of the width; at -1, pivotX reaches the
                // right edge.
                val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
            } else {
                val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // At position 0.5, pivotX is 0.25 of the width; at 1, it reaches the left edge.
                view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
            }
        } else {
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
