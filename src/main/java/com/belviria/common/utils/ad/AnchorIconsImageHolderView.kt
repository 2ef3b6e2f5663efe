/*
 * Shows an AnchorIconsItem icon in a center-cropped ImageFilterView. The stored round radius is
 * applied when the view is created and again whenever setRound runs on an existing view.
 */
package com.belviria.common.utils.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader
import com.model.AnchorIconsItem

class AnchorIconsImageHolderView : BannerViewHolder<AnchorIconsItem> {
    private var imageView: ImageFilterView? = null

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


    override fun UpdateUI(context: Context, position: Int, data: AnchorIconsItem?) {
        // Only a non-null icon is loaded. Null data or a null icon leaves whatever the view
        // already shows, and before createView nothing happens.
        val imgUrl = data?.icon
        if (imgUrl != null) {
            imageView?.apply {
                ImageLoader.displayImage(context, imgUrl, this)
            } ?: return
        }
    }
}
