/*
 * Implements the RTC interface on one RtcEngineEx, which serves a main connection plus five spare
 * connections for extra channels, and passes engine callbacks to every registered
 * IRTCEventHandler. init must run first, because most calls go through the nullable rtcEngine and
 * do nothing without it; destroy releases the engine, the effect state and the video switcher.
 * When RTCHandle.enableEffect is set, rtcConfig registers a frame observer that sends each
 * captured frame through the beauty EffectManager on a GL thread owned by mTextureBufferHelper,
 * and every effect setter posts onto that same thread. Channel-scoped calls look up a connection
 * by channel name and, when none matches, fall back to the engine's default-channel call or, in
 * scroll-room multi mode, to the VideoSwitcher.
 */
package com.torvalia.rtc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLES30
import android.view.TextureView
import android.view.View
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.effect.EffectResourceHelper
import com.bytedance.labcv.core.util.ImageUtil
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.presenter.EffectDataProvider
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants.TextureFormat
import com.dorratro.labcv.effectsdk.RenderManager
import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.base.VideoFrame.TextureBuffer
import io.agora.base.internal.video.YuvHelper
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
import io.agora.rtc2.Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc2.IAudioEffectManager
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.CameraCapturerConfiguration.CaptureFormat
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.ContentInspectConfig
import io.agora.rtc2.video.IVideoFrameObserver
import io.agora.rtc2.video.LowLightEnhanceOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.HashMap

class RTCAgoraHandle : IRTCInterface {

    /**
     * Created by init and cleared by destroy; while it is null, the safe calls skip most engine
     * work and the methods that return an Int report -1.
     */
    private var rtcEngine: RtcEngineEx? = null

    /**
     * Fetched from the engine on first use by preloadRTCVoice or setRtcVoiceFile and set back to
     * null in destroy, so the next engine's manager is fetched fresh.
     */
    private var audioEffectManager: IAudioEffectManager? = null

    /**
     * Texture helpers for the effect pipeline, created in initEffect and released in
     * destroyEffect, both inside mTextureBufferHelper.invoke; their GL objects belong to that
     * thread's context, so they should only be used from there.
     */
    private var imageUtil: ImageUtil? = null
    private var mEffectHelper: EffectManager? = null
    private var effectResourceHelper: EffectResourceHelper? = null
    /**
     * Built lazily by getVideoSwitcher once an engine exists, and unloaded and dropped in destroy.
     */
    private var innerVideoSwitcher: VideoSwitcher? = null

    /**
     * Used as a set of listeners: the keys are the registered handlers and the value 0 carries no
     * meaning. Every forwarding callback iterates over it, so a handler that is added twice still
     * receives each event once.
     */
    private var hashMapRtcEventHandler = HashMap<IRTCEventHandler, Int>()

    /**
     * Connection for the main room; its channel and uid are filled in by joinChannel in
     * scroll-room multi mode or by setMainChannel, and it is the only connection that
     * muteLocalAudioStream addresses by name.
     */
    private val rtcMainConnection: RtcConnection by lazy {
        RtcConnection()
    }

    private val rtcConnection2: RtcConnection by lazy {
        RtcConnection()
    }

    private val rtcConnection3: RtcConnection by lazy {
        RtcConnection()
    }

    private val rtcConnection4: RtcConnection by lazy {
        RtcConnection()
    }

    private val rtcConnection5: RtcConnection by lazy {
        RtcConnection()
    }

    private val rtcConnection6: RtcConnection by lazy {
        RtcConnection()
    }

    /**
     * The five spare connections that joinSecondChannel hands out. A slot counts as free while its
     * channelId is null or empty, and leaving a channel sets channelId back to null and localUid
     * to 0 to return the slot. Building this list forces the lazy connections, so both lists hold
     * the same five instances.
     */
    private val rtcPKConnections: ArrayList<RtcConnection> = ArrayList<RtcConnection>().apply {
        add(rtcConnection2)
        add(rtcConnection3)
        add(rtcConnection4)
        add(rtcConnection5)
        add(rtcConnection6)
    }
    /**
     * All six connections, main first, searched by getRtcConnection. The objects are shared with
     * rtcPKConnections, so a channelId set through one list shows in the other.
     */
    private val rtcAllConnections: ArrayList<RtcConnection> = ArrayList<RtcConnection>().apply {
        add(rtcMainConnection)
        add(rtcConnection2)
        add(rtcConnection3)
        add(rtcConnection4)
        add(rtcConnection5)
        add(rtcConnection6)
    }

    /**
     * Set by retryInitEffect so that the next captured frame runs initEffect again even though
     * isEffectInit is already true; cleared inside that GL block.
     */
    private var tryEffectInit = false
    /**
     * Checked on every captured frame. It is false after construction, stopLocalPreview and
     * destroy, and in each case the next frame rebuilds the effect state and reapplies the saved
     * values.
     */
    private var isEffectInit = false
    /**
     * Counts logged frame-processing problems. Logging stops after 10, so a failing pipeline does
     * not write a line for every frame; startLocalPreview and destroyEffect reset the count.
     */
    private var beautyError = 0
    /**
     * Owns the GL thread and EGL context the effect runs on. The first captured frame creates it
     * and destroy disposes of it; until it exists, all effect setters are no-ops.
     */
    private var mTextureBufferHelper: TextureBufferHelper? = null
    private var mFrameRotation = 0
    /**
     * When false, captured frames are handed back without effects.
     */
    private var isPreviewLocal = true
    /**
     * Reused direct scratch buffer for the I420-to-NV21 conversion, replaced whenever the frame
     * size changes.
     */
    private var nv21ByteBuffer: ByteBuffer? = null
    /**
     * Last face count read from the effect's own detector, so that beautyGetFace notifies
     * listeners only when the count changes.
     */
    private var curFace = 0
    /**
     * True when the camera supports the engine's face detection. Face events then come from
     * onFacePositionChanged, and the effect detector is not polled.
     */
    private var isSDKFace = true
    /**
     * Camera direction used for the effect flip on the texture path; switchCamera inverts it and
     * destroy resets it to true.
     */
    private var isFont = true
    /**
     * Toggled by switchMirror and passed to the flip step of every effect frame.
     */
    private var isMirror = false
    /**
     * Set by moveMic; the next enableLocalVideo(true) clears it and calls switchCamera when isFont
     * is false.
     */
    private var isMoveMic = false
    /**
     * Set by setRole; decides whether network quality reports the uplink value or the downlink
     * value.
     */
    private var isRole: Boolean = false//是否主播


    /**
     * Engine-level callbacks for the default channel. Each one forwards to every handler in
     * hashMapRtcEventHandler, in some cases after reshaping the arguments or filtering the event.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            hashMapRtcEventHandler.forEach {
                it.key.onLeaveChannel()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            RTCHandle.rtcCommonBridge?.writerLogAV("host channel1 onUserJoined uid: $uid", 1)
            hashMapRtcEventHandler.forEach {
                it.key.onUserJoined(uid, elapsed)
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
            // Error 1052 stops here and never reaches the listeners; every other code is forwarded
            // unchanged.
            if (err == 1052) {
                return
            }
            hashMapRtcEventHandler.forEach {
                it.key.onError(err)
            }
        }

        override fun onLocalVideoStats(source: Constants.VideoSourceType?, stats: LocalVideoStats?) {
            super.onLocalVideoStats(source, stats)
            hashMapRtcEventHandler.forEach {
                // Listeners first get the sent frame rate, or 0 when stats is null. They then get
                // the local send figures repackaged as a RemoteVideoStats tagged with the local
                // user id, so one onStreamSizeChange handler can show local and remote streams
                // alike.
                it.key.onLocalVideoStats(stats?.sentFrameRate ?: 0)
                if (stats != null) {
                    val remoteVideoStats = RemoteVideoStats()
                    remoteVideoStats.uid = RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0
                    remoteVideoStats.receivedBitrate = stats.sentBitrate
                    remoteVideoStats.rendererOutputFrameRate = stats.sentFrameRate
                    remoteVideoStats.width = stats.encodedFrameWidth
                    remoteVideoStats.height = stats.encodedFrameHeight
                    it.key.onStreamSizeChange(remoteVideoStats)
                }
            }
        }

        override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType?, width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(source, width, height, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onFirstLocalVideoFrame(width, height, elapsed)
            }
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            hashMapRtcEventHandler.forEach {
                it.key.onUserOffline(uid, reason)
            }
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            super.onRemoteVideoStats(stats)
            if (stats != null) {
                hashMapRtcEventHandler.forEach {
                    it.key.onStreamSizeChange(stats)
                }
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            }
        }

        override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {
            super.onLocalVideoStateChanged(source, state, error)
            // State 2 with error 0 is forwarded as a first local frame with zero width and height
            // and the state value in the elapsed slot. A failed state becomes a
            // "video_device_error", and the log line is written in every case.
            if (state == 2 && error == 0) {
                hashMapRtcEventHandler.forEach {
                    it.key.onFirstLocalVideoFrame(0, 0, state)
                }
            } else if (state == Constants.LOCAL_VIDEO_STREAM_STATE_FAILED) {//视频采集失败
                hashMapRtcEventHandler.forEach {
                    it.key.onLocalDeviceError("video_device_error")
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("host 本地用户视频流可用状态改变: source $source state $state, 原因: $error", 1)
        }


        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            val mySpeakers = ArrayList<IRTCEventHandler.AudioVolumeInfo>()
            if (speakers != null) {
                for (speaker in speakers) {
                    val mySpeaker = IRTCEventHandler.AudioVolumeInfo()
                    // The remote uid doubles as the channel id string, so uid 12345 arrives as
                    // channel "12345". When the engine passes no speakers, listeners get an empty
                    // list rather than null.
                    mySpeaker.setChannelId(speaker.uid.toString())
                    mySpeaker.setUid(speaker.uid)
                    mySpeaker.setVad(speaker.vad)
                    mySpeaker.setVolume(speaker.volume)
                    mySpeakers.add(mySpeaker)
                }
            }
            hashMapRtcEventHandler.forEach {
                it.key.onAudioVolumeIndication(mySpeakers, totalVolume)
            }
        }


        //网络质量相关的统计信息
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            // A broadcaster reports its sending quality and an audience member its receiving
            // quality. With tx 1 and rx 3, for example, an audience member gets 3 and a
            // broadcaster gets 1.
            if (uid == 0) {//本地用户
                val networkQuality = if (isRole) txQuality else rxQuality
                hashMapRtcEventHandler.forEach {
                    it.key.onNetworkQuality(networkQuality)
                }
            }
        }

        override fun onRtcStats(stats: RtcStats?) {
            super.onRtcStats(stats)
        }

        override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
            super.onRemoteAudioStats(stats)
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            }
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            if (state == Constants.LOCAL_AUDIO_STREAM_STATE_FAILED) {//音频采集失败。
                hashMapRtcEventHandler.forEach {
                    it.key.onLocalDeviceError("audio_device_error")
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("host 本地用户音频流可用状态改变: $state, 原因: $error", 1)
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
            hashMapRtcEventHandler.forEach {
                it.key.onTokenPrivilegeWillExpire()
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            hashMapRtcEventHandler.forEach {
                it.key.onUserMuteAudio(uid, muted)
            }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            hashMapRtcEventHandler.forEach {
                it.key.onStreamMessage(uid, streamId, data)
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // The three checks below are independent, so one state change can fire several
            // listener callbacks; reason 16 fans out connectionLost.
            RTCHandle.rtcCommonBridge?.writerLogAV("host agora 连接状态: $state, 原因: $reason", 1)
            //连接丢失
            if (reason == 16) {
                hashMapRtcEventHandler.forEach {
                    it.key.connectionLost()
                }
            }

            if (state == Constants.CONNECTION_STATE_CONNECTED) {
                hashMapRtcEventHandler.forEach {
                    it.key.connected()
                }
            }
            //token 过期
            if (reason == Constants.CONNECTION_CHANGED_INVALID_TOKEN || reason == Constants.CONNECTION_CHANGED_TOKEN_EXPIRED) {
                // An invalid or expired token goes out through the same onTokenPrivilegeWillExpire
                // callback as the early warning, so listeners renew the token in both cases.
                hashMapRtcEventHandler.forEach {
                    it.key.onTokenPrivilegeWillExpire()
                }
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            RTCHandle.rtcCommonBridge?.writerLogAV("host agora onConnectionLost", 1)
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            hashMapRtcEventHandler.forEach {
                // The uid is passed on as a decimal string.
                it.key.onJoinChannelSuccess(channel, uid.toString(), elapsed)
            }
        }

        override fun onFirstLocalAudioFramePublished(elapsed: Int) {
            super.onFirstLocalAudioFramePublished(elapsed)
            RTCHandle.rtcCommonBridge?.writerLogAV("host 本地用户音频流第一帧推流完成 $elapsed", 1)
        }

        override fun onFirstLocalVideoFramePublished(source: Constants.VideoSourceType?, elapsed: Int) {
            super.onFirstLocalVideoFramePublished(source, elapsed)
            RTCHandle.rtcCommonBridge?.writerLogAV("host 本地用户视频流第一帧推流完成 $elapsed", 1)
        }

        override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
            super.onRtmpStreamingStateChanged(url, state, errCode)
            hashMapRtcEventHandler.forEach {
                it.key.onRtmpStreamingStateChanged(url, state, errCode)
            }
        }

        override fun onChannelMediaRelayEvent(code: Int) {
            super.onChannelMediaRelayEvent(code)
            hashMapRtcEventHandler.forEach {
                it.key.onChannelMediaRelayEvent(code)
            }
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            super.onChannelMediaRelayStateChanged(state, code)
            hashMapRtcEventHandler.forEach {
                it.key.onChannelMediaRelayStateChanged(state, code)
            }
        }

        override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<out AgoraFacePositionInfo>?) {
            super.onFacePositionChanged(imageWidth, imageHeight, faces)
            hashMapRtcEventHandler.forEach {
                // Only the number of faces is forwarded, and listeners get 0 when faces is null.
                it.key.onFacePositionChanged(faces?.size ?: 0)
            }
        }
    }

    /**
     * Effect hook on captured frames, registered by rtcConfig only when RTCHandle.enableEffect is
     * set. onCaptureVideoFrame swaps the frame's buffer for the processed texture.
     */
    private val mVideoFrameObserver: IVideoFrameObserver = object : IVideoFrameObserver {
        @SuppressLint("ObsoleteSdkInt")
        override fun onCaptureVideoFrame(sourceType: Int, videoFrame: VideoFrame?): Boolean {
            // While preview is stopped, frames are refused; only the first 10 refusals are logged.
            if (!isPreviewLocal) {
                if (beautyError < 10) {
                    beautyError++
                    RTCHandle.rtcCommonBridge?.writerLogAV("onCaptureVideoFrame isPreviewLocal is $isPreviewLocal", 1)
                }
                return false
            }
            val buffer = videoFrame?.buffer
            if (buffer == null) {
                if (beautyError < 10) {
                    beautyError++
                    RTCHandle.rtcCommonBridge?.writerLogAV("onCaptureVideoFrame buffer is null", 1)
                }
                return false
            }
            // For a texture frame, the helper's EGL context is shared with the frame's own
            // context, so the camera texture id is valid on the helper thread. A CPU buffer uses
            // the engine's root EGL context instead.
            if (mTextureBufferHelper == null) {
                RTCHandle.rtcCommonBridge?.writerLogAV("agora buffer ${buffer is TextureBuffer} ", 1)
                mTextureBufferHelper = if (buffer is TextureBuffer) {
                    TextureBufferHelper.create(
                            "STRender",
                            buffer.eglBaseContext
                    )
                } else {
                    TextureBufferHelper.create(
                            "STRender",
                            EglBaseProvider.instance().rootEglBase.eglBaseContext
                    )
                }
            }
            // Runs once per engine or preview start, and again after retryInitEffect. It runs on
            // the helper thread because the effect owns GL resources, and setDefaultValue then
            // reapplies the filter, sticker and node values saved in RTCHandle.
            if (!isEffectInit || tryEffectInit) {
                mTextureBufferHelper?.invoke {
                    initEffect()
                    setDefaultValue()
                    tryEffectInit = false
                }
            }
            val width = buffer.width
            val height = buffer.height
            // Texture frames go through processBeautySingleTexture and CPU frames through the NV21
            // path; the result is -1 when no helper exists.
            val processTexId = mTextureBufferHelper?.invoke {
                if (buffer is TextureBuffer) {
                    processBeautySingleTexture(buffer.type, buffer.textureId, width, height)
                } else {
                    processBeautySingleBuffer(videoFrame)
                }
            } ?: -1
            // Texture frames keep their own transform. For CPU frames the matrix mirrors y about
            // the centre: translate(0.5, 0.5), scale(1, -1) and translate(-0.5, -0.5) map y=0 to 1
            // and y=0.25 to 0.75, which flips the uploaded image vertically.
            var transformMatrix = Matrix()
            if (buffer is TextureBuffer) {
                transformMatrix = buffer.transformMatrix
            } else {
                transformMatrix.preTranslate(0.5f, 0.5f)
                transformMatrix.preScale(1f, -1f)
                transformMatrix.preTranslate(-0.5f, -0.5f)
            }
            // The fence is inserted on the helper's GL thread right after processing and flushed
            // so it reaches the GPU. The wrapped buffer has no place for it and nothing waits on it,
            // so it is deleted here; a fence left undeleted would stay for every frame.
            val sync = mTextureBufferHelper?.invoke {
                val sync = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0)
                GLES20.glFlush()
                GLES30.glDeleteSync(sync)
                return@invoke sync
            } ?: 0L
            // The processed texture is wrapped as RGB at the frame's rotated width and height,
            // because the effect step has already turned the image by 90 degrees; for the same
            // reason replaceBuffer gets rotation 0 and keeps the original timestamp.
            val processBuffer = mTextureBufferHelper?.wrapTextureBuffer(
                    videoFrame.rotatedWidth,
                    videoFrame.rotatedHeight,
                    TextureBuffer.Type.RGB,
                    processTexId,
                    transformMatrix
            )
            videoFrame.replaceBuffer(processBuffer, 0, videoFrame.timestampNs)
            return true
        }

        // Only captured frames are processed. Pre-encode, media-player and render frames are left
        // to the engine by returning false.
        override fun onPreEncodeVideoFrame(sourceType: Int, videoFrame: VideoFrame?): Boolean {
            return false
        }

        override fun onMediaPlayerVideoFrame(videoFrame: VideoFrame?, mediaPlayerId: Int): Boolean {
            return false
        }

        override fun onRenderVideoFrame(channelId: String?, uid: Int, videoFrame: VideoFrame?): Boolean {
            return false
        }

        override fun getObservedFramePosition(): Int {
            return 1
        }

        override fun getVideoFrameProcessMode(): Int {
            return 1
        }

        override fun getVideoFormatPreference(): Int {
            return 0
        }

        // Rotation and mirroring are not applied before the callback, so the effect path receives
        // the raw camera orientation and applies its own 90-degree turn and flip.
        override fun getRotationApplied(): Boolean {
            return false
        }

        override fun getMirrorApplied(): Boolean {
            return false
        }
    }

    /**
     * Turns the stored effect values into composer node paths for setDefaultValue.
     */
    private val effectDataProvider = EffectDataProvider()

    /**
     * Must run on the helper's GL thread, as onCaptureVideoFrame does, because it creates the
     * EffectManager and ImageUtil that process textures there.
     */
    private fun initEffect() {
        val context = RTCHandle.getApplication()
        effectResourceHelper = EffectResourceHelper(context)
        mEffectHelper = EffectManager(context, effectResourceHelper)
        // Only the log-callback registration is guarded: a missing native library is logged and
        // setup goes on.
        try {
            mEffectHelper?.addLogCallback(LogCallbackImpl())
        } catch (e: UnsatisfiedLinkError) {
            RTCHandle.rtcCommonBridge?.writerLogAV("美颜授so初始化失败 ${e.message}", 1)
            e.printStackTrace()
        }
        imageUtil = ImageUtil()
        tryEffectInit = false
        val value = mEffectHelper?.init()
        tryEffectInit = false
        // -121 is answered by logging an authorisation failure and asking the bridge to fetch the
        // effect resource again; init is not repeated here.
        if (value == -121) {
            RTCHandle.rtcCommonBridge?.writerLogAV("美颜授权失效, 重新下载美颜授权", 1)
            RTCHandle.rtcCommonBridge?.getEffectResource()
        }
        // recoverStatus runs whatever init returned.
        mEffectHelper?.recoverStatus()
        // Marked as initialised even when init returned an error, so a failed init is not retried
        // until retryInitEffect, stopLocalPreview or destroy.
        isEffectInit = true
        RTCHandle.rtcCommonBridge?.let {
            val version = RenderManager.getSDKVersion()
            it.writerLogAV(
                    "agora 初始化美颜 " +
                            "value: $value version $version ",
                    1
            )
        }
    }

    /**
     * Polls the effect's own face result only when engine face detection is unsupported, and
     * notifies listeners only when the count changes. A run of 0, 1, 1, 0 faces fires two
     * callbacks, for the 0-to-1 and 1-to-0 steps.
     */
    private fun beautyGetFace() {
        if (isSDKFace) {
            return
        }
        if (curFace != mEffectHelper?.faceDetectResult?.face106s?.size ?: 0) {
            curFace = mEffectHelper?.faceDetectResult?.face106s?.size ?: 0
            hashMapRtcEventHandler.forEach {
                it.key.onFacePositionChanged(curFace)
            }
        }
    }

    /**
     * CPU-frame path. It returns -1 when ImageUtil is missing or the NV21 buffer is not ready yet;
     * otherwise it returns the processed texture, or the unprocessed source texture when the
     * effect reports failure.
     */
    private fun processBeautySingleBuffer(videoFrame: VideoFrame): Int {
        imageUtil ?: return -1
        val nv21Buffer = getNV21Buffer(videoFrame) ?: return -1
        val frameBuffer = videoFrame.buffer
        var isFront = false
        if (videoFrame.sourceType == VideoFrame.SourceType.kFrontCamera) {
            isFront = true
        }
        // Splits NV21 into a Y plane of w*h bytes and an interleaved chroma plane of w*h/2 bytes.
        // For 720x1280 that is 921600 and 460800 bytes, copied from offsets 0 and 921600.
        val h = frameBuffer.height
        val w = frameBuffer.width
        val ySize = h * w
        var yByteBuffer = ByteBuffer.allocateDirect(ySize)
        yByteBuffer.put(nv21Buffer, 0, ySize)
        yByteBuffer.position(0)
        var uvSize = h * w / 2
        val uvByteBuffer = ByteBuffer.allocateDirect(uvSize)
        uvByteBuffer.put(nv21Buffer, ySize, uvSize)
        uvByteBuffer.position(0)
        // The destination texture and the process call take height before width, matching the
        // 90-degree turn in the Transition.
        var dstTexture = imageUtil!!.prepareTexture(h, w)
        val srcTexture = imageUtil!!.transferYUVToTexture(
                yByteBuffer, uvByteBuffer, w, h,
                ImageUtil.Transition().rotate(90f).flip(isFront, isMirror)
        )
        // Here the camera side comes from the frame's source type, whereas the texture path uses
        // the isFont flag.
        mEffectHelper?.setCameraPosition(isFront)
        val result = mEffectHelper?.process(srcTexture, dstTexture, h, w, CLOCKWISE_ROTATE_0, System.nanoTime())
        beautyGetFace()
        if (result == true) {
            return dstTexture
        } else {
            if (beautyError < 10) {
                beautyError++
                RTCHandle.rtcCommonBridge?.writerLogAV("processBeautySingleBuffer 美颜处理错误 srcTexture：$srcTexture dstTexture: $dstTexture width: $h height: $w", 1)
            }
            return srcTexture
        }
    }

    /**
     * GPU-frame path. It converts the camera texture, OES or 2D, into a rotated and flipped 2D
     * texture, then runs the effect into a new destination texture; null helpers fall through as
     * texture 0.
     */
    private fun processBeautySingleTexture(type: TextureBuffer.Type, texId: Int, width: Int, height: Int): Int {
        mEffectHelper?.setCameraPosition(isFont())
        var dstTexture = imageUtil?.prepareTexture(height, width)
        val texture2d = if (type == TextureBuffer.Type.OES) {
            imageUtil?.transferTextureToTexture(
                    texId,
                    TextureFormat.Texture_Oes,
                    TextureFormat.Texure2D,
                    width,
                    height,
                    ImageUtil.Transition().rotate(90f).flip(isFont(), isMirror)
            )
        } else {
            imageUtil?.transferTextureToTexture(
                    texId,
                    TextureFormat.Texure2D,
                    TextureFormat.Texure2D,
                    width,
                    height,
                    ImageUtil.Transition().rotate(90f).flip(isFont(), isMirror)
            )
        }
        val result = mEffectHelper?.process(
                texture2d ?: 0,
                dstTexture ?: 0,
                height,
                width,
                CLOCKWISE_ROTATE_0,
                System.nanoTime()
        )
        beautyGetFace()
        if (result == true) {
            // Prefers the effect output, then the converted texture, then the input id; on failure
            // the converted texture or the input id is returned.
            return if (dstTexture != null) dstTexture else if (texture2d != null) texture2d else texId
        } else {
            if (beautyError < 10) {
                beautyError++
                RTCHandle.rtcCommonBridge?.writerLogAV("processBeautySingleTexture 美颜处理错误  dstTexture: $dstTexture texture2d: $texture2d texId: $texId width: $width height: $height", 1)
            }
            return texture2d ?: texId
        }
    }

    /**
     * Returns an NV21 copy of the frame. The size is w*h*1.5 rounded, so 720x1280 gives 1382400
     * bytes. When the scratch buffer's capacity differs, the buffer is replaced and null is
     * returned, so the first frame after each size change gets -1 from processBeautySingleBuffer.
     */
    private fun getNV21Buffer(videoFrame: VideoFrame): ByteArray? {
        val videoFrameBuffer = videoFrame.buffer
        val isI420 = videoFrameBuffer is VideoFrame.I420Buffer
        val frameBuffer = if (isI420) {
            videoFrameBuffer as VideoFrame.I420Buffer
        } else {
            videoFrameBuffer.toI420()
        }
        val width = frameBuffer.width
        val height = frameBuffer.height
        val outputSize = (width * height * 3.0f / 2.0f + 0.5f).toInt()
        if (nv21ByteBuffer?.capacity() == outputSize) {
            val nv21Image = ByteArray(outputSize)
            // The V and U planes go into the converter's U and V slots, so the interleaved chroma
            // comes out V first, which is NV21 order.
            YuvHelper.I420ToNV12(
                frameBuffer.dataY,
                frameBuffer.strideY,
                frameBuffer.dataV,
                frameBuffer.strideV,
                frameBuffer.dataU,
                frameBuffer.strideU,
                nv21ByteBuffer,
                width,
                height
            )
            nv21ByteBuffer?.position(0)
            nv21ByteBuffer?.get(nv21Image)
            // A copy made by toI420 is released after use; a frame that was already I420 is left
            // to its owner.
            if (!isI420) {
                frameBuffer.release()
            }
            return nv21Image
        } else {
            nv21ByteBuffer?.clear()
            nv21ByteBuffer = ByteBuffer.allocateDirect(outputSize)
            return null
        }
    }

    /**
     * Runs on the GL thread that created the effect objects. Any exception is printed and
     * swallowed so that destroy carries on.
     */
    private fun destroyEffect() {
        try {
            mTextureBufferHelper?.invoke {
                RTCHandle.rtcCommonBridge?.writerLogAV("agora 回收美颜", 1)
                imageUtil?.release()
                mEffectHelper?.destroy()
                imageUtil = null
                mEffectHelper = null
                beautyError = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reapplies everything saved in RTCHandle after a fresh init: the node set, the intensities of
     * nodes that have one, the filter file, the sticker and the filter strength. The sticker goes
     * in with isSave false, so the stored value is not rewritten.
     */
    private fun setDefaultValue() {
        //美颜参数
        setVideoEffectNodes(effectDataProvider.generateComposerNodes(RTCHandle.effectValue))
        for (i in 0 until RTCHandle.effectValue.size()) {
            val composerNode = RTCHandle.effectValue.valueAt(i) as ComposerNode
            if (effectDataProvider.hasIntensity(composerNode.id)) {
                updateComposeNode(composerNode)
            }
        }
        setVideoEffectColorFilter(RTCHandle.filterFile)
        onStickerSelect(RTCHandle.effectSticker ?: "", false)
        onFilterValueChanged(RTCHandle.filterValue)
        RTCHandle.rtcCommonBridge?.writerLogAV("agora 设置美颜默认值 ${RTCHandle.effectSticker} ", 1)
    }

    private fun setLowlightEnhance() {
        val queryDeviceScore = 0 // Agora 4.2.6 has no queryDeviceScore(): the score is unknown
        if (queryDeviceScore >= 84) {
            val options = LowLightEnhanceOptions(0, if (queryDeviceScore >= 89) 0 else 1)
            val result = rtcEngine?.setLowlightEnhanceOptions(true, options)
            RTCHandle.rtcCommonBridge?.writerLogAV("开启暗光增强 $result", 1)
        }
    }

    //找一个空闲的连麦连接
    private fun getNewPKConnection(channelName: String): RtcConnection? {
        // Ignores channelName and returns the first spare connection with no channel, or null when
        // all five are in use.
        for (connection in rtcPKConnections) {
            if (connection.channelId.isNullOrEmpty()) {
                return connection
            }
        }
        return null
    }

    /**
     * Matches the exact channelId across all six connections. An unmatched name is logged and
     * yields null, which most callers treat as the cue to use the default-channel call.
     */
    private fun getRtcConnection(channelName: String): RtcConnection? {
        for (connection in rtcAllConnections) {
            if (connection.channelId == channelName) {
                return connection
            }
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("getRtcConnection null channelName:$channelName", 1)
        return null
    }

    //获取视频推流的采集参数
    private fun getVideoCaptureConfig(arg: RTCProvider.VideoPushArg): CaptureFormat {
        // Raises the capture size to at least 720 by 1280 and passes height first: a 540x960
        // request becomes CaptureFormat(1280, 720, fs), while 1080x1920 becomes
        // CaptureFormat(1920, 1080, fs). Without a bridge the format is 1280, 720 at 15.
        return if (RTCHandle.rtcCommonBridge != null) {
            val currentWidth = Math.max(720, arg.width)
            val currentHeight = Math.max(1280, arg.height)
            CaptureFormat(currentHeight, currentWidth, arg.fs)
        } else {
            CaptureFormat(1280, 720, 15)
        }
    }

    override fun addCDNUrlByUserId(userId: String, cdnUrl: String?, cdnAudioUrl: String?) {
    }

    /**
     * The engine-level handler is attached only when rtcLiveBridge exists and reports scroll-room
     * multi mode as off; the listener is recorded in every case.
     */
    override fun addHandler(mRtcHandler: IRTCEventHandler) {
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() == false) {
            rtcEngine?.addHandler(mRtcEventHandler)
        }
        hashMapRtcEventHandler[mRtcHandler] = 0
    }

    override fun addPublishStreamUrl(url: String, transcodingEnable: Boolean) {
    }

    override fun createRoom(roomId: String) {
    }

    /**
     * A null context fails at the non-null assertion.
     */
    override fun createTextureView(context: Context?): View? {
        return RtcEngine.CreateTextureView(WeakReference(context).get()!!)
    }


    /**
     * The engine is destroyed first, then the effect is torn down on the helper thread. The helper
     * is disposed of only after destroyEffect, because that teardown runs inside it. A switcher is
     * unloaded even when no engine exists.
     */
    override fun destroy() {
        if (rtcEngine != null) {
            isMoveMic = false
            isFont = true
            // The next engine's first captured frame inits the effect again.
            isEffectInit = false
            RtcEngine.destroy()
            rtcEngine = null
            destroyEffect()
            mTextureBufferHelper?.dispose()
            mTextureBufferHelper = null
            audioEffectManager?.stopAllEffects()
            // The manager belongs to the destroyed engine; the next engine's is fetched on use.
            audioEffectManager = null
            RTCHandle.rtcCommonBridge?.writerLogAV("destroy ", 1)
        }

        if (innerVideoSwitcher != null) {
            innerVideoSwitcher!!.unloadConnections()
            innerVideoSwitcher = null
        }
    }

    /**
     * Uses the matching connection, or else a temporary connection built from the channel name and
     * the local user id.
     */
    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean, channelName: String) {
        val rtcConnection = getRtcConnection(channelName)
        if (rtcConnection != null) {
            if (rtcConnection.channelId == channelName) {
                rtcEngine?.enableAudioVolumeIndicationEx(interval, smooth, report_vad, rtcConnection)
                RTCHandle.rtcCommonBridge?.writerLogAV("enableAudioVolumeIndicationEx  channelName $channelName", 1)
            }

        } else {
            rtcEngine?.enableAudioVolumeIndicationEx(
                    interval, smooth, report_vad,
                    RtcConnection(channelName, RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0)
            )
        }
    }

    /**
     * After moveMic, the first enable also calls switchCamera when isFont is false. Face detection
     * is switched on only when the camera supports it and video is being enabled.
     */
    override fun enableLocalVideo(enable: Boolean, channelName: String) {
        if (enable && isMoveMic) {
            isMoveMic = false
            if (!isFont) {
                isFont = true
                RTCHandle.rtcCommonBridge?.writerLogAV("agora switchCamera $isFont", 1)
                switchCamera()
            }
        }
        rtcEngine?.enableLocalVideo(enable)
        isSDKFace = if (rtcEngine?.isCameraFaceDetectSupported == true) true else false
        if (isSDKFace) {
            val result = rtcEngine?.enableFaceDetection(isSDKFace && enable)
            RTCHandle.rtcCommonBridge?.writerLogAV("agora 开启人脸检测 ${isSDKFace && enable} $result", 1)
        }
        val options = ChannelMediaOptions()
        options.publishCameraTrack = enable
        // An empty name updates the default channel. Otherwise the Ex call returns an Int whenever
        // the engine exists, so the temporary-connection fallback runs only when no connection
        // matches the name.
        if (channelName.isEmpty()) {
            rtcEngine?.updateChannelMediaOptions(options)
        } else {
            val rtcConnection = getRtcConnection(channelName)
            if (rtcConnection != null) {
                val result = rtcEngine?.updateChannelMediaOptionsEx(options, rtcConnection)
                if (result != null) {
                    return
                }
            }
            rtcEngine?.updateChannelMediaOptionsEx(
                    options,
                    RtcConnection(channelName, RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0)
            )
        }
    }

    /**
     * Returns null before init; once built, the same instance is returned until destroy.
     */
    override fun getVideoSwitcher(): VideoSwitcher? {
        if (innerVideoSwitcher == null) {
            innerVideoSwitcher = if (rtcEngine == null) {
                null
            } else {
                VideoSwitcherImpl(rtcEngine!!)
            }
        }
        return innerVideoSwitcher
    }


    /**
     * Call once before anything else. The optional handler is registered, the engine is created
     * with mRtcEventHandler as its event handler, video is enabled, and the effect's device score
     * is fixed at 0 before the low-end check is logged.
     */
    override fun init(mRtcHandler: IRTCEventHandler?) {
        if (mRtcHandler != null) {
            hashMapRtcEventHandler[mRtcHandler] = 0
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("当前sdk agora ${RtcEngine.getSdkVersion()} ${hashMapRtcEventHandler.size}", 1)
        //初始化rtc,设置监听
        val rtcEngineConfig = RtcEngineConfig()
        rtcEngineConfig.mContext = RTCHandle.getApplication()
        rtcEngineConfig.mAppId = RTCHandle.rtcCommonBridge?.getAgoraAppId()
        rtcEngineConfig.mEventHandler = mRtcEventHandler
        rtcEngine = RtcEngine.create(rtcEngineConfig) as RtcEngineEx
        BytedEffect.localDeviceScore = 0 // Agora 4.2.6 has no queryDeviceScore(): the score is unknown
        RTCHandle.rtcCommonBridge?.writerLogAV(if (BytedEffect.isLowDevice()) "低端机" else "高端机", 1)
        rtcEngine?.enableVideo()
        rtcEngine?.setParameters("\"rtc.connection_timeout_period\": 1200000")

    }

    override fun isFont(): Boolean {
        return isFont
    }


    /**
     * A channel whose name equals the uid in decimal, such as uid 1001 and channel "1001", is the
     * user's own room. There the user joins as broadcaster with the microphone on and the camera
     * off; any other channel is joined as audience with nothing published. Remote video is never
     * auto-subscribed here.
     */
    override fun joinChannel(
        token: String, channelName: String, optionalUid: Int, eventListener: IRTCEventHandler, autoSubscribeAudio: Boolean
    ): Int {
        val options = ChannelMediaOptions().apply {
            this.autoSubscribeAudio = autoSubscribeAudio
            autoSubscribeVideo = false
        }
        if (channelName == optionalUid.toString()) {
            isSDKFace = if (rtcEngine?.isCameraFaceDetectSupported == true) true else false
            val result = rtcEngine?.enableFaceDetection(isSDKFace)
            RTCHandle.rtcCommonBridge?.writerLogAV("agora 是否支持人脸检测 $isSDKFace $result", 1)
            options.publishMicrophoneTrack = true
            options.publishCameraTrack = false
            options.clientRoleType = CLIENT_ROLE_BROADCASTER
            options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
        } else {
            options.publishMicrophoneTrack = false
            options.publishCameraTrack = false
            options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
            options.clientRoleType = CLIENT_ROLE_AUDIENCE
        }
        // The own room, or any channel when scroll-room multi mode is not on, uses the plain
        // engine join; otherwise the VideoSwitcher joins with the main connection, and -1 comes
        // back when no switcher exists.
        if (channelName == optionalUid.toString() || RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() != true) {
            return rtcEngine?.joinChannel(
                    token,
                    channelName,
                    optionalUid,
                    options
            ) ?: -1
        } else {
            // The main connection is filled in before the switcher joins, so later lookups by name
            // resolve to it.
            rtcMainConnection.channelId = channelName
            rtcMainConnection.localUid = optionalUid
            return getVideoSwitcher()?.joinChannel(
                    token,
                    rtcMainConnection,
                    options,
                    eventListener
            ) ?: -1
        }
    }

    /**
     * Handler for the spare connections joined by joinSecondChannel. It forwards a subset of
     * events to the same listeners and reports user joins as onUserJoinedEx; leave, error, token
     * and face events are not forwarded.
     */
    private val iRtcEngineEventHandler2 = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("channel2 onUserJoined uid: $uid", 1)
            hashMapRtcEventHandler.forEach {
                it.key.onUserJoinedEx(uid, elapsed)
            }
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            super.onRemoteVideoStats(stats)
            if (stats != null) {
                hashMapRtcEventHandler.forEach {
                    it.key.onStreamSizeChange(stats)
                }
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // Same reshaping as in the main handler, with the uid used as the channel id string.
            val mySpeakers = ArrayList<IRTCEventHandler.AudioVolumeInfo>()
            if (speakers != null) {
                for (speaker in speakers) {
                    val mySpeaker = IRTCEventHandler.AudioVolumeInfo()
                    mySpeaker.setChannelId(speaker.uid.toString())
                    mySpeaker.setUid(speaker.uid)
                    mySpeaker.setVad(speaker.vad)
                    mySpeaker.setVolume(speaker.volume)
                    mySpeakers.add(mySpeaker)
                }
            }
            hashMapRtcEventHandler.forEach {
                it.key.onAudioVolumeIndication(mySpeakers, totalVolume)
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("channel2 onJoinChannelSuccess channel:$channel uid: $uid", 1)
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
        }

        override fun onError(err: Int) {
            super.onError(err)
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            RTCHandle.rtcCommonBridge?.writerLogAV("agora other onConnectionLost", 1)
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            hashMapRtcEventHandler.forEach {
                it.key.onStreamMessage(uid, streamId, data)
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            RTCHandle.rtcCommonBridge?.writerLogAV("agora other 连接状态: $state, 原因: $reason", 1)
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            if (uid == 0) {//本地用户
                // Quality from a spare connection reaches listeners through the same callback as
                // the main one, chosen by the same role rule.
                val networkQuality = if (isRole) txQuality else rxQuality
                hashMapRtcEventHandler.forEach {
                    it.key.onNetworkQuality(networkQuality)
                }
            }
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            hashMapRtcEventHandler.forEach {
                it.key.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            }
        }

        override fun onAudioEffectFinished(soundId: Int) {
            super.onAudioEffectFinished(soundId)
            RTCHandle.rtcCommonBridge?.writerLogAV("voice finish $soundId", 1)
        }

        override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<out AgoraFacePositionInfo>?) {
            super.onFacePositionChanged(imageWidth, imageHeight, faces)
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            hashMapRtcEventHandler.forEach {
                it.key.onUserMuteAudio(uid, muted)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            hashMapRtcEventHandler.forEach {
                it.key.onUserOffline(uid, reason)
            }
        }
    }

    //加入频道，如果当前角色不是连麦听众，会强制改成连麦听众
    override fun joinSecondChannel(token: String, channelName: String, optionalUid: Int?): Int {
        // The uid falls back to the local user id, and -1 is returned after logging when neither
        // exists. A name already held by any connection returns 0 without joining again, and -1
        // comes back when all five spare connections are busy.
        val uid = optionalUid ?: RTCHandle.rtcCommonBridge?.getMyUserId() ?: return -1.also {
            RTCHandle.rtcCommonBridge?.writerLogAV("channel2 本地用户id为null", 1)
        }
        if (getRtcConnection(channelName) != null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("已经加入过频道${channelName}，无需重复加入", 1)
            return 0
        }

        val options = ChannelMediaOptions()
        options.clientRoleType = CLIENT_ROLE_AUDIENCE
        options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        options.autoSubscribeAudio = false
        options.autoSubscribeVideo = false
        val pk = getNewPKConnection(channelName)
        var result = -1
        if (pk != null) {
            // The slot is claimed before the join call, so it counts as taken whatever
            // joinChannelEx returns.
            pk.channelId = channelName
            pk.localUid = uid
            val result2 = rtcEngine?.joinChannelEx(token, pk, options, iRtcEngineEventHandler2)
            result = result2 ?: -1
        }
        return result
    }

    /**
     * Without scroll-room multi mode, it leaves the default channel and clears every connection
     * slot. In that mode the switcher leaves the main connection; force also leaves the default
     * channel and each occupied connection, then unloads the switcher.
     */
    override fun leaveChannel(force: Boolean) {
        RTCHandle.rtcCommonBridge?.writerLogAV("leaveChannel  $force", 1)
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() != true) {
            rtcEngine?.leaveChannel()
            rtcAllConnections.forEach {
                it.channelId = null
                it.localUid = 0
            }
        } else {
            val result = getVideoSwitcher()?.leaveChannel(rtcMainConnection, force)
            if (result != true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("videoSwitcher 退房失败", 1)
            }
            if (force) {
                rtcEngine?.leaveChannel()
                rtcAllConnections.forEach {
                    if (it.channelId != null) {
                        RTCHandle.rtcCommonBridge?.writerLogAV("leaveChannelEx channelName" + it.channelId, 1)
                        rtcEngine?.leaveChannelEx(it)
                        it.channelId = null
                        it.localUid = 0
                    }
                }
                getVideoSwitcher()?.unloadConnections()
            }

        }
    }

    /**
     * An empty name is ignored; a found connection is left and returned to the free pool.
     */
    override fun leaveChannelEx(channelName: String) {
        if (channelName.isEmpty()) {
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("leaveChannelEx channelName" + channelName + " ", 1)
        val connection = getRtcConnection(channelName)
        if (connection != null) {
            rtcEngine?.leaveChannelEx(connection)
            connection.channelId = null
            connection.localUid = 0
        }
    }

    /**
     * Only sets a flag, which enableLocalVideo acts on.
     */
    override fun moveMic() {
        isMoveMic = true
    }

    /**
     * Mutes on the named connection, or on the default channel when none matches, and then applies
     * the same setting to all six connections whatever their channel.
     */
    override fun muteAllRemoteAudioStreams(muted: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("muteAllRemoteAudioStreams: $muted $channelName", 1)
        val connection = getRtcConnection(channelName)
        var isDone = false
        if (connection != null) {
            val result2 = rtcEngine?.muteAllRemoteAudioStreamsEx(muted, connection)
            if (result2 != null) {
                isDone = true
            }
        }
        if (!isDone) {
            //不传入指定的频道时
            rtcEngine?.muteAllRemoteAudioStreams(muted)
        }
        rtcAllConnections.forEach {
            rtcEngine?.muteAllRemoteAudioStreamsEx(muted, it)
        }
    }

    /**
     * Only the main connection is addressed by name; any other name updates the default channel's
     * options.
     */
    override fun muteLocalAudioStream(muted: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("本地音频推流: ${!muted}", 1)
        val options = ChannelMediaOptions()
        options.publishMicrophoneTrack = !muted
        if (rtcMainConnection.channelId == channelName) {
            rtcEngine?.updateChannelMediaOptionsEx(options, rtcMainConnection)
        } else {
            rtcEngine?.updateChannelMediaOptions(options)
        }
    }

    //本地用户是否继续发送视频
    override fun muteLocalVideoStream(muted: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("muteLocalVideoStream:$muted channelName:$channelName", 1)

        // The named connection's Ex call takes precedence; the default-channel call is used when
        // no connection matches.
        val connection = getRtcConnection(channelName)
        if (connection != null) {
            val result = rtcEngine?.muteLocalVideoStreamEx(muted, connection)
            if (result != null) {
                return
            }
        }
        rtcEngine?.muteLocalVideoStream(muted)
    }

    /**
     * 是否接收指定远端用户的音频流。
     */
    override fun muteRemoteAudioStream(uid: Int, muted: Boolean, channelName: String) {
        val room = getRtcConnection(channelName)
        if (room != null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteAudioStream1: $muted   $uid channelName:$channelName", 1)
            val result = rtcEngine?.muteRemoteAudioStreamEx(uid, muted, room)
            if (result != null) {
                return
            }
        }
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() == true) {
            val result2 = getVideoSwitcher()?.muteRemoteAudioStream(
                    uid, muted, RtcConnection(
                    channelName,
                    RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0
            )
            )
            if (result2 == true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteAudioStream2: $muted   $uid  channelName:$channelName", 1)
                return
            }
        }
        rtcEngine?.muteRemoteAudioStream(uid, muted)
        RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteAudioStream3: $muted   $uid  channelName:$channelName", 1)
    }

    /**
     * 是否接收指定远端用户的视频流
     */
    override fun muteRemoteVideoStream(uid: Int, muted: Boolean, channelName: String) {
        // Same three-step fallback as muteRemoteAudioStream, applied to video.
        val room = getRtcConnection(channelName)
        if (room != null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteVideoStream1: $muted   $uid channelName:$channelName", 1)
            val result = rtcEngine?.muteRemoteVideoStreamEx(uid, muted, room)
            if (result != null) {
                return
            }
        }
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() == true) {
            val result2 = getVideoSwitcher()?.muteRemoteVideoStream(
                    uid, muted, RtcConnection(
                    channelName,
                    RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0
            )
            )
            if (result2 == true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteVideoStream2: $muted   $uid  channelName:$channelName", 1)
                return
            }
        }
        rtcEngine?.muteRemoteVideoStream(uid, muted)
        RTCHandle.rtcCommonBridge?.writerLogAV("muteRemoteVideoStream3: $muted   $uid  channelName:$channelName", 1)
    }

    /**
     * Like every effect setter here, it runs on the helper's GL thread and does nothing until the
     * first captured frame has created the helper. The value is saved to RTCHandle inside that
     * block, so a call made before then is not kept.
     */
    override fun onFilterValueChanged(cur: Float) {
        mTextureBufferHelper?.invoke {
            RTCHandle.filterValue = cur
            mEffectHelper?.updateFilterIntensity(cur)
        }
    }

    /**
     * With isSave false, the sticker is applied but not stored for the next setDefaultValue.
     */
    override fun onStickerSelect(sticker: String, isSave: Boolean) {
        mTextureBufferHelper?.invoke {
            if (isSave) {
                RTCHandle.effectSticker = sticker
            }
            mEffectHelper?.setSticker(sticker)
        }
    }

    /**
     * Returns -1 without an engine.
     */
    override fun preloadChannel(token: String?, channelName: String?, optionalUid: Int): Int {
        return rtcEngine?.preloadChannel(token, channelName, optionalUid) ?: -1
    }

    //预加载音频
    override fun preloadRTCVoice(id: Int, path: String) {
        // The manager is looked up lazily because it belongs to the current engine.
        if (null == audioEffectManager) {
            audioEffectManager = rtcEngine?.audioEffectManager
        }
        audioEffectManager?.preloadEffect(id, path)
    }

    override fun removeHandler(mRtcHandler: IRTCEventHandler) {
        // The engine-level handler is detached only when no other listener remains in the map.
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() == false && hashMapRtcEventHandler.keys.all { it == mRtcHandler }) {
            rtcEngine?.removeHandler(mRtcEventHandler)
        }
        // Removing a handler that was never added leaves the map unchanged.
        if (hashMapRtcEventHandler.containsKey(mRtcHandler)) {
            hashMapRtcEventHandler.remove(mRtcHandler)
        }
    }

    /**
     * Stops the RTMP push on the named connection, or on the default channel when none matches.
     */
    override fun removePublishStreamUrl(url: String?, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("removePublishStreamUrl channelName:$channelName", 1)
        val room = getRtcConnection(channelName)
        if (room != null) {
            val result = rtcEngine?.stopRtmpStreamEx(url, room)
            if (result != null) {
                return
            }
        }
        rtcEngine?.stopRtmpStream(url)
    }

    override fun renewToken(token: String) {
        rtcEngine?.renewToken(token)
    }

    /**
     * Takes effect on the next captured frame, which reruns initEffect on the GL thread.
     */
    override fun retryInitEffect() {
        tryEffectInit = true
    }

    /**
     * Encoder settings from RTCProvider.getVideoPushArg go to the named connection, or to a
     * temporary one built from the name and the local id. Capture is then set to the front camera
     * at the size from getVideoCaptureConfig. With effects on, encoder mirroring is disabled
     * because the effect path flips frames itself, and the frame observer is registered.
     */
    override fun rtcConfig(smallModel: Int, channelName: String) {
        val videoPushArg = RTCProvider.getVideoPushArg(smallModel)
        val config = VideoEncoderConfiguration().apply {
            bitrate = videoPushArg.bitrate
            frameRate = videoPushArg.fs
            dimensions = VideoEncoderConfiguration.VideoDimensions(videoPushArg.height, videoPushArg.width)
            // Runs as a side effect while the configuration is being built, turning the dual
            // stream off before the config is applied.
            rtcEngine?.enableDualStreamMode(false)
            orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            if (RTCHandle.enableEffect) {
                mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED
            } else {
                mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_AUTO
            }
            degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED//平衡流畅和清晰度
        }
        var room = getRtcConnection(channelName)
        if (room == null) {
            room = RtcConnection(channelName, RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0)
        }

        RTCHandle.rtcCommonBridge?.let {
            val width = config.dimensions.width
            val height = config.dimensions.height
            val bitrate = config.bitrate
            val fs = config.frameRate
            val deviceScore = 0 // Agora 4.2.6 has no queryDeviceScore()
            it.writerLogAV("直播视频参数：分辨率=${width}x${height}, 码率=${bitrate}, 帧率=${fs} score: ${deviceScore}channel:${channelName}rtcConnection:${room.channelId}  ${room.localUid}", 1)
        }
        // When the bridge's debug() is true, listeners get the configured size, bitrate and frame
        // rate as a RemoteVideoStats carrying the local id before any real stats arrive.
        RTCHandle.rtcCommonBridge?.let {
            if (it.debug()) {
                hashMapRtcEventHandler.forEach {
                    val remoteVideoStats = IRtcEngineEventHandler.RemoteVideoStats()
                    remoteVideoStats.uid = RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0
                    remoteVideoStats.width = config.dimensions.width
                    remoteVideoStats.height = config.dimensions.height
                    remoteVideoStats.receivedBitrate = config.bitrate
                    remoteVideoStats.rendererOutputFrameRate = config.frameRate
                    it.key.onStreamSizeChange(remoteVideoStats)
                }
            }
        }
        rtcEngine?.setVideoEncoderConfigurationEx(config, room)

        val arg = getVideoCaptureConfig(videoPushArg)
        RTCHandle.rtcCommonBridge?.writerLogAV("Agora采集分辨率：w:${arg.height} h:${arg.width} fs:${arg.fps}", 1)
        val config2 = CameraCapturerConfiguration(
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT,
                arg
        )
        // 设置采集分辨率是否跟随编码分辨率调整
        config2.followEncodeDimensionRatio = false
        rtcEngine?.setCameraCapturerConfiguration(config2)
        // Registering the observer is what sends captured frames through onCaptureVideoFrame and
        // creates the helper that the effect setters need.
        if (RTCHandle.enableEffect) {
            //开启自定义 sdk 美颜、美型
            rtcEngine?.registerVideoFrameObserver(mVideoFrameObserver)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("agora 关闭美颜", 1)
        }
    }

    /**
     * Builds a single inspection module of type 2 with the given interval and applies it to a
     * connection made from the given channel and uid.
     */
    override fun screenshotUpload(interval: Int, uid: Int, channelName: String, originalFrame: Boolean) {
        val mContentInspectConfig = ContentInspectConfig()
        mContentInspectConfig.moduleCount = 1
        mContentInspectConfig.modules[0].type = 2
        //截图上传的频率
        mContentInspectConfig.modules[0].interval = interval
        // Agora 4.2.6 inspects frames at one fixed position: there is no module position to pick the
        // original (pre-effect) frame with.
        // An interval of zero or less turns content inspection off. Without originalFrame the
        // module keeps its default position.
        rtcEngine?.enableContentInspectEx(
                (interval > 0), mContentInspectConfig, RtcConnection(
                channelName, uid
        )
        )
        RTCHandle.rtcCommonBridge?.writerLogAV("视频截图上传的频率为 $interval 秒一次。${if (originalFrame) "截原始帧" else "截美颜帧"}", 1)
    }

    override fun setAudioProfile(profile: Int) {
        rtcEngine?.setAudioProfile(profile)
    }

    override fun setAudioScenario(sceneType: Int) {
        // Any non-zero sceneType selects scenario 3, and zero selects 5.
        rtcEngine?.setAudioScenario(if (sceneType != 0) 3 else 5)
    }

    /**
     * Sets the live-broadcasting profile on the named connection, or on the default channel when
     * the name is empty or unmatched.
     */
    override fun setChannelProfile(channelName: String) {
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        if (channelName.isEmpty()) {
            rtcEngine?.updateChannelMediaOptions(options)
        } else {
            val rtcConnection = getRtcConnection(channelName)
            if (rtcConnection != null) {
                rtcEngine?.updateChannelMediaOptionsEx(options, rtcConnection)
            } else {
                rtcEngine?.updateChannelMediaOptions(options)
            }
        }
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean) {
        rtcEngine?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
    }

    override fun setEnableSpeakerphone(enabled: Boolean) {
        rtcEngine?.setEnableSpeakerphone(enabled)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    /**
     * Points the main connection at a channel without joining, so name-based calls such as
     * muteLocalAudioStream can find it.
     */
    fun setMainChannel(localuid: Int, channelName: String) {
        rtcMainConnection.channelId = channelName
        rtcMainConnection.localUid = localuid
    }

    override fun setParameters(parameters: String) {
        rtcEngine?.setParameters(parameters)
    }

    /**
     * Stores the role for network-quality reports, then applies broadcaster options (microphone
     * on, camera off, ultra-low latency) or audience options (nothing published, low latency) to
     * the named connection or the default channel.
     */
    override fun setRole(isRole: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("setRole：${isRole} , channelName:$channelName", 1)
        this.isRole = isRole
        val options = ChannelMediaOptions()
        if (isRole) {
            options.publishMicrophoneTrack = true
            options.publishCameraTrack = false
            options.clientRoleType = CLIENT_ROLE_BROADCASTER
            options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
        } else {
            options.publishCameraTrack = false
            options.publishMicrophoneTrack = false
            options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
            options.clientRoleType = CLIENT_ROLE_AUDIENCE
        }
        val rtcConnection = getRtcConnection(channelName)
        if (rtcConnection != null) {
            rtcEngine?.updateChannelMediaOptionsEx(options, rtcConnection)
        } else {
            rtcEngine?.updateChannelMediaOptions(options)
        }
    }

    override fun setRtcVoiceFile(id: Int, path: String) {
        if (null == audioEffectManager) {
            audioEffectManager = rtcEngine?.audioEffectManager
        }
        audioEffectManager?.playEffect(id, path, 0, 1.0, 0.0, 100.0, true, 0)
        RTCHandle.rtcCommonBridge?.writerLogAV("playEffect $id $path", 1)
    }

    /**
     * Saves the file to RTCHandle and applies its path; null passes an empty path.
     */
    override fun setVideoEffectColorFilter(file: File?) {
        mTextureBufferHelper?.invoke {
            RTCHandle.filterFile = file
            mEffectHelper?.setFilter(file?.absolutePath ?: "")
        }
    }


    override fun setVideoEffectNodes(nodes: Array<String>) {
        mTextureBufferHelper?.invoke {
            mEffectHelper?.setComposeNodes(nodes)
        }
    }

    override fun setVideoSource(custom: Boolean) {
    }

    /**
     * Binds the preview view to the local user id in hidden render mode. With effects on, canvas
     * mirroring is off because the effect path already flips frames.
     */
    override fun setupLocalVideo(localPreview: TextureView?) {
        val videoCanvas = VideoCanvas(
                localPreview, VideoCanvas.RENDER_MODE_HIDDEN, RTCHandle.rtcCommonBridge?.getMyUserId()
                ?: 0
        )
        if (RTCHandle.enableEffect) {
            videoCanvas.mirrorMode = Constants.VIDEO_MIRROR_MODE_DISABLED
        } else {
            videoCanvas.mirrorMode = Constants.VIDEO_MIRROR_MODE_AUTO
        }
        rtcEngine?.setupLocalVideo(videoCanvas)

    }

    override fun setupRemoteAudioCDN(userId: String, preview: View?) {

    }

    //多路视频
    override fun setupRemoteVideo(userId: String, preview: View?, channelName: String) {
        // Binds a remote user's view by trying the named connection, then the VideoSwitcher in
        // scroll-room multi mode, then the default channel; the user id string is converted with
        // toIntFix.
        RTCHandle.rtcCommonBridge?.writerLogAV("setupRemoteVideo  userID:$userId channelName:$channelName ${preview == null}", 1)
        val connection = getRtcConnection(channelName)
        if (connection != null) {
            rtcEngine?.setupRemoteVideoEx(
                    VideoCanvas(
                            preview,
                            VideoCanvas.RENDER_MODE_HIDDEN,
                            userId.toIntFix()
                    ), connection
            )
            if (RTCHandle.rtcCommonBridge?.writerLogAV("setupRemoteVideo1  userID:$userId channelName:$channelName preview: ${preview == null}", 1) != null) {
                return
            }
        }
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() == true) {
            val setuped = getVideoSwitcher()?.setupRemoteVideoEx(
                    RtcConnection(
                            channelName,
                            RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0
                    ), userId, preview
            )
            if (setuped == true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("setupRemoteVideo2  userID:$userId channelName:$channelName preview: ${preview == null}", 1)
                return
            }
        }
        rtcEngine?.setupRemoteVideo(
                VideoCanvas(
                        preview,
                        VideoCanvas.RENDER_MODE_HIDDEN,
                        userId.toIntFix()
                )
        )
        RTCHandle.rtcCommonBridge?.writerLogAV("setupRemoteVideo3  userID:$userId channelName:$channelName preview: ${preview == null}", 1)
    }

    /**
     * Resets the error-log budget and lets captured frames through again; if stopLocalPreview
     * cleared isEffectInit, the next frame sets the effect up again.
     */
    override fun startLocalPreview() {
        beautyError = 0
        isPreviewLocal = true
        rtcEngine?.startPreview()
    }

    /**
     * Relays media from the current room, given as source with uid 0, into the channel named by
     * the peer's user id, where the local user id is used.
     */
    override fun startPKConnection(userId: Int, srcToken: String, destToken: String) {
        val configuration = ChannelMediaRelayConfiguration()
        configuration.setSrcChannelInfo(ChannelMediaInfo(RTCHandle.rtcLiveBridge?.getRoomId(), srcToken, 0))
        configuration.setDestChannelInfo(
                userId.toString(), ChannelMediaInfo(
                userId.toString(), destToken, RTCHandle.rtcCommonBridge?.getMyUserId()
                ?: 0
        )
        )
        val ret = rtcEngine?.startChannelMediaRelay(configuration)
        RTCHandle.rtcCommonBridge?.writerLogAV("startChannelMediaRelay ret: $ret", 1)
    }

    override fun stopCDN(userId: String?) {
    }

    /**
     * Besides stopping preview, clears isEffectInit so that effect setup runs again on the first
     * frame after startLocalPreview.
     */
    override fun stopLocalPreview() {
        isPreviewLocal = false
        isEffectInit = false
        rtcEngine?.stopPreview()
    }

    /**
     * Leaves each occupied spare connection through leaveChannelEx, which frees the slot; the
     * media relay keeps running.
     */
    override fun stopMultiPKConnection() {
        rtcPKConnections.forEach {
            if (it.channelId != null) {
                leaveChannelEx(it.channelId)
            }
        }
    }

    /**
     * Stops the media relay, then leaves and frees every occupied spare connection.
     */
    override fun stopPKConnection() {
        rtcEngine?.stopChannelMediaRelay()
        rtcPKConnections.forEach {
            if (it.channelId != null) {
                rtcEngine?.leaveChannelEx(it)
                it.channelId = null
                it.localUid = 0
            }
        }
    }

    /**
     * The flag flips on every call, whatever the engine reports.
     */
    override fun switchCamera() {
        rtcEngine?.switchCamera()
        isFont = !isFont
    }

    override fun switchMirror() {
        isMirror = !isMirror
    }

    /**
     * An unknown name does nothing. Unlike most calls here, once a connection matches it asserts
     * that the engine is non-null.
     */
    override fun updateAudienceLatencyLevelEx(isRole: Boolean, channelName: String) {
        val rtcConnection = getRtcConnection(channelName)
        if (rtcConnection != null) {
            val result = if (isRole) {
                val options = ChannelMediaOptions()
                options.audienceLatencyLevel = AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
                rtcEngine!!.updateChannelMediaOptionsEx(options, rtcConnection)
            } else {
                val options = ChannelMediaOptions()
                options.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
                rtcEngine!!.updateChannelMediaOptionsEx(options, rtcConnection)
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("updateAudienceLatencyLevelEx：$isRole channelName:$channelName result:$result", 1)
        }
    }

    /**
     * Changes one node's intensity on the GL thread; the call is dropped while the helper does not
     * exist.
     */
    override fun updateComposeNode(node: ComposerNode) {
        mTextureBufferHelper?.invoke {
            mEffectHelper?.updateComposerNodeIntensity(node.node, node.key, node.value)
        }

    }
}
