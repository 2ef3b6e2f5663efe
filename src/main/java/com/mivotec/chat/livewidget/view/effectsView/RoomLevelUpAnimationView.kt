/*
 * Shows a level-up banner when a "room_user_level_up" message arrives. handleCustomMsg parses the
 * message, copies the new level figures into the shared room info and passes the level and
 * animation URL to show. show inflates the binding on first use, marks the view busy and loads the
 * image. If the load succeeds, loadingSuccess fades the image and text in, holds them, fades them
 * out and hides the view. The working flag blocks overlapping runs and is cleared when the
 * sequence ends, when the image fails, on reset or on detach.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.mivotec.chat.livewidget.databinding.RoomLevelUpAnimationBinding
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.model.ReceiveData
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.RoomOperaEntity

/**
 * 主播升级控件
 */
class RoomLevelUpAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {
    /**
     * True from the start of show until the fade-out ends or the image load fails; while true,
     * further show calls are dropped.
     */
    private var working = false
    private var binding: RoomLevelUpAnimationBinding? = null

    override fun onLiveStateChange(status: Status) {}

    private fun checkViewBinding(): Boolean {
        if (binding == null) {
            inflateViewAsNeeded()
        }
        return binding != null
    }

    private fun inflateViewAsNeeded() {
        if (binding != null) return
        // The cast assumes the view's context is an Activity; while it is finishing, binding stays
        // null, so checkViewBinding returns false and show exits.
        val activity = context as Activity
        if (!activity.isFinishing) {
            // Passing this as the parent attaches the inflated layout as this view's children.
            binding = RoomLevelUpAnimationBinding.inflate(LayoutInflater.from(context), this)
            LiveStatusLogHelper.writerLog("liveRoom 装载主播升级View控件", 1)
        } else {
            LiveStatusLogHelper.writerLog("liveRoom 装载主播升级View控件失败", 1)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadingSuccess(level: Int) {
        binding!!.tvLevelUp.text = "LV.$level"
        binding!!.ivRoomLevelUp
            .animate().alpha(1f).setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                // Timing: a 200 ms fade-in, a 2600 ms hold, then a 200 ms fade-out, so the banner
                // lasts about 3 s before the view goes GONE.
                override fun onAnimationEnd(animation: Animator) {
                    binding!!.ivRoomLevelUp
                        .postDelayed({
                            binding!!.ivRoomLevelUp
                                .animate().alpha(0f).setDuration(200)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        working = false
                                        visibility = View.GONE
                                    }
                                })
                                .start()
                            // The text fade has no listener; the end of the sequence is tracked
                            // only through the image's fade-out listener.
                            binding!!.tvLevelUp.animate().alpha(0f).setDuration(200)
                                .start()
                        }, 2600)
                }
            }).start()
        binding!!.tvLevelUp.animate().alpha(1f).setDuration(200).start()

    }

    override fun handleCustomMsg(type: String, msg: String, receivData: ReceiveData) {
        LoggUtil.logDebug("RoomLevelUpAnimationView handleCustomMsg: $msg type: $type")
        // If the message has no room id, an empty string is passed instead.
        val entity: CommonChatEntity? = ChatEntityFactory.getChatEntity(type, receivData.to?.room_id ?: "", msg)
        // Both the type string and the RoomOperaEntity subclass must match; any other entity is
        // ignored.
        if (entity?.type == "room_user_level_up" && entity is RoomOperaEntity) {
            with(CommonApp) {
                liveBridge?.roomInfo?.liveLevel = entity.liveLevel.toString()
                liveBridge?.roomInfo?.liveNextLevel = entity.liveNextLevel.toString()
                // A null percent is stored as an empty string.
                liveBridge?.roomInfo?.liveLevelPercent = entity.liveLevelPercent ?: ""
            }
            // The stored user level is updated only when the room id equals the current user's id
            // as a string.
            if(entity.roomId == PreferenceManager.instance.userId.toString()) {
                PreferenceManager.instance.userLiveLevel = entity.liveLevel
            }
            // With a null animation URL, show does nothing, although the room info above is
            // already updated.
            show(entity.liveLevel, entity.animation)
        }
    }

    override fun listenerMessageType(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("room_user_level_up")
        return list
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.let {
            it.ivRoomLevelUp.animate().cancel()
            it.tvLevelUp.animate().cancel()
        }
        // Cleared so that a later show call can start once the view is attached again.
        working = false
        animate().cancel()
    }

    /**
     * Hides the view and clears the busy flag so the next show call can run.
     */
    fun reset() {
        working = false
        visibility = View.GONE
    }

    fun show(level: Int, animationUrl: String?) {
        if (!working && animationUrl != null) {
            if(!checkViewBinding()) {
                return
            }
            working = true
            // Clears the text so the previous level is not shown while the new image loads.
            binding!!.tvLevelUp.text = ""
            visibility = View.VISIBLE


            ImageLoader.loadImage(this, animationUrl) { d ->
                d?.let {
                    // The animation runs only if the view is still visible when the image arrives,
                    // for example if reset has not hidden it during the load.
                    if (visibility == View.VISIBLE) {
                        binding!!.ivRoomLevelUp.setImageDrawable(it)
                        loadingSuccess(level)
                    }
                } ?: run {
                    // A null drawable clears the busy flag so that a later message can try again.
                    working = false
                }
            }
        }
    }
}
