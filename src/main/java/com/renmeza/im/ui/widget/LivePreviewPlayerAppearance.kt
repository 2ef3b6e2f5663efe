/*
 * Styles the live preview: a rounded two-color vertical gradient behind the root view, a matching
 * fading gradient on the decoration view, and an animated WebP live icon.
 */
package com.renmeza.im.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R

object LivePreviewPlayerAppearance : IPreviewPlayerAppearance {
    override fun setup(rootView: ViewGroup, livingIcon: ImageView, livingDecoration: ImageView) {
        // A new drawable is built on each call, so the views never share one mutable drawable
        // instance.
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#FC9A35"),
                Color.parseColor("#FF3067")
            )
        ).apply {
            // The decoration gradient below uses this same corner radius.
            cornerRadius = 8f.getDp()
        }.also {
            rootView.background = it
        }

        // These are the same two colors in ARGB form: the top stop has alpha 00 and the bottom
        // stop ff, so the decoration fades from fully transparent to opaque.
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#00fc9a35"),
                Color.parseColor("#ffff3067")
            )
        ).apply {
            cornerRadius = 8f.getDp()
        }.also {
            livingDecoration.background = it
        }

        // The animation is loaded from a drawable resource using the root view's context.
        ImageLoader.displayAnimatedWebp(
            rootView.context,
            R.drawable.anim_home_page_live_icon,
            livingIcon
        )
    }
}
