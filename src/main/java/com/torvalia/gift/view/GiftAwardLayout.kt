/*
 * Shows a prize badge, an icon plus a coin amount, with an entrance animation for three seconds
 * after a gift win. The children are built on the first setAward call. Each call restyles them by
 * type, restarts the animation and replaces the pending hide job, so only the latest call's timer
 * hides the view. Coroutines run in the main scope the view delegates to, and the pending job is
 * cancelled when the view is detached.
 */
package com.torvalia.gift.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.util.getDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 中奖后，显示view
 */
class GiftAwardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), CoroutineScope by MainScope() {

    init {
        orientation = HORIZONTAL
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    private val awardAnimation: Animation by lazy(LazyThreadSafetyMode.NONE) {
        AnimationUtils.loadAnimation(context, R.anim.gift_anim_award)
    }

    private var awardImg: ImageView? = null
    private var coinText: TextView? = null

    private fun createView() {
        // An existing child means the views are already built, so repeated setAward calls add no
        // duplicates.
        if (childCount > 0) {
            return
        }
        awardImg = ImageView(context)
        coinText = TextView(context).apply {
            typeface = GiftProvider.bridge.getDDINExpBold()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.gift_icon_coin_14,
                0,
                0,
                0
            )
            compoundDrawablePadding = getDp(4)
            setPaddingRelative(getDp(2), 0, 0, 0)
        }
        addView(awardImg)
        addView(coinText)
    }

    private var awardJob: Job? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        awardJob?.cancel()
    }

    /**
     *設置中奖后的礼物信息
     * money
     * type:0:golden,1:silver
     */
    fun setAward(money: Long, type: Int) {
        visibility = View.GONE
        animation?.cancel()
        createView()
        // Type 0 selects the golden style, and every other value falls through to silver.
        if (type == 0) {
            awardImg?.setImageResource(R.drawable.gift_icon_award_golden)
            coinText?.setTextColor(Color.parseColor("#ffd04c"))
        } else {
            awardImg?.setImageResource(R.drawable.gift_icon_award_silver)
            coinText?.setTextColor(Color.parseColor("#dcdde2"))
        }
        coinText?.text = "x" + GiftProvider.bridge.format3Num(money)
        visibility = View.VISIBLE
        startAnimation(awardAnimation)

        // Cancelling the earlier job keeps an older three-second timer from hiding a badge that
        // was shown more recently.
        awardJob?.cancel()
        awardJob = this.launch {
            delay(3000)
            visibility = View.GONE
        }
    }


}
