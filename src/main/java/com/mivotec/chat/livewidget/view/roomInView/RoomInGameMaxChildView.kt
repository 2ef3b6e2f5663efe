package com.mivotec.chat.livewidget.view.roomInView

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.getLifecycleOwner
import com.norravo.common.model.RoomInEntity
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Room-in banner of a game's top winner (fruit, slot, golden flower or fast-three): the game's PAG
 * animation behind the avatar, wealth level, nickname and the message label.
 */
class RoomInGameMaxChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    private val ivAvatar: ImageView = ImageFilterView(cxt).apply {
        id = View.generateViewId()
        roundPercent = 1.0f
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val ivBg: PAGView = PAGView(cxt).apply { id = View.generateViewId() }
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
        val relativeLayout = RelativeLayout(cxt)
        addView(relativeLayout)
        RelativeLayout.LayoutParams(28.dp, 28.dp).apply {
            marginStart = 10.dp
            addRule(RelativeLayout.CENTER_VERTICAL)
        }.let { relativeLayout.addView(ivAvatar, it) }
        // The 284x60dp animation sets the banner's size; it goes first, so the avatar and the row
        // are drawn on top of it.
        relativeLayout.addView(ivBg, 0, RelativeLayout.LayoutParams(284.dp, 60.dp))
        LinearLayout(cxt).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(ivWealthLevel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = 46.dp
            })
            addView(nickname, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = 4.dp
            })
            addView(textLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = 4.dp
            })
        }.let {
            relativeLayout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun loadData(entity: RoomInEntity) {
        // The first game flag set picks the animation, in the order RoomInView checks them.
        val game = when {
            entity.gameMaxFruit == "1" -> "friutgame"
            entity.gameMaxFastthree == "1" -> "fast3"
            entity.gameMaxGoldenflower == "1" -> "goldenflower"
            else -> "slotgame"
        }
        val pagFileRelative = "resource/game_max/${game}_${if (OtherUtils.isRtl()) "arabic" else "default"}.pag"
        // Without a lifecycle owner the animation is not loaded; a failed load leaves ivBg as it was.
        context?.getLifecycleOwner()?.let { lc ->
            OtherUtils.loadFile(lc, pagFileRelative) { success, file ->
                if (success && file != null && file.exists()) {
                    ivBg.visibility = VISIBLE
                    ivBg.setComposition(PAGFile.Load(file.absolutePath))
                    ivBg.setProgress(0.0)
                    ivBg.setRepeatCount(1)
                    ivBg.play()
                }
            }
        }
        ImageLoader.displayImage(context, entity.avatar, ivAvatar, 168, 168, false)
        ivWealthLevel.setImageBitmap(null)
        ivWealthLevel.setImageResource(ImageRes.imageWealthRes[entity.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)])
        nickname.text = entity.senderName
        textLabel.text = entity.textLabel?.let { TranslateResource.getStringResources(it) } ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 60.dp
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
