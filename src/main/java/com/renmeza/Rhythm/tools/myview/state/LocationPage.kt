package com.renmeza.Rhythm.tools.myview.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.torvalia.gift.loadsir.PageState
import com.renmeza.Rhythm.R

/**
 * Shown in place of a location-based list while location permission is missing. A tap goes to the
 * page's onStateEvent, which asks for location and loads the list.
 */
class LocationPage : PageState() {

    override fun createView(context: Context): View {
        return TextView(context).apply {
            text = TranslateResource.getStringResources("gps_turn_on_popup_prompt") + "\n" +
                    TranslateResource.getStringResources("gps_turn_on")
            textSize = 12f
            setTextColor(Color.parseColor("#999999"))
            compoundDrawablePadding = 10.dp
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_location, 0, 0)
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 70.dp
                gravity = Gravity.CENTER
            }
        }
    }
}
