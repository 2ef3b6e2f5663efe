/*
 * Abstracts the underlying RTC engine that the chat service calls into. Most calls take a
 * channelName, so one engine can act on several joined channels, such as a main room plus the
 * second channel opened by joinSecondChannel. Events flow back through IRTCEventHandler instances
 * that are registered with init and addHandler and unregistered with removeHandler. A few members
 * have default bodies, so an implementation may leave them out: preloadChannel returns -1,
 * getVideoSwitcher returns null, and updateAudienceLatencyLevelEx and stopMultiPKConnection do
 * nothing.
 */
package com.torvalia.rtc

import android.content.Context
import android.view.TextureView
import android.view.View

import com.bytedance.labcv.demo.model.ComposerNode

import java.io.File

interface IRTCInterface {

    /**
     * Accepts a nullable handler, unlike addHandler and removeHandler, which require a non-null
     * one.
     */
    fun init(mRtcHandler: IRTCEventHandler?)

    /**
     * 预加载rtc
     */
    fun preloadChannel(token: String?, channelName: String?, optionalUid: Int): Int = -1

    /**
     * Returns an Int status. autoSubscribeAudio has no default here and must always be passed.
     */
    fun joinChannel(token: String, channelName: String, optionalUid: Int, eventListener: IRTCEventHandler, autoSubscribeAudio: Boolean): Int

    /**
     * force defaults to true. leaveChannelEx below targets a single channel by name instead.
     */
    fun leaveChannel(force: Boolean = true)

    fun leaveChannelEx(channelName: String)

    fun removeHandler(mRtcHandler: IRTCEventHandler)

    /**
     * Remote users are identified by String here, but by Int uid in the mute methods.
     */
    fun setupRemoteAudioCDN(userId: String, preview: View?)

    fun setupRemoteVideo(userId: String, preview: View?, channelName: String)

    fun addHandler(mRtcHandler: IRTCEventHandler)

    fun moveMic()

    fun enableLocalVideo(enable: Boolean, channelName: String)

    /**
     * Sets how often volume indications are reported, the smoothing factor, and whether
     * voice-activity detection is included.
     */
    fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean, channelName: String)

    /**
     * Returns a plain View?, while setupLocalVideo expects a TextureView?.
     */
    fun createTextureView(context: Context?): View?

    fun setupLocalVideo(localPreview: TextureView?)
    fun setRole(isRole: Boolean, channelName: String)

    fun stopLocalPreview()

    fun startLocalPreview()

    fun switchCamera()

    fun switchMirror()

    fun destroy()

    fun muteRemoteAudioStream(uid: Int, muted: Boolean, channelName: String)

    fun muteRemoteVideoStream(uid: Int, muted: Boolean, channelName: String)

    fun muteLocalAudioStream(muted: Boolean, channelName: String)

    fun muteLocalVideoStream(muted: Boolean, channelName: String)

    fun muteAllRemoteAudioStreams(muted: Boolean, channelName: String)

    fun setChannelProfile(channelName: String = "")

    fun addPublishStreamUrl(url: String, transcodingEnable: Boolean)

    fun removePublishStreamUrl(url: String?, channelName: String)

    fun setVideoSource(custom: Boolean)

    fun startPKConnection(userId: Int, srcToken: String, destToken: String)

    fun stopPKConnection()

    fun setAudioProfile(profile: Int)

    fun setAudioScenario(sceneType: Int)

    fun setVideoEffectNodes(nodes: Array<String>)

    fun setVideoEffectColorFilter(file: File?)

    fun onFilterValueChanged(cur: Float)

    fun onStickerSelect(sticker: String, isSave: Boolean)

    /**
     * Returns null unless an implementation overrides it.
     */
    fun getVideoSwitcher(): VideoSwitcher? = null

    /**
     * Unlike IAVChatService.screenshotUpload, this version also takes the uid whose frames are
     * captured.
     */
    fun screenshotUpload(interval: Int, uid: Int, channelName: String, originalFrame: Boolean)

    fun setEnableSpeakerphone(enabled: Boolean)

    fun adjustRecordingSignalVolume(volume: Int)

    fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean)

    fun addCDNUrlByUserId(userId: String, cdnUrl: String?, cdnAudioUrl: String?)

    fun stopCDN(userId: String?)

    fun setRtcVoiceFile(id: Int, path: String)

    fun preloadRTCVoice(id: Int, path: String)

    fun isFont(): Boolean

    /**
     * smallModel defaults to 0 but comes before the required channelName. To omit smallModel, a
     * caller must pass channelName as a named argument.
     */
    fun rtcConfig(smallModel: Int = 0, channelName: String)
    fun setParameters(parameters: String)

    /**
     * Empty by default, so engines that do not override it ignore the call.
     */
    fun updateAudienceLatencyLevelEx(isRole: Boolean, channelName: String) {

    }

    fun stopMultiPKConnection() {}

    fun updateComposeNode(node: ComposerNode)

    fun retryInitEffect()

    fun renewToken(token: String)

    fun createRoom(roomId: String)
    /**
     * optionalUid is nullable here, unlike in joinChannel. It returns an Int status.
     */
    fun joinSecondChannel(token: String, channelName: String, optionalUid: Int?): Int
}
