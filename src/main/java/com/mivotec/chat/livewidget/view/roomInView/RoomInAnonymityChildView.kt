/*
 * Draws a fixed-size banner for an anonymous entity: a background image chosen by layout
 * direction, with a nickname and an optional label laid over it. The init block builds the whole
 * view tree once and keeps the two text views in lateinit fields. show goes through loadData and
 * only rewrites their text, so it can be called again on the same view. onAttachedToWindow fixes
 * the height and start padding, and needs the parent to be a ConstraintLayout.
 */
package com.mivotec.chat.livewidget.view.roomInView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.chat.livewidget.DrawableResources
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.norravo.common.model.RoomInEntity

class RoomInAnonymityChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    /**
     * Both text fields are assigned in init during construction, so the lateinit reads in loadData
     * cannot run before them.
     */
    private lateinit var nickname: TextView
    private lateinit var textLabel: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The RelativeLayout stacks its children, so the text row added after the image is drawn
        // on top of it.
        RelativeLayout(cxt).apply group@{
            this@RoomInAnonymityChildView.addView(this)
            ImageView(cxt).apply {
                id = generateViewId()
                setImageResource(
                    if (OtherUtils.isRtl())
                        DrawableResources.bg_room_in_anonymity_rtl
                    else
                        DrawableResources.bg_room_in_anonymity
                )
                // Inside ImageView.apply, addView resolves to the enclosing RelativeLayout, so the
                // image is placed there at 252 by 34 dp; the 34 dp matches the height set in
                // onAttachedToWindow.
                addView(this, 252.getDp(), 34.getDp())
            }

            LinearLayout(cxt).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // MATCH_PARENT in both directions, so the text row covers the same area as the
                // background image.
                this@group.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                nickname = TextView(cxt).apply {
                    id = generateViewId()
                    setTextColor(Color.WHITE)
                    textSize = (12).toFloat()
                    // Long nicknames are cut to one line of at most 77 dp with a trailing
                    // ellipsis, which leaves room for the label after them.
                    maxWidth = 77.getDp()
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    textDirection = TEXT_DIRECTION_LOCALE
                }.also {
                    LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 38 dp start margin moves the nickname inward from the start edge of
                        // the background image.
                        marginStart = 38.getDp()
                    }.let { layoutParams ->
                        addView(it, layoutParams)
                    }
                }

                textLabel = TextView(cxt).apply {
                    id = generateViewId()
                    setTextColor(Color.WHITE)
                    textSize = (12).toFloat()
                    textAlignment = TEXT_ALIGNMENT_VIEW_START
                    textDirection = TEXT_DIRECTION_LOCALE
                }.also {
                    LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = 4.getDp()
                    }.let { layoutParams ->
                        addView(it, layoutParams)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadData(entity: RoomInEntity) {
        // The nickname is the translated "mystery_man" string followed by the anonymity number;
        // with no anonymity data or no number, only the translated prefix is shown.
        nickname.text = TranslateResource.getStringResources("mystery_man") + (entity.anonymity?.nameNumber ?: "")
        // A null textLabel clears whatever text the label already had.
        if (entity.textLabel != null) {
            textLabel.text = TranslateResource.getStringResources(entity.textLabel)
        } else {
            textLabel.text = ""
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The cast throws ClassCastException unless the parent gave this view
        // ConstraintLayout.LayoutParams, so it must be placed inside a ConstraintLayout.
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 34.getDp()

        // The padding goes on the right in RTL and on the left otherwise, so the 14 dp gap is
        // always at the start edge.
        if (OtherUtils.isRtl()) {
            setPadding(0, 0, 14.getDp(), 0)
        } else {
            setPadding(14.getDp(), 0, 0, 0)
        }
        // Assigning the params back makes the parent apply the new height on its next layout pass.
        this.layoutParams = layoutParams
    }

    /**
     * Public entry point; it only forwards to loadData.
     */
    fun show(entity: RoomInEntity) {
        loadData(entity)
    }
}
