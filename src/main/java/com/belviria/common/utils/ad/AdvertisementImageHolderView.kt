/*
 * Displays a DatingListBannerBean.Data banner page in a center-cropped ImageFilterView. Its corner
 * radius is kept in round, so setRound takes effect whether it runs before or after createView.
 * UpdateUI loads imgUrl and otherwise falls back to the data's imgKey.
 */
package com.belviria.common.utils.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader
import com.model.DatingListBannerBean

class AdvertisementImageHolderView : BannerViewHolder<DatingListBannerBean.Data> {
    private var imageView: ImageFilterView? = null
    private var round: Int = 0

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

    /**
     * data may be null, in which case imgUrl is null and the fallback path loads an empty string.
     */
    override fun UpdateUI(context: Context, position: Int, data: DatingListBannerBean.Data?) {
        val imgUrl = data?.imgUrl
        if (imgUrl != null) {
            imageView?.apply {
                // Nothing loads until createView has assigned imageView.
                ImageLoader.displayImage(context, imgUrl, this ,false)
            } ?: return
        }else{
            // Fall back to the image key when no URL is present
            imageView?.apply {
                ImageLoader.displayImage(context, data?.imgKey?:"", this ,false)
            }
        }
    }
}
