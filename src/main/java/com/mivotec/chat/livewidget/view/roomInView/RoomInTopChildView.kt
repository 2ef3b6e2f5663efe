package com.mivotec.chat.livewidget.view.roomInView

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.norravo.common.model.RoomInEntity

/**
 * Room-in banner of a user in the room's contribution top 3: the rank's runway background, the
 * avatar, wealth level, nickname and the message label.
 */
class RoomInTopChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    private val ivAvatar: ImageView = ImageFilterView(cxt).apply {
        id = View.generateViewId()
        roundPercent = 1.0f
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val ivWealthLevel: ImageView = ImageView(cxt)
    private val nickname: TextView = TextView(cxt).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        maxWidth = 77.dp
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        textDirection = View.TEXT_DIRECTION_LOCALE
    }
    private val textLabel: TextView = TextView(cxt).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ivAvatar, LayoutParams(28.dp, 28.dp).apply { marginStart = 6.dp })
        addView(ivWealthLevel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dp
        })
        addView(nickname, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dp
        })
        addView(textLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dp
            marginEnd = 12.dp
        })
    }

    fun loadData(entity: RoomInEntity) {
        // Ranks 1..3 each have a runway; getTopRoomInBg picks the mirrored one for RTL.
        setBackgroundResource(ImageRes.getTopRoomInBg(entity.topLevel))
        ImageLoader.displayImage(context, entity.avatar, ivAvatar, 168, 168, false)
        ivWealthLevel.setImageBitmap(null)
        ivWealthLevel.setImageResource(ImageRes.imageWealthRes[entity.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)])
        nickname.text = entity.senderName
        // A null label clears the text.
        textLabel.text = entity.textLabel?.let { TranslateResource.getStringResources(it) } ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RoomInView lays the banners out in a ConstraintLayout, 40dp high like the runway image.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 40.dp
        if (OtherUtils.isRtl()) {
            setPadding(0, 0, 4.dp, 0)
        } else {
            setPadding(4.dp, 0, 0, 0)
        }
        setLayoutParams(layoutParams)
    }

    fun show(entity: RoomInEntity) {
        loadData(entity)
    }
}
