/*
 * Renders the home top banner page for a DatingListBannerBean.Data as a rounded, center-cropped
 * ImageFilterView. round is remembered, so setRound works before or after createView, and UpdateUI
 * loads imgUrl into the view.
 */
package com.belviria.common.utils.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.model.DatingListBannerBean
import app.res.DrawableIds

/**
 * 首页top banner
 */
class IndexLiveBannerImageHolderView : BannerViewHolder<DatingListBannerBean.Data> {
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

    override fun UpdateUI(context: Context, position: Int, data: DatingListBannerBean.Data) {
        data.imgUrl?.let {
            imageView?.apply {
                // The default shape is set first, so any earlier image is cleared before imgUrl is
                // loaded. The load is sized to 80% of the screen width by 90 dp, so a 720 px wide
                // screen gives 576 px. A null imgUrl changes nothing.
                setImageResource(DrawableIds.shape_image_default)
                ImageLoader.displayImage(
                    context, it, this, (0.8 * ScreenUtil.screenWidth).toInt(),
                    ScreenUtil.dp2px(90), true
                )
            }
        }
    }
}
