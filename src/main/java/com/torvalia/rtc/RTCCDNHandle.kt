/*
 * Plays other users' streams from per-user CDN URLs through a LiveCDNHelper, behind the
 * IRTCInterface contract. Most camera, effect, channel and publishing methods do nothing, and the
 * join methods return 0. Callers first run init, which creates the helper and registers a handler.
 * They then register URLs with addCDNUrlByUserId before setupRemoteVideo or setupRemoteAudioCDN
 * looks them up by user id. playerMap keeps the last view given for each user, so
 * muteRemoteVideoStream can move that user between the video URL and the audio URL on the same
 * view.
 */
package com.torvalia.rtc

import android.content.Context
import android.view.TextureView
import android.view.View
import com.bytedance.labcv.demo.model.ComposerNode
import java.io.File
import java.lang.ref.WeakReference

class RTCCDNHandle : IRTCInterface {

    /**
     * Created in init and set to null by destroy. Every use goes through ?., so calls made before
     * init or after destroy do nothing.
     */
    private var liveCDNHelper: LiveCDNHelper? = null
    /**
     * Used as a set: the value is always 0. Only keys.firstOrNull() reaches startCDN, and HashMap
     * order does not follow insertion, so which handler is passed when several are registered is
     * not fixed.
     */
    private val hashMapRtcEventHandler = HashMap<IRTCEventHandler, Int>()
    /**
     * Video URL per user id, filled only by addCDNUrlByUserId. The lookup yields null for a user
     * that was never added.
     */
    private val mCDNUrlMap = HashMap<String, String>()
    private val mCDNAudioUrlMap = HashMap<String, String>()
    private val playerMap = HashMap<String, TextureVideoView>()

    /**
     * Registered handlers are kept. Because the helper is set to null here, the next init builds a
     * new one.
     */
    override fun destroy() {
        liveCDNHelper?.destroy()
        playerMap.clear()
        mCDNUrlMap.clear()
        mCDNAudioUrlMap.clear()
        liveCDNHelper = null
    }

    /**
     * A null handler leaves the handler set unchanged. The helper is created only when absent, so
     * calling init again keeps the running helper.
     */
    override fun init(mRtcHandler: IRTCEventHandler?) {
        mRtcHandler?.let {
            hashMapRtcEventHandler[it] = 0
        }
        if (liveCDNHelper == null) liveCDNHelper = LiveCDNHelper()
        RTCHandle.rtcCommonBridge?.writerLogAV("当前sdk CDN", 1)
    }

    override fun createTextureView(context: Context?): TextureVideoView? {
        return context?.let {
            TextureVideoView(WeakReference(it).get()!!)
        }
    }

    override fun isFont(): Boolean {
        return false
    }

    override fun setupLocalVideo(localPreview: TextureView?) {

    }

    /**
     * A non-null view that is not a TextureVideoView returns with no change. A null view, or a
     * missing helper, mutes the user's remote video and then drops the user from playerMap.
     * Otherwise the helper starts the user's video URL on the view, which may be null if no URL
     * was added.
     */
    override fun setupRemoteVideo(userId: String, preview: View?,channelName:String) {
        if (preview != null && preview !is TextureVideoView) return
        val textureVideoView = preview as TextureVideoView?
        if (textureVideoView != null && liveCDNHelper != null) {
            liveCDNHelper?.startCDN(userId.toIntFix(), textureVideoView, mCDNUrlMap[userId], hashMapRtcEventHandler.keys.firstOrNull())
        } else {
            liveCDNHelper?.muteRemoteVideoStream(userId.toIntFix())
        }
        if (textureVideoView != null) playerMap[userId] = textureVideoView else playerMap.remove(userId)
    }

    override fun startLocalPreview() {

    }

    override fun stopLocalPreview() {

    }

    override fun setupRemoteAudioCDN(userId: String, preview: View?) {
        // The isEmpty check is on the whole audio map, not on this user. If other users have audio
        // URLs but this one does not, startCDN gets a null URL.
        if (hashMapRtcEventHandler.isEmpty() || mCDNAudioUrlMap.isEmpty() || preview !is TextureVideoView) return
        liveCDNHelper?.startCDN(userId.toIntFix(), preview, mCDNAudioUrlMap[userId], hashMapRtcEventHandler.keys.firstOrNull(),false)
        playerMap[userId] = preview
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean) {

    }

    override fun setEnableSpeakerphone(enabled: Boolean) {

    }

    override fun adjustRecordingSignalVolume(volume: Int) {

    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean,channelName:String) {
    }

    override fun enableLocalVideo(enable: Boolean, channelName: String) {

    }

    override fun muteLocalAudioStream(muted: Boolean,channelName:String) {
      
    }

    override fun muteLocalVideoStream(muted: Boolean,channelName:String) {
       
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean,channelName:String) {
        liveCDNHelper?.muteAllRemoteAudioStreams(muted)
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean,channelName:String) {
        liveCDNHelper?.muteRemoteAudioStream(uid, muted)

    }

    /**
     * A muted user is switched to the audio stream on the stored view, and an unmuted user to the
     * video stream. With no stored view, the muted branch returns early, because null is not a
     * TextureVideoView. The unmuted branch instead mutes remote video through the helper.
     */
    override fun muteRemoteVideoStream(uid: Int, muted: Boolean,channelName:String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("CDN muteRemoteVideoStream uid -> [$uid] muted -> [$muted]", 2)
        if (muted) {
            setupRemoteAudioCDN(uid.toString(), playerMap[uid.toString()])
        } else {
            setupRemoteVideo(uid.toString(), playerMap[uid.toString()],channelName)
        }
    }

    override fun removeHandler(mRtcHandler: IRTCEventHandler) {
        if (hashMapRtcEventHandler.containsKey(mRtcHandler)) hashMapRtcEventHandler.remove(mRtcHandler)
    }

    override fun addHandler(mRtcHandler: IRTCEventHandler) {
        hashMapRtcEventHandler[mRtcHandler] = 0
    }

    override fun switchCamera() {

    }

    override fun switchMirror() {

    }

    override fun screenshotUpload(interval: Int, uid: Int, channelName: String, originalFrame: Boolean) {

    }

    override fun setVideoSource(custom: Boolean) {

    }

    override fun setVideoEffectNodes(nodes: Array<String>) {

    }

    override fun setVideoEffectColorFilter(file: File?) {

    }

    /**
     * Unlike destroy(), this keeps the helper reference and the URL and view maps, so later calls
     * still reach the same helper.
     */
    override fun leaveChannel(force: Boolean) {
        liveCDNHelper?.destroy()
    }

    override fun leaveChannelEx(channelName: String) {

    }

    override fun setRole(isRole: Boolean, channelName: String) {
    }

    override fun onFilterValueChanged(cur: Float) {

    }

    override fun onStickerSelect(sticker: String, isSave: Boolean) {

    }

    override fun setAudioProfile(profile: Int) {

    }

    override fun setAudioScenario(sceneType: Int) {

    }

    override fun setChannelProfile(channelName: String) {

    }

    override fun setParameters(parameters: String) {

    }

    override fun updateComposeNode(node: ComposerNode) {

    }

    override fun moveMic() {

    }

    override fun preloadRTCVoice(id: Int, path: String) {

    }

    /**
     * With smallModel 1, the width is half the screen and the height comes from pkWindowHeight; a
     * 1080-wide screen gives 540. Any other value uses the full screen size. A missing bridge
     * turns the value into 0.
     */
    override fun rtcConfig(smallModel: Int, channelName: String) {
        RTCHandle.rtcCommonBridge?.writerLogAV("直播视频参数：$smallModel", 1)
        if (smallModel == 1) {
            liveCDNHelper?.updateVideoSize((RTCHandle.rtcCommonBridge?.getScreenWidth() ?: 0) / 2, RTCHandle.rtcLiveBridge?.pkWindowHeight()
                    ?: 0)
        } else {
            liveCDNHelper?.updateVideoSize(RTCHandle.rtcCommonBridge?.getScreenWidth() ?: 0, RTCHandle.rtcCommonBridge?.getScreenHeight()
                    ?: 0)
        }
    }

    override fun setRtcVoiceFile(id: Int, path: String) {

    }

    override fun stopCDN(userId: String?) {
        liveCDNHelper?.destroy(userId?.toIntFix())
    }

    override fun renewToken(token: String) {

    }

    /**
     * Returns 0 without joining any channel.
     */
    override fun joinChannel(token: String, channelName: String, optionalUid: Int, eventListener: IRTCEventHandler, autoSubscribeAudio: Boolean): Int {
        return 0
    }

    override fun joinSecondChannel(token: String, channelName: String, optionalUid: Int?): Int {
        return 0
    }

    override fun startPKConnection(userId: Int, srcToken: String, destToken: String) {

    }

    override fun stopPKConnection() {

    }

    override fun addPublishStreamUrl(url: String, transcodingEnable: Boolean) {

    }

    override fun removePublishStreamUrl(url: String?, channelName: String) {

    }

    override fun retryInitEffect() {

    }

    /**
     * A null URL leaves the user's existing entry in place, and a non-null one overwrites it.
     */
    override fun addCDNUrlByUserId(userId: String, cdnUrl: String?, cdnAudioUrl: String?) {
        cdnUrl?.let {
            mCDNUrlMap[userId] = it
        }
        cdnAudioUrl?.let {
            mCDNAudioUrlMap[userId] = it
        }
    }

    override fun createRoom(roomId: String) {

    }
}
