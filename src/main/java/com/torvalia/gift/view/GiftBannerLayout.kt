/*
 * Shows a one-time list of banner pages and scrolls them on a 5000 ms timer only while there are
 * at least two pages and the host lifecycle is not finishing. setData fills the pages, indicator
 * and click handling, stores the page count and calls start. Attach to the window also calls
 * start, and detach stops the timer. start chooses between startTurning and stopTurning.
 * startTurning registers a lifecycle observer that stops scrolling on pause and restarts it on
 * resume, and stopTurning removes that observer and clears the shared field.
 */
package com.torvalia.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.util.dp
import com.torvalia.gift.util.getLifecycleOwner
import com.torvalia.gift.util.isFinishingOrRemoving
import com.bigkoo.convenientbanner.ConvenientBanner

class GiftBannerLayout<T : Any> : ConvenientBanner<T> {

    /**
     * Built only on first access; NONE skips locking, so it is only safe to touch on a single
     * thread.
     */
    private val bannerHolder by lazy(LazyThreadSafetyMode.NONE) { GiftProvider.bridge.bannerViewHolder() }
    /**
     * Set by the first setData call; until then start does nothing, because no pages exist yet.
     */
    private var initialized = false
    private var size = 0

    /**
     * Shared by startTurning, stopTurning and the observer itself; null means this view has no
     * observer registered.
     */
    var observer: DefaultLifecycleObserver? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private fun start() {
        if (!initialized) return
        context.getLifecycleOwner()?.also {
            if (it.isFinishingOrRemoving()) return
        }
        // With 3 pages the banner turns every 5000 ms; with 0 or 1 page turning stops and looping
        // is turned off.
        if (size > 1) {// 自动滚动
            // Skips the call when already turning, so repeated attach or start calls do not
            // register the observer again.
            if (!isTurning) {
                startTurning(5000)
                canLoop = true
            }
        } else {
            stopTurning()
            canLoop = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any exception during dispatch is printed, and the event is then reported as handled.
        try {
            //请求父控件及祖宗控件不要拦截我的事件
            parent.requestDisallowInterceptTouchEvent(true)
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTurning()
    }

    fun setData(data: List<T>, clickBlock: (index: Int) -> Unit) {
        // Later calls are ignored, so the pages can't be replaced once set.
        if (initialized) return
        initialized = true
        size = data.size
        setPages(bannerHolder, data)
            .setPageIndicator(GiftProvider.bridge.getIndicatorIcon())//设置指示器辅助图片
            .setOnItemClickListener {
                if (!GiftProvider.bridge.isFastClick(500)) {
                    clickBlock(it)
                }
            }
        // The page-indicator container from the banner's layout is hidden when there is at most
        // one page.
        val view: ViewGroup = findViewById(R.id.loPageTurningPoint)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            bottomMargin = 6.dp
        }
        view.layoutParams = params
        view.visibility = if (data.size <= 1) View.GONE else View.VISIBLE
        start()
    }

    override fun startTurning(autoTurningTime: Long): ConvenientBanner<*>? {
        // 注册生命周期回调
        context?.getLifecycleOwner()?.also { lifecycleOwner ->
            val currentObserver = observer
            // Reuses the existing observer instance, so that stopTurning can remove the exact
            // object that was added.
            if (currentObserver == null) {
                observer = object : DefaultLifecycleObserver {
                    override fun onPause(owner: LifecycleOwner) {
                        // Calls only the base stop, so the observer stays registered and onResume
                        // can restart scrolling; it removes itself only when the owner is
                        // finishing.
                        super@GiftBannerLayout.stopTurning()
                        if (lifecycleOwner.isFinishingOrRemoving()) {
                            lifecycleOwner.lifecycle.removeObserver(this)
                            observer = null
                        }
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        stopTurning()
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        startTurning(autoTurningTime)
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer!!)
            // Returns null without turning when no lifecycle owner is found, or when the owner is
            // finishing, in which case the registration just made is undone.
            return if (lifecycleOwner.isFinishingOrRemoving()) {
                lifecycleOwner.lifecycle.removeObserver(observer!!)
                null
            } else {
                super.startTurning(autoTurningTime)
            }
        }
        return null
    }

    override fun stopTurning() {
        super.stopTurning()
        // Unregisters through the current context's owner, so a later startTurning creates a fresh
        // observer.
        observer?.also { observerX ->
            context.getLifecycleOwner()?.lifecycle?.removeObserver(observerX)
        }
        observer = null
    }
}
