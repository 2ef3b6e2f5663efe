package com.torvalia.rtc

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.lifecycle.Observer

class RTCRoomService : Service(), IAVChatService {

    companion object {
        /**
         * Kept in the companion, so it outlives any one service instance; with the null check
         * below, the observer is registered once and later instances reuse it while it stays set.
         */
        private var liveStatusObserver: Observer<Any>? = null
    }

    private val cdnUpMicUids: HashSet<Int> = HashSet()/**cdn上麦人员**/
    private val remotePreviewUids: HashSet<Int> = HashSet()/**正在预览的SDK用户**/
    private var waitUpMic = false//连接sdk房间成功后上麦
    private var waitPkPreview = false/**是否等待回调在预览,一般用于pk**/
    private var remotePreviewLayout: FrameLayout? = null//房间预览布局
    private var localPreviewLayout: FrameLayout? = null
    private var remotePreview: View? = null
    private var onMic = false//是否上麦了
    private var remotePreviewCDNPlayer: TextureVideoView? = null//pk连接remote渲染的播放view
    private var liveCDNHelper: LiveCDNHelper? = null
    private var listener: IAVChatService.Listener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var rtcJoinSuccess = ""
    private var playRemoteCDNUrl: String? = null
    private var previewRemoteUserId = 0
    private var currentPublishCDNUrl: String? = null
    private var currentRoomId = ""
    private var micUpAudioViewMap: HashMap<String, View> = HashMap()

    fun addLiveStatusObserver() {
        if (liveStatusObserver == null) {
            liveStatusObserver = RTCHandle.rtcLiveBridge?.addLiveStatusObserverOfRole { value ->
                if (value) {
                    // The first check tolerates null, but when pkStatus isn't true the audioMode
                    // check uses !!, so mMeta and its ext must be non-null here.
                    if (RTCHandle.mMeta?.ext?.getBoolean("pkStatus") == true || RTCHandle.mMeta!!.ext!!.getBoolean(
                            "audioMode"
                        )
                    ) {
                        RTCHandle.rtcCommonBridge?.writerLogAV(
                            "本人主播身份，pk或音频模式，连接c端观看视频",
                            1
                        )
                        if ((RTCHandle.rtcAVChatBridge?.inLiveAnchor()) == true) {
                            RTCHandle.rtcAVChatBridge?.track("pull")
                        }
                        if (RTCHandle.mMeta!!.ext!!.getBoolean("audioMode")) {
                            listener?.showLiveCover()
                        } else {
                            listener?.hideLiveCover()
                        }
                        // Passing pkStatus makes the SDK room-in wait for a preview callback only
                        // during PK.
                        cdnToSdkRoomIn(RTCHandle.mMeta!!.ext!!.getBoolean("pkStatus"))
                    }
                }
            }
        }
    }

    /**
     * 计时器每次跳动时刷新通话时长，时长包含等待时间
     */
    private fun updatePlusTime(timer: Chronometer, chronometer: Chronometer) {
        // The duration includes wait time. Example: base 10 s ago plus avWaitTime 5000 ms gives
        // 15000 ms. The base comes from chronometer, but the text is written to timer.
        val time = SystemClock.elapsedRealtime() - chronometer.base +
                (RTCHandle.rtcAVChatBridge?.avWaitTime() ?: 0L)
        RTCHandle.rtcAVChatBridge?.floatTime = time
        timer.text = RTCHandle.rtcCommonBridge?.getElapseTimeForShow(time).toString()
    }

    private fun publishCDNStreamTask(publishCDNUrl: String) {
        RTCProvider.rtcProvider?.addPublishStreamUrl(publishCDNUrl, false)
        currentPublishCDNUrl = publishCDNUrl
        RTCHandle.rtcCommonBridge?.writerLogAV("正在开始CDN旁路转推，转推地址:$publishCDNUrl", 1)
    }

    private fun startRemotePreviewTask(previewRemoteUserId: Int, layout: FrameLayout?) {
        if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
            avChatRemotePreview(previewRemoteUserId)
        } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() == true) {
                // A uid equal to the room id goes into the service's own remotePreviewLayout and
                // is remembered in previewRemoteUserId; any other uid uses the passed layout.
                if (previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                    partyRoomPreviewRemote(previewRemoteUserId, remotePreviewLayout)
                    this.previewRemoteUserId = previewRemoteUserId
                } else {
                    partyRoomPreviewRemote(previewRemoteUserId, layout)
                }
            } else {
                val liveBridge = RTCHandle.rtcLiveBridge
                // SDK remote rendering is used only when the current user is an anchor previewing
                // someone else; everyone else takes the audience path.
                if (liveBridge != null &&
                    liveBridge.inAnchor(RTCHandle.rtcCommonBridge?.myUserId.toString()) &&
                    previewRemoteUserId != RTCHandle.rtcCommonBridge?.myUserId
                ) {
                    setRemotePreview()
                    RTCHandle.rtcLiveBridge?.currentPlayingVideoUid = previewRemoteUserId.toString()
                    rtcSDKStartRemote(previewRemoteUserId.toString(), remotePreview, currentRoomId)
                } else {
                    liveRoomAudiencePreviewRemote(previewRemoteUserId)
                }
            }
            // Only live previews are recorded; AV chat previews are not added to this set.
            if (!remotePreviewUids.contains(previewRemoteUserId)) {
                remotePreviewUids.add(previewRemoteUserId)
            }
        }
    }

    private fun stopPkCDN() {
        (remotePreviewCDNPlayer?.parent as? FrameLayout?)?.run {
            removeView(remotePreviewCDNPlayer)
        }
        liveCDNHelper?.destroy()
    }

    private fun onSDKRoomInResult(callback: (Boolean) -> Unit, roomInfo: String?) {
        if (roomInfo != null) {
            listener?.showLiveCover()
            enterRoom(
                "live",
                currentRoomId,
                RTCHandle.rtcCommonBridge?.myUserId ?: 0,
                arrayOf<Any>(roomInfo)
            )
            // Dropping any pending 1113 first means several room-in results in quick succession
            // leave a single message, 200 ms after the last one.
            handler.removeMessages(1113)
            handler.sendEmptyMessageDelayed(1113, 200L)
        } else {
            callback(false)
        }
    }

    private fun onUpMicResult(previewLayout: FrameLayout?, success: Boolean) {
        if (success) {
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() == true) {
                localPreviewLayout = previewLayout
            }
            // In CDN mode the SDK room is entered first and waitUpMic defers the up-mic. The same
            // deferral applies when the joined type differs from serviceRtcType.
            if (RTCProvider.isCDN()) {
                cdnToSdkRoomIn(false)
                waitUpMic = true
            } else if (rtcJoinSuccess == RTCProvider.serviceRtcType) {
                waitUpMic = false
                // Role, audio profile, speaker route and config are set only on the first up-mic;
                // moving between mics while already on keeps them.
                if (!onMic) {
                    RTCProvider.rtcProvider!!.setRole(true, currentRoomId)
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                    rtcConfig(1, currentRoomId)
                }
                val micIsVideo = RTCHandle.rtcLiveBridge?.micIsVideo() ?: false
                switchLocalVideo(micIsVideo)
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    (if (onMic) "用户移麦，视频开启状态： " else "用户上麦，视频开启状态： ") + micIsVideo,
                    1
                )
                RTCHandle.rtcLiveBridge?.upMic()
                if (!onMic) {
                    RTCProvider.rtcProvider?.muteLocalAudioStream(
                        RTCHandle.rtcLiveBridge?.micOff() == true,
                        currentRoomId
                    )
                }
                RTCHandle.rtcLiveBridge?.micPushStreamUrl?.let {
                    startPublishCDNStream(it)
                }
                // Set last so the onMic checks above still see the earlier state and can tell an
                // up-mic from a mic move.
                onMic = true
            } else {
                waitUpMic = true
            }
        }
    }

    override fun addAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit) {
        // Lambdas compare by instance, so only re-adding the same instance is skipped.
        if (!audioVolumeIndicationListenerList.contains(listener)) {
            audioVolumeIndicationListenerList.add(listener)
        }
    }

    override fun addCDNUrlByUserId(userId: String, cdnUrl: String?, cdnAudioUrl: String?, isVideo: Boolean) {
        // A uid is recorded only in CDN mode, so outside it the call does nothing and a later CDN
        // call is not blocked.
        if (!cdnUpMicUids.contains(toIntFix(userId))) {
            if (RTCProvider.isCDN()) {
                cdnUpMicUids.add(toIntFix(userId))
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "cdn cdnUrl $userId -> $cdnUrl  audioCDN -> $cdnAudioUrl isVideo [$isVideo]",
                    2
                )
                RTCProvider.rtcProvider?.addCDNUrlByUserId(userId, cdnUrl, cdnAudioUrl)
                if (!isVideo) {
                    getCDNAudioView(userId)
                    RTCProvider.rtcProvider?.setupRemoteAudioCDN(userId, micUpAudioViewMap[userId])
                } else {
                    // Video CDN users are fed in as a join event with elapsed 0. The arguments are
                    // channel then uid, so userId is the channel and myUserId is the uid.
                    mRtcEventHandler.onJoinChannelSuccess(
                        userId,
                        RTCHandle.rtcCommonBridge?.myUserId.toString(),
                        0
                    )
                }
            }
        }
    }

    override fun cdnToSdkRoomIn(isPkPreview: Boolean) {
        if (RTCProvider.isCDN()) {
            waitPkPreview = isPkPreview
            // serviceRtcType is overwritten with the last joined type before switching rooms.
            RTCProvider.serviceRtcType = rtcJoinSuccess
            switchSDKRoomIn(RTCProvider.serviceRtcType) { _ -> }
        }
    }

    fun clearRemoteUids() {
        cdnUpMicUids.clear()
        remotePreviewUids.clear()
    }

    override fun destroy() {
        RTCHandle.rtcCommonBridge?.writerLogAV("结束", 2)
        RTCProvider.rtcProvider?.removeHandler(mRtcEventHandler)
        resetResource()
        playRemoteCDNUrl = null
        previewRemoteUserId = 0
        System.gc()
    }

    override fun downMic() {
        // Local video is turned off before the role change and mic move.
        switchLocalVideo(false)
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask { }
        RTCHandle.rtcLiveBridge?.downMic()
        RTCProvider.rtcProvider?.setRole(false, currentRoomId)
        RTCHandle.rtcCommonBridge?.writerLogAV("用户下麦", 1)
        // Clearing onMic makes the next up-mic run the full setup again.
        onMic = false
        RTCProvider.rtcProvider?.moveMic()
    }

    /****rtc事件端口****/
    private var audioVolumeIndicationListenerList =
        ArrayList<(params: ArrayList<IRTCEventHandler.AudioVolumeInfo>, totalVolume: Int) -> Unit>()
    private val mRtcEventHandler: IRTCEventHandler = object : IRTCEventHandler {
        override fun onUserOffline(uid: String, reason: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("remote: $uid offline", 2)
            onRemoteOffLine(toIntFix(uid))
        }

        override fun onUserMuteAudio(uid: String, muted: Boolean) {

        }

        override fun onUserMuteVideo(uid: String, muted: Boolean) {

        }

        override fun onStreamSubscribed(infos: Map<String, Any>) {

            // This cast throws if USER_ID is missing or not a String.
            val uid: String = infos[Constant.Store.USER_ID] as String
            RTCHandle.rtcCommonBridge?.writerLogAV("cdn onStreamSubscribed: $uid subscribed", 2)
        }

        override fun tokenPrivilegeWillExpire(extend_info: String?) {
            RTCHandle.rtcCommonBridge?.writerLogAV("extend_info:${extend_info}", 2)
        }

        override fun onLocalPreviewFirstFrameReary() {
            RTCHandle.rtcCommonBridge?.hideLoading()

        }

        override fun onFirstRemoteVideoFrame(uid: String) {
        }

        override fun remoteAudioStats(i: Int) {
        }

        override fun firstLocalAudioFrame(itemMap: MutableMap<String, String>?) {
        }

        override fun rtcSdkInited() {

        }

        override fun firstLocalVideoFrame(title: String?) {
        }

        override fun onFirstLocalVideoFrameDecoded(uid: String, width: Int, height: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("首帧事件:${width.toString().trim()}分辨率:$height")
        }

        override fun onUserJoined(uid: String, elapsed: Int) {
            //用户加入频道
            RTCHandle.rtcCommonBridge?.writerLogAV("remote: $uid userJoined")
            onRemoteUserJoinChannel(toIntFix(uid))
        }

        override fun onJoinChannelSuccess(channel: String, uid: String, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.hideLoading()
            RTCHandle.rtcCommonBridge?.writerLogAV("joinChannel $channel");
            rtcJoinSuccess(toIntFix(uid), channel)
        }

        override fun onRemoteVideoStateChanged(uid: String, newState: Int, elapsed: Int) {

        }

        override fun onRemoteVideoStats(
            uid: String,
            width: Int,
            height: Int,
            bitrate: Int,
            uplinkBitrate: Int,
            downlinkBitrate: Int,
            framerate: Int,
            framerateInput: Int,
            framerateDecode: Int
        ) {
        }

        override fun onLocalVideoStats(capture_width: Int, capture_height: Int, sent_width: Int, sent_height: Int,
                                       capture_bitrate_kbit: Int, sent_bitrate_kbit: Int, cpu_app_usage: Int,
                                       cpu_total_usage: Int, fps: Int, qp: Int) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            RTCHandle.rtcCommonBridge?.writerLogAV("MuteVideo onUserMuteVideo $uid $muted")
            // !! means rtcAVChatBridge must be non-null when this event arrives.
            if (RTCHandle.rtcAVChatBridge?.inAVChat()!!) {
                RTCHandle.rtcCommonBridge?.updateTip(uid.toString(), !muted)
            }
        }

        override fun reportAudioVolumeIndicationOfSpeakers(
            userMediaVolumeInfo: ArrayList<IRTCEventHandler.AudioVolumeInfo>?, totalVolume: Int
        ) {
            // A null info list skips every listener for that report.
            audioVolumeIndicationListenerList.forEach { f ->
                userMediaVolumeInfo?.apply { f(this, totalVolume) }
            }
        }
    }
}
