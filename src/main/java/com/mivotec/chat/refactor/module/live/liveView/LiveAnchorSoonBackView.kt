/*
 * Shows a full-screen overlay in a live room after an end-of-live message and hides it again when
 * a new live starts or the live state goes idle. While attached, the view listens for two custom
 * message types and for the app moving between background and foreground. It stops listening when
 * detached. An end message whose inner data has a positive trans_dating sets anchorLeave, silences
 * the room's remote stream, inflates the layout on first use and fills either a "back soon" panel
 * or a two-avatar call panel. A later start_live message clears the flag and, if the overlay is
 * showing, may switch to the new room.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.databinding.LayoutAnchorSoonBackBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.norravo.common.model.ChatEntityFactory
import java.util.ArrayList
import org.json.JSONObject
import org.libpag.PAGFile

class LiveAnchorSoonBackView @JvmOverloads constructor(
    cxt: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): BaseLiveView(cxt, attributeSet, defStyle) {

    /**
     * Stays null until liveEnd first inflates the layout, and every access goes through binding?.
     */
    private var binding: LayoutAnchorSoonBackBinding? = null
    /**
     * Set by a qualifying end message and cleared by start_live. The foreground callback reads it.
     */
    private var anchorLeave = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the callback never outlives the
        // view's window attachment.
        ActivityList.registerAppBackgroundStatusChangedCallback(appChangeListener)
        registerMessageType()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        unRegisterMessageType()
    }

    /**
     * The same lambda instance is passed to register and unregister, so the two calls match.
     * Returning to foreground while anchorLeave is still set closes the LiveActivity. Any other
     * context does nothing.
     */
    private val appChangeListener: ((visible: Boolean) -> Unit) = { visible ->
        if (visible && anchorLeave) {
            (context as? LiveActivity)?.actionCloseClick()
        }
    }

    override fun onLiveStateChange(status: Status) {
        // Only the IDLE state hides the overlay. Other states leave it as it is.
        if (visibility == View.VISIBLE && status == Status.IDLE) {
            visibility = View.GONE
        }
    }

    override fun listenerMessageType(): ArrayList<String> = ArrayList<String>().apply {
        add("room_end_live")
        add("start_live")
    }

    override fun handleCustomMsg(type: String, msg: String, receiveData: ReceiveData) {
        if (type == "room_end_live") {
            // The payload sits two "data" levels deep, and a missing level ends handling through
            // ?. with no effect.
            JSONObject(msg).optJSONObject("data")?.optJSONObject("data")?.apply {
                if (optInt("trans_dating", 0) > 0) {
                    val liveStatus = CommonApp.liveBridge?.liveStatusValue()
                    // A pending mic wait is cancelled before the overlay appears.
                    if (liveStatus == Status.WANT_TALK.value) {
                        LiveRoomManager.cancelWaitMic()
                    }
                    anchorLeave = true
                    // this is the inner data object, so liveEnd reads back_soon_display_type and
                    // dating_user from it.
                    liveEnd(this)
                }
            }
        }
        if (type == "start_live") {
            anchorLeave = false
            // A room switch happens only while the overlay from an earlier end message is visible.
            if (visibility == View.VISIBLE) {
                ChatEntityFactory.getChatEntity(type, receiveData.to?.room_id ?: "", msg)?.apply {
                    // roomId is the chat entity's here. The user's own id is skipped, but the
                    // overlay is still hidden.
                    if (roomId != PreferenceManager.getInstance().userId.toString()) {
                        // Resets the shared manager state before watchLive opens the new room.
                        LiveRoomManager.apply {
                            liveRoomService?.exitRoom()
                            onMic = false
                            sdkRoomId = ""
                            roomInInfo?.isInLive = "1"
                        }

                        (context as? LiveActivity)?.watchLive(roomId)
                    }
                }
                visibility = View.GONE
            }
        }
    }


    private fun liveEnd(data: JSONObject?) {
        LiveRoomManager.apply {
            // Inside apply, roomId is LiveRoomManager's, so the user's own room never shows the
            // overlay.
            if (roomId != PreferenceManager.getInstance().userId.toString()) {
                // A non-numeric room id skips muting and stopping the preview, but the overlay is
                // still shown.
                roomId.toIntOrNull()?.let {
                    liveRoomService?.muteRemote(it, true)
                    liveRoomService?.stopRemotePreview(it)
                }
                inflateViewAsNeeded()
                visibility = View.VISIBLE
                binding?.apply {
                    ImageLoader.displayImage(context, roomCover, ivBg, false,
                        ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), "sharpen,160/bright,16/contrast,16/blur,r_50,s_24", force = false)
                    val backSoonDisplay = data?.optString("back_soon_display_type") ?: ""
                    // A party room takes this branch whatever the display type. Only a non-party
                    // room with "avatar" reaches the else-if, and any other value leaves both
                    // panels unchanged.
                    if (backSoonDisplay == "back_soon" || isPartyRoom() || CommonApp.configProvider?.cName == "mimi") {
                        if (isPartyRoom()) {
                            // A party room shrinks the panel to 0.625, five eighths of its size.
                            soonBackLayout.scaleX = 0.625f
                            soonBackLayout.scaleY = 0.625f
                        } else {
                            soonBackLayout.scaleX = 1f
                            soonBackLayout.scaleY = 1f
                        }
                        soonBackText.text = TranslateResource.getStringResources("i_will_return_soon")
                        soonBackLayout.visibility = View.VISIBLE
                        avChatLayout.visibility = View.GONE
                    } else if (backSoonDisplay == "avatar") {
                        // Any exception while filling the right-hand user is swallowed, and the
                        // left side and frames still load.
                        kotlin.runCatching {
                            val datingUser = data?.optJSONObject("dating_user")
                            datingUser?.optString("avatar")?.let {
                                ImageLoader.displayImage(context, it, rightAvatar, 168, 168)
                            }
                            rightNickname.text = datingUser?.optString("nickname") ?: ""
                        }
                        roomInInfo?.apply {
                            ImageLoader.displayImage(context, avatar, leftAvatar, 168, 168)
                            leftNickname.text = nickname
                        }

                        leftAvatarFrame.composition = PAGFile.Load(context.assets, "bg_connect_avatar_frame.pag")
                        // ViewGroup.LayoutParams.MATCH_PARENT has the value -1, which is passed
                        // here as the repeat count.
                        leftAvatarFrame.setRepeatCount(ViewGroup.LayoutParams.MATCH_PARENT)
                        leftAvatarFrame.play()
                        rightAvatarFrame.composition = PAGFile.Load(context.assets, "bg_connect_avatar_frame.pag")
                        rightAvatarFrame.setRepeatCount(ViewGroup.LayoutParams.MATCH_PARENT)
                        rightAvatarFrame.play()
                        avChatText.text = TranslateResource.getStringResources("on_a_video_call")
                        soonBackLayout.visibility = View.GONE
                        avChatLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun inflateViewAsNeeded() {
        // Inflates at most once. If assertValidRequest fails, binding stays null and the view
        // becomes visible with no content.
        if (binding == null && OtherUtils.assertValidRequest(context)) {
            binding = LayoutAnchorSoonBackBinding.inflate(LayoutInflater.from(context), this)
        }
    }

}
