package com.belviria.common.utils.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader

/**
 * Description: 图片地址的 banner 页，按给定宽高加载
 */
class LocalImageHolderView(private val width: Int, private val height: Int) : BannerViewHolder<String> {
    private var imageView: ImageFilterView? = null

    /**
     * createView 之前设置的圆角在创建时生效
     */
    private var round = 0

    override fun createView(context: Context): View {
        imageView = ImageFilterView(context)
        imageView!!.adjustViewBounds = true
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView?.setRound(round.toFloat())
        return imageView!!
    }

    fun setRound(round: Int) {
        this.round = round
        imageView?.setRound(round.toFloat())
    }

    override fun UpdateUI(context: Context, position: Int, data: String) {
        imageView?.let {
            ImageLoader.displayImage(context, data, it, width, height)
        }
    }
}
