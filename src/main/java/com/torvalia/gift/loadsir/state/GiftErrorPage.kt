/*
 * Error state page that reuses the empty-view layout and, once attached, shows the no-data gift
 * bag image with a translated retry hint.
 */
package com.torvalia.gift.loadsir.state

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.loadsir.PageState

class GiftErrorPage : PageState() {
    override fun layoutId(): Int = R.layout.gift_empty_view

    override fun onAttach(parent: ViewParent?) {
        val imageView = view.findViewById<ImageView>(R.id.image)
        val hintView = view.findViewById<TextView>(R.id.hint)

        GiftProvider.bridge.displayImage(imageView, R.drawable.img_no_data_giftbag, imageView)
        // Sets the same drawable directly, so the image is set right away whatever the bridge call
        // does.
        imageView.setImageResource(R.drawable.img_no_data_giftbag)
        hintView.text = GiftProvider.bridge.translate("loading_failed_click_to_retry")
    }
}
