/*
 * Configures a ConvenientBanner of ad images and wires what happens when one is tapped. Both
 * functions build a rounded LocalImageHolderView for each page and pick indicator drawables by the
 * live flag. A tap either hands the action URL to the app bridge or opens it in the H5 web page.
 * Several images then auto-turn and loop, while a single page is held still and cannot be dragged.
 * The two functions differ only in their inputs: bean objects versus a plain URL list, plus a
 * finishing-activity check in the first.
 */
package com.belviria.common.utils.ad

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.utils.OtherUtils
import com.bigkoo.convenientbanner.ConvenientBanner
import com.model.DatingListBannerBean
import app.res.DrawableIds

object ADHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun bannerViewConfig(
        convenientBanner: ConvenientBanner<String>?,
        context: Context?,
        adListBeens: List<DatingListBannerBean.Data>,
        localImages: ArrayList<String>,
        isLive: Boolean,
        round: Int,
        with: Int,
        height: Int
    ) {
        // Nothing is configured without both a banner and a context, and the context is also
        // needed later for bridge routing.
        if (convenientBanner == null || context == null) return
        val appCompatActivity = OtherUtils.getAppCompatActivity(context)
        // Skip configuration when the hosting activity is already finishing
        if (appCompatActivity != null && appCompatActivity.isFinishing) return
        convenientBanner.run {
            // The factory lambda builds a new LocalImageHolderView for each page, sized by with
            // and height and rounded by round, and localImages supplies the page data.
            setPages({LocalImageHolderView(with, height).apply {
                setRound(round)
            }},localImages)
                .setPageIndicator(intArrayOf(
                    if (isLive) {
                        DrawableIds.ic_page_indicator_gray
                    } else {
                        DrawableIds.ic_page_indicator
                    },
                    if (isLive) {
                        DrawableIds.ic_page_indicator_white
                    } else
                        DrawableIds
                            .ic_page_indicator_focused))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener {
                    // The click position indexes adListBeens, so that list must line up with
                    // localImages. An empty action URL makes the click do nothing.
                    if (adListBeens[it].actionUrl.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    if (adListBeens[it].actionUrl?.contains("lannevex://") == true) {
                        if (CommonApp.iBridgeListener != null) {
                            CommonApp.iBridgeListener?.routeUrl(
                                context,
                                adListBeens[it].actionUrl
                            )
                        }
                    } else {
                        H5.url(adListBeens[it].actionUrl!!)
                    }
                }
            // Indicator dots show only with two or more pages, and live banners cannot be swiped
            // by hand.
            setPointViewVisible(localImages.size > 1)
            viewPager.setCanScroll(!isLive)
        }

        // With several images, any move-blocking listener left by an earlier single-image call is
        // removed. Auto-turning then starts at 3000 ms with looping, but only if the banner is not
        // already turning, so repeated calls do not restart it.
        if (localImages.size > 1) {
            convenientBanner.viewPager.setOnTouchListener(null)
            if (!convenientBanner.isTurning) {
                convenientBanner.startTurning(3000)
                convenientBanner.setCanLoop(true)
            }
        } else {
            // With one image or none, turning and looping stop. Returning true for ACTION_MOVE
            // consumes drags, so the lone page stays put while other touch events pass through.
            // For example, a one-image list ends here with no dots and a static page.
            convenientBanner.run {
                stopTurning()
                setCanLoop(false)
                viewPager.setOnTouchListener { _, p ->
                    p?.action == MotionEvent.ACTION_MOVE
                }
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun bannerViewConfigNew(
        convenientBanner: ConvenientBanner<String>?,
        context: Context?,
        adActionUrlList: List<String>?,
        localImages: List<String>?,
        isLive: Boolean,
        round: Int,
        with: Int,
        height: Int
    ) {
        // Null lists end the call here, and unlike bannerViewConfig there is no finishing-activity
        // check.
        if (convenientBanner == null || context == null || adActionUrlList == null || localImages == null) return
        convenientBanner.run {
            setPages({LocalImageHolderView(with, height).apply {
                setRound(round)
            }},localImages)
                .setPageIndicator(intArrayOf(
                    if (isLive) DrawableIds.ic_page_indicator_gray else DrawableIds.ic_page_indicator,
                    if (isLive) DrawableIds.ic_page_indicator_white else DrawableIds .ic_page_indicator_focused))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener {
                    // adActionUrlList is indexed by the click position, so it needs an entry for
                    // every image.
                    if (adActionUrlList[it].isEmpty()) {
                        return@setOnItemClickListener
                    }
                    if (adActionUrlList[it].contains("lannevex://")) {
                        if (CommonApp.iBridgeListener != null) {
                            CommonApp.iBridgeListener!!.routeUrl(context, adActionUrlList[it])
                        }
                    } else {
                        H5.url(adActionUrlList[it])
                    }
                }
            setPointViewVisible(localImages.size > 1)
            viewPager.setCanScroll(!isLive)
        }

        // This follows the same rule as bannerViewConfig: three images start auto-turning, while
        // one image is frozen and cannot be dragged.
        if (localImages.size > 1) {
            convenientBanner.viewPager.setOnTouchListener(null)
            if (!convenientBanner.isTurning) {
                convenientBanner.startTurning(3000)
                convenientBanner.setCanLoop(true)
            }
        } else {
            convenientBanner.run {
                stopTurning()
                setCanLoop(false)
                viewPager.setOnTouchListener { _, event ->
                    event.action == MotionEvent.ACTION_MOVE
                }
            }
        }
    }

}
