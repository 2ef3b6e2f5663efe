/*
 * Shows a pause overlay in a live room and mutes or unmutes the remote stream as the host pauses
 * and resumes. It listens for two custom message types in handleCustomMsg, and onLiveStateChange
 * sets the overlay when the live status changes. Each mute call is skipped when the room id equals
 * the user's own id, and it needs a numeric room id and a live room service.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.LayoutPauseLiveBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData

class LiveRoomPauseLiveView @JvmOverloads constructor(
        cxt: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {

    /**
     * The layout is inflated with attachToParent set to true, so it becomes this view's child
     * before the init block reads binding.
     */
    private val binding = LayoutPauseLiveBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.soonBackText.setText(TranslateResource.getStringResources("sys_nopersonnel_users"))
        binding.soonBackImg.setImageResource(DrawableIds.ic_room_pause_live)

        // The background uses the UI provider's default cover if one is set, or else the bundled
        // cover, sized to 80% of the screen; for example, a screen 1080 pixels wide gives 864.
        ImageLoader.displayImage(
                context,
                CommonApp.getUiProvider()?.defaultRoomCover ?: DrawableIds.pic_switch_room_cover,
                binding.ivBg,
                (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                true
        )

    }

    override fun listenerMessageType(): ArrayList<String> {
        return arrayListOf("room_continue_live", "room_pause_live")
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        when (type) {
            "room_continue_live" -> {
                // The user's own room, where the room id equals the user id, is never unmuted
                // here, but the overlay is hidden either way.
                if (LiveRoomManager.roomId != PreferenceManager.getInstance().getUserId().toString()) {
                    LiveRoomManager.roomId.toIntOrNull()?.let { id ->
                        LiveRoomManager.liveRoomService?.apply {
                            muteRemote(id, false)
                        }
                    }
                }
                setVisibility(View.GONE)
            }
            "room_pause_live" -> {
                if (LiveRoomManager.roomId != PreferenceManager.getInstance().getUserId().toString()) {
                    LiveRoomManager.roomId.toIntOrNull()?.let { id ->
                        LiveRoomManager.liveRoomService?.apply {
                            muteRemote(id, true)
                        }
                    }
                    // Unlike the resume case, the overlay is shown only when this is not the
                    // user's own room.
                    setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onLiveStateChange(status: Status) {
        // The mute call runs as a side effect while the visibility argument is worked out; a
        // non-numeric room id or a missing service skips muting, but the overlay is still shown.
        setVisibility(
                if (isLiveIng(status)
                        && LiveRoomManager.roomInInfo?.displayStatus == "pause"
                        && LiveRoomManager.roomId != PreferenceManager.getInstance().getUserId().toString()) {
                    LiveRoomManager.roomId.toIntOrNull()?.let { id ->
                        LiveRoomManager.liveRoomService?.apply {
                            muteRemote(id, true)
                        }
                    }
                    View.VISIBLE
                } else View.GONE
        )
    }
}
