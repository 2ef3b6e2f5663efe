package com.mivotec.chat.refactor.module.live

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.model.RoomInBean
import com.norravo.common.effect.EffectStickerHandler
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.io.File

/**
 * Drives the live room: reacts to live and PK status changes, room entry,
 * the preview cover views and the beauty effect panel.
 */
class LiveController(private val activity: LiveActivity) {

    lateinit var localLayout: ConstraintLayout

    private lateinit var remotePreviewPlaceholder: ImageView
    private lateinit var pkRemotePreviewRoomCover: ImageView

    private var beautySettingsDialog: AppCompatDialog? = null

    private val effectStickerHandler: EffectStickerHandler = EffectStickerHandler()

    private var liveService: IAVChatService? = null
    private val multiPKController: LiveMultiPkController = LiveMultiPkController()
    private var partyModel = false


    private var pkRemoteShowUid: ArraySet<String> = ArraySet()

    private val myMicOffLiveData = MutableLiveData<Boolean>()
    private val masterVideo = DifferentValueLiveData<Int>()

    private fun handleMultiPKStatusChanged(hostRoomService: String) {
        // No SDK room switch is needed when the current, transition and service RTC types all
        // match; otherwise the connection mode changes only after a successful switch.
        if (RTCProvider.rtcType == RTCProvider.transitionRTCType && RTCProvider.transitionRTCType == RTCProvider.serviceRtcType) {
            multiPKController.switchConnectionMode()
        } else {
            liveService?.switchSDKRoomIn(hostRoomService) {
                if (it) {
                    multiPKController.switchConnectionMode()
                }
            }
        }

        // In the host's own room (room id equals own user id) with the mic off, the up-mic icon is
        // shown.
        if (LiveRoomManager.roomId == PreferenceManager.getInstance().userId.toString()    // 是我多人PK开始
            && myMicOffLiveData.value == true
        ) { // 显示上麦图标
            getHostBimaiIcon()?.visibility = View.VISIBLE
        }
    }

    private fun handlePKStatusChanged(liveMode: PKStatus) {
        when (liveMode) {
            PKStatus.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")
                if (!LiveRoomManager.isPartyRoom()) {
                    switchLiveModel()
                }
                // Remote PK uids are forgotten when PK ends.
                pkRemoteShowUid.clear()
            }

            PKStatus.PK, PKStatus.PUNISH -> {
                switchPKModel()
            }

            // Single PK and its punish phase pass true to switchPKModel.
            PKStatus.PK_SINGLE, PKStatus.PUNISH_SINGLE -> {
                switchPKModel(true)
            }
        }
    }

    private fun handleStatusChanged(it: Status) {
        when (it) {
            Status.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")
            }

            Status.LIVE -> {
                switchPartyModel()
            }

            Status.BEFORE_LIVE -> {
                partyModel = false
                getHostBimaiIcon()?.visibility = View.GONE
            }

            Status.TALK -> if (!LiveRoomManager.isPartyRoom()) {
                // Mic-up needs localLayout to be set.
                if (::localLayout.isInitialized && !LiveRoomManager.isPartyRoom()) {
                    AVChatStatusLogHelper.writerLog("Status.TALK 状态上麦")
                    liveService?.upMic()
                    myMicOffLiveData.postValue(false)
                    LiveRoomManager.liveRoomService?.micOff(false)
                    LiveRoomManager.setMicOff(false)
                }
            }

            Status.LIVE_END -> {
                activity.hideGuide()
                getHostBimaiIcon()?.visibility = View.GONE
                closeUpMicVideo()
            }

            else -> {

            }
        }
        // Runs after every status, including unhandled ones.
        MsgCenter.binderService?.onLiveStatusChanged()
    }

    private fun handleRoomIn(enterRoomId: String, data: RoomInBean, callback: () -> Unit) {
        AVChatStatusLogHelper.writerLog(
            "handleRoomIn ${enterRoomId} ${LiveRoomManager.roomId} ${data?.roomType} ", 1
        )
        // A room-in result for a room the user has already left is dropped, so a late response
        // cannot switch playback back to an old room.
        if (enterRoomId != LiveRoomManager.roomId) {
            return
        }
        // Plays over CDN only when a play type is set and differs from the room server (or is CDN
        // itself), the room is not the user's own, and the user is not on the mic over CDN.
        var isOnLine = !data.livePlayType.isNullOrEmpty() && (data.livePlayType != data.roomServer || data?.livePlayType == RTCProvider.RTC_CDN) && (enterRoomId != PreferenceManager.getInstance().userId.toString())
                && !LiveRoomManager.isOnMicToCDN()

        // A missing room server falls back to Agora.
        RTCProvider.serviceRtcType =
            data.roomServer ?: RTCProvider.RTC_AGORA
        if (isOnLine) {
            LiveRoomManager.setInLive(true)
            // This must run before the overwrite below: it reports the room's real server type,
            // and only after it does the service type become CDN.
            liveService?.setRtcJoinSuccess(RTCProvider.serviceRtcType)
            RTCProvider.serviceRtcType = RTCProvider.RTC_CDN
            liveService?.setCDNConfig(enterRoomId)
            liveService?.addCDNUrlByUserId(
                enterRoomId,
                data.livePlayUrl,
                data.audioPlayUrl
            )
        }

        liveService?.screenshotUpload(
            data.screenShotInterval ?: 0,
            enterRoomId,
            LiveRoomManager.screenshotOriginalFrame == "1"
        )
        // The SDK is already in this room, so no rejoin is needed; the remote preview starts for
        // anchors, outside party rooms, or when masterVideo is 1.
        if (LiveRoomManager.sdkRoomId == enterRoomId) {
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) || !LiveRoomManager.isPartyRoom() || masterVideo.value == 1) {
                AVChatStatusLogHelper.writerLog("handleRoomIn ${liveService == null} $enterRoomId", 1)
                liveService?.startRemotePreview(enterRoomId.toInt())
            }
            callback.invoke()
        } else if (isOnLine) {
            callback.invoke()
            liveService?.startRemotePreview(enterRoomId.toIntFix())
        } else {
            // Otherwise the SDK joins the room and runs the callback itself.
            sdkEnterRoom(enterRoomId, callback)
        }
    }


    private fun hidePKRemotePreviewRoomCover(slide: Boolean = false) {
        if (slide) {
            // Cancels any running fade first so two fades do not overlap.
            pkRemotePreviewRoomCover.animate().cancel()
            pkRemotePreviewRoomCover.animate().alpha(0f).setDuration(200).withEndAction { pkRemotePreviewRoomCover.visibility = View.GONE }
                .setInterpolator(animationInterpolator).start()
            pkRemotePreviewRoomCover.setTag("hide")
        } else {
            pkRemotePreviewRoomCover.visibility = View.GONE
        }
    }

    private fun hideRoomCover() {
        remotePreviewPlaceholder.animate().cancel()
        // Only fades alpha; visibility is left unchanged.
        remotePreviewPlaceholder.animate().alpha(0f).setDuration(200).setInterpolator(animationInterpolator)
            .start()
    }

    private fun initEffect() {
        try {
            // The dialog is built once and then reused.
            if (beautySettingsDialog != null) return
            beautySettingsDialog = EffectPanelDialog(
                activity,
                { t ->
                    (liveService as? RTCRoomService)?.setComposeNodes(t)
                }, { t ->
                    (liveService as? RTCRoomService)?.updateComposeNode(t)
                }, { file: File? ->
                    (liveService as? RTCRoomService)?.setFilter(file)
                }, { t ->
                    (liveService as? RTCRoomService)?.onFilterValueChanged(t.toFloat())
                }, { path: Any, imageView: ImageView ->
                    ImageLoader.displayImage(
                        activity, path, imageView, false, 168, 168, false
                    )
                }, { path: Any, imageView: ImageView ->
                    ImageLoader.displayAnimatedWebp(activity, path, imageView, false)
                }, {
                    // The sticker list loads asynchronously and is pushed into the dialog when
                    // ready.
                    effectStickerHandler.getStickerList {
                        (beautySettingsDialog as EffectPanelDialog?)?.setStickerData(it)
                    }
                }, {
                    // No sticker or no file path clears the sticker.
                    if (it == null || it.file.isNullOrEmpty()) {
                        (liveService as? RTCRoomService)?.onStickerSelect("")
                    } else {
                        effectStickerHandler.downloadSticker(it) { suc ->
                            activity.runOnUiThread {
                                if (suc) {
                                    it.file?.let { path ->
                                        (liveService as? RTCRoomService)?.onStickerSelect(path)
                                    }
                                }
                            }
                        }
                    }
                }, { type ->
                    type.toString()
                }, RTCHandle.effectValue, { composerNodeSparseArray ->
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.apply {
                        beautyComposeNodeValuesMap = composerNodeSparseArray
                    }
                }, OtherUtils.isRtl
            )
        } catch (e: Exception) {
            // On failure the dialog stays null, so the next call tries again; the sticker below is
            // re-applied either way.
            CrashStatusLogHelper.writerLog("初始化美颜窗口异常\n${e.cause?.toString()}")
        }

        (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")

    }

    companion object {
        private val animationInterpolator = AccelerateInterpolator()
    }

}
