package com.torvalia.rtc

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.TextureView
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import java.util.HashSet

/**
 * 前台服务，直播业务功能
 */
class RTCRoomService : Service(), IAVChatService {

    private var micVideoPreviewLayout: FrameLayout? = null
    private var micVideoPreview: View? = null
    private var localPreviewLayout: FrameLayout? = null
    private var localPreview: View? = null
    private var remotePreviewLayout: FrameLayout? = null
    private var remotePreview: View? = null
    private var pkPreviewLayout: FrameLayout? = null
    private var pkPreview: View? = null
    private var listener: IAVChatService.Listener? = null

    private var localPreViewOpening = false

    /**
     * Must be assigned before getChannelName() or a default-channel remote start, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentRoomId: String
    private lateinit var mRtcEventHandler: IRTCEventHandler

    // 是否自定义视频数据
    private var customVideoCapture = false

    private var timerRunning = false

    // 声网是否已经回调过
    private val remoteFirstUids = HashSet<Int>()

    private var isOpenVideo = false

    override fun setLocalPreviewLayout(viewLayout: FrameLayout, force: Boolean) {
        setLocalPreviewLayouts(viewLayout, force)
    }

    override fun getLocalPreviewLayout(): FrameLayout? {
        return localPreviewLayout
    }

    override fun setRemotePreviewLayout(viewLayout: FrameLayout) {
        remotePreviewLayout = viewLayout
        setRemotePreview()
    }

    override fun setPkPreviewLayout(viewLayout: FrameLayout) {
        pkPreviewLayout = viewLayout
        setPkView()
    }

    override fun setListener(listener: IAVChatService.Listener) {
        this.listener = listener
    }

    override fun isMirrorEnable(): Boolean {
        var value = false
        // Returns false when there is no provider, whatever is stored.
        RTCProvider.rtcProvider?.apply {
            value = RtcKeyValue.getBooleanValue(RtcConstant.MIRROR_VALUE, false)
        }
        return value
    }

    override fun startLocalPreview(viewLayout: FrameLayout?) {
        if (!RTCProvider.isAgora() || RTCProvider.rtcProvider == null) {
            // Runs 250 ms later on the main looper when the SDK is not Agora or the provider is
            // missing. If the provider is still null by then, startDefaultLocalPreview only logs
            // and returns.
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                startDefaultLocalPreview(viewLayout)
            }, 250)
        } else {
            startDefaultLocalPreview(viewLayout)
        }
    }

    override fun stopLocalPreview() {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    // 如果是自定义采集，则关闭预览的时候，呼叫方不把视频流一直为true，那就切换为camera
                    if (RTCHandle.rtcCommonBridge?.isCaller == false) {
                        // return@ leaves the whole task, so localPreView(false) below is skipped
                        // too and the local layout stays visible.
                        if (!customVideoCapture) return@executeMainIntensiveTask
                        setVideoSource(true)
                        enableLocalVideo(true, RTCHandle.getChannelName())
                    } else {
                        // When isCaller is true this passes false, turning off local video capture
                        // before the preview stops.
                        enableLocalVideo(!RTCHandle.rtcCommonBridge?.isCaller!!, RTCHandle.getChannelName())
                        stopLocalPreview()
                    }
                }
                localPreView(false)
            }
        }
    }

    override fun setMuteLocalVideo(isMuted: Boolean) {
        RTCHandle.rtcCommonBridge?.apply {
            localVideoView(isMuted)
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    // 当对方开启视频的时候，自己不能关闭视频流采集,为了对方
                    if (isCaller || !isOpenVideo) {
                        enableLocalVideo(!isMuted, RTCHandle.getChannelName())
                    }
                    // 如果当前是自定义视频，自己可以自由选择。不再继续渲染
                    if (!isCaller && !customVideoCapture) {
                        muteLocalVideoStream(isMuted)
                    }
                }
            }
        }
    }

    private fun localPreView(isShow: Boolean) {
        localPreviewLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
        localPreview?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setupEnhanceMode(mode: Int) {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                if (isAgora()) {
                    // Agora accepts modes 0..10 and Volc accepts 0..22. Out-of-range values and
                    // other SDKs are ignored without any error.
                    if (mode >= 0 && mode <= 10) {
                        RTCProvider.rtcProvider?.setupEnhanceMode(mode, RTCHandle.getChannelName())
                    }
                } else if (isVolc()) {
                    if (mode >= 0 && mode <= 22) {
                        RTCProvider.rtcProvider?.setupEnhanceMode(mode, RTCHandle.getChannelName())
                    }
                }
            }
        }
    }

    override fun getRoleType(): Int {
        // -1 means no provider or no stored role. Callers treat values below 0 as unknown.
        var roleType = -1
        RTCProvider.rtcProvider?.apply {
            roleType = RtcKeyValue.getIntValueRTC(RtcConstant.RTC_ROLE_TYPE_VALUE, -1)
        }
        return roleType
    }

    // 必须是对应自己的角色才开启or关闭
    override fun setMuteLocalAudio(isMuted: Boolean) {
        RTCHandle.rtcCommonBridge?.apply {
            micPhphoneView(!isMuted)
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    val roleType = getRoleType()
                    // An audience role never changes the audio stream, but the mic UI at the top
                    // has already been toggled.
                    if (roleType != Constants.CLIENT_ROLE_AUDIENCE) {
                        muteLocalAudioStream(isMuted)
                    }
                }
            }
        }
    }

    override fun rtcSDKEnableLocalVideo(isUI: Boolean, isMute: Boolean) {
        // ui，true就开启预览流
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    if (isVolc()) {
                        var type = getRoleType()
                        writerLogAV("开启本地视频流 type:$type  isAgora")
                        // 对端用户, 如果自己是音频通话，那么对方就是Audience 视角观众
                        if (!isCaller && (type == Constants.CLIENT_ROLE_BROADCASTER || type == Constants.CLIENT_ROLE_AUDIENCE)) {
                            val isOpen = (isUI && !isMute)
                            muteLocalVideoStream(!isOpen)
                            enableLocalVideo(isOpen, RTCHandle.getChannelName())
                            startLocalPreview()
                        }

                    }
                }
            }
        }
        // Updated straight away, before the queued SDK task runs and whichever SDK is in use.
        // Later mute calls read this value.
        isOpenVideo = isUI
    }

    // 1.该方法用于停止/允许发布本地音频流；  0 发布 ， 1不是发布
    // 2.该方法不影响录音状态，并没有禁用麦克风。
    //true：停止发布本地音频流。false：允许发布本地音频流
    override fun rtcSDKDeviceMute(isMute: Boolean) {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    // The video branch needs a live bridge, open video and a party room. In every
                    // other case the mute applies to the audio stream.
                    if (rtcLiveBridge != null && isOpenVideo && isPartyRoom()) {
                        localVideoView(!isMute)
                        if (isAgora()) {

                            // With custom capture the SDK video stream is muted whatever isMute
                            // is. The inner call only repeats the mute.
                            if (customVideoCapture) {
                                RTCProvider.rtcProvider?.muteLocalVideoStream(true)
                                if (isMute) {
                                    RTCProvider.rtcProvider?.muteLocalVideoStream(true)
                                }
                            } else {
                                RTCProvider.rtcProvider?.muteLocalVideoStream(isMute)
                            }
                        } else if (isVolc()) {
                            RTCProvider.rtcProvider?.muteLocalVideoStream(isMute, RTCHandle.getChannelName())

                        }

                    } else {
                        // 1.该方法用于停止/允许发布本地音频流；
                        // 2.该方法不影响录音状态，并没有禁用麦克风。
                        if (isVolc()) {
                            RTCProvider.rtcProvider?.muteLocalAudioStream(isMute, RTCHandle.getChannelName())
                        } else {
                            RTCProvider.rtcProvider?.muteLocalAudioStream(isMute)
                        }
                    }
                }
            }
        }
    }

    override fun switchCamera() {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.switchCamera()
            }
        }
    }

    override fun getChannelName(): String {
        return currentRoomId
    }

    // 七牛是否打开扬声器
    private var mDefaultSpeaker = true
    override fun sendAdjustRecordingSignalVolume(uid: String, mVolCallback: Int) {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    // For Qiniu the speaker is turned on first. When the role is known, the
                    // setSpeaker call below replaces that choice.
                    if (isQn() && mVolCallback > 0) {
                        if (mDefaultSpeaker) {
                            setSpeaker(true)
                        }
                    }
                    var type = getRoleType()
                    // Unknown role (-1): the speaker choice and the volume stay unchanged.
                    if (type < 0) {
                        return@executeMainIntensiveTask
                    }
                    // Speaker is on only for role 1; every other known role turns it off.
                    setSpeaker(type == 1)
                    adjustRecordingSignalVolume(mVolCallback)
                }
            }
        }
    }

    /**
     * 该方法用于调节播放信号音量
     * 0:全静音
     * 100：原始音量
     *
     * @param mPlayCallback 信号值
     */
    override fun sendAdjustPlaybackSignalVolume(mPlayCallback: Int) {
        RTCHandle.rtcCommonBridge?.apply {
            executeMainIntensiveTask {
                RTCProvider.rtcProvider?.apply {
                    adjustPlaybackSignalVolume(mPlayCallback)
                }
            }
        }
    }

    override fun isSpeaker(): Boolean {
        var value = false
        RTCProvider.rtcProvider?.apply {
            // Stored default is true, but with no provider this still returns false.
            value = RtcKeyValue.getBooleanValue(RtcConstant.SPEAKER_VALUE, true)
        }
        return value
    }

    /**
     * 是否需要开启前台通知（一些房间类型不需要）
     */
    private fun isNeedForegroundNotify(): Boolean {
        // Defaults to true when there is no room bridge.
        var result = true
        RTCHandle.rtcRoomBridge?.apply {
            result = needForegroundNotification()
        }
        return result
    }

    /**
     * 前台服务 通知栏
     */
    private fun showLiveNotification() {
        val slNotification =
            (RTCHandle.rtcLiveBridge?.getLiveNotification(this))
        if (slNotification == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("Live notification 是空的 ${RTCHandle.rtcLiveBridge == null}", 1)
            return
        }
        // Android 12 及以上启动前台服务时传入服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The microphone type is added only when the room wants the notification and the
            // up-mic permission is granted. Otherwise only media playback is declared.
            val api =
                if (isNeedForegroundNotify() && RTCHandle.rtcCommonBridge?.hasUpMicPermission() == true) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            try {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
                // Both notifications use id 100, so whichever shows second replaces the first.
                startForeground(100, slNotification, api)
            } catch (e: Exception) {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务异常，停止前台服务通知", 1)
                // android 12 android.app.ForegroundServiceStartNotAllowedException
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
            startForeground(100, slNotification)
        }
    }

    /**
     * rtcRoom Service前台服务 通知栏
     */
    private fun showAVChatNotification() {
        val avChatNotification = RTCHandle.rtcAVChatBridge?.getAVChatNotification(this)
        if (avChatNotification == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("AVChat notification 是空的 ${RTCHandle.rtcAVChatBridge == null}", 1)
            return
        }
        // Android 12 及以上启动前台服务时传入服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val api =
                if (RTCHandle.rtcCommonBridge?.hasUpMicPermission() == true) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            try {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
                startForeground(100, avChatNotification, api)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务异常，停止前台服务通知", 1)
                // android 12 android.app.ForegroundServiceStartNotAllowedException
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
            startForeground(100, avChatNotification)
        }
    }

    /**
     * 订阅并渲染远端视频
     */
    private fun rtcSDKStartRemote(userId: String, preview: View, channelName: String = currentRoomId) {
        val startRemote: (View) -> Unit = { view ->
            if (RTCProvider.isVolc()) {
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "rtcSDKStartRemote volc 防止火山不走回调，先取消订阅，再订阅  手动取消订阅视频流 ",
                    1
                )
                // Volc only: mute with muteRemoteVideoValue(), then unmute on the next line. This
                // forces a fresh subscription even when no callback arrived.
                RTCProvider.rtcProvider?.muteRemoteVideoStream(userId.toIntFix(), muteRemoteVideoValue(), channelName)
            }
            RTCProvider.rtcProvider?.muteRemoteVideoStream(userId.toIntFix(), false, channelName)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "rtcSDKStartRemote userId $userId channelName:$channelName   remoteFirstUids:$remoteFirstUids",
                1
            )
            RTCProvider.rtcProvider?.setupRemoteVideo(userId, view, channelName)
            // 派对房只通知房主的远端预览
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() != true || userId == RTCHandle.rtcLiveBridge?.roomId) {
                listener?.onStartRemotePreview(userId.toIntFix())
            }
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onRemotePreviewSuccess(userId.toIntFix())
            }
        }
        startRemote(preview)
    }

    /**
     * 重新创建本地预览控件并加入布局
     */
    private fun setLocalPreview() {
        (localPreview?.parent as? FrameLayout)?.removeView(localPreview)
        localPreviewLayout?.context?.let { context ->
            val view = if (RTCProvider.isAgora()) {
                TextureView(context)
            } else {
                RTCProvider.rtcProvider?.createTextureView(localPreviewLayout?.context)
            }
            localPreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Index 0 keeps the preview beneath any other children of the layout.
            localPreviewLayout?.addView(localPreview, 0)
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("设置预览布局 setLocalPreview", 1)
    }

    private fun setLocalPreviewLayouts(localPreviewLayout: FrameLayout, force: Boolean = false) {
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        if (this.localPreviewLayout != localPreviewLayout || force) {
            // 预览中切换布局时，先停止再重新开启
            val localPreViewOpening = this.localPreViewOpening
            if (localPreViewOpening) {
                stopLocalPreview()
            }
            this.localPreviewLayout = localPreviewLayout
            setLocalPreview()
            if (localPreViewOpening) {
                startLocalPreview()
            }
        }
    }

    private fun setMicVideoPreView() {
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        (micVideoPreview?.parent as? FrameLayout)?.removeView(micVideoPreview)
        micVideoPreviewLayout?.let { layout ->
            val view = RTCProvider.rtcProvider?.createTextureView(layout.context)
            micVideoPreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            layout.addView(micVideoPreview)
        }
    }

    private fun setPkView() {
        // Unlike the other layouts, every child of the PK layout is removed, not only the old
        // preview.
        pkPreviewLayout?.removeAllViews()
        val view = RTCProvider.rtcProvider?.createTextureView(pkPreviewLayout?.context)
        pkPreview = view
        view?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        (pkPreview?.parent as? FrameLayout)?.removeView(pkPreview)
        pkPreviewLayout?.addView(pkPreview)
    }

    private fun setRemotePreview() {
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        (remotePreview?.parent as? FrameLayout)?.removeView(remotePreview)
        remotePreviewLayout?.let { layout ->
            val view = RTCProvider.rtcProvider?.createTextureView(layout.context)
            remotePreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            layout.addView(remotePreview)
        }
    }

    /**
     * 使用SDK自带的视频采集开启本地预览
     */
    private fun startDefaultLocalPreview(viewLayout: FrameLayout?) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("SDK自带视频采集失败，rtcProvider为null", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("开始SDK自带视频采集", 1)
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            RTCProvider.rtcProvider?.addHandler(mRtcEventHandler)
            customVideoCapture = false
            // The mic layout gets its own view. The room checks below are not applied to it.
            if (viewLayout != null && viewLayout == micVideoPreviewLayout) {
                setMicVideoPreView()
                if (micVideoPreview is TextureView) {
                    RTCProvider.rtcProvider?.setupLocalVideo(micVideoPreview as TextureView)
                }
            } else {
                val roomId = RTCHandle.rtcLiveBridge?.roomId
                // 不是自己的房间，且不在音视频通话中、直播间不开启本地视频时不预览
                if (roomId != RTCHandle.rtcCommonBridge?.myUserId.toString()) {
                    if (RTCHandle.rtcAVChatBridge?.inAVChat() == false
                        && RTCHandle.rtcLiveBridge?.openLocalVideo() == false
                    ) {
                        return@executeMainIntensiveTask
                    }
                }
                setLocalPreview()
                if (localPreview is TextureView) {
                    RTCProvider.rtcProvider?.setupLocalVideo(localPreview as TextureView)
                }
            }
            // false selects SDK capture, matching customVideoCapture = false above.
            RTCProvider.rtcProvider?.setVideoSource(false)
            isOpenVideo = true
            RTCProvider.rtcProvider?.enableLocalVideo(true, currentRoomId)
            RTCProvider.rtcProvider?.startLocalPreview()
        }
        // Set at once, outside the queued task, so it is true even when that task later returns
        // early without starting preview.
        localPreViewOpening = true
    }

    // 从零开始正向计时
    private fun startPlusTime(timer: Chronometer) {
        timer.setOnChronometerTickListener { chronometer ->
            timer.text = DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - chronometer.base) / 1000)
        }
        // Base set to now, so counting starts at 0:00 on each call.
        timer.base = SystemClock.elapsedRealtime()
        timer.start()
    }
}
