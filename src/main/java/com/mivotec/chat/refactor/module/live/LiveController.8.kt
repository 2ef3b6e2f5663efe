package com.mivotec.chat.refactor.module.live

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivotec.chat.refactor.DrawableIds
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.toIntFix
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.model.SuperPartyEntrance
import com.norravo.common.RtcConfig

class LiveController(val activity: LiveActivity) {

    companion object {
        private val animationInterpolator = AccelerateInterpolator()
    }

    private lateinit var remotePreviewPlaceholder:ImageView

    private fun showRoomCover() {

        // Cancelling first lets the new fade start from the current alpha instead of fighting a
        // running one.
        remotePreviewPlaceholder.animate().cancel()
        remotePreviewPlaceholder.animate().alpha(1f).setDuration(200L).setInterpolator(
            animationInterpolator).start()

    }

    private var liveService: IAVChatService? = null


    private val roomTopic = ArrayList<String>()

    private fun sdkEnterRoom(enterRoomId: String, callback: () -> Unit) {
        LiveStatusLogHelper.writerLog("sdkEnterRoom ${liveService == null}")
        if (liveService != null) {

            AVChatStatusLogHelper.writerLog("sdkEnterRoom enterRoomId：${enterRoomId} ${LiveRoomManager.roomId}", 1)
            // A request for a room other than the current one is silently dropped. Nothing is done
            // at all while liveService is null.
            if (enterRoomId != LiveRoomManager.roomId) {
                return
            }
            // The token request is asynchronous, so the room may change or the activity may close
            // before it returns. Both cases are checked again inside the callback.
            RtcConfig.getRTCToken(
                enterRoomId,
                RTCProvider.serviceRtcType,
                callback = { open, roomId, _ ->
                    // Ignore the result once the activity is gone
                    if (activity.isFinishing || activity.isDestroyed) return@getRTCToken
                    if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                        // 直播间状态变更-> 房间号变更
                        AVChatStatusLogHelper.writerLog("房间号发生变化，sdkEnterRoom回调丢弃不处理！${LiveRoomManager.roomId} $roomId", 1)
                        LiveStatusLogHelper.writerLog("进房失败，原因：房间号发生变化")
                        enterRoomFail()
                        return@getRTCToken
                    }

                    if (open != null) {


                        // Cleared before entering so no video uid is carried over from the
                        // previous room.
                        LiveRoomManager.currentPlayingVideoUid = ""
                        liveService!!.enterRoom(
                            "live",
                            enterRoomId,
                            PreferenceManager.instance.userId,
                            arrayOf(open)
                        )
                        // Only recorded after enterRoom was issued, and the caller's callback runs
                        // only on this path. A null token goes to enterRoomFail instead.
                        LiveRoomManager.SDKRoomId = enterRoomId
                        callback()
                    } else {
                        LiveStatusLogHelper.writerLog("进房失败，原因：AGORA_TEST异常")
                        enterRoomFail()
                    }
                } )
        }
    }

    private lateinit var pkRemoteLayout: ConstraintLayout

    private lateinit var pkRemotePreviewRoomCover: ImageView

    private val multiPKController = LiveMultiPkController(this)

    private val myMicOffLiveData = MutableLiveData<Boolean>()

    private fun setPkRemotePreviewRoomDefaultCover() {
        ImageLoader.displayImage(
            activity,
            DrawableIds.img_sp_mrbg,
            pkRemotePreviewRoomCover,
            (ScreenUtil.getScreenWidth() * 0.8).toInt(),
            (ScreenUtil.getScreenHeight() * 0.8).toInt(),
            true
        )
    }

    private fun showPKRemotePreviewRoomCover(slide:Boolean = false) {
        // With slide, the cover fades from 0 to 1 over 200 ms. Otherwise it appears at once at
        // full alpha.
        if (slide) {
            pkRemotePreviewRoomCover.visibility = View.VISIBLE
            pkRemotePreviewRoomCover.alpha = 0f

            pkRemotePreviewRoomCover.animate().cancel()
            pkRemotePreviewRoomCover.animate().alpha(1f).setDuration(200L).setInterpolator(
                animationInterpolator).start()
        } else {
            pkRemotePreviewRoomCover.alpha = 1f
            pkRemotePreviewRoomCover.visibility = View.VISIBLE
        }
    }

    private fun showPartySeatCover(uid: String?, show: Boolean) {
        if (LiveRoomManager.isPartyRoom) {
            val index = getSeatIndexByUid(uid)
            if (index != null) {
                val seatBinding = seatViewBinding
                // Party rooms only. An unknown uid, a missing binding or an index past
                // seatViewArrSize leaves the seat covers unchanged.
                if (seatBinding != null && seatBinding.seatViewArrSize > index) {
                    seatBinding.getCoverView(index)?.visibility =
                        if (show) View.VISIBLE else View.GONE
                }
            }
        }


    }

    private fun subscribeMqtt() {
        unSubscribeMqtt()
        val ss = LiveRoomManager.roomInInfo?.roomChatTopic
        ss?.let {
            roomTopic.addAll(it)
        }
        MsgCenter.subscribe(*roomTopic.toTypedArray())

    }

    private val superPartyEntranceObserver = Observer<SuperPartyEntrance?> { superPartyEntrance ->
        if (superPartyEntrance != null) {
            activity.liveActionFragment?.binding?.liveRoomView?.setSuperPartyEntrance(
                superPartyEntrance
            )
        }
    }


    private fun switchLiveModel() {

        this.updateRemoteMicState()
        AVChatStatusLogHelper.writerLog("switchLiveModel 切换直播模式 ${RTCProvider.rtcType}", 1)

        multiPKController.hidePkPreview()

        // 自己房间，麦位关闭，切换角色，更新远端音频状态
        val isMyRoom = LiveRoomManager.roomId == PreferenceManager.instance.userId.toString()
        if (isMyRoom && myMicOffLiveData.value == true) {
            getHostBimaiIcon()?.visibility = View.VISIBLE // 切换角色后，显示连麦图标
        } else {
            // 他人房间，麦位关闭，切换角色，更新远端音频状态
            val remoteMicrophoneOff = !isRemoteMicEnabled(LiveRoomManager.roomId.toIntFix())
            if (remoteMicrophoneOff) getHostBimaiIcon()?.visibility = View.VISIBLE // 切换角色后，显示连麦图标
        }

        LiveRoomManager.pkComplete()


        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {// 主播本场角色
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(
                0,
                LiveRoomManager.roomId
            )

            // 直播PK，下线
            LiveRoomManager.liveRoomService?.stopPKConnection()

            initLayout(localLayout)
        } else {
            initLayout(remoteLayout)

            // 本场用户为观众，PK结束后，退出pk房间
            RTCProvider.rtcProvider?.leaveChannelEx(LiveRoomManager.pkEnemyHost().toString())
        }

        // CDN mode reconfigures the RTC room for both anchors and viewers. For an anchor this
        // repeats the earlier call.
        if (RTCProvider.isCDN()) {
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(
                0,
                LiveRoomManager.roomId
            )
        }

        pkRemoteLayout.visibility = View.GONE
        // The layout is hidden and its elevation reset so it no longer sits above the main
        // preview.
        pkRemoteLayout.elevation = 0f
    }
}
