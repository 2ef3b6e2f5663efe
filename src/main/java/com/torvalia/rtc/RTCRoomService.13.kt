package com.torvalia.rtc

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.labcv.demo.model.ComposerNode
import java.util.HashSet

class RTCRoomService : Service(), IAVChatService {

    /**
     * 本地视频预览
     */
    private var localPreviewLayout: FrameLayout? = null

    /**
     * 远端视频预览
     */
    private var remotePreviewLayout: FrameLayout? = null

    /**
     * 当前远端预览的UserId
     */
    private var previewRemoteUserId = 0

    /**
     * 本地预览画面打开状态
     */
    private var localPreViewOpening = false

    private var currentPublishCDNUrl: String? = null
    private var publishingCDN = false
    private var isShowFloat = false
    private var listener: IAVChatService.Listener? = null
    private var switchSdkCallback: ((Boolean) -> Unit)? = null
    private var currentRoomId: String = ""
    private val remotePreviewUids: HashSet<Int> = HashSet()
    private var isOpenVideo = false
    private val callback: (Boolean) -> Unit = { }

    // 消息 1113：通知 SDK 切换结果
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1113) {
            // Message 1113 always reports success to whichever callback was stored last.
            switchSdkCallback?.invoke(true)
        }
        true
    }

    /**
     * 停止 推本地流 到CDN
     */
    override fun stopPublishCDNStream() {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止CDN旁路转推失败，rtcProvider为null", 1)
            return
        }
        if (!publishingCDN) {
            RTCHandle.rtcCommonBridge?.writerLogAV("无需停止CDN旁路转推，因为没有开始转推", 1)
            return
        }
        RTCProvider.rtcProvider!!.removePublishStreamUrl(currentPublishCDNUrl, currentRoomId)
        currentPublishCDNUrl = null
        RTCHandle.rtcCommonBridge?.writerLogAV("正在停止CDN旁路转推", 1)
    }

    /**
     * 停止远端视频预览
     */
    override fun stopRemotePreview(userId: Int, previewLayout: FrameLayout?) {
        // A uid of 0 means no user, just as previewRemoteUserId uses 0 for no remote preview.
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止远端视频预览失败，远端用户不存在", 1)
            return
        }
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止远端视频预览失败，rtcProvider为null", 1)
            return
        }
        // Only uids recorded in remotePreviewUids are stopped, so a repeated or unknown stop does
        // nothing.
        if (!remotePreviewUids.contains(userId)) {
            return
        }
        // Only non-Volc providers mute the remote stream here.
        if (!RTCProvider.isVolc) {
            RTCProvider.rtcProvider?.muteRemoteVideoStream(userId, true, currentRoomId)
        }
        if (RTCHandle.rtcLiveBridge?.inLive() == true) {
            if (previewLayout != null) {
                previewLayout.removeAllViews()
            } else {
                // 自己是主播或远端用户是房主时清理远端预览，否则清理本地预览
                val isAnchor = RTCHandle.rtcLiveBridge?.inAnchor(RTCHandle.rtcCommonBridge?.getMyUserId().toString()) == true
                // The uid is compared as text because the live room id is a String.
                if (isAnchor || userId.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                    remotePreviewLayout?.removeAllViews()
                    RTCHandle.rtcCommonBridge?.writerLogAV("remotePreviewLayout?.removeAllViews()", 1)
                } else {
                    localPreviewLayout?.removeAllViews()
                }
            }
        }
        remotePreviewUids.remove(userId)
        if (userId == previewRemoteUserId) {
            previewRemoteUserId = 0
        }
        removeRemotePreview(userId, currentRoomId)
        RTCHandle.rtcCommonBridge?.writerLogAV("停止远端用户${userId}视频预览", 1)
    }

    /**
     * 切换RTC的房间状态
     */
    override fun switchSDKRoomIn(roomService: String, callback: (Boolean) -> Unit) {
        // Each call replaces the stored callback, so only the latest caller is notified.
        switchSdkCallback = callback;
        val curRtcType = RTCProvider.rtcType
        RTCHandle.rtcCommonBridge?.writerLogAV("从 $curRtcType 切换到 $roomService 进房 $currentRoomId", 1)
        if (RTCProvider.rtcType == roomService) {
            // 已是目标SDK，延迟发送切换消息
            handler.removeMessages(1113)
            handler.sendEmptyMessageDelayed(1113, 1000L)
            return
        }
        RTCHandle.rtcCommonBridge?.getRTCToken(currentRoomId, roomService) { token: String, appId: String, channelName: String ->
            RTCProvider.releaseWithSwitchRTC(this)
            RTCProvider.setRtcAppId(appId)
            RTCProvider.channelName = channelName
            RTCProvider.VERISION = "v2.8"
            RTCProvider.setRTCType(roomService)
            RTCProvider.init(application, true, listener)
            // The Volc branch passes the room id and uid 0 where the other branch passes the token
            // and the user's own id.
            if (RTCProvider.isVolc) {
                RTCProvider.rtcProvider?.joinChannelWithUserId(channelName, currentRoomId, "", myUserId.toString(), 0)
            } else {
                RTCProvider.rtcProvider?.joinChannelWithUserId(channelName, token, "", myUserId.toString(), myUserId)
            }
        }
    }

    /**
     * 切换本地视频流
     */
    override fun switchLocalVideo(open: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户切换本地视频开关失败，rtcProvider为null", 1)
            return
        }
        // Return when the state is unchanged, so the CDN stream is republished only on a real
        // toggle.
        if (open == isOpenVideo) {
            RTCHandle.rtcCommonBridge?.writerLogAV("当前视频状态已经是 $isOpenVideo 无需切换", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("用户切换本地视频 $open", 1)
        if (open) {
            isOpenVideo = true
            startLocalPreview()
            RTCHandle.rtcLiveBridge?.currentPlayingVideoUid = RTCHandle.rtcCommonBridge?.getMyUserId().toString()
        } else {
            isOpenVideo = false
            stopLocalPreview()
        }

        // Republish after toggling so the CDN stream follows the new local video state.
        if (!RTCHandle.rtcLiveBridge?.pushStreamUrl.isNullOrEmpty()) {
            startPublishCDNStream(RTCHandle.rtcLiveBridge?.pushStreamUrl ?: "")
        }
    }


    /**
     * 切换本地镜像
     */
    override fun switchMirror() {
        RTCProvider.rtcProvider?.switchMirror()
    }

    override fun switchLocalMicVideo(open: Boolean) {
    }

    /**
     * 切换摄像头
     */
    override fun switchCamera() {
        if (RTCProvider.rtcProvider == null) {
            return
        }
        RTCProvider.rtcProvider?.switchCamera()
        RTCHandle.rtcCommonBridge?.writerLogAV("切换相机成功", 1)
    }

    /**
     * 本地预览
     */
    fun switchLocalPreview(open:Boolean) {
        RTCHandle.rtcCommonBridge?.writerLogAV("切换本地预览(开启视频)：$open  localPreViewOpening: $localPreViewOpening", 1)
        // localPreViewOpening keeps a preview from being started or stopped twice.
        if (open) {
            // 开启预览
            if (!localPreViewOpening) {
                if (localPreviewLayout != null) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("开始本地视频预览", 1)
                    startDefaultLocalPreview(null)
                } else {
                    RTCHandle.rtcCommonBridge?.writerLogAV("未开始本地视频预览，因为预览View为null", 1)
                }
            }
        } else {
            // 停止预览
            if (localPreViewOpening) {
                stopLocalPreview()
            }
        }
    }

    /**
     * 用户上麦
     */
    override fun upMic(previewLayout: FrameLayout?, channelName: String?) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户上麦失败，rtcProvider为null", 1)
            return
        }
        // Block only when both ids are known and differ. A null channel or an empty current room
        // lets the call through.
        if (channelName != null && currentRoomId.length > 0 && channelName != currentRoomId) {
            RTCHandle.rtcCommonBridge?.writerLogAV("不是当前房间，拦截上麦 $channelName $currentRoomId", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.upMicPermission(fun(aBoolean: Boolean) {
            if (aBoolean) {
                if (RTCHandle.rtcCommonBridge?.isOpenVideo() == true) {
                    isUpMic = true
                    //开启视频
                    RTCHandle.rtcCommonBridge?.writerLogAV("上麦流程，开启视频", 1)
                    startLocalPreview(previewLayout)
                    if (!RTCHandle.rtcLiveBridge?.pushStreamUrl.isNullOrEmpty()) {
                        // Stop before starting so the CDN publish restarts with the new local
                        // video.
                        stopPublishCDNStream()
                        startPublishCDNStream(RTCHandle.rtcLiveBridge?.pushStreamUrl ?: "")
                    }
                } else {
                    isUpMic = true
                    //只是上麦，不开启视频
                    RTCHandle.rtcCommonBridge?.writerLogAV("上麦流程，不开启视频", 1)
                    if (previewLayout != null) {
                        // Posted to the main looper so the view is cleared on the UI thread.
                        handler.post { previewLayout.removeAllViews() }
                    }
                }
                // The mute flag is the inverse of the audio-open flag.
                updateMicUserMuteStatus(myUserId, !RTCHandle.rtcCommonBridge?.isOpenAudio()!!)
            }
        })
    }

    /**
     * 发送房间消息
     */
    override fun sendRoomMsg(msgId: Int, msg: String) {
    }

    /**
     * 增加特效
     */
    fun updateComposeNode(node: ComposerNode) {
        RTCProvider.rtcProvider?.updateComposeNode(node)
    }

    /**
     * 设置音效模式
     */
    override fun setAudioMode(audioMode: IAVChatService.AudioMode) {
        return
    }

    /**
     * 销毁相机
     */
    override fun destroyCamera() {
        return
    }

    fun muteRemoteVideoStream(mute: Boolean, uid: Int, channelName: String) {
        RTCProvider.rtcProvider?.muteRemoteVideoStream(uid, mute, channelName)
    }

    /**
     * 设置远端预览View
     */
    override fun setPreviewLayouts(remotePreviewLayout: FrameLayout) {
        // If the layout is unchanged, return early so the remote preview is not stopped and
        // restarted.
        if (this.remotePreviewLayout == remotePreviewLayout) {
            return
        }
        // Read the uid before stopping, because stopRemotePreview resets previewRemoteUserId to 0.
        // The same user is then restarted in the new layout.
        val userId = previewRemoteUserId
        if (userId != 0) {
            stopRemotePreview(userId)
        }
        this.remotePreviewLayout = remotePreviewLayout
        setRemotePreview()
        if (userId != 0) {
            startRemotePreview(userId)
        }
    }

    override fun setMicVideoPreviewLayouts(micVideoPreviewLayout: FrameLayout) {
    }

    /**
     * 设置本地和远端预览View
     */
    private fun setPreviewLayouts(
        localPreviewLayout: FrameLayout?,
        remotePreviewLayout: FrameLayout?,
        force: Boolean
    ) {
        // When leaving the float window, the layouts are swapped directly. The local layout skips
        // setLocalPreviewLayouts and the remote preview is not restarted.
        if (isShowFloat) {
            isShowFloat = false
            RTCHandle.rtcCommonBridge?.writerLogAV("closeFloatWindow 恢复页面预览", 1)
            this.localPreviewLayout = localPreviewLayout
            closeFloatWindow()
            listener?.onLocalPreviewSuccess()
            this.remotePreviewLayout = remotePreviewLayout
            setRemotePreview()
            return
        }
        setLocalPreviewLayouts(localPreviewLayout, force)
        if (this.remotePreviewLayout == remotePreviewLayout) {
            return
        }
        val userId = previewRemoteUserId
        if (userId != 0) {
            stopRemotePreview(userId)
        }
        this.remotePreviewLayout = remotePreviewLayout
        setRemotePreview()
        if (userId != 0) {
            startRemotePreview(userId)
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    companion object {
        var needStop = false
        /**
         * started can only be set false from outside through stopped(), which also clears
         * needStop.
         */
        val isStarted: Boolean
            get() {
                return started
            }

        fun stopped() {
            started = false
            needStop = false
        }

        private var started = false
    }
}
