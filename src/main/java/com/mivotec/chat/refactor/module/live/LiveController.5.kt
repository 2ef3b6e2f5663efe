package com.mivotec.chat.refactor.module.live

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.norravo.common.effect.EffectStickerHandler

class LiveController(private val activity: LiveActivity) {
    /**
     * Counts enter-room failures. It is reset on a successful entry, and retries stop once it
     * reaches 5.
     */
    private var sdkErrCount: Int = 0

    private lateinit var localPreviewPlaceholder: ImageView
    private lateinit var remotePreviewPlaceholder: ImageView
    private lateinit var pkRemotePreviewEye: ImageView
    private lateinit var pkRemotePreviewTitle: TextView
    private var liveService: IAVChatService? = null
    private var beautySettingsDialog: AppCompatDialog? = null
    private val effectStickerHandler: EffectStickerHandler = EffectStickerHandler()
    /**
     * Holds the uids whose remote preview succeeded on Volc while PK host video is not shielded.
     * Being a set, repeated successes for one uid add nothing.
     */
    private var pkRemoteShowUid: ArraySet<String> = ArraySet()

    private fun initLiveRoomService() {
        // This is debug only. liveService must be a non-null RTCRoomService here, or the cast
        // throws.
        if (CommonApp.debugLog) {
            (liveService as RTCRoomService).setOnStreamSizeListener { str ->
                onStreamSizeChanged(str)
            }
        }
        // liveService must already be assigned before this is called.
        liveService!!.setListener(object : IAVChatService.Listener {
            override fun onStartRemotePreview(userId: Int) {
                if (LiveRoomManager.isPartyRoom) {
                    AVChatStatusLogHelper.writerLog("party 显示 $userId 封面", 1)
                    showPartySeatCover(userId.toString(), true)
                }
            }

            override fun showLiveCover() {
                showRoomCover()
            }

            override fun showUpMicVideoView(show: Boolean) {
                if (LiveRoomManager.inLive) {
                    activity.showUpMicVideoView(show)
                }
            }

            override fun onPKSuccess(streamId: String) {
                LiveRoomManager.pkInfoEntity
                    ?.info2
                    ?.user
                    ?.id
                    ?.toIntOrNull()
                    ?.let {
                        LiveRoomManager.liveRoomService?.startPKPreview(it, streamId)
                    }
            }

            override fun onPKFailed(needRetry: Boolean) {
                // A retry happens only when the SDK asks for one and the "PKConnect" 1000 ms check
                // allows it.
                if (needRetry && !OtherUtils.isFastDoubleClick(1000, "PKConnect")) {
                    LiveRoomManager.sdkStartPK()
                }
            }

            override fun liveEndTimeOut() {
                // The host never ends their own live on this timeout. Only viewers are moved to
                // LIVE_END.
                if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                    liveStatusLiveData.postValue(Status.LIVE_END)
                }
            }

            override fun onLocalPreviewSuccess() {
                Log.d("AAAA", "本地预览成功")
                // Cancelling first stops a running fade from competing with the new one. The alpha
                // check skips the fade once the placeholder is already hidden.
                if (localPreviewPlaceholder.alpha != 0.0f) {
                    localPreviewPlaceholder.animate().cancel()
                    localPreviewPlaceholder.animate().alpha(0.0f)
                        .setDuration(200).setInterpolator(animationInterpolator).start()
                }
                // A local preview while in TALK or WANT_TALK means this user is on mic. Outside
                // party rooms they become the playing uid before the mic video is shown.
                if (liveStatusLiveData.value == Status.TALK || liveStatusLiveData.value == Status.WANT_TALK) {
                    if (!LiveRoomManager.isPartyRoom) {
                        LiveRoomManager.currentPlayingVideoUid =
                            PreferenceManager.getInstance().userId.toString()
                        showUpMicVideo()
                    }
                }
            }

            override fun onLocalPreviewFail(code: Int) {
                // Only these codes are handled as the camera being occupied, which closes the
                // live. Any other code is ignored.
                if (code == -1 || code == 0 || code == 1 || code == 5) {
                    ToastUtils.showToast(TranslateResource.getStringResources("camera_occupied"))
                    closeLive(2)
                }
            }

            override fun onRemotePreviewSuccess(userId: Int) {
                Log.d("AAAA", "远端预览成功：$userId")
                if (LiveRoomManager.needFloat) {
                    // 如果有悬浮窗则把流暂停
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.clearRemoteUids()
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.muteRemoteVideoStream(
                        userId, true,
                        LiveRoomManager.roomId
                    )
                }
                // The room id is compared with the user id here, so only the host's stream hides
                // the room cover.
                if (LiveRoomManager.roomId == userId.toString()) {
                    AVChatStatusLogHelper.writerLog("live 隐藏 $userId 封面", 1)
                    if (remotePreviewPlaceholder.alpha != 0.0f) {
                        hideRoomCover()
                    }
                }
                // In a non-party room, another user who is not the host is on mic. The host hides
                // the remote cover, and everyone else fades out the local placeholder.
                if (!LiveRoomManager.isPartyRoom && LiveRoomManager.currentPlayingVideoUid.isNotEmpty() && !LiveRoomManager.inAnchor(
                        LiveRoomManager.currentPlayingVideoUid
                    )
                ) {
                    showUpMicVideo()
                    if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                        if (remotePreviewPlaceholder.alpha != 0.0f) {
                            hideRoomCover()
                        }
                    } else {
                        if (localPreviewPlaceholder.alpha != 0.0f) {
                            localPreviewPlaceholder.animate().cancel()
                            localPreviewPlaceholder.animate().alpha(0.0f)
                                .setDuration(200).setInterpolator(animationInterpolator).start()
                        }
                    }
                }
                // Only the PK opponent's (info2) stream hides the PK cover. If host video is
                // shielded, the cover stays.
                if (pkStatusLiveData.value != PKStatus.IDLE) {
                    if (LiveRoomManager.pkInfoEntity?.info2?.user?.id == userId.toString()) {
                        if (!LiveRoomManager.shieldPkHostVideo) {
                            hidePKRemotePreviewRoomCover(true)
                            if (pkRemotePreviewEye.isShown || pkRemotePreviewTitle.isShown) {
                                pkRemotePreviewEye.visibility = View.GONE
                                pkRemotePreviewTitle.visibility = View.GONE
                            }
                            AVChatStatusLogHelper.writerLog("pk 隐藏 $userId 封面", 1)
                        }
                    }
                }
                if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                    multiPKController.onRemotePreviewSuccess(userId)
                }
                if (RTCProvider.isVolc && !LiveRoomManager.shieldPkHostVideo) {
                    pkRemoteShowUid.add(userId.toString())
                }
                if (LiveRoomManager.isPartyRoom) {
                    AVChatStatusLogHelper.writerLog("party 隐藏 $userId 封面", 1)
                    showPartySeatCover(userId.toString(), false)
                }
            }

            override fun onRemotePreviewError(userId: Int) {
            }

            override fun onEnterRoomSuccess() {
                sdkErrCount = 0
                PopLoading.hide()
            }

            override fun onEnterRoomFailed(needRetry: Boolean, code: String) {
                // In TALK the failure belongs to going on mic, not to entering the room.
                if (liveStatusLiveData.value == Status.TALK) {
                    // 如果是上麦失败类型
                    if (needRetry && sdkErrCount < 5) {
                        AVChatStatusLogHelper.writerLog("${LiveRoomManager.isPartyRoom} 重试进房 Status.TALK 状态上麦")
                        if (LiveRoomManager.isPartyRoom) {
                            // In a party room the retry happens only if the user still wants the
                            // mic.
                            if (LiveRoomManager.upMic) {
                                getLiveService()?.upMic()
                            }
                        } else {
                            getLiveService()?.upMic()
                        }
                    } else {
                        // Once retries are exhausted, the server is told the user left the mic, so
                        // its state matches the SDK.
                        LiveRoomManager.downMic2Server()
                        LiveStatusLogHelper.writerLog("上麦失败，onEnterRoomFailed")
                        ToastUtils.showToast(TranslateResource.getStringResources("link_mic_failed"))
                    }
                } else {
                    // Here the room entry itself failed, so the retry re-enters the same room.
                    if (needRetry && sdkErrCount < 5) {
                        sdkEnterRoom(enterRoomId = LiveRoomManager.roomId) {
                            LiveStatusLogHelper.writerLog("sdk出错重新进房")
                        }
                    } else {
                        LiveStatusLogHelper.writerLog("进房失败，onEnterRoomFailed code:$code")
                        enterRoomFail()
                    }
                }
                // The count is checked before it is incremented, so counts 0 to 4 retry. That
                // allows five retries, and the sixth consecutive failure gives up.
                sdkErrCount++
                PopLoading.hide()
            }

            override fun onUserJoined(uid: Int) {
            }

            override fun onUserOffline(uid: Int, reason: Int) {
            }
        })
    }

    /**
     * 适配折叠屏宽度
     */
    private fun initLayout(layout: ConstraintLayout) {
        val params = layout.layoutParams
        // The view is pinned to all four parent edges with no margins or chain links. Full height
        // plus the fold width centres it horizontally.
        if (params is ConstraintLayout.LayoutParams) {
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.PARENT_ID
            params.topToTop = ConstraintSet.PARENT_ID
            params.bottomToBottom = ConstraintSet.PARENT_ID
            params.topMargin = 0
            params.marginStart = 0
            params.marginEnd = 0
            params.bottomMargin = 0
            params.startToEnd = ConstraintSet.UNSET
            params.endToStart = ConstraintSet.UNSET
            params.horizontalChainStyle = -1
            params.height = MATCH_PARENT
            params.width = ScreenUtil.getFoldWidth()
            layout.layoutParams = params
        } else {
            // Other layout param types are replaced. Only the old width and height carry over, as
            // 0 when there were no params, and both are then overwritten.
            val newLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams(layout.layoutParams?.width ?: 0, layout.layoutParams?.height ?: 0)
            )
            newLayoutParams.startToStart = ConstraintSet.PARENT_ID
            newLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            newLayoutParams.topToTop = ConstraintSet.PARENT_ID
            newLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            newLayoutParams.topMargin = 0
            newLayoutParams.marginStart = 0
            newLayoutParams.marginEnd = 0
            newLayoutParams.bottomMargin = 0
            newLayoutParams.startToEnd = ConstraintSet.UNSET
            newLayoutParams.endToStart = ConstraintSet.UNSET
            newLayoutParams.horizontalChainStyle = -1
            newLayoutParams.height = MATCH_PARENT
            newLayoutParams.width = ScreenUtil.getFoldWidth()
            layout.layoutParams = newLayoutParams
        }
    }

    private fun onStickerDownloaded(bean: EffectStickerBean, succ: Boolean) {
        // The panel shows the sticker whether the download succeeded or not.
        beautySettingsDialog?.let {
            (it as EffectPanelDialog).setCurSticker(bean)
        }
        if (succ) {
            CrashStatusLogHelper.writerLog("贴纸下载成功 " + bean.title)
            (liveService as? RTCRoomService)?.onStickerSelect(
                effectStickerHandler.stickersParent
                    .toString() + "/" + bean.name
            )
        } else {
            CrashStatusLogHelper.writerLog("贴纸下载失败 " + bean.title)
        }
    }

    companion object {
        /**
         * This interpolator is shared by every placeholder fade.
         */
        private val animationInterpolator = AccelerateInterpolator()

        private fun getEffectString(resId: Int): String {
            return TranslateResource.getStringResources(resId)
        }

        private fun applyEffectValue(composerNodeSparseArray: SparseArray<*>) {
            RTCHandle.setEffectValue(composerNodeSparseArray)
        }
    }
}
