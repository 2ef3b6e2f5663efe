package com.torvalia.rtc

import android.app.Service
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.torvalia.rtc.RTCHandle.rtcAVChatBridge
import com.torvalia.rtc.RTCHandle.rtcCommonBridge
import com.torvalia.rtc.RTCHandle.rtcLiveBridge
import com.torvalia.rtc.RTCProvider.isVolc
import com.torvalia.rtc.RTCProvider.rtcProvider
import com.torvalia.rtc.model.TRTCNetStatistics
import java.io.File
import java.util.ArrayList
import java.util.HashSet

class RTCRoomService : Service(), IAVChatService {

    private var currentRoomId = ""
    private var isOpenVideo = false

    private var listener: IAVChatService.Listener? = null

    //-----------------------------远程视频相关----------------------------------
    private val remotePreviewUids = HashSet<Int>()

    private val remoteFirstUids = HashSet<Int>()
    private val cdnUpMicUids = HashSet<Int>()

    private var pkPreviewLayout: FrameLayout? = null
    private var pkPreview: View? = null

    private var previewRemoteUserId = 0

    private var previewPKUserId = 0
    private var publishingCDN = false
    private var currentPublishCDNUrl: String? = null
    private var roomMsgReceiver: ((Int, String) -> Unit)? = null
    private var isExitRoom = false

    private var rtcJoinSuccess = ""
    private var multiPKLayouts = ArrayList<IAVChatService.MultiPKLayout>()

    companion object {
        // This counter lives in the companion object, so every service instance shares it, and
        // nothing here resets it. That allows 3 effect retries per process in debug builds and 5
        // in release.
        private var effectRetryCount = 0
        private val MAX_RETRY_EFFECT = if (BuildConfig.DEBUG) 3 else 5
    }

    fun removeRemotePreview(userId: Int, channelName: String) {
        rtcProvider?.setupRemoteVideo(userId.toString(), null, channelName)
        remotePreviewUids.remove(userId)
        remoteFirstUids.remove(userId)
        // Both preview slots are checked, because one uid may fill either.
        if (userId == previewRemoteUserId) {
            previewRemoteUserId = 0
        }
        if (userId == previewPKUserId) {
            previewPKUserId = 0
        }
        rtcCommonBridge?.writerLogAV("停止远端用户${userId}视频预览", 1)
    }

    fun requestCamera() {
        if (isVolc()) {
            rtcLiveBridge?.openLocalVideo()?.takeIf { it }?.let {
                // Remember the publishing state before the preview is restarted
                val isPublishingCDN = publishingCDN
                // A null cached URL becomes "", which the check below treats as "do not
                // republish".
                val url = if (isPublishingCDN) currentPublishCDNUrl ?: "" else ""
                stopLocalPreview()
                // Must be set before startLocalPreview, which returns early while isOpenVideo is
                // false.
                isOpenVideo = true
                startLocalPreview()
                // The stream is restarted only if it was publishing before the preview restart and
                // a URL is known.
                if (isPublishingCDN && !TextUtils.isEmpty(url)) {
                    startPublishCDNStream(url)
                }
            }
        }
    }

    fun resetMultiPKLayout() {
        multiPKLayouts.forEach {
            it.pkPreview = null
            it.pkPreviewLayout?.removeAllViews()
            // Uses each entry's own uid, not the service field of the same name.
            val previewPKUserId = it.previewPKUserId
            if (previewPKUserId != 0) {
                muteRemoteVideoStream(true, previewPKUserId, previewPKUserId.toString())
                muteRemote(previewPKUserId, true, previewPKUserId.toString())
                remotePreviewUids.remove(previewPKUserId)
                // Each PK anchor is joined on an extra channel named by its uid, so leaving uses
                // that name.
                rtcProvider?.leaveChannelEx(previewPKUserId.toString())
                rtcCommonBridge?.writerLogAV("resetMultiPKLayout 停止预览对方主播${previewPKUserId}", 1)
            }
            // 0 marks an empty slot.
            it.previewPKUserId = 0
        }
    }

    fun restartSpeedDating() {
        // Switches only when isFont is exactly false. A null provider leaves the camera unchanged.
        if (rtcProvider?.isFont == false) {
            switchCamera()
        }
    }

    override fun retryInitEffect() {
        // Once the limit is reached, later calls do nothing.
        if (effectRetryCount >= MAX_RETRY_EFFECT) {
            return
        }
        effectRetryCount++
        rtcProvider?.retryInitEffect()
    }

    fun rtcConfig(smallModel: Int, channelName: String) = rtcProvider?.rtcConfig(smallModel, channelName)

    /**
     *  截图并上传
     */
    override fun screenshotUpload(interval: Int, channelName: String, originalFrame: Boolean) {
        // An interval of 0 turns screenshot upload off. A missing user id is sent as 0.
        if (interval == 0) {
            return
        }
        rtcProvider?.screenshotUpload(interval, rtcCommonBridge?.myUserId ?: 0, channelName, originalFrame)
    }

    private var onStatisticsListener: ((TRTCNetStatistics) -> Unit)? = null
    private var onStreamSizeListener: ((String) -> Unit)? = null

    private var audioFrameListener: ((ByteArray, Int, Int) -> Unit)? = null
    override fun setAudioFrameListener(listener: ((ByteArray, Int, Int) -> Unit)?) {
        this.audioFrameListener = listener
    }

    override fun setCDNConfig(roomid: String) {
        isExitRoom = false
        // Uid sets from the previous room are cleared before the provider is re-initialised with
        // the handler.
        remotePreviewUids.clear()
        remoteFirstUids.clear()
        cdnUpMicUids.clear()
        checkRtcSdk()

        rtcProvider?.init(mRtcEventHandler)

        // Reports a join for the room's own id with elapsed time 0. currentRoomId still holds the
        // previous room while the handler runs.
        mRtcEventHandler.onUserJoined(roomid.toIntFix(), 0)
        currentRoomId = roomid
    }

    /**
     * 特效
     */
    fun setComposeNodes(nodes: Array<String>) {
        rtcProvider?.setVideoEffectNodes(nodes)
    }

    fun setExitRoom(isExitRoom: Boolean) {
        this.isExitRoom = isExitRoom
    }

    fun setFilter(file: File?) {
        rtcProvider?.setVideoEffectColorFilter(file)
    }

    override fun setListener(listener: IAVChatService.Listener) {
        this.listener = listener
    }

    fun setOnStatisticsListener(listener: (TRTCNetStatistics) -> Unit) {
        this.onStatisticsListener = listener
    }

    /**
     * 设置本地预览View
     */
    override fun setLocalPreviewLayout(localPreviewLayout: FrameLayout) {
        setLocalPreviewLayouts(localPreviewLayout, false)
    }

    override fun setMultiPKLayout(pkPreviewLayouts: ArrayList<IAVChatService.MultiPKLayout>) {
        // Keeps the caller's list, so resetMultiPKLayout changes the entries the caller holds.
        multiPKLayouts = pkPreviewLayouts
    }

    override fun setPKPreviewLayouts(pkPreviewLayout: FrameLayout) {
        if (this.pkPreviewLayout != pkPreviewLayout) {
            this.pkPreviewLayout = pkPreviewLayout
        }
    }

    fun setOnStreamSizeListener(listener: (String) -> Unit) {
        this.onStreamSizeListener = listener
    }

    override fun setParameters(parameters: String) {
        rtcProvider?.setParameters(parameters)
    }

    /**
     * 设置预览View
     */
    override fun setPreviewLayouts(localPreviewLayout: FrameLayout, remotePreviewLayout: FrameLayout) {
        setPreviewLayouts(localPreviewLayout, remotePreviewLayout, false)
    }

    override fun setRoomMsgReceiver(receiver: ((Int, String) -> Unit)?) {
        this.roomMsgReceiver = receiver
    }

    override fun setRtcJoinSuccess(value: String) {
        this.rtcJoinSuccess = value
    }

    override fun setRtcVoiceFile(type: Int, path: String) {
        rtcProvider?.setRtcVoiceFile(type, path)
    }

    override fun showFloatWindow() {
        rtcAVChatBridge?.showAvFloatWindow {
            startLocalPreview(it as? FrameLayout)
        }
    }

    /**
     * 开启本地预览
     */
    override fun startLocalPreview(viewLayout: FrameLayout?) {
        rtcCommonBridge?.writerLogAV("本地视频预览 $isOpenVideo", 1)
        // The preview starts only after requestCamera has enabled video, so callers must set
        // isOpenVideo first.
        if (!isOpenVideo) {
            return
        }
        isOpenVideo = true
        checkRtcSdk()
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("本地视频预览失败，rtcProvider为null", 1)
            return
        }

        startDefaultLocalPreview(viewLayout)
    }

    /**
     *  直播间开始预览多人连麦对方主播
     */
    override fun startMultiPKPreview(userId: Int, pkPreviewLayout: FrameLayout) {
        rtcCommonBridge?.writerLogAV("startMultiPKPreview ${RTCProvider.transitionRTCType != RTCProvider.rtcType} ${RTCProvider.rtcType} $userId", 1)
        // No preview is started while the provider type is switching, that is, while
        // transitionRTCType differs from rtcType.
        if (RTCProvider.transitionRTCType != RTCProvider.rtcType) {
            return
        }
        if (userId == 0) {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，对方主播不存在", 1)
            return
        }
        // Refuses to preview the anchor who owns this room.
        if (userId.toString() == rtcLiveBridge?.roomId) {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，对方主播uid错误", 1)
            return
        }
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，rtcProvider为null", 1)
            return
        }

        getMultiPKLayout(pkPreviewLayout)?.run {
            if (previewPKUserId != 0) {
                // If the same anchor is already shown, the existing view is rebound and not
                // recreated.
                if (previewPKUserId == userId) {
                    rtcSDKStartRemote(userId.toString(), pkPreview, userId.toString())
                    previewPKUserId = userId
                    return
                } else {
                    // A different anchor was shown, so that stream is muted and dropped before the
                    // slot is reused.
                    rtcProvider!!.muteRemoteVideoStream(previewPKUserId, true, previewPKUserId.toString())
                    remotePreviewUids.remove(previewPKUserId)
                }
            }
            pkPreviewLayout.removeAllViews()

            // Each new anchor gets a fresh texture view that fills the layout.
            pkPreview = rtcProvider?.createTextureView(pkPreviewLayout.context)
            pkPreview!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            (pkPreview?.parent as? FrameLayout)?.removeView(pkPreview)
            pkPreviewLayout.addView(pkPreview)

            // Video is unmuted before binding so frames flow into the new view.
            muteRemoteVideoStream(false, userId, userId.toString())
            rtcSDKStartRemote(userId.toString(), pkPreview, userId.toString())
            previewPKUserId = userId
            rtcCommonBridge?.writerLogAV("直播间开始预览多人连麦对方主播" + userId + " 画面", 1)
        } ?: let {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，因为预览View为null", 1)
        }
    }

    /**
     *  直播间开始PK
     */
    override fun startPKConnection(userId: Int, srcToken: String, destToken: String) {
        if (userId == 0) {
            rtcCommonBridge?.writerLogAV("开始PK失败，远端用户不存在", 1)
            return
        }
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("开始PK失败，rtcProvider为null", 1)
            return
        }

        // PK is refused until setPKPreviewLayouts has supplied a layout.
        pkPreviewLayout ?: let {
            rtcCommonBridge?.writerLogAV("开始PK失败，因为预览pkPreviewLayout为null", 1)
            return
        }

        rtcProvider?.startPKConnection(userId, srcToken, destToken)
        rtcCommonBridge?.writerLogAV("直播间开始PK,对方主播：${userId}", 1)
    }

}
