/*
 * Adapts a real-time audio/video SDK's engine and room to the app's IRTCInterface. init creates
 * the RTCVideo engine, createRoom creates or reuses an RTCRoom, and joinChannel joins it. SDK
 * callbacks arrive on an engine-level handler, a room-level handler and a face-detection observer.
 * Each one turns SDK types into calls on every IRTCEventHandler kept as a key of
 * hashMapRtcEventHandler. The public methods and the callbacks share isRole, muteLocal,
 * isRemoteVideoMute and pkStreamInfoList, the list of cross-room forwarding targets. Beauty
 * effects are set up when the first local frame is captured, and the effect setters run their SDK
 * calls through rtcCommonBridge's executeIOTask.
 */
package com.torvalia.rtc

import android.content.Context
import android.view.TextureView
import android.view.View

import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.core.effect.EffectResourceHelper
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.presenter.EffectDataProvider
import com.dorratro.labcv.effectsdk.RenderManager
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.SubscribeConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.VideoEncoderConfig
import com.ss.bytertc.engine.audio.IAudioEffectPlayer
import com.ss.bytertc.engine.data.AVSyncState
import com.ss.bytertc.engine.data.AudioEffectPlayerConfig
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.CameraId
import com.ss.bytertc.engine.data.ForwardStreamEventInfo
import com.ss.bytertc.engine.data.ForwardStreamInfo
import com.ss.bytertc.engine.data.ForwardStreamStateInfo
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.LocalAudioStreamError
import com.ss.bytertc.engine.data.LocalAudioStreamState
import com.ss.bytertc.engine.data.MirrorType
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioState
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.data.StreamSycnInfoConfig
import com.ss.bytertc.engine.data.VideoFrameInfo
import com.ss.bytertc.engine.data.VideoOrientation
import com.ss.bytertc.engine.data.VideoSourceType
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent
import com.ss.bytertc.engine.live.ByteRTCStreamMixingType
import com.ss.bytertc.engine.live.ByteRTCTranscoderErrorCode
import com.ss.bytertc.engine.live.IMixedStreamObserver
import com.ss.bytertc.engine.live.MixedStreamConfig
import com.ss.bytertc.engine.live.MixedStreamType
import com.ss.bytertc.engine.type.AudioDeviceType
import com.ss.bytertc.engine.type.AudioProfileType
import com.ss.bytertc.engine.type.AudioSceneType
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.ConnectionState
import com.ss.bytertc.engine.type.LocalStreamStats
import com.ss.bytertc.engine.type.LocalVideoStreamError
import com.ss.bytertc.engine.type.LocalVideoStreamState
import com.ss.bytertc.engine.type.MediaStreamType
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.ss.bytertc.engine.type.RemoteStreamStats
import com.ss.bytertc.engine.type.RemoteVideoState
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason
import com.ss.bytertc.engine.type.StreamRemoveReason
import com.ss.bytertc.engine.type.VideoDeviceType
import com.ss.bytertc.engine.video.ExpressionDetectResult
import com.ss.bytertc.engine.video.FaceDetectionResult
import com.ss.bytertc.engine.video.IFaceDetectionObserver
import com.ss.bytertc.engine.video.IVideoEffect
import com.ss.bytertc.engine.video.VideoCaptureConfig
import com.ss.bytertc.engine.video.VideoFrame

import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

import org.json.JSONObject

/**
 * One instance holds at most one engine and one room at a time. Every SDK call goes through the
 * nullable rtcEngine or rtcRoom, so a call made before init or createRoom, or after destroy, does
 * nothing instead of failing.
 */
class RTCVolcHandle : IRTCInterface {

    /**
     * Starts as the front camera. switchCamera toggles it, setMirror derives mirrorType from it,
     * and isFont reports it.
     */
    private var cameraId = CameraId.CAMERA_ID_FRONT
    /**
     * setMirror overwrites this on each startLocalPreview and switchCamera, so a switchMirror
     * toggle lasts only until the next of those calls.
     */
    private var mirrorType = MirrorType.MIRROR_TYPE_RENDER_AND_ENCODER
    private var texture: TextureView? = null
    /**
     * Id of the room held in rtcRoom. createRoom compares against it to decide whether to rebuild
     * the room, and setupRemoteVideo puts it into each RemoteStreamKey. destroy sets it to null,
     * so the next createRoom always creates a fresh room.
     */
    private var roomId: String? = null
    /**
     * Set by setRole. onNetworkQuality reads it to pick uplink quality when true and downlink
     * quality when false.
     */
    private var isRole: Boolean = false//是否上麦
    /**
     * Overwritten on every onStreamSubscribed with that subscription's subVideo flag, or false
     * when info is null. The next onStreamSubscribed reads it before overwriting it.
     */
    private var isRemoteVideoMute = true//远端用户是否屏蔽视频流
    /**
     * Only the keys are used, and every value stored is 0. init and addHandler clear the map
     * before inserting, so either call leaves at most one handler. Every dispatch loop in the
     * callbacks iterates all keys.
     */
    private var hashMapRtcEventHandler = HashMap<IRTCEventHandler, Int>()
    /**
     * Created by init and set back to null by destroy. Any method that needs the engine does
     * nothing while it is null.
     */
    private var rtcEngine: RTCVideo? = null
    private var rtcRoom: RTCRoom? = null
    /**
     * Both this and effectResourceHelper are assigned only in initEffect. Until then the effect
     * setters below reach no SDK object, although they still save their values into RTCHandle.
     */
    private var rtcVideoEffect: IVideoEffect? = null
    private var effectResourceHelper: EffectResourceHelper? = null
    /**
     * Taken lazily from the engine by setRtcVoiceFile or preloadRTCVoice. destroy unloads it and
     * sets it to null, so the next sound call fetches it again.
     */
    private var effectPlayer: IAudioEffectPlayer? = null
    /**
     * Set by muteLocalAudioStream. While true, onLocalAudioPropertiesReport sends no local volume
     * reports at all, not even an empty list.
     */
    private var muteLocal = false
    /**
     * Forwarding targets for cross-room streaming. The whole list goes to the SDK on every start
     * or update. Whether it is empty decides between start and update, and stopPKConnection clears
     * it.
     */
    private var pkStreamInfoList = ArrayList<ForwardStreamInfo>()
    /**
     * Stored by rtcConfig and passed to RTCProvider.getVideoPushArg by getVideoEncoderConfig. It
     * stays 0 until rtcConfig runs.
     */
    private var smallModel = 0
    private val logCallBack by lazy { LogCallbackImpl() }

    /**
     * Room-level callbacks. createRoom attaches this object to each room it creates or reuses.
     */
    private val mVolcRoomEventHandler = object : IRTCRoomEventHandler() {

        // Fans out events per handler and then per event: two handlers and three events give six
        // calls. A null array gives none.
        override fun onForwardStreamEvent(eventInfos: Array<out ForwardStreamEventInfo>?) {
            super.onForwardStreamEvent(eventInfos)
            for (eventHandler in hashMapRtcEventHandler) {
                val mediaRelay = eventHandler.key
                eventInfos?.forEach {
                    mediaRelay.onChannelMediaRelayEvent(it.event.value())
                }
            }
        }

        override fun onForwardStreamStateChanged(stateInfos: Array<out ForwardStreamStateInfo>?) {
            super.onForwardStreamStateChanged(stateInfos)
            for (eventHandler in hashMapRtcEventHandler) {
                val mediaRelay = eventHandler.key
                stateInfos?.forEach {
                    // Example: SDK state 0 arrives at handlers as 1 and state 2 as 3. The error
                    // value passes through unchanged.
                    mediaRelay.onChannelMediaRelayStateChanged(
                        it.state.value() + 1,//SDK 的状态从 0 开始，回调方需要从 1 开始
                        it.error.value()
                    )
                }
            }
        }

        override fun onLeaveRoom(stats: RTCRoomStats?) {
            for (obj in hashMapRtcEventHandler) {
                val hander = obj.key
                hander.onLeaveChannel()
            }
        }

        override fun onLocalStreamStats(stats: LocalStreamStats?) {
            for (obj in hashMapRtcEventHandler) {
                val hander = obj.key
                // Null stats or a null videoStats both report a frame rate of 0.
                val rtcCount = stats?.videoStats?.sentFrameRate ?: 0//发送视频帧率
                hander.onLocalVideoStats(rtcCount)
            }
        }

        override fun onNetworkQuality(
            localQuality: NetworkQualityStats?,
            remoteQualities: Array<out NetworkQualityStats>?
        ) {
            super.onNetworkQuality(localQuality, remoteQualities)
            //上麦时取上行质量，否则取下行质量
            val level = if (isRole) localQuality?.txQuality else localQuality?.rxQuality
            for (obj in hashMapRtcEventHandler) {
                val hander = obj.key
                hander.onNetworkQuality(level ?: 0)
            }
        }

        override fun onRemoteStreamStats(stats: RemoteStreamStats?) {
            // Null stats produce no call. Otherwise the SDK object itself is handed to each
            // handler.
            stats?.let { s->
                for (obj in hashMapRtcEventHandler) {
                    val hander = obj.key
                    hander.onStreamSizeChange(s)
                }
            }
        }

        override fun onRoomStateChanged(room_id: String?, uid: String?, state: Int, extra_info: String?) {
            for (obj in hashMapRtcEventHandler) {
                val hander = obj.key
                // Only state 0 counts as joining; any other state is only logged. A null uid
                // becomes "0", and elapsed is always 0.
                if (state == 0) {
                    hander.onJoinChannelSuccess(room_id, uid ?: "0", 0)
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc onRoomStateChanged：$state ", 1)
        }

        override fun onStreamPublishSuccess(userId: String?, isScreen: Boolean) {
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 推流成功：${userId} ", 1)
        }

        override fun onStreamStateChanged(room_id: String?, uid: String?, state: Int, extra_info: String?) {
            for (obj in hashMapRtcEventHandler) {
                val hander = obj.key
                // State 0 means join success. Any value from -1999 through -1000 goes to onError.
                // Everything else, including positive values, -2000 and -999, goes to onWarning.
                // Example: -1500 becomes onError, and -999 becomes onWarning.
                if (state == 0) {//连接成功
                    hander.onJoinChannelSuccess(room_id, uid ?: "0", 0)
                } else if (state > -2000 && state <= -1000) {//sdk 内部异常
                    hander.onError(state)
                } else {
                    hander.onWarning(state)
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc onStreamStateChanged：$state ", 1)
        }

        // The first-frame notice fires only when the previous subscription had subVideo false and
        // this one has it true. Example: an unsubscribe and then a resubscribe with video reports
        // a frame with zero size. Because the field starts as true, the very first subscription
        // never fires it.
        override fun onStreamSubscribed(stateCode: Int, userId: String?, info: SubscribeConfig?) {
            //如果之前是禁止看第一帧回调，之后再次开启，需要重制第一帧回调。
            if (!isRemoteVideoMute && info != null && info.subVideo) {
                for (obj in hashMapRtcEventHandler) {
                    obj.key.onFirstRemoteVideoFrame((userId ?: "0").toInt(), 0, 0, 11)
                }
            }
            isRemoteVideoMute = info?.subVideo ?: false
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 远端视频流订阅： $stateCode $userId $info", 1)
        }

        override fun onTokenWillExpire() {
            //token即将过期，需要重新获取token
            for (obj in hashMapRtcEventHandler) {
                obj.key.onTokenPrivilegeWillExpire()
            }
        }

        // A null uid becomes 0, and the SDK reason passes through unchanged.
        override fun onUserLeave(uid: String?, reason: Int) {
            for (obj in hashMapRtcEventHandler) {
                obj.key.onUserOffline((uid ?: "0").toInt(), reason)
            }
        }

        // Every publish reports onUserJoined, whatever the media type. A publish of audio or of
        // both also reports the remote audio as state 2 with reason 6, while a video-only publish
        // reports only the join.
        override fun onUserPublishStream(userId: String?, type: MediaStreamType?) {
            RTCHandle.rtcCommonBridge?.writerLogAV("volc onUserPublishStream 远端开启推流： $userId $type", 1)
            var isPublish = (type == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO ||
                    type == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH)
            for (obj in hashMapRtcEventHandler) {
                obj.key.onUserJoined((userId ?: "0").toInt(), 0)
                /*
                    OPEN(2),开始接受远端音频流
                 */
                if (isPublish) {
                    obj.key.onRemoteAudioStateChanged(
                        (userId ?: "0").toInt(),
                        2,
                        6,
                        0
                    )
                }
            }
        }

        // Screen-share publishing is not forwarded to handlers. Neither are the other empty
        // overrides below.
        override fun onUserPublishScreen(userId: String?, type: MediaStreamType?) {

        }

        // Mirrors onUserPublishStream: unpublishing audio or both reports audio state 0 with
        // reason 5, a video-only unpublish reports nothing, and the SDK reason argument is not
        // used.
        override fun onUserUnpublishStream(userId: String?, type: MediaStreamType?, reason: StreamRemoveReason?) {

            RTCHandle.rtcCommonBridge?.writerLogAV("volc onUserUnpublishStream 远端关闭推流： $userId $type", 1)
            val isUnPublish = (type == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO ||
                    type == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH)
            for (obj in hashMapRtcEventHandler) {
                if (isUnPublish) {
                    obj.key.onRemoteAudioStateChanged(
                        (userId ?: "0").toInt(),
                        0,
                        5,
                        0
                    )
                }
            }

        }

        override fun onUserUnpublishScreen(userId: String?, type: MediaStreamType?, reason: StreamRemoveReason?) {

        }

        override fun onAudioStreamBanned(userId: String?, isBanned: Boolean) {

        }

        override fun onAVSyncStateChange(state: AVSyncState?) {

        }

        override fun onRoomBinaryMessageReceived(uid: String?, message: ByteBuffer?) {

        }

        override fun onRoomMessageReceived(uid: String?, message: String?) {

        }

        override fun onRoomMessageSendResult(msgid: Long, error: Int) {

        }

        override fun onRoomStats(stats: RTCRoomStats?) {

        }

        override fun onUserBinaryMessageReceived(uid: String?, message: ByteBuffer?) {

        }

        // Joins reach handlers only through onUserPublishStream, so a user who joins without
        // publishing is never reported.
        override fun onUserJoined(userInfo: UserInfo?, elapsed: Int) {

        }

        override fun onUserMessageReceived(uid: String?, message: String?) {

        }

        override fun onUserMessageSendResult(msgid: Long, error: Int) {

        }

        override fun onVideoStreamBanned(userId: String?, isBanned: Boolean) {

        }
    }

    /**
     * Engine-level callbacks. init passes this object to createRTCVideo, addHandler attaches it
     * again, and removeHandler detaches it from the engine.
     */
    private val mVolcRtcEventHandler = object : IRTCVideoEventHandler() {

        /**
         * 音频设备状态发生变化回调
         */
        override fun onAudioDeviceStateChanged(
            deviceID: String?,
            deviceType: AudioDeviceType?,
            deviceState: Int,
            deviceError: Int
        ) {
            super.onAudioDeviceStateChanged(deviceID, deviceType, deviceState, deviceError)
            // Device state changes are only logged and never reach handlers.
            RTCHandle.rtcCommonBridge?.writerLogAV("volc onAudioDeviceStateChanged ： ${roomId} $deviceState", 1)
        }

        /**
         * 当 SDK 与房间之间的连接状态发生变化时，会收到该回调
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // A lost connection calls connectionLost, and a connected or reconnected state calls
            // connected. Any other state reaches only super.
            super.onConnectionStateChanged(state, reason)
            //state 连接状态  reason 详细原因
            if (state == ConnectionState.CONNECTION_STATE_LOST.value) {//同服务器断开连接
                for (obj in hashMapRtcEventHandler) {
                    obj.key.connectionLost()
                }
            }
            if (state == ConnectionState.CONNECTION_STATE_RECONNECTED.value ||
                state == ConnectionState.CONNECTION_STATE_CONNECTED.value) {//重新连接上服务器/已连上服务器
                for (obj in hashMapRtcEventHandler) {
                    obj.key.connected()
                }
            }
        }

        // The SDK error code passes to every handler unchanged and is then logged once.
        override fun onError(err: Int) {
            super.onError(err)
            //err 错误码
            for (obj in hashMapRtcEventHandler) {
                obj.key.onError(err)
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc onError：$err ", 1)
        }

        override fun onFirstLocalAudioFrame(streamIndex: StreamIndex?) {
            super.onFirstLocalAudioFrame(streamIndex)
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 本地音频第一帧 ", 1)
        }

        override fun onFirstLocalVideoFrameCaptured(streamIndex: StreamIndex?, info: VideoFrameInfo?) {
            super.onFirstLocalVideoFrameCaptured(streamIndex, info)
            // Reports the captured size, or 0x0 when info is null, before any effect work below
            // runs.
            for (obj in hashMapRtcEventHandler) {
                obj.key.onFirstLocalVideoFrame(info?.width ?: 0, info?.height ?: 0, 0)
            }
            // enableEffect is read each time this callback fires. When it is true, initEffect
            // builds a new resource helper and setDefaultValue reapplies the saved beauty state.
            // When it is false and initEffect never ran, rtcVideoEffect is null and only the log
            // line runs.
            if (RTCHandle.enableEffect)
                {
                    initEffect()
                    setDefaultValue()
                } else {
                    rtcVideoEffect?.disableVideoEffect()
                    RTCHandle.rtcCommonBridge?.writerLogAV("volc 关闭美颜", 1)
                }
        }

        override fun onFirstPublicStreamAudioFrame(publicStreamId: String?) {
            super.onFirstPublicStreamAudioFrame(publicStreamId)
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 第一帧音频推流 ", 1)
        }

        override fun onFirstPublicStreamVideoFrameDecoded(publicStreamId: String?, info: VideoFrameInfo?) {
            super.onFirstPublicStreamVideoFrameDecoded(publicStreamId, info)

            RTCHandle.rtcCommonBridge?.writerLogAV("volc 第一帧视频推流解码 ", 1)
        }

        // A null stream key gives uid 0, and a null info gives width and height 0.
        override fun onFirstRemoteVideoFrameDecoded(remoteStreamKey: RemoteStreamKey?, info: VideoFrameInfo?) {
            super.onFirstRemoteVideoFrameDecoded(remoteStreamKey, info)
            for (obj in hashMapRtcEventHandler) {
                obj.key.onFirstRemoteVideoFrame((remoteStreamKey?.userId ?: "0").toInt(), info?.width ?: 0, info?.height ?: 0, 0)
            }
        }

        /**
         * 本地音频音量回调
         */
        override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
            super.onLocalAudioPropertiesReport(audioPropertiesInfos)
            // muteLocal gates the whole report, so a muted user sends handlers no local volume
            // call at all.
            if (!muteLocal) {
                for (obj in hashMapRtcEventHandler) {
                    val consFlag = obj.key

                    // A new list is built per handler. Each entry is labelled with the local
                    // user's id, as channel id in string form and as uid, because local properties
                    // carry no stream key.
                    val volume = ArrayList<IRTCEventHandler.AudioVolumeInfo>()
                    audioPropertiesInfos?.forEach {
                        val audioVolumeInfo = IRTCEventHandler.AudioVolumeInfo()
                        audioVolumeInfo.setChannelId(RTCHandle.rtcCommonBridge?.getMyUserId().toString())
                        audioVolumeInfo.setUid(RTCHandle.rtcCommonBridge?.getMyUserId() ?:0)
                        audioVolumeInfo.setVad(it.audioPropertiesInfo.vad)
                        audioVolumeInfo.setVolume(it.audioPropertiesInfo.linearVolume)
                        // Only entries with volume above 0 are kept, and the total is always
                        // passed as 0. Example: linear volumes 0 and 35 give one entry, and a
                        // silent report gives an empty list.
                        if (audioVolumeInfo.getVolume() > 0) {
                            //只上报有声音的本地音量
                            volume.add(audioVolumeInfo)
                        }
                    }
                    consFlag.onAudioVolumeIndication(volume,0)
                }
            }
        }

        override fun onLocalAudioStateChanged(state: LocalAudioStreamState?, error: LocalAudioStreamError?) {
            super.onLocalAudioStateChanged(state, error)
            if (state == LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_FAILED) {
                for (obj in hashMapRtcEventHandler) {
                    obj.key.onLocalDeviceError("audio_device_error")
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 本地音频状态改变：$state $error ", 1)
        }

        override fun onLocalVideoStateChanged(
            streamIndex: StreamIndex?,
            state: LocalVideoStreamState?,
            error: LocalVideoStreamError?
        ) {
            super.onLocalVideoStateChanged(streamIndex, state, error)
            if (state == LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_FAILED) {
                for (obj in hashMapRtcEventHandler) {
                    obj.key.onLocalDeviceError("video_device_error")
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 本地视频状态改变：$state $error ", 1)
        }

        /**
         *   远端音量回调，totalRemoteVolume 为远端总音量
         */
        override fun onRemoteAudioPropertiesReport(
            audioPropertiesInfos: Array<out RemoteAudioPropertiesInfo>?,
            totalRemoteVolume: Int
        ) {
            // Unlike the local report, every entry is kept, silent ones included. The channel id
            // is the stream's room id, and the SDK's total remote volume passes through.
            super.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume)
            for (obj in hashMapRtcEventHandler) {
                val consFlag = obj.key

                val volume = ArrayList<IRTCEventHandler.AudioVolumeInfo>()
                audioPropertiesInfos?.forEach {
                    val audioVolumeInfo = IRTCEventHandler.AudioVolumeInfo()
                    audioVolumeInfo.setChannelId(it.streamKey.roomId)
                    audioVolumeInfo.setUid(it.streamKey.userId.toInt())
                    audioVolumeInfo.setVad(it.audioPropertiesInfo.vad)
                    audioVolumeInfo.setVolume(it.audioPropertiesInfo.linearVolume)
                    volume.add(audioVolumeInfo)
                }
                consFlag.onAudioVolumeIndication(volume, totalRemoteVolume)
            }
        }

        // The SDK enum values pass through unchanged, and a null state or reason becomes 0.
        override fun onRemoteAudioStateChanged(
            key: RemoteStreamKey?,
            state: RemoteAudioState?,
            reason: RemoteAudioStateChangeReason?
        ) {
            super.onRemoteAudioStateChanged(key, state, reason)
            //远端音频流状态
            for (obj in hashMapRtcEventHandler) {
                obj.key.onRemoteAudioStateChanged(
                    (key?.userId ?: "0").toInt(),
                    state?.value() ?: 0,
                    reason?.value() ?: 0,
                    0
                )
            }
        }

        // Every change is forwarded. When both the state value and the reason value are 2, an
        // extra first-frame notice with zero size follows.
        override fun onRemoteVideoStateChanged(
            key: RemoteStreamKey?,
            state: RemoteVideoState?,
            extraInfo: RemoteVideoStateChangeReason?
        ) {
            super.onRemoteVideoStateChanged(key, state, extraInfo)
            //远端视频流状态
            for (obj in hashMapRtcEventHandler) {
                obj.key.onRemoteVideoStateChanged(
                    (key?.userId ?: "0").toInt(),
                    state?.value() ?: 0,
                    extraInfo?.value() ?: 0,
                    0
                )
            }
            if (state?.value() == 2 && extraInfo?.value() == 2) {
                for (obj in hashMapRtcEventHandler) {
                    obj.key.onFirstRemoteVideoFrame((key?.userId ?: "0").toInt(), 0, 0, 22)
                }
            }
        }

        override fun onStreamSyncInfoReceived(key: RemoteStreamKey?, type: StreamSycnInfoConfig.SyncInfoStreamType?, data: ByteBuffer?) {
            super.onStreamSyncInfoReceived(key, type, data)

        }

        override fun onUserStopAudioCapture(roomId: String?, userId: String?) {
            super.onUserStopAudioCapture(roomId, userId)

            RTCHandle.rtcCommonBridge?.writerLogAV("volc onUserStopAudioCapture 关闭采集： $roomId $userId", 1)
            for (obj in hashMapRtcEventHandler) {
                // Reported with the same state 0 and reason 5 that onUserUnpublishStream uses for
                // an audio unpublish.
                obj.key.onRemoteAudioStateChanged((userId ?: "0").toInt(), 0, 5, 0)
            }
        }

        /**
         *当视频采集设备状态发生改变时，会收到该回调
         */
        override fun onVideoDeviceStateChanged(
            device_id: String?,
            device_type: VideoDeviceType?,
            device_state: Int,
            device_error: Int
        ) {
            super.onVideoDeviceStateChanged(device_id, device_type, device_state, device_error)
            // Video device changes are only logged.
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 视频状态回调：$device_id $device_type $device_state $device_error ", 1)
        }
    }

    /**
     * Passed to enableFaceDetection in setFaceCallback. Handlers receive the number of faces when
     * detectResult is 0, and 0 otherwise. Example: result 0 with two faces gives 2, a nonzero
     * result gives 0, and a null faces array gives 0.
     */
    private val faceCallBack = object : IFaceDetectionObserver {

        override fun onFaceDetectResult(info: FaceDetectionResult?) {
            for (obj in hashMapRtcEventHandler) {
                obj.key.onFacePositionChanged(
                    if (info != null && info.detectResult == 0)
                        info.faces?.size ?: 0 else 0
                )
            }

        }

        override fun onExpressionDetectResult(result: ExpressionDetectResult?) {

        }
    }

    /**
     * 美颜相关
     */

    //特效和美颜的配置管理类
    private val effectDataProvider = EffectDataProvider()

    /**
     * With a bridge present, width is raised to at least 720 and height to at least 1280. Example:
     * 540x960 becomes 720x1280, while 1080x1920 stays as it is. Without a bridge the size is fixed
     * at 720x1280 at 15.
     */
    private fun getVideoCaptureConfig(videoPushArg: RTCProvider.VideoPushArg): VideoCaptureConfig {
        return if (RTCHandle.rtcCommonBridge != null)
            VideoCaptureConfig(
                Math.max(720, videoPushArg.width),
                Math.max(1280, videoPushArg.height),
                videoPushArg.fs
            ) else VideoCaptureConfig(720, 1280, 15)
    }

    /**
     * Copies size, bitrate and frame rate from RTCProvider.getVideoPushArg for the current
     * smallModel. Both rtcConfig and startLocalPreview build it, so the preview uses model 0 until
     * rtcConfig has run.
     */
    private fun getVideoEncoderConfig(): VideoEncoderConfig {
        val config = VideoEncoderConfig()
        val videoPushArg = RTCProvider.getVideoPushArg(smallModel)
        config.width = videoPushArg.width
        config.height = videoPushArg.height
        config.maxBitrate = videoPushArg.bitrate
        config.frameRate = videoPushArg.fs
        config.encodePreference = VideoEncoderConfig.EncoderPreference.BALANCE
        return config
    }

    /**
     * The steps run in order: create the resource helper, take the effect interface, load the
     * license and model paths, then enable the effect. setFaceCallback runs last because it needs
     * the helper's modelPath.
     */
    private fun initEffect() {
        effectResourceHelper = EffectResourceHelper(RTCHandle.getApplication())
        rtcVideoEffect = rtcEngine?.videoEffectInterface
        val result = rtcVideoEffect?.initCVResource(effectResourceHelper?.licensePath, effectResourceHelper?.modelPath)//初始化美颜
        val effect = rtcVideoEffect?.enableVideoEffect()//美颜开关
        // -121 is the only enable result handled; it asks the bridge to fetch the effect resources
        // again. The face-detection setup below still runs either way.
        if (effect == -121) {//美颜授权失效, 重新下载美颜授权
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 美颜授权失效, 重新下载美颜授权", 1)
            RTCHandle.rtcCommonBridge?.getEffectResource()
        }
        logCallBack.callback(0, "initEffect " + RenderManager.getSDKVersion())
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "volc 初始化美颜 $effect $result  ${RenderManager.getSDKVersion()}",
            1
        )
        setFaceCallback()
    }

    /**
     * Reapplies the beauty state saved in RTCHandle, in this order: composer nodes, per-node
     * intensities, color filter, sticker, then filter intensity. Each of these setters queues its
     * SDK call through executeIOTask.
     */
    private fun setDefaultValue() {
        //美颜
        val nodes = effectDataProvider.generateComposerNodes(RTCHandle.effectValue)
        setVideoEffectNodes(nodes)

        for (i in 0 until RTCHandle.effectValue.size()) {
            // Every value in effectValue is cast to ComposerNode. Only nodes for which
            // hasIntensity is true get an intensity update.
            val mCurrentComposerNode = RTCHandle.effectValue.valueAt(i) as ComposerNode?
            if (effectDataProvider.hasIntensity(mCurrentComposerNode!!.id)) {
                updateComposeNode(mCurrentComposerNode)
            }
        }
        //滤镜
        setVideoEffectColorFilter(RTCHandle.filterFile)

        //sticker
        onStickerSelect(RTCHandle.effectSticker ?: "stickers",false)
        // The sticker call above passes isSave false, so the default "stickers" name is applied
        // but never written back to RTCHandle.effectSticker.
        onFilterValueChanged(RTCHandle.filterValue)

    }

    /**
     * Does nothing while the helper or its modelPath is null. Otherwise it builds the face model
     * path under modelPath and registers faceCallBack, so detections reach onFacePositionChanged.
     */
    private fun setFaceCallback() {
        effectResourceHelper?.modelPath?.let { modelDir ->
            val modelPath = modelDir + File.separator + "ttfacemodel" + File.separator + "tt_face_v10.0.model"

            // The log records the result and whether the model file exists on disk, which tells a
            // missing file apart from an SDK refusal.
            val result = rtcVideoEffect?.enableFaceDetection(faceCallBack, 3000, modelPath)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "volc 开启人脸检测 result： $result \n $modelPath ${File(modelPath).exists()}",
                1
            )
        }
    }

    /**
     * The front camera mirrors both the local render and the encoded stream, and the back camera
     * mirrors neither.
     */
    private fun setMirror() {
        mirrorType = if (cameraId == CameraId.CAMERA_ID_FRONT)
            MirrorType.MIRROR_TYPE_RENDER_AND_ENCODER else MirrorType.MIRROR_TYPE_NONE
        rtcEngine?.setLocalVideoMirrorType(mirrorType)
    }

    /**
     * One fixed task id is shared by addPublishStreamUrl and removePublishStreamUrl, so a single
     * CDN push task is addressed at a time.
     */
    private companion object {
        @Deprecated(message = "")
        const val CDN_TASK_ID = "999"
    }

    /**
     * Clears earlier handlers and registers the given one; a null handler leaves the map empty.
     * The engine is then created with the bridge's app id and the engine-level handler.
     */
    override fun init(mRtcHandler: IRTCEventHandler?) {
        hashMapRtcEventHandler.clear()
        mRtcHandler?.let { hashMapRtcEventHandler[it] = 0 }
        rtcEngine = RTCVideo.createRTCVideo(
            RTCHandle.getApplication(),
            RTCHandle.rtcCommonBridge?.getVolcAppId(),
            mVolcRtcEventHandler,
            null, JSONObject()
        )
        // A device score of 0 is raised to the SDK threshold before logging.
        if (BytedEffect.getLocalDeviceScore() == 0) {
            BytedEffect.setLocalDeviceScore(BytedEffect.getScoreThreshold())
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("当前sdk VOLC ${RTCVideo.getSDKVersion()} ${BytedEffect.getLocalDeviceScore()}", 1)
    }

    override fun createRoom(roomId: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc  createRoom $roomId localRoomId ${this.roomId}", 1)
        // Asking again for the same id keeps the existing room. A different id destroys the old
        // room first. Example: "A" then "A" keeps one room, and a later "B" destroys room A.
        if (this.roomId != roomId) {
            this.roomId = roomId
            if (rtcRoom != null) {
                RTCHandle.rtcCommonBridge?.writerLogAV("volc  rtcRoom?.destroy() $roomId ", 1)
                rtcRoom?.destroy()
                rtcRoom = null
            }
            rtcRoom = rtcEngine?.createRTCRoom(roomId)
        }
        // Runs on every call, including when the room is reused.
        rtcRoom?.setRTCRoomEventHandler(mVolcRoomEventHandler)
    }

    /**
     * Sounds are released first, then the room, then the engine, and each reference is set to
     * null. The handler map, pkStreamInfoList and cameraId are kept.
     */
    override fun destroy() {
        effectPlayer?.unloadAll()
        effectPlayer = null
        rtcRoom?.destroy()
        rtcRoom = null
        roomId = null
        rtcVideoEffect = null
        RTCVideo.destroyRTCVideo()
        rtcEngine = null
        RTCHandle.rtcCommonBridge?.writerLogAV("volc destroyRTCVideo ", 1)
        RTCHandle.rtcCommonBridge?.writerLogAV("Volc SDK关闭", 1)
    }

    /**
     * Attaches the engine handler again, which undoes removeHandler, and replaces every registered
     * handler with this one.
     */
    override fun addHandler(mRtcHandler: IRTCEventHandler) {
        rtcEngine?.setRtcVideoEventHandler(mVolcRtcEventHandler)
        hashMapRtcEventHandler.clear()
        hashMapRtcEventHandler[mRtcHandler] = 0
    }

    override fun joinChannel(
        token: String,
        channelName: String,
        optionalUid: Int,
        eventListener: IRTCEventHandler,
        downStream: Boolean
    ): Int {
        // The chat-room profile is used for every join.
        val roomProfile = ChannelProfile.CHANNEL_PROFILE_CHAT_ROOM
        //房间号等于自己的用户id时为房主
        val roomConfig =
            RTCRoomConfig(roomProfile, (channelName == optionalUid.toString()), downStream, false)
        // The second config argument is true when channelName equals the uid as a string; example:
        // uid 1001 with channel "1001". The call returns -1 when no room exists.
        return rtcRoom?.joinRoom(token, UserInfo.create(optionalUid.toString(), ""), roomConfig) ?: -1
    }

    /**
     * The first target starts forwarding. Later targets, skipped when contains already finds them,
     * update the forwarding with the whole list.
     */
    override fun joinSecondChannel(token: String, channelName: String, optionalUid: Int?): Int {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc joinSecondChannel:$channelName", 1)
        val streamInfo = ForwardStreamInfo(channelName, token)
        if(pkStreamInfoList.isEmpty()) {
            pkStreamInfoList.add(streamInfo)
            rtcRoom?.startForwardStreamToRooms(pkStreamInfoList)
        } else {
            if (!pkStreamInfoList.contains(streamInfo))
                pkStreamInfoList.add(streamInfo)
            rtcRoom?.updateForwardStreamToRooms(pkStreamInfoList)
        }

        return -1
    }

    override fun leaveChannel(isLiveBye: Boolean) {

            // Forwarding is stopped before leaving, so pkStreamInfoList is empty afterwards.
            if (pkStreamInfoList.isNotEmpty()) {
                stopPKConnection()
            }
            // Capture stops and the room is left, but the room is not destroyed, so createRoom
            // with the same id reuses it.
            rtcEngine?.stopVideoCapture()
            rtcEngine?.stopAudioCapture()
            rtcRoom?.leaveRoom()
            texture = null
            rtcVideoEffect?.disableVideoEffect()
            effectPlayer?.stopAll()
            effectPlayer?.unloadAll()


    }

    /**
     * Removes the target whose roomId matches and pushes the remaining list to the SDK. When none
     * remain it stops forwarding entirely. Example: with [A, B], leaving A updates the forwarding
     * to [B], and then leaving B updates it to an empty list and stops. An unknown name changes
     * nothing.
     */
    override fun leaveChannelEx(channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc leaveChannelEx:$channelName ${pkStreamInfoList.size}", 1)
        if (pkStreamInfoList.isEmpty()) return
        val first = pkStreamInfoList.find {
            it.roomId == channelName
        }
        if (first != null) {
            pkStreamInfoList.remove(first)
            rtcRoom?.updateForwardStreamToRooms(pkStreamInfoList)
            if (pkStreamInfoList.isEmpty()) {
                stopPKConnection()
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("volc leaveChannelEx success", 1)
        }

    }

    /**
     * Mutes through playback volume, 0 or 100; the subscriptions stay in place.
     */
    override fun muteAllRemoteAudioStreams(is_mute: Boolean, channelName: String) {
        rtcEngine?.setPlaybackVolume(if (is_mute) 0 else 100)
    }

    override fun muteLocalAudioStream(is_mute: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc 本地音频采集 ${!is_mute}", 1)
        // Stored before the SDK calls so that local volume reports stop along with capture and
        // publishing.
        muteLocal = is_mute
        if (is_mute) {
            rtcEngine?.stopAudioCapture()
            rtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            rtcEngine?.startAudioCapture()
            rtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    /**
     * Only publishing changes; camera capture keeps running.
     */
    override fun muteLocalVideoStream(is_mute: Boolean, channelName: String) {

        if (is_mute) {
            rtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        } else {
            rtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        }
    }

    override fun enableLocalVideo(enable: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc 本地视频推流 $enable rtcRoom:${rtcRoom == null}", 1)
        // Without a room the call ends here, after the log line.
        val room = rtcRoom ?: return
        if (!enable) {
            room.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        } else {
            room.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        }
    }

    /**
     * Subscribes or unsubscribes audio for the uid in its string form.
     */
    override fun muteRemoteAudioStream(uid: Int, is_mute: Boolean, channelName: String) {
        if (is_mute) rtcRoom?.unsubscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        else rtcRoom?.subscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)

    }
    //是否屏蔽视频
    override fun muteRemoteVideoStream(uid: Int, is_mute: Boolean, channelName: String) {
        // Changing the video subscription triggers onStreamSubscribed, which updates
        // isRemoteVideoMute.
        if (is_mute) {
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 关闭远端视频流 unsubscribeStream $uid", 1)
            rtcRoom?.unsubscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("volc 开启远端视频流 subscribeStream $uid", 1)
            rtcRoom?.subscribeStream(uid.toString(), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        }
    }

    override fun preloadChannel(token: String?, channelName: String?, optionalUid: Int): Int {
        return super.preloadChannel(token, channelName, optionalUid)
    }

    /**
     * Detaches the engine handler for everyone, so all engine-level callbacks stop while
     * room-level callbacks keep reaching the remaining handlers.
     */
    override fun removeHandler(mRtcHandler: IRTCEventHandler) {
        rtcEngine?.setRtcVideoEventHandler(null)
        if (hashMapRtcEventHandler.containsKey(mRtcHandler))
            hashMapRtcEventHandler.remove(mRtcHandler)
    }

    override fun setChannelProfile(channelName: String) {

    }

    /**
     * Sends the new token to the engine.
     */
    override fun renewToken(token: String) {
        rtcEngine?.updateLoginToken(token)
    }

    override fun isFont(): Boolean {
        return cameraId == CameraId.CAMERA_ID_FRONT
    }

    //region 推流相关

    override fun addPublishStreamUrl(url: String, transcodingEnabled: Boolean) {
        // Server-side mixing is requested for the bridge user and the live room. The url is
        // captured by the observer so that mixing events can be reported against it.
        val mixedStreamConfig = MixedStreamConfig.defaultMixedStreamConfig()
        mixedStreamConfig.userID = RTCHandle.rtcCommonBridge?.getMyUserId().toString()
        mixedStreamConfig.roomID = RTCHandle.rtcLiveBridge?.getRoomId()
        mixedStreamConfig.pushURL = url
        mixedStreamConfig.expectedMixingType = ByteRTCStreamMixingType.STREAM_MIXING_BY_SERVER
        rtcEngine?.startPushMixedStreamToCDN(CDN_TASK_ID, mixedStreamConfig, object : IMixedStreamObserver {
            override fun onMixingAudioFrame(taskId: String?, audioFrame: ByteArray?, frameNum: Int, timeStampMs: Long) {
            }

            override fun onMixingDataFrame(taskId: String?, data: ByteArray?, timeStampMs: Long) {
            }

            // Each mixing event reaches every handler as an RTMP state change; a null type or
            // error becomes 0.
            override fun onMixingEvent(type: ByteRTCStreamMixingEvent?, taskId: String?, error: ByteRTCTranscoderErrorCode?, mixedStreamType: MixedStreamType?) {
                for (obj in hashMapRtcEventHandler) {
                    obj.key.onRtmpStreamingStateChanged(url, type?.value() ?: 0, error?.value() ?: 0)
                }
            }

            override fun onMixingVideoFrame(taskId: String?, videoFrame: VideoFrame?) {
            }

            override fun isSupportClientPushStream(): Boolean {
                //是否支持客户向 RTC 房间推送流
                return true
            }

            override fun onCacheSyncVideoFrames(taskId: String?, userIds: Array<out String>?, type: Array<out VideoFrame>?, dataFrame: Array<out ByteArray>?, flag: Int) {
            }

        })
    }

    /**
     * Stops the task by its fixed id; the url argument is not used.
     */
    override fun removePublishStreamUrl(url: String?, channelName: String) {
        rtcEngine?.stopPushStreamToCDN(CDN_TASK_ID)
    }

    override fun setupRemoteAudioCDN(userId: String, cdn: View?) {

    }

    override fun addCDNUrlByUserId(userId: String, url: String?, audiourl: String?) {

    }

    override fun stopCDN(uid: String?) {

    }

    override fun moveMic() {

    }

    //endregion

    //region 预览相关

    override fun createTextureView(context: Context?): View? {
        // A null context returns null and leaves texture unchanged.
        if (context == null) return null
        // The view is stored in texture until leaveChannel sets it to null.
        texture = TextureView(WeakReference(context).get()!!)
        return texture
    }

    /**
     * Binds the view to the main local stream.
     */
    override fun setupLocalVideo(svLocal: TextureView?) {
        //主流
        rtcEngine?.setLocalVideoCanvas(StreamIndex.STREAM_INDEX_MAIN, VideoCanvas(svLocal, 1))
    }

    /**
     * Only TextureView previews are bound, and any other View is ignored. The key uses the current
     * roomId, so createRoom must have run first.
     */
    override fun setupRemoteVideo(userId: String, preview: View?, channelName: String) {
        //设置远端预览控件
        if (preview is TextureView) {
            //主流
            val canvas = RemoteStreamKey(roomId, userId, StreamIndex.STREAM_INDEX_MAIN)
            rtcEngine?.setRemoteVideoCanvas(canvas, VideoCanvas(preview, 1))
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "volc setRemoteVideoCanvas 设置远端预览控件 roomid $roomId userid $userId",
                1
            )
        }
    }

    /**
     * Delegates to the route selection below.
     */
    override fun setEnableSpeakerphone(enabled: Boolean) {
        // 是否使用扬声器
        setDefaultAudioRoutetoSpeakerphone(enabled)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        rtcEngine?.setCaptureVolume(StreamIndex.STREAM_INDEX_MAIN, volume)
    }

    /**
     * true routes audio to the speakerphone and false to the earpiece, whatever the variable names
     * suggest.
     */
    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean) {
        val useSpeaker = AudioRoute.AUDIO_ROUTE_EARPIECE
        var setSpeaker = AudioRoute.AUDIO_ROUTE_SPEAKERPHONE
        rtcEngine?.setAudioRoute(if (defaultToSpeaker) setSpeaker else useSpeaker)
    }

    override fun setAudioScenario(audioScenario: Int) {
        //无论传入什么场景，都使用高音质语聊场景
        rtcEngine?.setAudioScene(AudioSceneType.AUDIO_SCENE_HIGH_QUALITY_CHATROOM)
    }

    /**
     * Codes 0 to 5 map to profiles. Any other code, negatives included, falls back to HD, the same
     * profile as code 3.
     */
    override fun setAudioProfile(audioProfile: Int) {

        val audioProfile1 = when(audioProfile) {
            0-> AudioProfileType.AUDIO_PROFILE_DEFAULT
            1-> AudioProfileType.AUDIO_PROFILE_FLUENT
            2-> AudioProfileType.AUDIO_PROFILE_STANDARD
            3-> AudioProfileType.AUDIO_PROFILE_HD
            4-> AudioProfileType.AUDIO_PROFILE_STANDARD_STEREO
            5-> AudioProfileType.AUDIO_PROFILE_HD_MONO
            //默认
            else-> AudioProfileType.AUDIO_PROFILE_HD
        }
        rtcEngine?.setAudioProfile(audioProfile1)
    }

    /**
     * The string is parsed with org.json, so malformed JSON throws JSONException before anything
     * reaches the engine.
     */
    override fun setParameters(parameters: String) {
        rtcEngine?.setRuntimeParameters(JSONObject(parameters))
    }

    //endregion

    //region 渲染相关
    override fun getVideoSwitcher(): VideoSwitcher? =
        super.getVideoSwitcher()

    //音频音量回调
    override fun enableAudioVolumeIndication(
        interval: Int, smooth: Int,
        report_vad: Boolean, channelName: String
    ) {
        // Passes the interval, true, and report_vad to the engine.
        rtcEngine?.enableAudioPropertiesReport(AudioPropertiesConfig(interval, true, report_vad))
    }

    /**
     * true selects an external video source for the main stream, and false the internal camera.
     */
    override fun setVideoSource(custom: Boolean) {

        rtcEngine?.setVideoSourceType(StreamIndex.STREAM_INDEX_MAIN, if (custom) VideoSourceType.VIDEO_SOURCE_TYPE_EXTERNAL else VideoSourceType.VIDEO_SOURCE_TYPE_INTERNAL)
    }

    /**
     * smallModel is stored first because getVideoEncoderConfig reads it.
     */
    override fun rtcConfig(smallModel: Int, channelName: String) {
        this.smallModel = smallModel
        val videoEncoderConfig = getVideoEncoderConfig()
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "volc 直播视频参数：分辨率=${videoEncoderConfig.width}x${videoEncoderConfig.height}, 码率=${videoEncoderConfig.maxBitrate}, 帧率=${videoEncoderConfig.frameRate}",
            1
        )
        // Push info is shown only when the live room id equals the user's own id as a string.
        if (RTCHandle.rtcLiveBridge?.getRoomId() == RTCHandle.rtcCommonBridge?.getMyUserId().toString())
            RTCHandle.rtcLiveBridge?.showRTCPushInfo(videoEncoderConfig.maxBitrate, videoEncoderConfig.frameRate,  videoEncoderConfig.height, videoEncoderConfig.width)
        // Portrait orientation is set before the encoder config is applied.
        rtcEngine?.setVideoOrientation(VideoOrientation.PORTRAIT)
        rtcEngine?.setVideoEncoderConfig(videoEncoderConfig)
    }

    override fun screenshotUpload(requestId: Int, uid: Int, channelName: String, quality: Boolean) {

    }

    /**
     * The file is saved into RTCHandle even when rtcVideoEffect is still null, so setDefaultValue
     * can apply it later. A null file sends an empty path to the SDK.
     */
    override fun setVideoEffectColorFilter(filter: File?) {
        RTCHandle.rtcCommonBridge?.executeIOTask {
        //filter：滤镜资源文件
            RTCHandle.filterFile = filter
            if (filter != null) {
                rtcVideoEffect?.setColorFilter(effectResourceHelper?.getFilterPath(filter.absolutePath))
            } else {
                rtcVideoEffect?.setColorFilter("")
            }
            logCallBack.callback(0, "setEffectNodes " + filter?.path)
        }
    }

    /**
     * Saved into RTCHandle.filterValue as well, so setDefaultValue reapplies it after initEffect.
     */
    override fun onFilterValueChanged(filter: Float) {
        RTCHandle.rtcCommonBridge?.executeIOTask {
            RTCHandle.filterValue = filter
            rtcVideoEffect?.setColorFilterIntensity(filter)
            logCallBack.callback(0, "onFilterValueChanged $filter")
        }
    }

    //region 特效相关
    override fun updateComposeNode(node: ComposerNode) {
        // The node path is composePath joined directly to node.node, with no separator added. The
        // value is not saved into RTCHandle here.
        RTCHandle.rtcCommonBridge?.executeIOTask {
            rtcVideoEffect?.updateEffectNode(
                effectResourceHelper?.composePath + node.node,
                node.key,
                node.value
            )
            logCallBack.callback(
                0,
                "updateComposeNode " + node.node + " " + node.value
            )
        }
    }

    override fun onStickerSelect(sticker: String, isSave: Boolean) {
        RTCHandle.rtcCommonBridge?.executeIOTask {
            // Only a saved selection survives a later setDefaultValue; setDefaultValue itself
            // passes false.
            if (isSave) {
                RTCHandle.effectSticker = sticker
            }
            val strings = effectDataProvider.generateComposerNodes(RTCHandle.effectValue)
            val list = ArrayList<String?>()
            for (string in strings) {
                list.add(effectResourceHelper?.composePath + string)
            }
            // The composer nodes and the sticker go to the SDK in one call. An empty sticker name,
            // or a null sticker path, sends only the composer nodes.
            if (sticker.isNotEmpty()) {
                val stickerPath = effectResourceHelper?.getStickerPath(sticker)
                if (stickerPath != null) {
                    list.add(stickerPath)
                }
            }
            rtcVideoEffect?.setEffectNodes(list)
            logCallBack.callback(0, "onStickerSelect $sticker")
        }
    }

    override fun setVideoEffectNodes(nodes: Array<String>) {
        RTCHandle.rtcCommonBridge?.executeIOTask {
            // Each node gets the composePath prefix. No sticker is included, so a sticker applied
            // earlier is absent from this list.
            val list = ArrayList<String>()
            for (node in nodes) {
                list.add(effectResourceHelper?.composePath + node)
            }
            rtcVideoEffect?.setEffectNodes(list)
            logCallBack.callback(0, "setEffectNodes $list")
        }
    }
    //endregion

    //endregion

    //region 渲染控制相关

    override fun retryInitEffect() {
        // Follows the same path as the first-frame callback but ignores RTCHandle.enableEffect.
        initEffect()
        setDefaultValue()
    }

    /**
     * Capture starts, the encoder config for the current smallModel is applied, and the mirror is
     * reset to match the camera.
     */
    override fun startLocalPreview() {
        rtcEngine?.startVideoCapture()
        rtcEngine?.setVideoEncoderConfig(getVideoEncoderConfig())
        setMirror()
    }

    override fun stopLocalPreview() {
        rtcEngine?.stopVideoCapture()
    }

    /**
     * setMirror runs after the switch so that the back camera is never mirrored.
     */
    override fun switchCamera() {
        cameraId =
            if (cameraId == CameraId.CAMERA_ID_FRONT) CameraId.CAMERA_ID_BACK else CameraId.CAMERA_ID_FRONT
        rtcEngine?.switchCamera(cameraId)
        setMirror()
    }

    /**
     * Toggles between no mirroring and mirroring both render and encoder.
     */
    override fun switchMirror() {
        mirrorType =
            if (mirrorType == MirrorType.MIRROR_TYPE_NONE) MirrorType.MIRROR_TYPE_RENDER_AND_ENCODER else MirrorType.MIRROR_TYPE_NONE
        rtcEngine?.setLocalVideoMirrorType(mirrorType)
    }

    //endregion

    //region 音效相关

    override fun setRtcVoiceFile(soundId: Int, path: String) {
        // The player and its logging handler are created once. The path in that handler's log is
        // the one from the call that created the player, so later logs show that first path.
        if(effectPlayer == null) {
            effectPlayer = rtcEngine?.audioEffectPlayer
            effectPlayer?.setEventHandler { effectId, playerState, error ->
                RTCHandle.rtcCommonBridge?.writerLogAV("volc voice effectId:${effectId} state:${playerState} error: ${error} ${path}", 1)
            }
        }
        val config = AudioEffectPlayerConfig()
        effectPlayer?.start(soundId, path, config)
    }

    /**
     * Shares its lazy player setup with setRtcVoiceFile, so whichever runs first creates the
     * player.
     */
    override fun preloadRTCVoice(soundId: Int, path: String) {
        if(effectPlayer == null) {
            effectPlayer = rtcEngine?.audioEffectPlayer
            effectPlayer?.setEventHandler { effectId, playerState, error ->
                RTCHandle.rtcCommonBridge?.writerLogAV("volc voice effectId:${effectId} state:${playerState} error: ${error} ${path}", 1)
            }
        }
        effectPlayer?.preload(soundId, path)
    }

    override fun setRole(isRole: Boolean, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("volc 设置角色 $isRole rtcRoom:${rtcRoom == null}", 1)
        this.isRole = isRole
        // Going on mic makes the user visible, turns on the playback parameter, starts audio
        // capture and publishes audio; video publishing is left unchanged.
        if (isRole) {
            //显示麦克风相关
            rtcRoom?.setUserVisibility(true)
            setParameters("{\"rtc.audio_enable_playback_post\":true}")
            rtcEngine?.startAudioCapture()
            rtcRoom?.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            // Going off mic stops video capture and unpublishes both streams, but audio capture
            // keeps running.
            rtcEngine?.stopVideoCapture()
            rtcRoom?.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH)
            //隐藏麦克风相关
            rtcRoom?.setUserVisibility(false)
            setParameters("{\"rtc.audio_enable_playback_post\":false}")
        }
    }

    //PK连麦相关
    override fun startPKConnection(myuid: Int, srcToken: String, destToken: String) {
        // Only when the list is empty is a target added, keyed by myuid as a string with
        // destToken. Otherwise the existing list is sent unchanged, without the new target.
        if(pkStreamInfoList.isEmpty()) {
            //主播发起转发
            pkStreamInfoList.add(ForwardStreamInfo(myuid.toString(), destToken))
            rtcRoom?.startForwardStreamToRooms(pkStreamInfoList)
        } else {
            //已有转发目标时只更新转发列表
            rtcRoom?.updateForwardStreamToRooms(pkStreamInfoList)
        }
    }

    /**
     * Called by leaveChannel and by leaveChannelEx once their lists are empty. Clearing the list
     * makes the next start call start forwarding again.
     */
    override fun stopPKConnection() {
        // 调用 stopForwardStreamToRooms 停止跨房间转发
        rtcRoom?.stopForwardStreamToRooms()
        pkStreamInfoList.clear()
        RTCHandle.rtcCommonBridge?.writerLogAV("volc stopPKConnection success", 1)
    }

    /**
     * Uses the interface's default behaviour, as updateAudienceLatencyLevelEx does below.
     */
    override fun stopMultiPKConnection() {
        super.stopMultiPKConnection()
    }

    override fun updateAudienceLatencyLevelEx(isLatency: Boolean, channelName: String) {
        super.updateAudienceLatencyLevelEx(isLatency, channelName)
    }
}
