/*
 * The party appearance. It gives the root view a top-to-bottom pink-to-orange gradient with 8dp
 * rounded corners. The decoration gets the same colours, fading from fully transparent to opaque.
 * The living icon plays an animated WebP drawable, loaded with the root view's context.
 */
package com.renmeza.im.ui.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView

import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R

object PartyPreviewPlayerAppearance : IPreviewPlayerAppearance {
    override fun setup(
        rootView: ViewGroup,
        livingIcon: ImageView,
        livingDecoration: ImageView
    ) {
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#FF3067"), Color.parseColor("#FC9A35"))
        ).apply {
            // getDp gives pixels as an Int. cornerRadius needs a float.
            cornerRadius = getDp(8).toFloat()
            rootView.background = this
        }

        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#00ff3067"), Color.parseColor("#fffc9a35"))
        ).apply {
            cornerRadius = getDp(8).toFloat()
            livingDecoration.background = this
        }

        // Icon playback starts here, after both backgrounds are set.
        ImageLoader.displayAnimatedWebp(
            rootView.context,

            R.drawable.anim_home_page_party_icon,
            livingIcon
        )
    }


}
