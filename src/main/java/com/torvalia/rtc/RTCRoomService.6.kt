package com.torvalia.rtc

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.torvalia.rtc.model.TRTCNetStatistics

class RTCRoomService : Service(), IAVChatService{
    private var waitPreviewMicVideo2 = false
    private var isOpenVideo = false

    private var localPreviewLayout: FrameLayout? = null
    private var remotePreviewLayout: FrameLayout? = null
    private var previewRemoteUserId = 0
    private var localPreview: View? = null
    private val remotePreviewUids: HashSet<Int> = HashSet()
    private val remoteFirstUids: HashSet<Int> = HashSet()
    private var remotePreview: View? = null
    private var audiencePreview: View? = null
    private var listener: IAVChatService.Listener? = null

    private var pkPreviewLayout: FrameLayout? = null
    private var pkPreview: View? = null

    private var audioFrameListener: ((ByteArray, Int, Int) -> Unit)? = null
    private var onStatisticsListener: ((TRTCNetStatistics) -> Unit)? = null
    private var roomMsgReceiver: ((Int, String) -> Unit)? = null
    private var switchSdkCallback: ((Boolean) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var audioVolumeIndicationListenerList =
        ArrayList<(ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit>()
    private var currentRoomId: String = ""
    private var multiPKLayouts = ArrayList<IAVChatService.MultiPKLayout>()

    private fun muteRemoteVideoValue(): Boolean {
        // Returns false when no live bridge is set.
        return RTCHandle.rtcLiveBridge?.isParty16() ?: false
    }

    // Shows the video of previewRemoteUserId: an audience member who is not on an anchor seat
    // watches in the local layout, everyone else in the remote layout.
    private fun showLiveRoomRemotePreview(previewRemoteUserId: Int) {
        // The shown user counts as room owner when its id string equals roomId.
        val isRoomOwner = previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.roomId
        // Only an explicit false from inAnchor takes the audience path; with no live bridge the
        // comparison is false and the remote-layout path runs instead.
        if (!isRoomOwner &&
            RTCHandle.rtcLiveBridge?.inAnchor(RTCHandle.rtcCommonBridge?.myUserId.toString()) == false
        ) {
            if (localPreviewLayout != null) {
                // Before switching, the previously playing user's video is muted and dropped from
                // remotePreviewUids. An unparsable or missing uid falls back to 0.
                if (hasMicVideo()) {
                    RTCProvider.rtcProvider?.muteRemoteVideoStream(
                        RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0,
                        true,
                        currentRoomId
                    )
                    remotePreviewUids.remove(RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0)
                }
                localPreviewLayout!!.removeAllViews()
                val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
                audiencePreview = view
                // Throws when rtcProvider is null or returns no view.
                view!!.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                (audiencePreview?.parent as? FrameLayout)?.removeView(audiencePreview)
                localPreviewLayout!!.addView(audiencePreview)
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
                rtcSDKStartRemote(previewRemoteUserId.toString(), audiencePreview)
                RTCHandle.rtcCommonBridge?.writerLogAV("直播间观众开始预览$previewRemoteUserId 画面", 1)
            }
            return
        }
        if (remotePreviewLayout != null) {
            if (hasMicVideo() && !waitPreviewMicVideo2) {
                waitPreviewMicVideo2 = false
                RTCProvider.rtcProvider?.muteRemoteVideoStream(
                    RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0,
                    true,
                    currentRoomId
                )
                remotePreviewUids.remove(RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0)
            }
            if (RTCHandle.rtcLiveBridge?.inAnchor(previewRemoteUserId.toString()) == false) {
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
            }
            if (previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                setRemotePreview()
                rtcSDKStartRemote(previewRemoteUserId.toString(), remotePreview)
                this.previewRemoteUserId = previewRemoteUserId
            } else {
                remotePreviewLayout!!.removeAllViews()
                val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
                audiencePreview = view
                view!!.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                (audiencePreview?.parent as? FrameLayout)?.removeView(audiencePreview)
                remotePreviewLayout!!.addView(audiencePreview)
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
                rtcSDKStartRemote(previewRemoteUserId.toString(), audiencePreview)
            }
            this.previewRemoteUserId = previewRemoteUserId
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始预览$previewRemoteUserId 画面", 1)
        }
    }

    private fun partyRoomPreviewRemote(userId: Int, previewLayout: FrameLayout?) {
        // 0 is the fallback for an unparsable or missing uid, so it is rejected here.
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，远端用户不存在", 1)
            return
        }
        if (previewLayout == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，previewLayout为null", 1)
            return
        }
        if(RTCProvider.rtcProvider == null){
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，rtcProvider为null", 1)
            return
        }
        // A user already in remotePreviewUids is not rebound and its layout is left untouched.
        if (remotePreviewUids.contains(userId)) {
            return
        }

        // Your own user id is never bound as a remote view. When myUserId is null it compares
        // against 0, which was already rejected above.
        if (userId != RTCHandle.rtcCommonBridge?.myUserId ?: 0) {
            previewLayout.removeAllViews()
            // Only the room owner's view is kept in remotePreview.
            val view = if (userId.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                RTCProvider.rtcProvider?.createTextureView(previewLayout.context).also { remotePreview = it }
            } else {
                RTCProvider.rtcProvider?.createTextureView(previewLayout.context)
            }
            view!!.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            previewLayout.addView(view)
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始预览$userId 画面", 1)
            rtcSDKStartRemote(userId.toString(), view, currentRoomId)
        }
    }

    /**
     * Detaches every view and listener and clears the uid sets. connectSuccess and
     * connectionLostTime live in the companion and are kept.
     */
    private fun resetResource() {
        switchSdkCallback = null
        handler.removeMessages(1111)
        handler.removeCallbacks { }
        localPreviewLayout?.removeAllViews()
        remotePreviewLayout?.removeAllViews()
        localPreviewLayout = null
        remotePreviewLayout = null
        localPreview = null
        remotePreview = null
        audiencePreview = null
        listener = null
        onStatisticsListener = null
        audioFrameListener = null
        audioVolumeIndicationListenerList.clear()
        roomMsgReceiver = null
        pkPreviewLayout?.removeAllViews()
        pkPreviewLayout = null
        pkPreview = null
        remoteFirstUids.clear()
        effectRetryCount = 0
        multiPKLayouts.clear()
    }

    // After more than 20 minutes without a connection, leave and rejoin the Agora channel with a new token.
    private fun retryJoinChannel() {
        // retryTime is in whole seconds, and the log shows whole minutes. Example: lost 1500000 ms
        // ago gives 1500 s, logged as 25 min. Above 1200 s (20 min) without connectSuccess, a
        // rejoin is attempted.
        if(RTCProvider.isAgora() && connectionLostTime > 0) {
            val retryTime = (System.currentTimeMillis() - connectionLostTime) / 1000
            RTCHandle.rtcCommonBridge?.writerLogAV("断网时长 ${retryTime / 60} min", 1)
            if (!connectSuccess && retryTime > 60 * 20) {
                // The channel is left before a token is requested. If the token comes back null,
                // no rejoin follows and the channel stays left.
                RTCProvider.rtcProvider?.leaveChannel()

                RTCHandle.rtcCommonBridge?.getRTCToken(
                    currentRoomId,
                    RTCProvider.RTC_AGORA
                ) { token, _, _ ->
                    if (token != null) {
                        RTCProvider.rtcProvider?.joinChannel(token, currentRoomId, RTCHandle.rtcCommonBridge?.myUserId ?: 0, mRtcEventHandler, false)
                        // The flag is cleared before switchLocalVideo(true) so local video is
                        // opened again in the rejoined channel.
                        if (isOpenVideo) {
                            isOpenVideo = false
                            switchLocalVideo(true)
                        }
                        RTCHandle.rtcLiveBridge?.reScreenshotUpload()
                    }
                }
            }
        }
    }

    /**
     * When the playing uid cannot be parsed and myUserId is null, both sides are null and this
     * returns true.
     */
    private fun meMicVideo(): Boolean {
        return RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() == RTCHandle.rtcCommonBridge?.myUserId
    }

    private fun rtcSDKStartRemote(
        userId: String,
        preview: View?,
        channelName: String = currentRoomId
    ) {
        // startRemoteView always runs through executeMainIntensiveTask rather than directly on the
        // caller's thread.
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            RTCProvider.rtcProvider?.startRemoteView(userId, preview, channelName)
        }
    }

    companion object {
        /**
         * Companion state is shared by every instance of this service.
         */
        private var connectSuccess = false
        private var connectionLostTime: Long = 0
        private var effectRetryCount = 0
    }
}
