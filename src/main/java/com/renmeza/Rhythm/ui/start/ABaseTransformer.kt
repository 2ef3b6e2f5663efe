package com.renmeza.Rhythm.ui.start

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 页面切换动画的基类：每页先复位，再由子类按 position(-1 左边一页，0 当前页，1 右边一页)变换
 */
abstract class ABaseTransformer : ViewPager.PageTransformer {

    protected abstract fun onTransform(page: View?, position: Float)

    override fun transformPage(page: View, position: Float) {
        page.translationX = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.alpha = 1f
        onTransform(page, position)
    }
}
