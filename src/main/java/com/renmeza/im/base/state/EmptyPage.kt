/*
 * A PageState for empty results, shown as one centered TextView with a top drawable and a gray
 * caption. createView builds that TextView, and dynamicView, favView and videoView restyle it by
 * casting view. They therefore throw if view is not a TextView. Only dynamicView adds interaction,
 * routing a tap on its link text to the state's listener.
 */
package com.renmeza.im.base.state

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.spannable.ClickSpan
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addText
import com.torvalia.gift.loadsir.PageState
import app.res.ColorRes2
import app.res.DrawableIds

class EmptyPage : PageState() {

    @SuppressLint("ClickableViewAccessibility")
    fun dynamicView(srcId: Int) {
        val tv = view as TextView
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            srcId, 0, 0
        )
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.apply {
            addText(
                TranslateResource.getStringResources("no_news") + "  "
            )
            addText(
                TranslateResource.getStringResources("go_square"),
                ColorSpan(ColorRes2.colorPrimary.resToColor()),
                AbsoluteSizeSpan(13, true),
                ClickSpan {
                    listener?.onStateEvent()
                }
            )
        }
        tv.text = SpannedString(spannableStringBuilder)
        // LinkMovementMethod lets the clickable segment receive taps, and the transparent
        // highlight hides the press background.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
        // Returning true on ACTION_UP skips the TextView's own touch handling. With a 120px top
        // drawable, an up at y=80 is swallowed, while an up at y=150 reaches the link span.
        tv.setOnTouchListener { v, event ->
            v.performClick()
            // 抬起点位于顶部图片区域内时消费事件
            if (event.action == MotionEvent.ACTION_UP) {
                (event.y <= tv.compoundDrawablesRelative[1].bounds.height())
            } else {
                false
            }
        }
    }

    fun favView(srcId: Int, text: String = "") {
        val tv = view as TextView
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            srcId, 0, 0
        )
        // An empty text, which is the default, leaves the current caption unchanged.
        if (text.isNotEmpty())
            tv.text = text
    }

    fun videoView(srcId: Int) {
        val tv = view as TextView
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            srcId, 0, 0
        )
        // Only the icon and the text color change; the caption stays as it was.
        tv.setTextColor(Color.parseColor("#ffffff"))
    }

    override fun createView(context: Context): View {
        return TextView(context).apply {
            text = TranslateResource.getStringResources("no_more_data")
            textSize = 12f
            setTextColor(Color.parseColor("#999999"))
            compoundDrawablePadding = 10.dp
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                DrawableIds.img_empty, 0, 0
            )
            gravity = Gravity.CENTER
            // FrameLayout subtracts bottomMargin when it centers a child vertically, so this view
            // sits 70dp above the true center.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 70.dp
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Does nothing itself; only dynamicView's link forwards events to the listener.
     */
    override fun onStateEvent(view: View) = Unit
}
