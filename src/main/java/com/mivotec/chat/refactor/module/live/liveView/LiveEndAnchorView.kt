/*
 * Shows the anchor's end-of-live summary and hides it for every other live state or message type.
 * On a LIVE_END status, or on a backend "room_end_live" message while the app is in the
 * background, endLive leaves the room, closes open dialogs, inflates the layout on first use and
 * fills it. initView sets the texts and buttons and observes the view model's detailLiveData, so
 * the statistics appear only after getLiveLogDetails posts a value. The view model is shared with
 * the hosting activity, which must be an AppCompatActivity.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.databinding.LayoutLiveFinishAnchorBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.model.ReceiveData

@SuppressLint("ClickableViewAccessibility")
class LiveEndAnchorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {

    /**
     * Set only by inflateViewAsNeeded; anything that touches views must run after a successful
     * inflate.
     */
    private lateinit var binding: LayoutLiveFinishAnchorBinding

    /**
     * Scoped to the activity, so this is the activity's own LiveRoomViewModel; the cast throws if
     * the context is not an AppCompatActivity.
     */
    private val viewModel: LiveRoomViewModel by (context as AppCompatActivity).viewModels()

    /**
     * Tries to inflate once, then returns true only if the binding now exists, so endLive can stop
     * before touching views.
     */
    private fun checkViewBinding(): Boolean {
        if (!::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return ::binding.isInitialized
    }

    // Only the anchor of the current room shows the end-of-live summary
    private fun endLive() {
        // The room id must equal the user id as text, e.g. room "1024" for user 1024; other rooms
        // are ignored.
        if (LiveRoomManager.roomId == PreferenceManager.getInstance().userId.toString()) {
            // The room is exited before the binding check, so it is left even when the summary
            // cannot be shown.
            LiveRoomManager.liveRoomService?.exitRoom()
            val lastActivity = ActivityList.getTopActivity()
            if (lastActivity is InputRoomDialogActivity) {
                lastActivity.finish()
            }
            GiftProvider.service.dialogDismiss()
            if (!checkViewBinding()) {
                return
            }
            // Nickname and avatar are filled at once by loadData, while the statistics arrive
            // later through the detailLiveData observer.
            visibility = VISIBLE
            loadData()
            viewModel.getLiveLogDetails(context as AppCompatActivity)
        }
    }

    private fun generatePic() {
        // Does nothing until details have been loaded; the dialog gets the current value.
        viewModel.detailLiveData.value?.let {
            LiveGenerateSharePicDialog.newInstance(it).showContext(context)
        }
    }

    private fun inflateViewAsNeeded() {
        if (!::binding.isInitialized) {
            // When the request is rejected, binding stays uninitialized, so a later call tries
            // again.
            if (OtherUtils.assertValidRequest(context)) {
                // Inflates the layout with this view as its parent.
                binding = LayoutLiveFinishAnchorBinding.inflate(LayoutInflater.from(context), this)
                initView()
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载主播视觉-直播结束控件失败", 1)
            }
        }
    }

    private fun initView() {
        val activity = context as? LiveActivity
        // All the setup below runs only when the activity is going live; otherwise the binding
        // exists but has no texts, listeners or observer.
        if (activity?.isToLive == true) {
            // The title is chosen again on each live mode change: party rooms get "party_end",
            // other rooms get live_ended.
            CommonApp.liveBridge?.addLiveModeObserver(context as LiveActivity) {
                if (it is LiveMode) {
                    if (LiveRoomManager.isPartyRoom) {
                        binding.title.text =
                            TranslateResource.getStringResources("party_end")
                    } else {
                        binding.title.text =
                            TranslateResource.getStringResources(StringIds.live_ended)
                    }
                }
            }

            binding.liveDuration.text =
                TranslateResource.getStringResources(StringIds.live_duration)
            binding.todayLiveDuration.text =
                TranslateResource.getStringResources(StringIds.live_duration_today)
            binding.viewersNumber.text =
                TranslateResource.getStringResources(StringIds.number_of_audiences)
            binding.tvEarnPoints.text =
                TranslateResource.getStringResources(StringIds.earn_points)
            binding.newFav.text = TranslateResource.getStringResources(StringIds.new_followers)
            binding.btnConfirm.text = TranslateResource.getStringResources("ok")
            binding.partyDuration.text =
                TranslateResource.getStringResources("party_duration_today")

            // Moves the status row down by the status bar height, changing the existing layout
            // params in place.
            val liveRL = binding.statusView.layoutParams as ConstraintLayout.LayoutParams
            liveRL.topMargin = ScreenUtil.statusBarHeight
            binding.btnConfirm.onClick {
                back()
            }
            binding.tvGeneratePic.text = TranslateResource.getStringResources("generate_image")
            binding.btnGeneratePic.onClick {
                generatePic()
            }
            binding.btnBack.onClick {
                back()
            }
            // Falls back to the bundled cover when there is no UI provider or it gives null.
            val cover = CommonApp.uiProvider?.defaultRoomCover
                ?: DrawableIds.pic_switch_room_cover
            // The image is decoded at 80% of the screen size, e.g. a 1080x2400 screen gives
            // 864x1920.
            ImageLoader.displayImage(
                context, cover, binding.ivEndBg,
                (ScreenUtil.screenWidth * 0.8).toInt(), (ScreenUtil.screenHeight * 0.8).toInt(),
                true
            )

            // Consume all touches so nothing behind the summary reacts
            binding.root.setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }

            // The observer is tied to the activity's lifecycle; a null value leaves the old texts
            // in place.
            viewModel.detailLiveData.observe(context as AppCompatActivity) {
                it?.let {
                    binding.tvLiveDuration.text = it.thisLiveTime
                    binding.tvTodayLiveDuration.text = it.todayLiveTime
                    binding.tvViewersNumber.text = it.userNumbers
                    binding.tvPartyDuration.text = it.todayPartyTime
                    binding.tvIntegral.text = it.points
                    binding.tvNewFav.text = it.follows
                }
            }
        }
    }

    /**
     * Used by both the confirm and the back button; does nothing outside a LiveActivity.
     */
    fun back() {
        (context as? LiveActivity)?.actionCloseClick()
    }

    /**
     * The only message type this view handles.
     */
    override fun listenerMessageType(): ArrayList<String> {
        val messageTypes = ArrayList<String>()
        messageTypes.add("room_end_live")
        return messageTypes
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        when (type) {
            "room_end_live" -> {
                // Acts only when the user is in the room keyed by their own id.
                if (LiveRoomManager.inRoom(PreferenceManager.getInstance().userId.toString())) {
                    CommonApp.liveBridge?.postLiveStatusValue(Status.LIVE_END)
                    LiveStatusLogHelper.writerLog("后端通知主播结束直播")
                    // Any PK status other than IDLE quits the PK first; on success it completes
                    // the PK and stops the PK connection, and failure is ignored.
                    if (CommonApp.liveBridge?.pkStatusValue() != PKStatus.IDLE.value) {
                        viewModel.livePkQuit(null, {
                            LiveRoomManager.pkComplete()
                            LiveRoomManager.liveRoomService?.stopPKConnection()
                        }, {})
                    }
                    // endLive is called from this branch only while the app is in the background.
                    if (ActivityList.appIsBackground()) {
                        endLive()
                    }
                    // Ends the broadcast subscription once the end notice has been handled.
                    MsgCenter.unSubscribe("global/room/broadcast")
                }
            }
            else -> visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every observer this activity owns on detailLiveData, not only the one added
        // here.
        viewModel.detailLiveData.removeObservers(context as AppCompatActivity)
    }

    override fun onLiveStateChange(status: Status) {
        // Any status other than LIVE_END hides the summary.
        if (status == Status.LIVE_END) {
            endLive()
        } else {
            visibility = GONE
        }
    }

    private fun loadData() {
        // Without room info, the nickname and avatar are left unset.
        val roomInInfo = LiveRoomManager.roomInInfo ?: return
        binding.tvNickname.text = roomInInfo.nickname
        // Loads the avatar at 168x168.
        ImageLoader.displayImage(
            binding.ivAvatar,
            roomInInfo.avatar,
            binding.ivAvatar,
            168,
            168
        )
    }
}
