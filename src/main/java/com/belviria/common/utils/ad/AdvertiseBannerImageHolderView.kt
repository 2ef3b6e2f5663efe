/*
 * Shows one AdvertiseBannerBean banner page as a center-cropped ImageFilterView that adjusts its
 * bounds and has rounded corners. The radius can be set before or after createView, because it is
 * kept in round for view creation and also pushed to any existing view. UpdateUI then loads
 * img_url into that view.
 */
package com.belviria.common.utils.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.model.AdvertiseBannerBean
import app.res.DrawableIds

/**
 * Description: banner广告
 */
class AdvertiseBannerImageHolderView : BannerViewHolder<AdvertiseBannerBean> {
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

    override fun UpdateUI(context: Context, position: Int, data: AdvertiseBannerBean) {
        data.img_url?.let {
            imageView?.apply {
                // The load is sized to 80% of the screen width by 56 dp, so a 1080 px wide screen
                // gives 864 px. A null img_url leaves the view unchanged.
                ImageLoader.displayImage(
                    context,
                    it,
                    this, (0.8 * ScreenUtil.screenWidth).toInt(),
                    ScreenUtil.dp2px(56), true
                )
            } ?: run {
                imageView?.setImageResource(DrawableIds.shape_image_default)
            }
        }
    }

}
