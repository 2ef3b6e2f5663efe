/*
 * Shows the new-user award guide over the live room. It collects three targets in any order: the
 * follow view, the send view and a gift rectangle measured after layout. Each setter calls
 * notifyTargetsReady, which runs the stored callback only once all three are present and a
 * callback exists. showGuide stores that callback only when the current user has no shown marker
 * and the saved award config has isShow == 1. It does not trigger a check itself, so targets set
 * earlier wait for the next notify. When the guide finishes, a per-user marker is saved so the
 * guide is not shown again.
 */
package com.mivotec.chat.refactor.module.live

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver

import com.mivotec.chat.livewidget.view.LiveGuide.LiveGuideView1
import com.mivotec.chat.livewidget.view.LiveGuide.LiveGuideView2
import com.mivotec.chat.livewidget.view.LiveGuide.LiveGuideView3
import com.mivotec.chat.refactor.databinding.ActivityLiveBinding
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.getDp
import com.belviria.common.utils.JSONUtil
import com.model.NewUserAward
import com.model.RoomInBean

/**
 *  直播引导图层管理器，用于新手直播房间引导图层管理、控制
 */
class GuideLayerManager(
    private val context: Context,
    private val binding: ActivityLiveBinding
) {

    /**
     * This is set only by showGuide. While it is null, notifyTargetsReady does nothing.
     */
    private var onTargetsReady: ((followRect: View, sendView: View, giftRect: RectF) -> Unit)? = null
    private var followTarget: View? = null
    private var sendTarget: View? = null
    /**
     * The rectangle is in screen coordinates and is filled in after the gift view's first layout.
     */
    internal var giftRectF: RectF? = null


    /**
     * 添加关注目标
     */
    fun followTarget(target: View) {
        followTarget = target
        notifyTargetsReady()
    }

    /**
     * 添加礼物目标
     */
    fun giftTarget(target: View) {
        // Measuring waits for a global layout, because location and size are zero before the view
        // is laid out.
        val observer: ViewTreeObserver? = target.viewTreeObserver
        observer?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                target.getLocationOnScreen(location)
                // Example with 4dp written as d: a 40x40 view at screen (100,500) gives left 100,
                // top 500+d, right 140 and bottom 540. Only the top edge moves in, so the height
                // shrinks by 4dp.
                val left = location[0] + 0f
                val top = location[1] + 4f.getDp()
                val right = left + target.width
                val bottom = top + target.height - 4f.getDp()
                giftRectF = RectF(left, top, right, bottom)
                notifyTargetsReady()
                // The listener removes itself after the first pass, so later layouts neither
                // re-measure nor notify again.
                target.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 通知所有目标view已经ready完成，如果都完成了则触发show
     */
    fun notifyTargetsReady() {
        // If a setter is called again after all targets are ready, the callback runs again and
        // rebuilds the overlay through reset.
        if (followTarget != null && sendTarget != null && giftRectF != null) {
            onTargetsReady?.invoke(followTarget!!, sendTarget!!, giftRectF!!)
        }
    }

    /**
     * 添加发送消息目标
     */
    fun sendTarget(target: View) {
        sendTarget = target
        notifyTargetsReady()
    }

    /**
     * 显示引导
     */
    fun showGuide() {
        // For this configProvider cName, the overlay is hidden and no callback is stored.
        if (CommonApp.configProvider?.cName == "mimi") {
            hideGuide()
            return
        }
        val roomInInfo = LiveRoomManager.roomInInfo;
        if (roomInInfo != null) {
            val isGuideShow =
                PreferenceManager.getInstance()
                    .getString("guide_new_user_award_" + PreferenceManager.getInstance().userId)
            val awardConfig = PreferenceManager.getInstance().getString("new_user_award")
            // "1" is the marker that the guide's completion writes for this user id.
            if (isGuideShow == "1") return
            if (JSONUtil.isJSONObjectValid(awardConfig)) {
                val award = JSONUtil.fromJSON(
                    awardConfig,
                    NewUserAward::class.java
                )
                if (award.isShow == 1) {
                    // The callback is only stored here. Showing happens when the targets are
                    // complete.
                    onTargetsReady = { followRect: View, sendView: View, giftRect: RectF ->
                        binding.flGuideOverlay.visibility = View.VISIBLE
                        binding.guideOverlayView.reset()
                        if (roomInInfo.isFav != "1") {
                            // The follow guide is added only when the room is not yet followed
                            // (isFav is not "1").
                            binding.guideOverlayView
                                .addGuide(followRect, LiveGuideView1(context), 16f.getDp(), 16f.getDp())
                        }
                        binding.guideOverlayView.addGuide(
                            sendView,
                            LiveGuideView2(context),
                            18f.getDp(), 18f.getDp()
                        )
                            .addGuide(giftRect, LiveGuideView3(context), 17f.getDp(), 17f.getDp())
                            .showGuide {
                                // The marker is written only when the overlay reports that the
                                // guide has finished.
                                PreferenceManager.getInstance()
                                    .putString(
                                        "guide_new_user_award_" + PreferenceManager.getInstance().userId,
                                        "1"
                                    )
                            }
                    }
                }
            }
        }
    }

    fun hideGuide() {
        // This only hides the container. The stored callback stays, so a later notify can show the
        // guide again.
        binding.flGuideOverlay.visibility = View.GONE
    }

}
