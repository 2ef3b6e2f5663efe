/*
 * Empty state page: the empty-view layout with the no-data gift bag image and a translated
 * "no record" hint.
 */
package com.torvalia.gift.loadsir.state

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.loadsir.PageState

class GiftEmptyPage : PageState() {
    override fun layoutId(): Int = R.layout.gift_empty_view

    override fun onAttach(parent: ViewParent?) {
        val imageView = view.findViewById<ImageView>(R.id.image)
        val hintView = view.findViewById<TextView>(R.id.hint)

        imageView.setImageResource(R.drawable.img_no_data_giftbag)
        hintView.text = GiftProvider.bridge.translate("no_record")
    }
}
