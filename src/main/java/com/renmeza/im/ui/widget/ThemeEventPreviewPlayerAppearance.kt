/*
 * The theme-event appearance. It sets an 8dp-rounded pink-to-orange gradient on the root view, and
 * a gradient of the same colours that fades in from transparent on the decoration. It plays the
 * same animated party icon drawable in the living icon.
 */
package com.renmeza.im.ui.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView

import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R

object ThemeEventPreviewPlayerAppearance : IPreviewPlayerAppearance {

    override fun setup(
        rootView: ViewGroup,
        livingIcon: ImageView,
        livingDecoration: ImageView
    ) {
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#FF3067"), Color.parseColor("#FC9A35"))
        ).apply {
            cornerRadius = getDp(8).toFloat()
            // The root view keeps this drawable as its background, replacing any earlier one.
            rootView.background = this
        }

        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#00ff3067"), Color.parseColor("#fffc9a35"))
        ).apply {
            cornerRadius = getDp(8).toFloat()
            // An alpha of 00 at the top makes the decoration fade in downward over the root.
            livingDecoration.background = this
        }

        ImageLoader.displayAnimatedWebp(
            rootView.context,

            R.drawable.anim_home_page_party_icon,
            livingIcon
        )
    }
}
