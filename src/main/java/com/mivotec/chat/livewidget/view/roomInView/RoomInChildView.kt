/*
 * Draws an entry banner row for an entity, and its look depends on the wealth level. It shows an
 * optional circular avatar with an animated gradient border, then a background image with level,
 * lucky and VIP badges, nickname and label laid over it. init builds all views once and stores
 * them in nullable fields. show derives the avatar and border flags from the wealth level and
 * calls loadData, which sets every image, text and visibility for that entity. destroy removes the
 * children and clears most fields. onAttachedToWindow needs a ConstraintLayout parent and fixes
 * the height.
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
import com.belviria.common.utils.getDp
import com.belviria.common.widget.BorderGradientView
import com.norravo.common.model.RoomInEntity

class RoomInChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    /**
     * Nullable so destroy can drop the references; every access in loadData goes through a safe
     * call.
     */
    private var avatarLayout: RelativeLayout? = null
    private var avatar: ImageFilterView? = null
    private var borderGradientView: BorderGradientView? = null
    private var bg: ImageView? = null
    private var ivLevel: ImageView? = null
    private var ivVipLevel: ImageView? = null
    private var nickname: TextView? = null
    private var textLabel: TextView? = null
    private var ivLuckyLevel: ImageView? = null
    /**
     * Both flags are set by show just before loadData reads them, from the same wealth threshold.
     */
    private var hasAvatar: Boolean = false
    private var hasBorder: Boolean = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        RelativeLayout(cxt).apply {
            avatarLayout = this
            this@RoomInChildView.addView(this)

            avatar = ImageFilterView(cxt).apply {
                id = generateViewId()
                // roundPercent 1 rounds the corners fully, so the 22 dp square image shows as a
                // circle.
                roundPercent = 1f
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            RelativeLayout.LayoutParams(
                (22).getDp(),
                (22).getDp(),
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, avatar!!.id)
            }.let {
                avatarLayout!!.addView(avatar, it)
            }

            // The 24 dp border is added after the 22 dp avatar and centred on the same point, so
            // it is drawn on top and reaches 1 dp beyond the avatar on every side.
            borderGradientView = BorderGradientView(cxt).apply {
                id = generateViewId()
                speed = 30
                isCircle = true
            }
            RelativeLayout.LayoutParams(
                (24).getDp(),
                (24).getDp(),
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, borderGradientView!!.id)
            }.let {
                avatarLayout!!.addView(borderGradientView, it)
            }
        }

        // Children of this RelativeLayout overlap, so the row of badges and text added later is
        // drawn over the background image.
        RelativeLayout(cxt).apply {
            this@RoomInChildView.addView(this)

            ImageView(cxt).apply {
                bg = this
                id = generateViewId()
            }.let {
                // The background is 24 dp tall, matching the height set in onAttachedToWindow, and
                // 220 dp wide whatever the text length.
                val layoutParams =
                    LayoutParams(
                        220.getDp(),
                        24.getDp(),
                    )
                layoutParams.marginStart = 4.getDp()
                this.addView(it, layoutParams)
            }

            LinearLayout(cxt).let { layout ->
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 2.getDp()
                layout.orientation = HORIZONTAL
                layout.gravity = Gravity.CENTER_VERTICAL
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, layout.id)
                this.addView(layout, layoutParams)

                // Children are added in display order from the start edge: wealth level, lucky
                // badge, VIP badge, nickname, label.
                ImageView(cxt).apply {
                    ivLevel = this
                    id = generateViewId()
                }.let {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.marginStart = 8.getDp()
                    layout.addView(ivLevel, layoutParams)
                }
                // The lucky and VIP badges get fixed slots of 30 by 14 dp and 37 by 14 dp, while
                // the level icon keeps the size of its image.
                ImageView(cxt).apply {
                    ivLuckyLevel = this
                    id = generateViewId()
                }.let {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            30.getDp(),
                            14.getDp()
                        )
                    layoutParams.marginStart = 4.getDp()
                    layout.addView(ivLuckyLevel, layoutParams)
                }
                ImageView(cxt).apply {
                    ivVipLevel = this
                    id = generateViewId()
                }.let {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            37.getDp(),
                            14.getDp()
                        )
                    layoutParams.marginStart = 4.getDp()
                    layout.addView(ivVipLevel, layoutParams)
                }
                TextView(cxt).apply {
                    nickname = this
                    id = generateViewId()
                    setTextColor(Color.WHITE)
                    textSize = (13).toFloat()
                    // Nicknames are capped at 90 dp on a single line with an end ellipsis, and the
                    // paint's fake bold makes them bold without a bold typeface.
                    maxWidth = 90.getDp()
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    paint.isFakeBoldText = true
                    textDirection = TEXT_DIRECTION_LOCALE
                }.let {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    layoutParams.marginStart = 4.getDp()
                    layout.addView(nickname, layoutParams)
                }

                TextView(cxt).apply {
                    this@RoomInChildView.textLabel = this
                    id = generateViewId()
                    setTextColor(Color.WHITE)
                    textSize = (13).toFloat()
                    textDirection = TEXT_DIRECTION_LOCALE
                    paint.isFakeBoldText = true
                }.let {
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.marginStart = 2.getDp()
                    layout.addView(textLabel, layoutParams)
                }
            }
        }
    }

    private fun loadData(entity: RoomInEntity) {
        // Example: wealthLevel 9 hides the whole avatar block, while 10 or more shows the avatar
        // and its border.
        if (hasAvatar) {
            avatarLayout?.visibility = View.VISIBLE
            avatar?.let {
                ImageLoader.displayImage(
                    context, entity.avatar,
                    it,
                    168,
                    168,
                    false
                )
            }
            if (hasBorder) {
                borderGradientView?.visibility = View.VISIBLE
                // The gradient colours are looked up by the entity's wealth level on every call.
                borderGradientView?.setColorList(ImageRes.getRoomUserInBorderGradientViewColorList(entity.wealthLevel))
            } else {
                borderGradientView?.visibility = View.GONE
            }
        } else {
            // Hiding the parent layout also hides the border inside it, so the border's own
            // visibility is left as it was on this path.
            avatarLayout?.visibility = View.GONE
        }
        // Every branch below sets its image, text or visibility each time, so reusing the view for
        // another entity shows no badge or text from the previous one.
        bg?.setImageBitmap(null)
        bg?.setImageResource(ImageRes.getRoomUserInBg(entity.wealthLevel))
        ivLevel?.setImageBitmap(null)
        // The wealth level indexes the icon array and is capped at the last entry. For example,
        // with 5 icons, level 12 uses index 4 and level 3 uses index 3.
        ivLevel?.setImageResource(
            ImageRes.imageWealthRes.let {
                it[entity.wealthLevel.coerceAtMost(it.size - 1)]
            }
        )
        // Only a positive lucky level shows the icon; zero or a negative value hides it.
        if (entity.luckyLevel > 0) {
            ivLuckyLevel?.visibility = View.VISIBLE
            ivLuckyLevel?.setImageResource(ImageRes.getLuckyIcon(entity.luckyLevel))
        } else ivLuckyLevel?.visibility =
            View.GONE
        // The VIP badge is hidden when there is no VIP data or the badge yields no result
        entity.vipData?.let { vipData ->
            val level = vipData.level
            // A level that is null, blank or "0" hides the badge; any other string, such as "5",
            // shows the animated VIP image looked up for that level.
            if (level.isNullOrBlank() || level == "0") {
                ivVipLevel?.let { iv -> iv.visibility = View.GONE }
            } else {
                ivVipLevel?.visibility = VISIBLE
                ivVipLevel?.let { iv ->
                    ImageLoader.displayAnimatedWebp(
                        context,
                        ImageRes.getVipLevel14DP(level),
                        iv
                    )
                }
            }
        } ?: run { ivVipLevel?.visibility = View.GONE }
        // The sender name is shown as it is, and the view's maxWidth and ellipsis limit its
        // length.
        nickname?.text = entity.senderName
        // A null textLabel clears the label text.
        if (entity.textLabel != null) {
            textLabel?.text = TranslateResource.getStringResources(entity.textLabel)
        } else {
            textLabel?.text = ""
        }
    }

    /**
     * Removes every child and clears most view fields; show can still be called afterwards, and
     * the safe calls skip each cleared view.
     */
    fun destroy() {
        removeAllViews()
        avatarLayout = null
        avatar = null
        borderGradientView = null
        bg = null
        ivLevel = null
        ivVipLevel = null
        nickname = null
        textLabel = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The cast throws ClassCastException unless the parent gave this view
        // ConstraintLayout.LayoutParams; the 24 dp height matches the background image.
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 24.getDp()

        // In RTL the 14 dp padding goes on the right, otherwise on the left, so it always sits at
        // the start edge.
        if (OtherUtils.isRtl()) {
            setPadding(0, 0, 14.getDp(), 0)
        } else {
            setPadding(14.getDp(), 0, 0, 0)
        }
        // Assigning the params back makes the parent apply the new height on its next layout pass.
        this.layoutParams = layoutParams
    }

    fun show(entity: RoomInEntity) {
        // Both flags use the same threshold of 10, so the border is never turned on without the
        // avatar.
        hasAvatar = entity.wealthLevel >= 10
        hasBorder = entity.wealthLevel >= 10
        loadData(entity)
    }
}
