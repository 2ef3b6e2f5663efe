/*
 * Builds one remote-anchor tile for a multi-anchor PK view from an inflated layout binding, and
 * reports taps on it through the live bridge. A gift image can be flashed on the tile by
 * showGiftAnimation and then faded out by a shared alpha animator. The time fields and the
 * listener make sure that an older fade or image load never hides or replaces a newer gift. The
 * tile starts hidden, and reset returns it to that empty state for reuse.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.model.MultiPKLocation
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.PkMultiAnchorPreviewLayoutBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.dp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.model.MultiPKUser

@SuppressLint("ClickableViewAccessibility")
class PkMultiRemotePreview(val cxt: Context) {
    var multiPKUser: MultiPKUser? = null
    var location: MultiPKLocation? = null

    lateinit var pkREmoteGifIcon: ImageView
    private var animator: ObjectAnimator? = null
    private var isShowingTime = 0L
    private var newShowTime = 0L
    /**
     * Start records which call's timestamp the running fade belongs to. For example, a gift at
     * 1000 sets isShowingTime to 1000. A second gift at 1800 cancels the fade, and that cancel
     * still calls onAnimationEnd. Because 1800 is not 1000, the icon stays visible, and the
     * restart then records 1800.
     */
    private val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            isShowingTime = newShowTime
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only hide when no newer gift was shown after this animation started
            if (::pkREmoteGifIcon.isInitialized && newShowTime == isShowingTime) {
                pkREmoteGifIcon.visibility = View.GONE
                pkREmoteGifIcon.setImageDrawable(null)
                pkREmoteGifIcon.tag = null
            }
        }
    }

    /**
     * Setting newShowTime to 0 also makes any pending image-load callback drop out, because its
     * captured time no longer matches.
     */
    private fun hideGiftIcon() {
        newShowTime = 0L
        pkREmoteGifIcon.visibility = View.GONE
        pkREmoteGifIcon.setImageDrawable(null)
        pkREmoteGifIcon.tag = null
        pkREmoteGifIcon.animate().cancel()
        pkREmoteGifIcon.clearAnimation()

    }

    lateinit var pkRemoteLayout: ConstraintLayout
    lateinit var pkRemotePreview: FrameLayout
    lateinit var pkRemotePreviewRoomCover: ImageView
    lateinit var pkRemotePreviewEye: ImageView

    /**
     * All lateinit views are assigned only when an activity is found for cxt. reset and
     * showGiftAnimation read them, so they need that to have happened.
     */
    init {
        OtherUtils.scanForActivity(cxt)?.let {
            val pkMultiAnchorPreviewLayoutBinding = PkMultiAnchorPreviewLayoutBinding.inflate(it.layoutInflater)
            pkRemoteLayout = pkMultiAnchorPreviewLayoutBinding.root
            pkRemotePreview = pkMultiAnchorPreviewLayoutBinding.pkPreview
            pkRemotePreviewRoomCover = pkMultiAnchorPreviewLayoutBinding.pkPreviewRoomCover
            pkRemotePreviewRoomCover.setImageResource(DrawableIds.bg_3pk_1)
            pkRemotePreviewEye = pkMultiAnchorPreviewLayoutBinding.pkPreviewIcon
            pkREmoteGifIcon = pkMultiAnchorPreviewLayoutBinding.pkPreviewGiftIcon
            // The listener returns false, so the touch is reported but not consumed. When the
            // viewer is an anchor, tapping their own room is not reported and other rooms are
            // reported with mode 1. Any other viewer reports with mode 0.
            pkRemoteLayout.setOnTouchListener { view: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    multiPKUser?.let { user ->
                        val id = user.id
                        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                            if (LiveRoomManager.roomId != id.toString()) {
                                CommonApp.liveBridge?.pkViewClickMark(cxt,1,id, multiPKUser?.avatar?:"")
                            }
                        } else {
                            CommonApp.liveBridge?.pkViewClickMark(cxt,0,id, multiPKUser?.avatar?:"")
                        }
                    }
                }
                false
            }
            // With a single value, the fade runs from the icon's current alpha down to 0 over 1.5
            // seconds.
            animator = ObjectAnimator.ofFloat(pkREmoteGifIcon, "alpha", 0f)
            animator?.duration = 1500
            animator?.addListener(listener)
            // The gift icon is cleared each time the layout is detached from the window.
            pkRemoteLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    hideGiftIcon()
                }
            })
            pkRemoteLayout.visibility = View.GONE
            pkRemotePreview.elevation = 0f
        }
    }

    /**
     * Hiding the gift icon here also stops any in-flight load from showing a gift on the reused
     * tile.
     */
    fun reset() {
        pkRemotePreviewRoomCover.setImageResource(DrawableIds.bg_3pk_1)
        pkRemotePreviewRoomCover.visibility = View.VISIBLE
        pkRemotePreviewEye.visibility = View.GONE
        pkRemoteLayout.visibility = View.GONE
        pkRemoteLayout.elevation = 0f
        multiPKUser = null
        location = null
        hideGiftIcon()
    }

    /**
     * The tag holds the URL of the image already in the icon. A repeat of the same URL skips the
     * reload and just restarts the fade.
     */
    fun showGiftAnimation(giftPic: String) {
        newShowTime = System.currentTimeMillis()
        if (giftPic == pkREmoteGifIcon.tag) {
            if (animator != null && animator!!.isStarted) {
                pkREmoteGifIcon.clearAnimation()
                pkREmoteGifIcon.animate().cancel()
                animator?.cancel()
            }
            pkREmoteGifIcon.visibility = View.VISIBLE
            animator?.start()
        } else {
            // The timestamp is captured so that a load finishing after a newer gift, or after the
            // icon was hidden, is ignored.
            val showTime = newShowTime
            ImageLoader.loadImageWithCache(cxt, giftPic, 64.dp, 64.dp, "", false) { resource: Drawable? ->
                if (showTime != newShowTime) return@loadImageWithCache
                // Cancelling before restarting makes the fade begin again from the listener's
                // start, which records the new timestamp.
                if (animator != null && animator!!.isStarted) {
                    pkREmoteGifIcon.clearAnimation()
                    pkREmoteGifIcon.animate().cancel()
                    animator?.cancel()
                }
                pkREmoteGifIcon.setImageDrawable(resource)
                pkREmoteGifIcon.tag = giftPic
                pkREmoteGifIcon.visibility = View.VISIBLE
                animator?.start()
            }
        }
    }

}
