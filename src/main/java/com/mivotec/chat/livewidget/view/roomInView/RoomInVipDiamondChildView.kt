/*
 * Builds, in code, a room-entry banner row for a RoomInEntity. A RelativeLayout holds a circular
 * avatar, a PAG animation background and, on top, a horizontal row of wealth, lucky and VIP icons
 * followed by the nickname and a label. loadData chooses a PAG file from the VIP level and the
 * layout direction and loads it asynchronously through the context's lifecycle owner. It fills the
 * icons and texts right away, and show only forwards to it. onAttachedToWindow needs a
 * ConstraintLayout parent; it fixes the height at 60dp and pads the leading edge.
 */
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

class RoomInVipDiamondChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    // Declared before init so their initializers do not overwrite the views created there
    private lateinit var ivAvatar: ImageView
    private lateinit var ivBg: PAGView
    private lateinit var textLabel: TextView
    private lateinit var nickname: TextView
    private var ivLuckyLevel: ImageView? = null
    private lateinit var ivWealthLevel: ImageView
    private lateinit var ivVipLevel: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The RelativeLayout draws its children in the order they are added, so the avatar sits
        // under the PAG background and the icon row added last sits over both.
        val relativeLayout = RelativeLayout(cxt)
        addView(relativeLayout)

        ivAvatar = ImageFilterView(cxt).apply {
            id = View.generateViewId()
            roundPercent = 1.0f
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The avatar is a 28dp circle, centred vertically and inset 10dp from the start edge.
        RelativeLayout.LayoutParams(28.dp, 28.dp).apply {
            marginStart = 10.dp
            addRule(RelativeLayout.CENTER_VERTICAL)
        }.let {
            relativeLayout.addView(ivAvatar, it)
        }

        ivBg = PAGView(cxt).apply {
            id = View.generateViewId()
        }
        // The background is a fixed 284x60dp, and the icon row added next fills the RelativeLayout
        // on top of it.
        relativeLayout.addView(
            ivBg, 284.dp, 60.dp
        )

        LinearLayout(cxt).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }.let {
            relativeLayout.addView(
                it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            ivWealthLevel = ImageView(cxt).apply {
                id = View.generateViewId()
            }
            // A 46dp start margin puts the first icon past the avatar, which ends at 10 + 28 =
            // 38dp.
            it.addView(
                ivWealthLevel,
                LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply { marginStart = 46.dp })

            ivLuckyLevel = ImageView(cxt).apply {
                id = View.generateViewId()
            }
            it.addView(
                ivLuckyLevel,
                LinearLayout.LayoutParams(
                    30.dp, 14.dp
                ).apply { marginStart = 4.dp })

            ivVipLevel = ImageView(cxt).apply {
                id = View.generateViewId()
            }
            it.addView(
                ivVipLevel,
                LinearLayout.LayoutParams(
                    37.dp, 14.dp
                ).apply {
                    marginStart = 4.dp
                })
            // The VIP icon starts hidden and is shown only when loadData finds a usable level.
            ivVipLevel.visibility = View.GONE

            nickname = TextView(cxt).apply {
                id = View.generateViewId()
                setTextColor(Color.WHITE)
                textSize = 12f
                // Long nicknames stop at 77dp on one line and end with an ellipsis.
                maxWidth = 77.dp
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                textDirection = View.TEXT_DIRECTION_LOCALE
            }
            it.addView(
                nickname,
                LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 4.dp
                })

            textLabel = TextView(cxt).apply {
                id = View.generateViewId()
                setTextColor(Color.WHITE)
                textSize = 12f
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                textDirection = View.TEXT_DIRECTION_LOCALE
            }
            it.addView(
                textLabel,
                LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 4.dp
                })
        }
    }

    fun loadData(entity: RoomInEntity) {
        // A level of "3" selects the diamond animation; any other value, including missing
        // vipData, selects the s_vip one, and RTL layouts use the arabic variant of either.
        val pagFileRelative = if (entity.vipData?.level == "3") {
            if (OtherUtils.isRtl()) {
                "resource/diamond_vip_arabic.pag"
            } else {
                "resource/diamond_vip_default.pag"
            }
        } else {
            if (OtherUtils.isRtl()) {
                "resource/s_vip_arabic.pag"
            } else {
                "resource/s_vip_default.pag"
            }
        }
        // If there is no lifecycle owner, or the file fails to load or does not exist, the
        // background is left as it was.
        context?.getLifecycleOwner()?.let { lc ->
            OtherUtils.loadFile(lc, pagFileRelative) { success, file ->
                if (success && file != null && file.exists()) {
                    ivBg.visibility = VISIBLE
                    ivBg.setComposition(PAGFile.Load(file.absolutePath))
                    // Rewinding to progress 0 with a repeat count of 1 plays the entry animation
                    // once from its start on every load.
                    ivBg.setProgress(0.0)
                    ivBg.setRepeatCount(1)
                    ivBg.play()
                }
            }
        }
        ImageLoader.displayImage(context, entity.avatar, ivAvatar, 168, 168, false)
        ivWealthLevel.setImageBitmap(null)
        // coerceAtMost clamps levels past the table to its last icon; with 40 entries, level 55
        // uses index 39.
        ivWealthLevel.setImageResource(ImageRes.imageWealthRes[entity.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)])
        // The lucky icon appears only for levels above 0 and is hidden otherwise.
        if ((entity.luckyLevel) > 0) {
            ivLuckyLevel?.visibility = View.VISIBLE
            ivLuckyLevel?.setImageResource(ImageRes.getLuckyIcon(entity.luckyLevel))
        } else {
            ivLuckyLevel?.visibility = View.GONE
        }
        // The VIP icon is hidden again on each call so a reused view does not keep the previous
        // entity's icon.
        ivVipLevel.visibility = View.GONE
        if (entity.vipData?.level.isNullOrBlank().not()
            && entity.vipData?.level.equals("0").not()
        ) {
            ivVipLevel.visibility = View.VISIBLE
            ImageLoader.displayAnimatedWebp(
                context,
                ImageRes.getVipLevel14DP(
                    entity.vipData?.level ?: ""
                ),
                ivVipLevel
            )
        }

        nickname.text = entity.senderName

        val label = entity.textLabel
        // A null label clears the text.
        if (label != null) {
            // The label is a resource key, and the text shown is its translation.
            textLabel.text = TranslateResource.getStringResources(label)
        } else {
            textLabel.text = ""
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws if the parent does not supply ConstraintLayout.LayoutParams.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 60.dp
        // setPadding takes absolute sides, so the 4dp goes on the right in RTL and on the left
        // otherwise, which is the leading edge in both cases.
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
