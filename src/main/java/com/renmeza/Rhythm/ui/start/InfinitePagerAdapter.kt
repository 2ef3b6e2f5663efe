package com.renmeza.Rhythm.ui.start

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * 无限循环的图片轮播：第 position 页显示 images[position % size]
 */
class InfinitePagerAdapter(private val images: List<Drawable>) : PagerAdapter() {

    override fun getCount(): Int = if (images.isEmpty()) 0 else Int.MAX_VALUE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images[position % images.size]
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // 同一张图会在相邻的几页同时显示，每页用自己的 Drawable
            setImageDrawable(image.constantState?.newDrawable(resources) ?: image)
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
