/*
 * Builds a card with a gift-gallery section and a honor-medal section, each showing a count and at
 * most three icons. showData decides which sections are visible and hides the whole card when
 * neither has data. It then fills the sections through setGift and setMedal and installs a touch
 * listener. That listener treats a touch moving no more than 5 pixels as a tap. It routes the tap
 * to the gift or medal callback, and when both sections are shown it picks by whether the tap
 * lands in the upper or lower half.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.LayoutGiftWallMedalBinding
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.GiftHallInfo
import com.model.MedalItem
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class GiftWallAndMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated into this layout on first access; the unsynchronized lazy relies on all access
     * happening on the UI thread.
     */
    private val binding: LayoutGiftWallMedalBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutGiftWallMedalBinding.inflate(LayoutInflater.from(context), this)
    }

    // Touch-down position, used to tell a tap from a swipe
    private var downX = -1f
    private var downY = -1f

    /**
     * Imitates a medium font weight by stroking each glyph outline 0.76 px wide on top of the
     * normal fill.
     */
    private fun medium(textView: TextView) {
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        val strokeWidth = 0.76f
        textView.paint.strokeWidth = strokeWidth
    }

    private fun setGift(giftHallInfo: GiftHallInfo?) {

        binding.tvGiftTitle.text = TranslateResource.getStringResources("title_giftgallery")
        medium(binding.tvGiftTitle)
        binding.tvGiftNumber.typeface = FontsUtil.dDINExpRegular
        binding.tvGiftNumber.text =
            TranslateResource.getStringResources("gift_wall_lighten", giftHallInfo?.finish.toString(), giftHallInfo?.target.toString())
        // Clearing first keeps repeated calls from piling up icons.
        binding.giftContainer.removeAllViews()
        var i = 0
        giftHallInfo?.gifts?.forEach {
            // The counter advances for every gift but icons are added only for indices 0 to 2, so
            // five gifts produce three icons.
            if (i <= 2) {

                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.MarginLayoutParams(44.getDp(), 44.getDp())

                ImageLoader.displayImage(context, it.filename, imageView)
                binding.giftContainer.addView(imageView)
                // Re-reads the params after addView because the container may have swapped in its
                // own MarginLayoutParams subtype. The 4 dp end margin then spaces the icons apart.
                val lp: MarginLayoutParams = imageView.layoutParams as MarginLayoutParams
                lp.marginEnd = 4.getDp()
                imageView.layoutParams = lp
            }
            i++
        }
    }

    /**
     * Also sets the medal group's visibility itself, so it can be called without showData.
     */
    fun setMedal(medals_count: Int = 0, medals: List<MedalItem>?) {
        val medalData = !medals.isNullOrEmpty()

        binding.medalGroup.visibility = if (medalData) View.VISIBLE else View.GONE

        binding.tvMedalTitle.text = TranslateResource.getStringResources("honor_medal")
        medium(binding.tvMedalTitle)
        binding.tvMedalText.text = TranslateResource.getStringResources("medal_num", "")
        medium(binding.tvMedalText)
        binding.tvMedalNumber.typeface = FontsUtil.dDINExpRegular
        // Shows the passed count, not the list size; a count of 12 with three items shows 12 and
        // three icons.
        binding.tvMedalNumber.text = "$medals_count"

        binding.medalContainer.removeAllViews()
        var i = 0
        // Same three-icon cap and spacing as the gift row, using each medal's active image.
        medals?.forEach {
            if (i <= 2) {
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.MarginLayoutParams(44.getDp(), 44.getDp())

                ImageLoader.displayImage(context, it.imgActive, imageView)
                binding.medalContainer.addView(imageView)
                val lp: MarginLayoutParams = imageView.layoutParams as MarginLayoutParams
                lp.marginEnd = 4.getDp()
                imageView.layoutParams = lp

            }
            i++
        }
    }


    /*显示数据*/
    fun showData(
        giftHallInfo: GiftHallInfo?,
        medals_count: Int = 0,
        medals: List<MedalItem>?,
        giftClick: () -> Unit,
        medalClick: () -> Unit
    ) {
        // The gift section counts as present only when isShow equals 1; a null info object counts
        // as absent.
        val giftData = giftHallInfo?.isShow == 1
        val medalData = !medals.isNullOrEmpty()
        visibility = if (giftData || medalData) View.VISIBLE else View.GONE

        if (!giftData && !medalData) return
        setBackgroundResource(DrawableResources.shape_gift_card_bg)
        binding.giftGroup.visibility = if (giftData) View.VISIBLE else View.GONE
        binding.medalGroup.visibility = if (medalData) View.VISIBLE else View.GONE

        // The divider appears only when both sections are visible.
        binding.lineView.visibility = if (giftData && medalData) View.VISIBLE else View.GONE

        if (giftData) setGift(giftHallInfo)
        if (medalData) setMedal(medals_count, medals)


        // Each call replaces the listener, which captures this call's giftData and medalData
        // flags.
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = abs(downY - event.y) // 垂直滑动的距离
                    val deltaX = abs(downX - event.x) // 水平滑动的距离

                    // The threshold is in raw touch pixels, not dp.
                    val touchSlop = 5.0f
                    if (deltaY <= touchSlop && deltaX <= touchSlop) {
                        if (giftData && medalData) {
                            // With both sections showing, the card is split at half its height.
                            // For a height of 200, a tap at y = 80 goes to gifts and one at y =
                            // 120 goes to medals.
                            if (event.y < v.height / 2) {
                                giftClick()
                            } else {
                                medalClick()
                            }
                        } else if (giftData) {
                            giftClick()
                        } else if (medalData) {
                            medalClick()
                        }
                        // Reports the tap as a click so click-based accessibility handling still
                        // fires.
                        v.performClick()
                    }
                }

            }
            // Consuming every event keeps the down event, and therefore the matching up event,
            // delivered to this listener.
            true
        }
    }
}
