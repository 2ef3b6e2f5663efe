/*
 * Shows a list of items as an auto-turning banner of local image pages. On attach it registers as
 * an observer of the nearest view-tree lifecycle owner and unregisters on detach; of the lifecycle
 * callbacks, only onDestroy acts, and it stops turning. setData binds the pages, indicator icons
 * and click callback, and the item count decides whether the indicator shows and whether pages
 * loop and turn. Touch handling keeps the parent from taking mostly horizontal swipes.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import banner.BannerHolderCreator
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.ad.LocalImageHolderView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.renmeza.Rhythm.R
import kotlin.math.abs

class AvChatBannerView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConvenientBanner<T>(context, attrs), DefaultLifecycleObserver {

    private var startX: Int = 0

    private var startY: Int = 0

    /**
     * Built on first use without locking and sized to 80 percent of the screen width by 90 dp; a
     * 1080 px wide screen gives 864 px pages.
     */
    private val bannerHolder: BannerHolderCreator by lazy(LazyThreadSafetyMode.NONE) {

        BannerHolderCreator {
            LocalImageHolderView((ScreenUtil.screenWidth * 0.8).toInt(), ScreenUtil.dp2px(90))
        }
    }


    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopTurning()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    fun setData(data: List<T>, clickBlock: (position: Int) -> Unit) {
        setPages(bannerHolder, data).setPageIndicator(
            intArrayOf(
                R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused
            )
        ).setOnItemClickListener {
            // Taps that OtherUtils reports as a fast double click are dropped.
            if (OtherUtils.isFastDoubleClick().not()) {
                clickBlock(it)
            }
        }

        findViewById<ViewGroup>(R.id.aqg).apply {
            // The view group with id aqg is hidden for zero or one item and shown for two or more.
            visibility = if (data.size > 1) View.VISIBLE else View.GONE
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = getDp(6)
                layoutParams = this
            }
        }

        // Turning starts only if it is not already running, so repeated setData calls keep the
        // running 5 second timer; with zero or one item, turning stops and looping is off.
        if (data.size > 1) {
            if (isTurning().not()) {
                startTurning(5 * 1000L)
                setCanLoop(true)
            }
        } else {
            stopTurning()
            setCanLoop(false)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Keep mostly horizontal drags for the banner instead of the parent.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a move of 30 px across and 10 px down gives 30 > 10, so the parent may
                // not intercept; a tie or a more vertical move lets it intercept again.
                val endX: Int = abs(ev.x.toInt() - startX)
                val endY: Int = abs(ev.y.toInt() - startY)
                parent.requestDisallowInterceptTouchEvent(endX > endY)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

}
