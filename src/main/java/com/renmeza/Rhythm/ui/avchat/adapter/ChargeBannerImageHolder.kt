/*
 * Supplies the banner's page view and fills it with an image for each data string. createView
 * builds one full-width image view with a fixed height; UpdateUI then loads into whichever view
 * was created last. The view is stored in a field, so createView must run before UpdateUI. Until
 * then, the safe calls make updates do nothing.
 */
package com.renmeza.Rhythm.ui.avchat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import banner.BannerViewHolder
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R

class ChargeBannerImageHolder() : BannerViewHolder<String> {

    /**
     * Holds only the most recently created view; a second createView call replaces the first
     * reference.
     */
    private var imageView: ImageFilterView? = null

    override fun createView(context: Context): View {
        imageView = ImageFilterView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The fixed 96dp height overrides WRAP_CONTENT from the constructor.
                height = getDp(96)
            }
        }
        return imageView!!
    }

    override fun UpdateUI(context: Context, position: Int, data: String) {
        // This sentinel string shows a bundled drawable instead of loading anything.
        if ("homepage-default-image" == data) {
            imageView?.setImageResource(R.drawable.bg_deflut_homepage)
        } else {
            imageView?.let {
                // The size passed is screen width by a quarter of screen height, e.g. 1080 by 600
                // on a 1080x2400 screen.
                ImageLoader.displayImage(context, data, it, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() / 4, false)
            }
        }

    }

}
