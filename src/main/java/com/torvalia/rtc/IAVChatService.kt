/*
 * Defines the audio/video chat service that a live or party room drives. A caller registers a
 * Listener and the FrameLayouts that previews are drawn into, enters a room, and then starts and
 * stops local, remote, mic and PK previews. Nearly every method returns Unit, so outcomes come
 * back through the Listener callbacks. The exception is switchSDKRoomIn, which reports through its
 * own success callback. The nested MultiPKLayout objects are mutable holders that pair a layout
 * with the user it shows, for multi-party PK views.
 */
package com.torvalia.rtc

import android.view.View
import android.widget.FrameLayout

interface IAVChatService {

    /**
     * Callbacks through which the service reports results that its Unit-returning methods cannot
     * return. The needRetry flags on the failure callbacks let the receiver decide whether to
     * repeat entry or PK, and the user callbacks carry Int user ids.
     */
    interface Listener {
        fun onEnterRoomSuccess()
        fun onEnterRoomFailed(needRetry: Boolean, code: String)
        fun onUserJoined(uid: Int)
        fun onUserOffline(uid: Int, reason: Int)
        fun showUpMicVideoView(show: Boolean)
        fun onPKSuccess(channelName: String?)
        fun onPKFailed(needRetry: Boolean)
        fun onLocalPreviewFail(code: Int)
        fun onLocalPreviewSuccess()
        fun onRemotePreviewSuccess(userId: Int)
        fun onRemotePreviewError(userId: Int)
        fun onStartRemotePreview(userId: Int)
        fun showLiveCover()
        fun liveEndTimeOut()
    }

    fun setListener(listener: Listener)

    fun setMicVideoPreviewLayouts(micVideoPreviewLayout: FrameLayout)

    fun setLocalPreviewLayout(localPreviewLayout: FrameLayout)

    fun setPKPreviewLayouts(pkPreviewLayout: FrameLayout)

    /**
     * Takes a list of MultiPKLayout holders, one for each PK slot, instead of the single layout
     * that setPKPreviewLayouts takes.
     */
    fun setMultiPKLayout(pkPreviewLayouts: ArrayList<MultiPKLayout>)

    fun setPreviewLayouts(localPreviewLayout: FrameLayout, remotePreviewLayout: FrameLayout)

    /**
     * One-argument overload that supplies only the remote layout, leaving the local layout to be
     * set separately, for example through setLocalPreviewLayout.
     */
    fun setPreviewLayouts(remotePreviewLayout: FrameLayout)

    fun setAudioFrameListener(listener: ((data: ByteArray, audioFrameType: Int, audioFrameFormat: Int) -> Unit)?)

    fun setRoomMsgReceiver(receiver: ((msgId: Int, roomMsg: String) -> Unit)?)

    fun setCDNConfig(roomId: String)
    fun setParameters(parameters: String)

    fun sendRoomMsg(msgId: Int, msg: String)
    /**
     * The listener receives a list of IRTCEventHandler.AudioVolumeInfo together with an Int, and
     * removal takes a value of the same function type.
     */
    fun addAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit)

    fun removeAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit)
    fun retryInitEffect()

    /**
     * 启动视频采集界面
     */
    fun startLocalPreview(viewLayout: FrameLayout? = null)

    /**
     * 停止视图采集
     */
    fun stopLocalPreview(viewLayout: FrameLayout? = null)

    /**
     * 切换摄像头
     */
    fun switchCamera()

    fun switchMirror()

    /**
     * The params array is untyped, so its contents are not checked at compile time. Audio is not
     * auto-subscribed unless autoSubscribeAudio is passed as true.
     */
    fun enterRoom(
        roomType: String,
        roomId: String,
        userId: Int,
        params: Array<Any>,
        autoSubscribeAudio: Boolean = false
    )

    /**
     * previewLayout is optional and defaults to null.
     */
    fun startRemotePreview(userId: Int, previewLayout: FrameLayout? = null)

    fun stopRemotePreview(userId: Int, previewLayout: FrameLayout? = null)

    fun startPKPreview(userId: Int, channelName: String?)

    fun stopPKPreview(userId: Int, channelName: String?)

    fun startMultiPKPreview(userId: Int, pkPreviewLayout: FrameLayout)

    fun stopMultiPKPreview(userId: Int)

    fun screenshotUpload(interval: Int, channelName: String, originalFrame: Boolean)

    fun destroy()

    fun destroyCamera()

    fun muteRemote(userId: Int, mute: Boolean, channelName: String = "")

    fun setAudioMode(audioMode: AudioMode)

    /**
     * Exactly two audio modes are available.
     */
    enum class AudioMode {
        VOICE_CHAT,
        MUSIC,
    }

    /**
     * Both arguments are optional and default to null.
     */
    fun upMic(previewLayout: FrameLayout? = null, channelName: String? = null)

    fun downMic()

    fun mute(mute: Boolean)

    fun handsFree(handsFree: Boolean)

    fun switchLocalVideo(open: Boolean)

    fun switchLocalMicVideo(open: Boolean)

    fun micOff(off: Boolean)

    /** Recording (capture) volume, 0..100: 0 silences the mic without a mute call. */
    fun adjustRecordingSignalVolume(volume: Int)

    fun startPKConnection(userId: Int, srcToken: String, destToken: String)

    fun pkStartEnemy()

    fun stopPKConnection()

    fun setRtcVoiceFile(id: Int, path: String)

    fun preloadRTCVoice(id: Int, path: String)

    fun muteRemoteVideoStream(userId: Int, mute: Boolean, channelName: String)

    /**
     * Either URL may be null, and isVideo defaults to true when omitted.
     */
    fun addCDNUrlByUserId(
        userId: String,
        cdnUrl: String?,
        cdnAudioUrl: String?,
        isVideo: Boolean = true
    )

    fun removeCDNUrlByUserId(userId: String)

    fun startPublishCDNStream(publishCDNUrl: String)

    fun stopPublishCDNStream()

    /**
     * force defaults to true.
     */
    fun exitRoom(force: Boolean = true)

    fun setRtcJoinSuccess(value: String)

    fun cdnToSdkRoomIn(isPkPreview: Boolean)

    /**
     * The result arrives asynchronously through the callback as a success flag, not as a return
     * value.
     */
    fun switchSDKRoomIn(roomService: String, callback: ((success: Boolean) -> Unit))

    /** The call screen went to the background / came back. */
    fun onPause()

    fun onResume()

    fun joinAnotherChannel(userId: Int, channelID: String, token: String)

    fun showFloatWindow()

    /**
     * Mutable holder for one multi-PK slot. It starts with no layout, no view and previewPKUserId
     * 0, so a 0 id means no user has been assigned yet.
     */
    class MultiPKLayout {
        var pkPreviewLayout: FrameLayout? = null
        var previewPKUserId: Int = 0
        var pkPreview: View? = null
    }
}
