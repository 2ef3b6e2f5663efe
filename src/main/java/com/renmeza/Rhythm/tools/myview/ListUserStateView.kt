/*
 * Shows a status badge chosen from an integer status code: some codes add a centered animated
 * image, and others add a small colored dot in the bottom-end corner. Each call to setState clears
 * earlier badges and resets the click handler on the given clickView, so only the latest state is
 * shown. Only the animated states make clickView open a live room, and only when a room id is
 * present. setStateOnlyIng turns dots off and may pick the large icon set before it hands off to
 * setState.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.belviria.common.utils.toIntFix
import com.renmeza.Rhythm.R

class ListUserStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * When false, the dot states render nothing. setStateOnlyIng sets it to false, and nothing
     * here sets it back.
     */
    private var showDot = true
    /**
     * Picks the _big drawable variant for the animated states only; the dots ignore it.
     */
    private var bigIcon = false

    private fun showAnimatedWebp(resourceId: Int) {
        val view = ImageView(context)
        view.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Loaded through ImageLoader, unlike the dot, which uses setImageResource; wrap_content
        // lets the drawable's own size set the view size.
        ImageLoader.displayImage(view.context, resourceId, view)
        addView(view)
    }

    private fun showSolidDot(resourceId: Int) {
        if (!showDot) return
        val view = ImageView(context)
        view.layoutParams = LayoutParams(
            12.getDp(),
            12.getDp()
        ).apply {
            // The 12dp dot is pinned 2dp in from the bottom-end corner, and END follows the layout
            // direction.
            gravity = Gravity.BOTTOM or Gravity.END
            marginEnd = 2.getDp()
            bottomMargin = 2.getDp()
        }
        view.setImageResource(resourceId)
        addView(view)
    }

    fun setState(status: String?, clickView: View? = null, roomId: String? = null) {
        // Parses with toIntFix and forwards the result; a null status stays null, falls to the
        // else branch, and leaves the view empty.
        setState(if (status != null) status.toIntFix() else null, clickView, roomId)

    }

    /**
     * Both flags are fields, so they also hold for every later setState call on this view.
     */
    fun setStateOnlyIng(status: Any?, bigIcon: Boolean = false) {
        showDot = false
        this.bigIcon = bigIcon
        setState(status.toString())
    }

    fun setState(status: Int?, clickView: View? = null, roomId: String? = null, roomServer: String?=null) {
        // Clearing first stops repeated calls from stacking badges on top of each other.
        removeAllViews()
        // setOnClickListener makes the view clickable; a view left with no room passes taps on.
        clickView?.setOnClickListener(null)
        clickView?.isClickable = false
        // For example, status 3 with bigIcon true shows ic_state_live_big, and statuses 7 through
        // 10 all share the view icon.
        when (status) {
            // 直播中
            3 -> {
                showAnimatedWebp(if (bigIcon) R.drawable.ic_state_live_big else R.drawable.ic_state_live)
            }
            // 派对中
            6 -> {
                showAnimatedWebp(if (bigIcon) R.drawable.ic_state_party_big else R.drawable.ic_state_party)
            }
            7, 8, 9, 10 -> {
                showAnimatedWebp(if (bigIcon) R.drawable.ic_state_view_big else R.drawable.ic_state_view)
            }
            // The dot states return early, so clickView stays unclickable even when a room id is
            // given.
            2 -> {
                showSolidDot(R.drawable.shape_white_border_green_solid_dot)
                return
            }
            4 -> {
                showSolidDot(R.drawable.shape_white_border_purple_solid_dot)
                return
            }
            5 -> {
                showSolidDot(R.drawable.shape_white_border_red_solid_dot)
                return
            }
            else -> return
        }
        // A room id of "0" counts as no room; a null roomServer is passed on as "".
        if (roomId.isNullOrEmpty() || roomId == "0" || clickView == null) return
        clickView.onClick {
            CommonApp.liveBridge?.watchLive(context, roomId, roomServer?:"")
        }
    }
}
