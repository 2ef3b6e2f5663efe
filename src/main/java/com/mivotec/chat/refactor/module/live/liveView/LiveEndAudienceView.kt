/*
 * Shows the audience-side screen for a live or party room that has ended, and inflates its layout
 * only the first time it is needed. A LIVE_END status arriving in onLiveStateChange runs liveEnd,
 * which leaves the room and clears playback state, then inflates the layout, fills in the host's
 * profile from LiveRoomManager.roomInInfo and shows the view. Any other status hides the view. A
 * "room_end_live" message posts LIVE_END, except when the host left with a nonzero trans_dating
 * while the app is in the foreground; then the view is only hidden. The follow and fan-club
 * buttons are redrawn by updateFan after a successful addFav and on "fav"/"unFav" broadcasts for
 * the current room.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.mivotec.chat.livewidget.dialog.FansDialogFragment
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.RefactorLibrary
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.databinding.LayoutLiveFinishAudienceBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.torvalia.gift.GiftProvider
import com.model.ReceiveData
import com.noober.background.drawable.DrawableCreator
import org.json.JSONObject

/**
 * 观众主播已断开视图
 */
class LiveEndAudienceView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : BaseLiveView(context, attributeSet, defStyle) {

    /**
     * Assigned only in inflateViewAsNeeded. Code that reads it first goes through
     * checkViewBinding, or runs right after the assignment.
     */
    private lateinit var binding: LayoutLiveFinishAudienceBinding

    /**
     * The LiveRoomViewModel scoped to the hosting activity. The cast runs when this view is
     * constructed, so the context must be an AppCompatActivity.
     */
    private val viewModel by (context as AppCompatActivity).viewModels<LiveRoomViewModel>()

    /**
     * Closes the top web window if there is one. Only a LiveActivity context is then asked to
     * close the room.
     */
    private fun back() {
        ActivityList.getTopWebWindow()?.finish()
        if (context is LiveActivity) {
            (context as LiveActivity).actionCloseClick()
        }
    }

    /**
     * Returns whether a binding exists after at most one inflation attempt. It returns false when
     * the context fails assertValidRequest, and callers then skip their UI work.
     */
    private fun checkViewBinding(): Boolean {
        if (!::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return ::binding.isInitialized
    }

    /**
     * Inflating with this as the root attaches the layout inside this view. initView runs right
     * afterwards, so listeners are registered once per inflation.
     */
    private fun inflateViewAsNeeded() {
        if (!::binding.isInitialized) {
            if (OtherUtils.assertValidRequest(context)) {
                binding = LayoutLiveFinishAudienceBinding.inflate(LayoutInflater.from(context), this)
                initView()
                LiveStatusLogHelper.writerLog("liveRoom 装载观众视觉-直播结束控件", 1)
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载观众视觉-直播结束控件失败", 1)
            }
        }
    }

    private fun initView() {
        val liveBridge = CommonApp.liveBridge
        // Titles, images and click handlers are set up only for an audience member (isToLive
        // false) in a LiveActivity. Otherwise the inflated layout keeps its defaults.
        if (context is LiveActivity && !(context as LiveActivity).isToLive) {
            // Picks the title again whenever the live mode changes, so the party and live wording
            // follows the room type. The direct assignment below covers the current state.
            liveBridge?.addLiveModeObserver(context as LiveActivity) {
                if (it is LiveMode) {
                    if (LiveRoomManager.isPartyRoom()) {
                        binding.title.text = TranslateResource.getStringResources("party_end")
                    } else binding.title.text = TranslateResource.getStringResources(StringIds.live_ended)
                }
            }
            if (LiveRoomManager.isPartyRoom()) {
                binding.title.text = TranslateResource.getStringResources("party_end")
            } else binding.title.text = TranslateResource.getStringResources(StringIds.live_ended)
            binding.btnMyFav.text = TranslateResource.getStringResources(StringIds.my_follow)
            binding.btnFav.text = TranslateResource.getStringResources("fav")
            // The cover is requested at 80% of screen size, e.g. 864x1872 on a 1080x2340 screen.
            ImageLoader.displayImage(context, CommonApp.uiProvider?.defaultRoomCover ?: DrawableIds.pic_switch_room_cover, binding.ivBg, (ScreenUtil.screenWidth * 0.8).toInt(), (ScreenUtil.screenHeight * 0.8).toInt(), true)
            val layoutParams = binding.statusView.layoutParams as ConstraintLayout.LayoutParams
            // Pushes the status area below the system status bar.
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight()
            // Mirrors the back arrow for right-to-left layouts.
            binding.btnBack.rotation = if (OtherUtils.isRtl) 180f else 0f
            binding.btnBack.onClick { back() }
            binding.btnMyFav.onClick {
                RefactorLibrary.iBridgeListener?.toFavActivity(context)
            }
            binding.ivAvatar.onClick {
                // Without roomInInfo, tapping the avatar does nothing.
                LiveRoomManager.roomInInfo?.let {
                    RefactorLibrary.iBridgeListener?.showUserHomePage(
                        context as LiveActivity, it.id, LiveRoomManager.roomId, CreateInType.ROOM.value
                    )
                }
            }
        }
    }

    private fun liveEnd() {
        val manager = LiveRoomManager
        // Teardown is skipped when the room id equals the signed-in user's id.
        if (manager.roomId != PreferenceManager.getInstance().getUserId().toString()) {
            manager.liveRoomService?.exitRoom()
            CommonApp.liveBridge?.postMasterVideoValue(1)
            manager.volumeMap.clear()
            manager.videoMap.clear()
            ActivityList.getTopActivity()?.let { if (it is InputRoomDialogActivity) it.finish() }
            // Resets PK to IDLE only when it is not already IDLE.
            if (CommonApp.liveBridge?.pkStatusValue() != PKStatus.IDLE.value) CommonApp.liveBridge?.postPkStatusValue(PKStatus.IDLE)
            GiftProvider.getService().dialogDismiss()
            // The room teardown above runs even if inflation fails. Returning here then skips
            // showing the view, loading the profile and unsubscribing the broadcast topic.
            if (!checkViewBinding()) return
            visibility = View.VISIBLE
            loadData()
            MsgCenter.unSubscribe("global/room/broadcast")
        }
    }

    private fun loadData() {
        LiveRoomManager.roomInInfo?.let { bean ->
            updateFan(bean.isFav, bean.fansClubIsJoin)
            binding.tvNickname.text = bean.nickname
            ImageLoader.displayImage(binding.ivAvatar, bean.avatar, binding.ivAvatar, 168, 168)
            // Gender "2" gets the girl icon and a pink badge. Any other value, including empty,
            // gets the boy styling.
            if (bean.gender == "2") {
                binding.ivGender.setImageResource(DrawableIds.ic_girl)
                binding.llGenderAndAge.background = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(7)).setSolidColor(Color.parseColor("#FF4D81")).build()
            } else {
                binding.ivGender.setImageResource(DrawableIds.ic_boy)
                binding.llGenderAndAge.background = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(7)).setSolidColor(Color.parseColor("#33D6FF")).build()
            }
            binding.tvAge.text = bean.age.toString()
            binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(bean.countryNumber)
        }
    }

    private fun toCLub() {
        FansDialogFragment.newInstance(LiveRoomManager.roomId).showContext(context)
    }

    /**
     * Not followed shows only btnFav. Followed with isJoinCLub > 0 hides both buttons. Followed
     * but not in the club shows btnFans, which opens the club dialog. Click handlers are set again
     * on every call.
     */
    private fun updateFan(isFav: String, isJoinCLub: Int) {
        if (!checkViewBinding()) return
        val collected = isFav == "1"
        if (collected) {
            binding.btnFav.visibility = View.INVISIBLE
            if (isJoinCLub > 0) {
                binding.btnFans.visibility = View.INVISIBLE
            } else {
                binding.btnFans.visibility = View.VISIBLE
                binding.btnFans.onClick(1200) {
                    if (LiveRoomManager.roomInInfo != null) {
                        toCLub()
                    }
                }
            }
        } else {
            binding.btnFav.visibility = View.VISIBLE
            binding.btnFans.visibility = View.INVISIBLE
        }
        // The handler uses this call's isFav, so after the view has been drawn as followed a tap
        // does nothing.
        binding.btnFav.onClick(1000) {
            LiveRoomManager.roomInInfo?.let { data ->
                if (isFav != "1") {
                    viewModel.addFav(
                        data.id, { context.sendBroadcast(Intent("fav").apply {
                        putExtra("uid", data.id)
                        setPackage(context.packageName)
                    })
                        updateFav(isJoinCLub)
                    }, owner = context?.getLifecycleOwner()
                    )
                }
            }
        }
    }

    /**
     * Redraws using the isFav stored in roomInInfo rather than assuming "1".
     */
    private fun updateFav(isJoinCLub: Int) {
        LiveRoomManager.roomInInfo?.let { updateFan(it.isFav, isJoinCLub) }
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        when (type) {
            "room_end_live" -> {
                AVChatStatusLogHelper.writerLog("收到主播关播消息")
                // Reads data.data.trans_dating from the message and uses 0 when any level is
                // missing.
                val trans_dating = JSONObject(msg).optJSONObject("data")?.optJSONObject("data")?.optInt("trans_dating", 0) ?: 0
                // The broadcaster left to take a video call: hide instead of showing the end view
                if (trans_dating != 0 && !ActivityList.appIsBackground()) {
                    visibility = View.GONE
                    return
                }
                // Withdraws a pending mic request before the room is marked ended.
                if (CommonApp.liveBridge?.liveStatusValue() == Status.WANT_TALK.value) LiveRoomManager.cancelWaitMic()
                CommonApp.liveBridge?.postLiveStatusValue(Status.LIVE_END)
                // Marks the host as no longer live in the cached room info.
                LiveRoomManager.roomInInfo?.isInLive = "0"
                AVChatStatusLogHelper.writerLog("主播关播(不是去接视频)，或者观众在后台")
            }
        }
    }

    override fun handleOnReceive(context: Context, intent: Intent) {
        super.handleOnReceive(context, intent)
        when (intent.action) {
            "fav" -> {
                // Broadcasts for other users are ignored. Club membership is passed as 0, so a
                // follow makes btnFans appear.
                if (intent.getStringExtra("uid") == LiveRoomManager.roomId) {
                    updateFan("1", 0)
                }
            }
            "unFav" -> {
                if (intent.getStringExtra("uid") == LiveRoomManager.roomId) {
                    updateFan("0", 0)
                }
            }
        }
    }

    /**
     * Only this custom message type is delivered to handleCustomMsg.
     */
    override fun listenerMessageType() = arrayListOf("room_end_live")

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onLiveStateChange(status: Status) {
        // Any status other than LIVE_END hides this view.
        if (status == Status.LIVE_END) {
            // Clears a waiting mic request before teardown, matching the handling in
            // handleCustomMsg.
            if (LiveRoomManager.wantTalk) LiveRoomManager.cancelWaitMic()
            liveEnd()
        } else visibility = View.GONE
    }
}
